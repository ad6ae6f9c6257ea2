/*
 * Connects a CertificationAdapter.ViewHolder to its grid cell. bind looks up the img_art and
 * delete_img views by ID, failing if either is absent, and casts each into the matching field.
 * unbind sets both fields back to null.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import so.laodao.snd.R;

public class CertificationAdapter$ViewHolder$$ViewBinder<T extends CertificationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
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
