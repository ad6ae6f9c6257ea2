/*
 * Binds the three views of one image-grid cell to its holder fields. Each lookup is required, so a
 * cell layout missing any of these ids fails when the holder is built. unbind nulls the same three
 * fields so the holder drops its references to the cell's views.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

public class ArtImgAdapter$ViewHolder$$ViewBinder<T extends ArtImgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The cast target is the holder field's declared type, a Fresco image view.
    view = finder.findRequiredView(source, R.id.img_art, "field 'imgArt'");
    target.imgArt = finder.castView(view, R.id.img_art, "field 'imgArt'");
    view = finder.findRequiredView(source, R.id.delete_img, "field 'deleteImg'");
    target.deleteImg = finder.castView(view, R.id.delete_img, "field 'deleteImg'");
    view = finder.findRequiredView(source, R.id.img_program, "field 'imgProgram'");
    target.imgProgram = finder.castView(view, R.id.img_program, "field 'imgProgram'");
  }

  @Override
  public void unbind(T target) {
    target.imgArt = null;
    target.deleteImg = null;
    target.imgProgram = null;
  }
}
