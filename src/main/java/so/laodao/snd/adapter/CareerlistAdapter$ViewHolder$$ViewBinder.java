/*
 * Connects each field of the list-row holder to its view in an inflated row and clears those
 * fields again. `bind` looks up each id in the row with `findRequiredView`, then `castView`
 * converts the result to the field's declared type and stores it on the holder. `unbind` sets the
 * same twenty fields to null. The two methods cover the same field set, so a field added to or
 * removed from one must be changed in the other as well.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;

/**
 * `T` is bounded by the holder type so the binder can assign the holder's package-private fields
 * directly.
 */
public class CareerlistAdapter$ViewHolder$$ViewBinder<T extends CareerlistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the row's root view that the holder was built from; each required lookup searches
   * it by id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view until it has been cast into its field.
    View view;
    // The quoted text names the field and appears in the error ButterKnife raises when a required
    // view is absent from the layout.
    view = finder.findRequiredView(source, R.id.rl_popView_art_reply, "field 'rlPopViewArtReply'");
    // `castView` infers the target type from the field being assigned, so a layout view whose
    // class doesn't match the field fails here rather than later in the adapter.
    target.rlPopViewArtReply = finder.castView(view, R.id.rl_popView_art_reply, "field 'rlPopViewArtReply'");
    view = finder.findRequiredView(source, R.id.jobinfo_comp_hrimg, "field 'jobinfoCompHrimg'");
    target.jobinfoCompHrimg = finder.castView(view, R.id.jobinfo_comp_hrimg, "field 'jobinfoCompHrimg'");
    view = finder.findRequiredView(source, R.id.career_jobername, "field 'careerJobername'");
    target.careerJobername = finder.castView(view, R.id.career_jobername, "field 'careerJobername'");
    view = finder.findRequiredView(source, R.id.career_ilv_dendify, "field 'careerIlvDendify'");
    target.careerIlvDendify = finder.castView(view, R.id.career_ilv_dendify, "field 'careerIlvDendify'");
    view = finder.findRequiredView(source, R.id.career_joberposition, "field 'careerJoberposition'");
    target.careerJoberposition = finder.castView(view, R.id.career_joberposition, "field 'careerJoberposition'");
    view = finder.findRequiredView(source, R.id.career_sendtime, "field 'careerSendtime'");
    target.careerSendtime = finder.castView(view, R.id.career_sendtime, "field 'careerSendtime'");
    view = finder.findRequiredView(source, R.id.career_art_title, "field 'careerArtTitle'");
    target.careerArtTitle = finder.castView(view, R.id.career_art_title, "field 'careerArtTitle'");
    view = finder.findRequiredView(source, R.id.career_numreply, "field 'careerNumreply'");
    target.careerNumreply = finder.castView(view, R.id.career_numreply, "field 'careerNumreply'");
    view = finder.findRequiredView(source, R.id.career_numzan, "field 'careerNumzan'");
    target.careerNumzan = finder.castView(view, R.id.career_numzan, "field 'careerNumzan'");
    view = finder.findRequiredView(source, R.id.popView_art_reply, "field 'popViewArtReply'");
    target.popViewArtReply = finder.castView(view, R.id.popView_art_reply, "field 'popViewArtReply'");
    view = finder.findRequiredView(source, R.id.see_morethings, "field 'seeMorethings'");
    target.seeMorethings = finder.castView(view, R.id.see_morethings, "field 'seeMorethings'");
    view = finder.findRequiredView(source, R.id.art_img_type1, "field 'artImgType1'");
    target.artImgType1 = finder.castView(view, R.id.art_img_type1, "field 'artImgType1'");
    view = finder.findRequiredView(source, R.id.item_lv_img1, "field 'itemLvImg1'");
    target.itemLvImg1 = finder.castView(view, R.id.item_lv_img1, "field 'itemLvImg1'");
    view = finder.findRequiredView(source, R.id.art_img_type2_1, "field 'artImgType21'");
    target.artImgType21 = finder.castView(view, R.id.art_img_type2_1, "field 'artImgType21'");
    view = finder.findRequiredView(source, R.id.art_img_type2_2, "field 'artImgType22'");
    target.artImgType22 = finder.castView(view, R.id.art_img_type2_2, "field 'artImgType22'");
    view = finder.findRequiredView(source, R.id.item_lv_img2, "field 'itemLvImg2'");
    target.itemLvImg2 = finder.castView(view, R.id.item_lv_img2, "field 'itemLvImg2'");
    // The grid field is a `NoScrollGridView`, so the view with this id must be of that class or a
    // subclass.
    view = finder.findRequiredView(source, R.id.career_art_img, "field 'careerArtImg'");
    target.careerArtImg = finder.castView(view, R.id.career_art_img, "field 'careerArtImg'");
    // The follow, unfollow and delete buttons are bound like the other views; the adapter decides
    // at bind time which of them is shown.
    view = finder.findRequiredView(source, R.id.career_isfollowed, "field 'careerIsfollowed'");
    target.careerIsfollowed = finder.castView(view, R.id.career_isfollowed, "field 'careerIsfollowed'");
    view = finder.findRequiredView(source, R.id.career_unfollowed, "field 'careerUnfollowed'");
    target.careerUnfollowed = finder.castView(view, R.id.career_unfollowed, "field 'careerUnfollowed'");
    view = finder.findRequiredView(source, R.id.career_delete, "field 'careerDelete'");
    target.careerDelete = finder.castView(view, R.id.career_delete, "field 'careerDelete'");
  }

  /**
   * Nulling every field lets the row's views be released once the holder no longer needs them; a
   * field left out here would keep its view referenced.
   */
  @Override public void unbind(T target) {
    target.rlPopViewArtReply = null;
    target.jobinfoCompHrimg = null;
    target.careerJobername = null;
    target.careerIlvDendify = null;
    target.careerJoberposition = null;
    target.careerSendtime = null;
    target.careerArtTitle = null;
    target.careerNumreply = null;
    target.careerNumzan = null;
    target.popViewArtReply = null;
    target.seeMorethings = null;
    target.artImgType1 = null;
    target.itemLvImg1 = null;
    target.artImgType21 = null;
    target.artImgType22 = null;
    target.itemLvImg2 = null;
    target.careerArtImg = null;
    target.careerIsfollowed = null;
    target.careerUnfollowed = null;
    target.careerDelete = null;
  }
}
