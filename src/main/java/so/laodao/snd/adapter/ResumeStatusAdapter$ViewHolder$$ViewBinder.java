/*
 * Connects a resume-status row holder to the views of its inflated layout. bind finds each
 * required id in source through the finder, casts the view to the holder field's type and assigns
 * it. The quoted text names the field in the error raised when a view is missing or has the wrong
 * type. unbind sets the same fifteen fields to null, so the fields hold views only between the two
 * calls.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ResumeStatusAdapter$ViewHolder$$ViewBinder<T extends ResumeStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order and each one is required, so a layout without one of these
   * ids halts binding at that id and leaves the remaining fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnMan, "field 'btnMan'");
    target.btnMan = finder.castView(view, R.id.btnMan, "field 'btnMan'");
    // The message uses the field spelling selectitem while the layout id is select_item, so a
    // rename must change each spelling on its own side.
    view = finder.findRequiredView(source, R.id.select_item, "field 'selectitem'");
    target.selectitem = finder.castView(view, R.id.select_item, "field 'selectitem'");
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
    // The same applies to identifyV: the field name and the id spelling differ, so renaming one
    // does not rename the other.
    view = finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'");
    target.identifyV = finder.castView(view, R.id.identify_v, "field 'identifyV'");
  }

  /**
   * Releases every view bound above, so the holder no longer references the row's layout.
   */
  @Override public void unbind(T target) {
    target.btnMan = null;
    target.selectitem = null;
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
    target.identifyV = null;
  }
}
