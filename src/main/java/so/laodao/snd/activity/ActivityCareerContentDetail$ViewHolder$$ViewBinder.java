/*
 * Binds the views of the reply list's header to the fields of the activity's ViewHolder, which the
 * activity builds around its inflated header layout. Seventeen views are looked up and cast by id.
 * The three article image views also get a click listener that routes to ViewHolder.onClick with
 * the tapped view. The activity later sets its own listeners on some of these image views, and
 * because a view holds a single OnClickListener, those replace the ones set here.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityCareerContentDetail$ViewHolder$$ViewBinder<T extends so.laodao.snd.activity.ActivityCareerContentDetail.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the header view given to the ViewHolder constructor, so every id must exist inside
   * that header layout. A missing id throws before the activity can fill in the header.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interview_num, "field 'interviewNum'");
    target.interviewNum = finder.castView(view, R.id.interview_num, "field 'interviewNum'");
    view = finder.findRequiredView(source, R.id.jobinfo_comp_hrimg, "field 'jobinfoCompHrimg'");
    target.jobinfoCompHrimg = finder.castView(view, R.id.jobinfo_comp_hrimg, "field 'jobinfoCompHrimg'");
    view = finder.findRequiredView(source, R.id.career_jobername, "field 'careerJobername'");
    target.careerJobername = finder.castView(view, R.id.career_jobername, "field 'careerJobername'");
    view = finder.findRequiredView(source, R.id.career_joberposition, "field 'careerJoberposition'");
    target.careerJoberposition = finder.castView(view, R.id.career_joberposition, "field 'careerJoberposition'");
    view = finder.findRequiredView(source, R.id.career_sendtime, "field 'careerSendtime'");
    target.careerSendtime = finder.castView(view, R.id.career_sendtime, "field 'careerSendtime'");
    view = finder.findRequiredView(source, R.id.career_art_title, "field 'careerArtTitle'");
    target.careerArtTitle = finder.castView(view, R.id.career_art_title, "field 'careerArtTitle'");
    view = finder.findRequiredView(source, R.id.career_art_img, "field 'careerArtImg'");
    target.careerArtImg = finder.castView(view, R.id.career_art_img, "field 'careerArtImg'");
    view = finder.findRequiredView(source, R.id.career_numreply, "field 'careerNumreply'");
    target.careerNumreply = finder.castView(view, R.id.career_numreply, "field 'careerNumreply'");
    view = finder.findRequiredView(source, R.id.career_numzan, "field 'careerNumzan'");
    target.careerNumzan = finder.castView(view, R.id.career_numzan, "field 'careerNumzan'");
    // The local view is reused for every lookup, so each setOnClickListener must come right after
    // its own lookup and before the next one.
    view = finder.findRequiredView(source, R.id.art_img_type1, "field 'artImgType1' and method 'onClick'");
    target.artImgType1 = finder.castView(view, R.id.art_img_type1, "field 'artImgType1'");
    // Routes to ViewHolder.onClick, whose cases take no action. For a single image, onCreate later
    // replaces this listener with one that opens the image browser at index 0.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_lv_img1, "field 'itemLvImg1'");
    target.itemLvImg1 = finder.castView(view, R.id.item_lv_img1, "field 'itemLvImg1'");
    // For two images, onCreate replaces this listener and the next one with browser openers at
    // indexes 0 and 1. With three or more images this row is hidden and both listeners stay as set
    // here.
    view = finder.findRequiredView(source, R.id.art_img_type2_1, "field 'artImgType21' and method 'onClick'");
    target.artImgType21 = finder.castView(view, R.id.art_img_type2_1, "field 'artImgType21'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.art_img_type2_2, "field 'artImgType22' and method 'onClick'");
    target.artImgType22 = finder.castView(view, R.id.art_img_type2_2, "field 'artImgType22'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_lv_img2, "field 'itemLvImg2'");
    target.itemLvImg2 = finder.castView(view, R.id.item_lv_img2, "field 'itemLvImg2'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.remenpinglun, "field 'remenpinglun'");
    target.remenpinglun = finder.castView(view, R.id.remenpinglun, "field 'remenpinglun'");
    // Bound like the others; the activity only writes text into it after the reply list loads.
    view = finder.findRequiredView(source, R.id.aaaaaa, "field 'aaaaaa'");
    target.aaaaaa = finder.castView(view, R.id.aaaaaa, "field 'aaaaaa'");
  }

  /**
   * Nulls every ViewHolder field but leaves the listeners on the views. It does not touch the
   * activity's own fields.
   */
  @Override public void unbind(T target) {
    target.interviewNum = null;
    target.jobinfoCompHrimg = null;
    target.careerJobername = null;
    target.careerJoberposition = null;
    target.careerSendtime = null;
    target.careerArtTitle = null;
    target.careerArtImg = null;
    target.careerNumreply = null;
    target.careerNumzan = null;
    target.artImgType1 = null;
    target.itemLvImg1 = null;
    target.artImgType21 = null;
    target.artImgType22 = null;
    target.itemLvImg2 = null;
    target.linearLayout2 = null;
    target.remenpinglun = null;
    target.aaaaaa = null;
  }
}
