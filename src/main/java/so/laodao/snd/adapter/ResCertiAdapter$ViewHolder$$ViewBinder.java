/*
 * Binds the five views of a ResCertiAdapter row to its ViewHolder fields and clears them again.
 * bind requires every id to exist in the row and casts each view to its field type. unbind nulls
 * the same five fields.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ResCertiAdapter$ViewHolder$$ViewBinder<T extends ResCertiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welName, "field 'welName'");
    target.welName = finder.castView(view, R.id.welName, "field 'welName'");
    view = finder.findRequiredView(source, R.id.welEdit, "field 'welEdit'");
    target.welEdit = finder.castView(view, R.id.welEdit, "field 'welEdit'");
    view = finder.findRequiredView(source, R.id.welImg, "field 'welImg'");
    target.welImg = finder.castView(view, R.id.welImg, "field 'welImg'");
    view = finder.findRequiredView(source, R.id.welComment, "field 'welComment'");
    target.welComment = finder.castView(view, R.id.welComment, "field 'welComment'");
    // The field named view is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.welName = null;
    target.welEdit = null;
    target.welImg = null;
    target.welComment = null;
    target.view = null;
  }
}
