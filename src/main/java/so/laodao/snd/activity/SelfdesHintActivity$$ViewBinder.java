/*
 * Binds the hint screen's text view and close image for SelfdesHintActivity, following
 * ButterKnife's ViewBinder contract. A click on the close image goes through a debouncing listener
 * to the no-argument target.onClick(), and unbind clears both fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class SelfdesHintActivity$$ViewBinder<T extends SelfdesHintActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.imgChahao, "field 'imgChahao' and method 'onClick'");
    target.imgChahao = finder.castView(view, R.id.imgChahao, "field 'imgChahao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Calls the no-argument onClick, matching the activity's method, unlike the
        // self-description binder which passes the view.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvHint = null;
    target.imgChahao = null;
  }
}
