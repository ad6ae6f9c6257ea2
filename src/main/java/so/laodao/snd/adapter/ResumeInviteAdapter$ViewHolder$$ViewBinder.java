/*
 * Binds the sixteen widgets of an interview-invitation row to the fields of
 * ResumeInviteAdapter.ViewHolder, and later clears them. bind runs once per holder with the
 * inflated row as source, finding each view by resource id and casting it to the field's type.
 * unbind nulls the same fields. The two methods list the same fields and must be kept in step with
 * the holder and with the row layout.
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
 * T may be the holder or a subclass of it, and the type bound lets castView's result go straight
 * into each field.
 */
public class ResumeInviteAdapter$ViewHolder$$ViewBinder<T extends ResumeInviteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id, or a view of the wrong type, makes bind fail with an
   * error naming the quoted field, so the row layout must contain all sixteen ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnMan, "field 'btnMan'");
    target.btnMan = finder.castView(view, R.id.btnMan, "field 'btnMan'");
    view = finder.findRequiredView(source, R.id.main_item_photo, "field 'mainItemPhoto'");
    target.mainItemPhoto = finder.castView(view, R.id.main_item_photo, "field 'mainItemPhoto'");
    view = finder.findRequiredView(source, R.id.main_item_comp, "field 'mainItemComp'");
    target.mainItemComp = finder.castView(view, R.id.main_item_comp, "field 'mainItemComp'");
    view = finder.findRequiredView(source, R.id.main_item_compname, "field 'mainItemCompname'");
    target.mainItemCompname = finder.castView(view, R.id.main_item_compname, "field 'mainItemCompname'");
    view = finder.findRequiredView(source, R.id.main_item_compision, "field 'mainItemCompision'");
    target.mainItemCompision = finder.castView(view, R.id.main_item_compision, "field 'mainItemCompision'");
    view = finder.findRequiredView(source, R.id.main_item_reqyear, "field 'mainItemReqyear'");
    target.mainItemReqyear = finder.castView(view, R.id.main_item_reqyear, "field 'mainItemReqyear'");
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
    view = finder.findRequiredView(source, R.id.issuitable, "field 'issuitable'");
    target.issuitable = finder.castView(view, R.id.issuitable, "field 'issuitable'");
    view = finder.findRequiredView(source, R.id.cancel_collect, "field 'cancelCollect'");
    target.cancelCollect = finder.castView(view, R.id.cancel_collect, "field 'cancelCollect'");
    view = finder.findRequiredView(source, R.id.send_col_resume, "field 'sendColResume'");
    target.sendColResume = finder.castView(view, R.id.send_col_resume, "field 'sendColResume'");
    view = finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'");
    target.identifyV = finder.castView(view, R.id.identify_v, "field 'identifyV'");
  }

  /**
   * Clears every field that bind set, releasing the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.btnMan = null;
    target.mainItemPhoto = null;
    target.mainItemComp = null;
    target.mainItemCompname = null;
    target.mainItemCompision = null;
    target.mainItemReqyear = null;
    target.mainItemReqlvl = null;
    target.mainItemTime = null;
    target.mainItemSal = null;
    target.mainItemComplvl = null;
    target.mainItemCompnum = null;
    target.mainItemComptip = null;
    target.issuitable = null;
    target.cancelCollect = null;
    target.sendColResume = null;
    target.identifyV = null;
  }
}
