/*
 * Connects the twelve fields of ArtAdapter.ArtType2ViewHolder to views in the type 2 row layout.
 * The holder's constructor calls ButterKnife.bind, which runs bind here. Bind finds each id in the
 * source view, casts the view to the field's type and stores it. Unbind sets the same fields back
 * to null, so the holder stops referencing the views.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ArtAdapter$ArtType2ViewHolder$$ViewBinder<T extends ArtAdapter.ArtType2ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if an id is absent, so the inflated
    // layout must contain all twelve ids, including the three cover images and both spacers even
    // when getView hides some of them.
    view = finder.findRequiredView(source, R.id.img_label, "field 'imgLabel'");
    target.imgLabel = finder.castView(view, R.id.img_label, "field 'imgLabel'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.img_cover_left, "field 'imgCoverLeft'");
    target.imgCoverLeft = finder.castView(view, R.id.img_cover_left, "field 'imgCoverLeft'");
    view = finder.findRequiredView(source, R.id.img_cover_center, "field 'imgCoverCenter'");
    target.imgCoverCenter = finder.castView(view, R.id.img_cover_center, "field 'imgCoverCenter'");
    view = finder.findRequiredView(source, R.id.img_cover_right, "field 'imgCoverRight'");
    target.imgCoverRight = finder.castView(view, R.id.img_cover_right, "field 'imgCoverRight'");
    view = finder.findRequiredView(source, R.id.art_title, "field 'artTitle'");
    target.artTitle = finder.castView(view, R.id.art_title, "field 'artTitle'");
    view = finder.findRequiredView(source, R.id.art_des, "field 'artDes'");
    target.artDes = finder.castView(view, R.id.art_des, "field 'artDes'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.ll_cover, "field 'llCover'");
    target.llCover = finder.castView(view, R.id.ll_cover, "field 'llCover'");
    view = finder.findRequiredView(source, R.id.ll_item2, "field 'llItem2'");
    target.llItem2 = finder.castView(view, R.id.ll_item2, "field 'llItem2'");
    // space1 and space2 are declared as plain View, so the found view is stored without a castView
    // call.
    view = finder.findRequiredView(source, R.id.space1, "field 'space1'");
    target.space1 = view;
    view = finder.findRequiredView(source, R.id.space2, "field 'space2'");
    target.space2 = view;
  }

  /**
   * Clears every field set in bind, including the two spacer views, so the holder no longer
   * references any view of the row.
   */
  @Override public void unbind(T target) {
    target.imgLabel = null;
    target.time = null;
    target.imgCoverLeft = null;
    target.imgCoverCenter = null;
    target.imgCoverRight = null;
    target.artTitle = null;
    target.artDes = null;
    target.llTag = null;
    target.llCover = null;
    target.llItem2 = null;
    target.space1 = null;
    target.space2 = null;
  }
}
