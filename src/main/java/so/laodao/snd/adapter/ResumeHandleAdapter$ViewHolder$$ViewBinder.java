/*
 * Binds each of the nineteen widgets of a resume-delivery list row to the matching field of
 * ResumeHandleAdapter.ViewHolder, and later clears them. ButterKnife calls bind once per holder
 * with the inflated row as source, finds each view by its resource id, and casts it to the field's
 * declared type. unbind nulls the same fields so the holder no longer references the row's views.
 * Both methods must cover the same set of fields, so a field added to the holder needs a line in
 * each.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import so.laodao.snd.R;

/**
 * T may be the holder or a subclass of it, and the type bound lets each castView result be
 * assigned straight into its field.
 */
public class ResumeHandleAdapter$ViewHolder$$ViewBinder<T extends ResumeHandleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the row layout has no view with this id, findRequiredView fails
    // with an error that includes the quoted field description, so the layout and the holder must
    // stay in step.
    view = finder.findRequiredView(source, R.id.main_item_photo, "field 'mainItemPhoto'");
    target.mainItemPhoto = finder.castView(view, R.id.main_item_photo, "field 'mainItemPhoto'");
    view = finder.findRequiredView(source, R.id.main_item_name, "field 'mainItemName'");
    target.mainItemName = finder.castView(view, R.id.main_item_name, "field 'mainItemName'");
    view = finder.findRequiredView(source, R.id.jober_famale, "field 'joberFamale'");
    target.joberFamale = finder.castView(view, R.id.jober_famale, "field 'joberFamale'");
    view = finder.findRequiredView(source, R.id.jober_male, "field 'joberMale'");
    target.joberMale = finder.castView(view, R.id.jober_male, "field 'joberMale'");
    view = finder.findRequiredView(source, R.id.main_item_jobname, "field 'mainItemJobname'");
    target.mainItemJobname = finder.castView(view, R.id.main_item_jobname, "field 'mainItemJobname'");
    view = finder.findRequiredView(source, R.id.main_item_exp, "field 'mainItemExp'");
    target.mainItemExp = finder.castView(view, R.id.main_item_exp, "field 'mainItemExp'");
    view = finder.findRequiredView(source, R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
    target.mainItemReqlvl = finder.castView(view, R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
    view = finder.findRequiredView(source, R.id.main_item_time, "field 'mainItemTime'");
    target.mainItemTime = finder.castView(view, R.id.main_item_time, "field 'mainItemTime'");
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
    view = finder.findRequiredView(source, R.id.cancel_collect, "field 'cancelCollect'");
    target.cancelCollect = finder.castView(view, R.id.cancel_collect, "field 'cancelCollect'");
    view = finder.findRequiredView(source, R.id.send_col_resume, "field 'sendColResume'");
    target.sendColResume = finder.castView(view, R.id.send_col_resume, "field 'sendColResume'");
    view = finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'");
    target.identifyV = finder.castView(view, R.id.identify_v, "field 'identifyV'");
    view = finder.findRequiredView(source, R.id.pos_title, "field 'pos_title'");
    target.pos_title = finder.castView(view, R.id.pos_title, "field 'pos_title'");
    view = finder.findRequiredView(source, R.id.pos_des, "field 'pos_des'");
    target.pos_des = finder.castView(view, R.id.pos_des, "field 'pos_des'");
    // The layout id is_identify feeds the field spelled is_idendify, and the description string
    // carries the field name, so any error here names is_idendify.
    view = finder.findRequiredView(source, R.id.is_identify, "field 'is_idendify'");
    target.is_idendify = finder.castView(view, R.id.is_identify, "field 'is_idendify'");
  }

  /**
   * Nulls every field that bind set; the holder object stays usable for a fresh bind.
   */
  @Override public void unbind(T target) {
    target.mainItemPhoto = null;
    target.mainItemName = null;
    target.joberFamale = null;
    target.joberMale = null;
    target.mainItemJobname = null;
    target.mainItemExp = null;
    target.mainItemReqlvl = null;
    target.mainItemTime = null;
    target.mainItemSal = null;
    target.mainItemComplvl = null;
    target.mainItemCompnum = null;
    target.mainItemComptip = null;
    target.mainItemAge = null;
    target.cancelCollect = null;
    target.sendColResume = null;
    target.identifyV = null;
    target.pos_title = null;
    target.pos_des = null;
    target.is_idendify = null;
  }
}
