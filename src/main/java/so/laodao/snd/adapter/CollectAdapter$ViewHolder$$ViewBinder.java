/*
 * Binds the fourteen view fields of a CollectAdapter row holder to views found by resource ID in
 * the row, and nulls them again on unbind. Lookups run in field declaration order, and each pairs
 * findRequiredView with castView on the same ID. A row layout missing any of these IDs, or holding
 * a view of a different type there, fails the bind instead of leaving a field null.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class CollectAdapter$ViewHolder$$ViewBinder<T extends CollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row passed to ButterKnife.bind in the holder constructor, and target is
   * that holder.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView returns the view typed as the target field declares it, here ImageView, so no cast
    // appears at the assignment.
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_photo, "field 'mainItemPhoto'");
    target.mainItemPhoto = finder.castView(view, so.laodao.snd.R.id.main_item_photo, "field 'mainItemPhoto'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_comp, "field 'mainItemComp'");
    target.mainItemComp = finder.castView(view, so.laodao.snd.R.id.main_item_comp, "field 'mainItemComp'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_compname, "field 'mainItemCompname'");
    target.mainItemCompname = finder.castView(view, so.laodao.snd.R.id.main_item_compname, "field 'mainItemCompname'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_compision, "field 'mainItemCompision'");
    target.mainItemCompision = finder.castView(view, so.laodao.snd.R.id.main_item_compision, "field 'mainItemCompision'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_reqyear, "field 'mainItemReqyear'");
    target.mainItemReqyear = finder.castView(view, so.laodao.snd.R.id.main_item_reqyear, "field 'mainItemReqyear'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
    target.mainItemReqlvl = finder.castView(view, so.laodao.snd.R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_time, "field 'mainItemTime'");
    target.mainItemTime = finder.castView(view, so.laodao.snd.R.id.main_item_time, "field 'mainItemTime'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_sal, "field 'mainItemSal'");
    target.mainItemSal = finder.castView(view, so.laodao.snd.R.id.main_item_sal, "field 'mainItemSal'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_complvl, "field 'mainItemComplvl'");
    target.mainItemComplvl = finder.castView(view, so.laodao.snd.R.id.main_item_complvl, "field 'mainItemComplvl'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_compnum, "field 'mainItemCompnum'");
    target.mainItemCompnum = finder.castView(view, so.laodao.snd.R.id.main_item_compnum, "field 'mainItemCompnum'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_comptip, "field 'mainItemComptip'");
    target.mainItemComptip = finder.castView(view, so.laodao.snd.R.id.main_item_comptip, "field 'mainItemComptip'");
    // The two action containers are bound like the text views; CollectAdapter attaches click
    // listeners to them on every getView.
    view = finder.findRequiredView(source, so.laodao.snd.R.id.cancel_collect, "field 'cancelCollect'");
    target.cancelCollect = finder.castView(view, so.laodao.snd.R.id.cancel_collect, "field 'cancelCollect'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.send_col_resume, "field 'sendColResume'");
    target.sendColResume = finder.castView(view, so.laodao.snd.R.id.send_col_resume, "field 'sendColResume'");
    // identify_v is the last lookup; CollectAdapter sets its visibility per row.
    view = finder.findRequiredView(source, so.laodao.snd.R.id.identify_v, "field 'identifyV'");
    target.identifyV = finder.castView(view, so.laodao.snd.R.id.identify_v, "field 'identifyV'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder drops its references to the
   * row's views; bind must run again before the holder is used.
   */
  @Override
  public void unbind(T target) {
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
    target.cancelCollect = null;
    target.sendColResume = null;
    target.identifyV = null;
  }
}
