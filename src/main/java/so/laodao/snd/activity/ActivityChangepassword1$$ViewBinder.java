/*
 * Connects ActivityChangepassword1's back area, text field and confirm button to their fields and
 * sends clicks on the back area and confirm button to the activity's onClick. bind must run after
 * the layout is set, since each lookup is required and throws when an id is missing.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityChangepassword1$$ViewBinder<T extends ActivityChangepassword1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'Back' and method 'onClick'");
    target.Back = finder.castView(view, R.id.title_back, "field 'Back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field only gets a field, with no listener.
    target.evEmail = finder.castView(finder.findRequiredView(source, R.id.ev_email, "field 'evEmail'"), R.id.ev_email, "field 'evEmail'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the three field references; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.Back = null;
    target.evEmail = null;
    target.btnConfirm = null;
  }
}
