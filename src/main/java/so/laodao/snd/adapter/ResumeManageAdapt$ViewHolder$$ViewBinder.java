/*
 * Fills the view fields of a resume-list row holder from the row's view tree, and clears them
 * again. bind looks up each of the seventeen ids as a required view and casts it to the type of
 * the matching holder field. unbind sets the same fields back to null. The holder constructor
 * triggers bind through ButterKnife, so the ids and field types here must stay in step with the
 * holder's annotated fields and with the row layout.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ResumeManageAdapt$ViewHolder$$ViewBinder<T extends ResumeManageAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup runs against source, the inflated row. A missing id makes findRequiredView fail
   * with the quoted field description, so a layout change that drops one of these ids breaks row
   * creation instead of leaving a null field. castView converts to whatever type the target field
   * declares, e.g. ImageView for mainItemPhoto and FrameLayout for sex.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The single view local is reused for every lookup; each value is consumed by the cast on the
    // next line before it is overwritten.
    view = finder.findRequiredView(source, R.id.main_item_photo, "field 'mainItemPhoto'");
    target.mainItemPhoto = finder.castView(view, R.id.main_item_photo, "field 'mainItemPhoto'");
    view = finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'");
    target.identifyV = finder.castView(view, R.id.identify_v, "field 'identifyV'");
    view = finder.findRequiredView(source, R.id.main_item_photo_p, "field 'mainItemPhotoP'");
    target.mainItemPhotoP = finder.castView(view, R.id.main_item_photo_p, "field 'mainItemPhotoP'");
    view = finder.findRequiredView(source, R.id.main_item_name, "field 'mainItemName'");
    target.mainItemName = finder.castView(view, R.id.main_item_name, "field 'mainItemName'");
    view = finder.findRequiredView(source, R.id.jober_famale, "field 'joberFamale'");
    target.joberFamale = finder.castView(view, R.id.jober_famale, "field 'joberFamale'");
    view = finder.findRequiredView(source, R.id.jober_male, "field 'joberMale'");
    target.joberMale = finder.castView(view, R.id.jober_male, "field 'joberMale'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.main_item_jobname, "field 'mainItemJobname'");
    target.mainItemJobname = finder.castView(view, R.id.main_item_jobname, "field 'mainItemJobname'");
    view = finder.findRequiredView(source, R.id.main_item_exp, "field 'mainItemExp'");
    target.mainItemExp = finder.castView(view, R.id.main_item_exp, "field 'mainItemExp'");
    view = finder.findRequiredView(source, R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
    target.mainItemReqlvl = finder.castView(view, R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
    view = finder.findRequiredView(source, R.id.main_item_sal, "field 'mainItemSal'");
    target.mainItemSal = finder.castView(view, R.id.main_item_sal, "field 'mainItemSal'");
    view = finder.findRequiredView(source, R.id.main_item_complvl, "field 'mainItemComplvl'");
    target.mainItemComplvl = finder.castView(view, R.id.main_item_complvl, "field 'mainItemComplvl'");
    view = finder.findRequiredView(source, R.id.main_item_compnum, "field 'mainItemCompnum'");
    target.mainItemCompnum = finder.castView(view, R.id.main_item_compnum, "field 'mainItemCompnum'");
    view = finder.findRequiredView(source, R.id.main_item_comptip, "field 'mainItemComptip'");
    target.mainItemComptip = finder.castView(view, R.id.main_item_comptip, "field 'mainItemComptip'");
    view = finder.findRequiredView(source, R.id.main_item_age, "field 'mainItemAge'");
    target.mainItemAge = finder.castView(view, R.id.main_item_age, "field 'mainItemAge'");
    view = finder.findRequiredView(source, R.id.resume_status, "field 'resumeStatus'");
    target.resumeStatus = finder.castView(view, R.id.resume_status, "field 'resumeStatus'");
    view = finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit'");
    target.imgEdit = finder.castView(view, R.id.img_edit, "field 'imgEdit'");
  }

  /**
   * Drops every reference taken in bind, in the same field order, so the holder no longer points
   * at the row views; the views themselves are not otherwise changed.
   */
  @Override public void unbind(T target) {
    target.mainItemPhoto = null;
    target.identifyV = null;
    target.mainItemPhotoP = null;
    target.mainItemName = null;
    target.joberFamale = null;
    target.joberMale = null;
    target.sex = null;
    target.mainItemJobname = null;
    target.mainItemExp = null;
    target.mainItemReqlvl = null;
    target.mainItemSal = null;
    target.mainItemComplvl = null;
    target.mainItemCompnum = null;
    target.mainItemComptip = null;
    target.mainItemAge = null;
    target.resumeStatus = null;
    target.imgEdit = null;
  }
}
