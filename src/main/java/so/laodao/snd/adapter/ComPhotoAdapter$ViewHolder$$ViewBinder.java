/*
 * Binds the single comPhoto ImageView of a ComPhotoAdapter row holder by resource ID and clears it
 * on unbind; a row without that view fails the bind.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ComPhotoAdapter$ViewHolder$$ViewBinder<T extends ComPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, so.laodao.snd.R.id.comPhoto, "field 'comPhoto'");
    target.comPhoto = finder.castView(view, so.laodao.snd.R.id.comPhoto, "field 'comPhoto'");
  }

  @Override
  public void unbind(T target) {
    target.comPhoto = null;
  }
}
