/*
 * Connects the seven fields of ArtAdapter.ArtType0ViewHolder to views in the type 0 row layout.
 * The holder's constructor calls ButterKnife.bind, which runs bind here. Bind finds each id in the
 * source view, casts the view to the field's type and stores it. Unbind sets the same seven fields
 * back to null.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ArtAdapter$ArtType0ViewHolder$$ViewBinder<T extends ArtAdapter.ArtType0ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if an id is absent, so the layout
    // inflated for type 0 must contain all seven ids.
    view = finder.findRequiredView(source, R.id.img_label, "field 'imgLabel'");
    target.imgLabel = finder.castView(view, R.id.img_label, "field 'imgLabel'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.art_title, "field 'artTitle'");
    target.artTitle = finder.castView(view, R.id.art_title, "field 'artTitle'");
    view = finder.findRequiredView(source, R.id.art_des, "field 'artDes'");
    target.artDes = finder.castView(view, R.id.art_des, "field 'artDes'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.ll_item0, "field 'llItem0'");
    target.llItem0 = finder.castView(view, R.id.ll_item0, "field 'llItem0'");
  }

  /**
   * Clears every field set in bind, so the holder no longer references any view of the row.
   */
  @Override public void unbind(T target) {
    target.imgLabel = null;
    target.time = null;
    target.imgCover = null;
    target.artTitle = null;
    target.artDes = null;
    target.llTag = null;
    target.llItem0 = null;
  }
}
