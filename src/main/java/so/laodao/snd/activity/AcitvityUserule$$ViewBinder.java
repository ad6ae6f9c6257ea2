/*
 * Generated binder that finds the views of AcitvityUserule, assigns them to its fields, routes the
 * back view's click to target.onClick(), and clears both fields again in unbind.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class AcitvityUserule$$ViewBinder<T extends so.laodao.snd.activity.AcitvityUserule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener collapses rapid repeat taps on the back view into a single onClick
    // call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.user_rules, "field 'userRules'");
    target.userRules = finder.castView(view, R.id.user_rules, "field 'userRules'");
  }

  /**
   * Drops the view references so the target no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.userRules = null;
  }
}
