/*
 * Binds the adapter's own isIdendify field to the is_identify view found in source. It fails if
 * that view is missing or is not an ImageView, and it clears the field on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class JobListAdapter$$ViewBinder<T extends JobListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.is_identify, "field 'isIdendify'");
    target.isIdendify = finder.castView(view, R.id.is_identify, "field 'isIdendify'");
  }

  @Override public void unbind(T target) {
    target.isIdendify = null;
  }
}
