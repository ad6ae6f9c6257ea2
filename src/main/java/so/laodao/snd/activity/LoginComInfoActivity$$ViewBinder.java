/*
 * Connects the company-info screen's views to LoginComInfoActivity. bind finds and casts the next
 * button, name, type, city and email views into the target. The next button, type and city views
 * are clickable and forward to target.onClick through a debouncing listener; unbind nulls all five
 * fields.
 */
package so.laodao.snd.activity;

import android.view.View;

import so.laodao.snd.R;

public class LoginComInfoActivity$$ViewBinder<T extends so.laodao.snd.activity.LoginComInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout lacks the id.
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
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // The type and city fields are declared TextViews and open pickers through onClick instead of
    // taking typed input.
    view = finder.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onClick'");
    target.etType = finder.castView(view, R.id.et_type, "field 'etType'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'onClick'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The email field is bound without a listener; it is only read when next is pressed.
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
  }

  @Override public void unbind(T target) {
    target.tvNextState = null;
    target.etName = null;
    target.etType = null;
    target.etCity = null;
    target.etEmail = null;
  }
}
