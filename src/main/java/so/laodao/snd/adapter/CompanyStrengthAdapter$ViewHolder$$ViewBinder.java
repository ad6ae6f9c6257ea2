/*
 * Links a CompanyStrengthAdapter.ViewHolder to its item view: bind finds the img_art and
 * delete_img views in the source and stores them in the holder, and unbind clears those two fields
 * again.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class CompanyStrengthAdapter$ViewHolder$$ViewBinder<T extends CompanyStrengthAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails the whole bind when the id is absent; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.img_art, "field 'imgArt'");
    target.imgArt = finder.castView(view, R.id.img_art, "field 'imgArt'");
    view = finder.findRequiredView(source, R.id.delete_img, "field 'deleteImg'");
    target.deleteImg = finder.castView(view, R.id.delete_img, "field 'deleteImg'");
  }

  @Override public void unbind(T target) {
    target.imgArt = null;
    target.deleteImg = null;
  }
}
