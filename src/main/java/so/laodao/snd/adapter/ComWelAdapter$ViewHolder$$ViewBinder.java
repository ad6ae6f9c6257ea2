/*
 * Binds the five fields of a ComWelAdapter row holder by resource ID and nulls them on unbind.
 * Four fields are cast to the holder's declared widget types. spaceview is stored as the plain
 * View that findRequiredView returns, since the holder declares it as View and no cast is needed.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ComWelAdapter$ViewHolder$$ViewBinder<T extends ComWelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, so.laodao.snd.R.id.welName, "field 'welName'");
    target.welName = finder.castView(view, so.laodao.snd.R.id.welName, "field 'welName'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.welEdit, "field 'welEdit'");
    target.welEdit = finder.castView(view, so.laodao.snd.R.id.welEdit, "field 'welEdit'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.welImg, "field 'welImg'");
    target.welImg = finder.castView(view, so.laodao.snd.R.id.welImg, "field 'welImg'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.welComment, "field 'welComment'");
    target.welComment = finder.castView(view, so.laodao.snd.R.id.welComment, "field 'welComment'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.spaceview, "field 'spaceview'");
    target.spaceview = view;
  }

  /**
   * Clears all five fields so the holder drops its references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.welName = null;
    target.welEdit = null;
    target.welImg = null;
    target.welComment = null;
    target.spaceview = null;
  }
}
