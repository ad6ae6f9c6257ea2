/*
 * Connects a ViviAdapter.ViewHolder to an inflated article row. bind finds each of the five ids as
 * a required view and casts it to the holder field's type, so a missing id or a view of the wrong
 * class fails during binding. unbind clears all five references.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ViviAdapter$ViewHolder$$ViewBinder<T extends ViviAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.viviArtSendtime = finder.castView((View) finder.findRequiredView(source, R.id.vivi_art_sendtime, "field 'viviArtSendtime'"), R.id.vivi_art_sendtime, "field 'viviArtSendtime'");
    target.viviArtTitle = finder.castView((View) finder.findRequiredView(source, R.id.vivi_art_title, "field 'viviArtTitle'"), R.id.vivi_art_title, "field 'viviArtTitle'");
    target.viviArtImg = finder.castView((View) finder.findRequiredView(source, R.id.vivi_art_img, "field 'viviArtImg'"), R.id.vivi_art_img, "field 'viviArtImg'");
    target.viviArtContent = finder.castView((View) finder.findRequiredView(source, R.id.vivi_art_content, "field 'viviArtContent'"), R.id.vivi_art_content, "field 'viviArtContent'");
    target.viviAllContent = finder.castView((View) finder.findRequiredView(source, R.id.vivi_all_content, "field 'viviAllContent'"), R.id.vivi_all_content, "field 'viviAllContent'");
  }

  /**
   * unbind must mirror bind field by field; a field left out here would keep holding its row view.
   */
  @Override public void unbind(T target) {
    target.viviArtSendtime = null;
    target.viviArtTitle = null;
    target.viviArtImg = null;
    target.viviArtContent = null;
    target.viviAllContent = null;
  }
}
