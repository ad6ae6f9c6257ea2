/*
 * Binds the three ComewelGVAdapter.ViewHolder fields to the views of one inflated cell, and clears
 * them on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ComewelGVAdapter$ViewHolder$$ViewBinder<T extends ComewelGVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view, which fails with the quoted field name if the layout
   * lacks it, then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_art, "field 'imgArt'");
    target.imgArt = finder.castView(view, R.id.img_art, "field 'imgArt'");
    view = finder.findRequiredView(source, R.id.delete_img, "field 'deleteImg'");
    target.deleteImg = finder.castView(view, R.id.delete_img, "field 'deleteImg'");
    view = finder.findRequiredView(source, R.id.img_program, "field 'imgProgram'");
    target.imgProgram = finder.castView(view, R.id.img_program, "field 'imgProgram'");
  }

  @Override public void unbind(T target) {
    target.imgArt = null;
    target.deleteImg = null;
    target.imgProgram = null;
  }
}
