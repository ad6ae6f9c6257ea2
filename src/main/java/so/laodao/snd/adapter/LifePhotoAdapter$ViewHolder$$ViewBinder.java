/*
 * Fills the two image fields of LifePhotoAdapter.ViewHolder from a cell view and clears them again
 * on unbind; ButterKnife.bind in the holder's constructor reaches bind here.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class LifePhotoAdapter$ViewHolder$$ViewBinder<T extends LifePhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the cell layout must hold both img_art and
    // delete_img; the quoted field name labels that failure.
    view = (View) finder.findRequiredView(source, R.id.img_art, "field 'imgArt'");
    target.imgArt = (ImageView) finder.castView(view, R.id.img_art, "field 'imgArt'");
    view = (View) finder.findRequiredView(source, R.id.delete_img, "field 'deleteImg'");
    target.deleteImg = (ImageView) finder.castView(view, R.id.delete_img, "field 'deleteImg'");
  }

  @Override public void unbind(T target) {
    target.imgArt = null;
    target.deleteImg = null;
  }
}
