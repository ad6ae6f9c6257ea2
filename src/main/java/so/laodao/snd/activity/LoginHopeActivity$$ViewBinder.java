/*
 * Wires the views of a LoginHopeActivity to its fields and click handler once its layout exists.
 * bind looks up each required view in the source by id, casts it into the matching field, and
 * attaches a debounced listener that forwards the click to the single target.onClick, which then
 * branches on the view id. The four rows rl_1 to rl_4 get only a listener and no field. unbind
 * clears the eight fields again but leaves the listeners on the views.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class LoginHopeActivity$$ViewBinder<T extends LoginHopeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description if the layout has no view
    // with this id. A renamed or removed layout id therefore breaks binding when the screen opens,
    // instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.title_back_login_status, "field 'titleBackLoginStatus' and method 'onClick'");
    target.titleBackLoginStatus = (LinearLayout) finder.castView(view, R.id.title_back_login_status, "field 'titleBackLoginStatus'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_state, "field 'tvNextState' and method 'onClick'");
    target.tvNextState = (TextView) finder.castView(view, R.id.tv_next_state, "field 'tvNextState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onClick'");
    target.tvJob = (TextView) finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jobtype, "field 'tvJobtype'");
    target.tvJobtype = (TextView) finder.castView(view, R.id.tv_jobtype, "field 'tvJobtype'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.login_hope, "field 'loginHope'");
    target.loginHope = (RelativeLayout) finder.castView(view, R.id.login_hope, "field 'loginHope'");
    // These rows are only click targets; the activity keeps no field for them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the references to the views; the click listeners set in bind stay
   * attached.
   */
  @Override public void unbind(T target) {
    target.titleBackLoginStatus = null;
    target.tvNextState = null;
    target.tvJob = null;
    target.tvJobtype = null;
    target.tvMoney = null;
    target.tvCity = null;
    target.tvTitle = null;
    target.loginHope = null;
  }
}
