/*
 * Connects the HR-details screen's views to the activity's fields. bind finds each view by id and
 * casts it into the matching target field. The back row, the next button and the sex field also
 * get a debouncing click listener that forwards to target.onClick; unbind clears the same six
 * fields.
 */
package so.laodao.snd.activity;

import android.view.View;

import so.laodao.snd.R;

public class LoginComHrActivity$$ViewBinder<T extends so.laodao.snd.activity.LoginComHrActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_back_login_status, "field 'titleBackLoginStatus' and method 'onClick'");
    target.titleBackLoginStatus = finder.castView(view, R.id.title_back_login_status, "field 'titleBackLoginStatus'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first one's click has
    // been handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next_state, "field 'tvNextState' and method 'onClick'");
    target.tvNextState = finder.castView(view, R.id.tv_next_state, "field 'tvNextState'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The name, phone and QQ fields are bound without a listener, because only ids declared with
    // 'and method' are routed to onClick.
    view = finder.findRequiredView(source, R.id.ev_name, "field 'evName'");
    target.evName = finder.castView(view, R.id.ev_name, "field 'evName'");
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pnone, "field 'tvPnone'");
    target.tvPnone = finder.castView(view, R.id.tv_pnone, "field 'tvPnone'");
    view = finder.findRequiredView(source, R.id.tv_QQ, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tv_QQ, "field 'tvQQ'");
  }

  /**
   * unbind only nulls the fields; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleBackLoginStatus = null;
    target.tvNextState = null;
    target.evName = null;
    target.tvSex = null;
    target.tvPnone = null;
    target.tvQQ = null;
  }
}
