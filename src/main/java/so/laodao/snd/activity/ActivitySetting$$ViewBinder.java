/*
 * Attaches an ActivitySetting to its layout. bind stores three required views in fields. It routes
 * clicks on tv_logout, title_back and rl_account through debounced listeners to the activity's
 * onClick, which picks the action by view id. unbind clears the three fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivitySetting$$ViewBinder<T extends ActivitySetting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // tvLogout is both a field, so the activity can hide it for guests, and a click target.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_account is click-only; onClick decides between the login screen and the account screen.
    view = finder.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.tvLogout = null;
  }
}
