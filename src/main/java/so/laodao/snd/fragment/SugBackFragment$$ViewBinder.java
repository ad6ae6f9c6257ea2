/*
 * Binds the feedback fragment's two text fields and its submit button by id, casting each view to
 * the target field's type. The button also gets a DebouncingOnClickListener that calls
 * target.onClick(), so rapid repeated taps are dropped. unbind nulls the three fields.
 */
package so.laodao.snd.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class SugBackFragment$$ViewBinder<T extends SugBackFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edEmail, "field 'edEmail'");
    target.edEmail = finder.castView(view, R.id.edEmail, "field 'edEmail'");
    view = finder.findRequiredView(source, R.id.edSuggest, "field 'edSuggest'");
    target.edSuggest = finder.castView(view, R.id.edSuggest, "field 'edSuggest'");
    // The description names both the field and the click method, so the failure message for a
    // missing id covers both uses.
    view = finder.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btnCommit, "field 'btnCommit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.edEmail = null;
    target.edSuggest = null;
    target.btnCommit = null;
  }
}
