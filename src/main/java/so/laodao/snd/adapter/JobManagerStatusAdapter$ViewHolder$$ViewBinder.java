/*
 * Connects the sixteen view fields of a list row's holder to the matching views in an inflated
 * row, and later clears those fields. bind looks up each resource id in the source view and casts
 * the result to the field's declared type before storing it on the target. unbind sets the same
 * fields back to null so the holder no longer points at the row's views. Any field added to one
 * method needs the matching line in the other, or its view is either never assigned or never
 * released.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

/**
 * Typed on the adapter's ViewHolder or any subclass of it, so each field written below must exist
 * on that holder type with a compatible view type.
 */
public class JobManagerStatusAdapter$ViewHolder$$ViewBinder<T extends JobManagerStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view handed to ButterKnife.bind by the holder's constructor, and each
   * quoted field description is only used to name the field in the error raised when a lookup or
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every pair below first requires the id to be present, so a layout missing it fails here at
    // bind time. It then casts to the field's type, so an id placed on a view of the wrong class
    // also fails immediately rather than on first use.
    view = finder.findRequiredView(source, R.id.btnMan, "field 'btnMan'");
    target.btnMan = finder.castView(view, R.id.btnMan, "field 'btnMan'");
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
    view = finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'");
    target.identifyV = finder.castView(view, R.id.identify_v, "field 'identifyV'");
    view = finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit'");
    target.imgEdit = finder.castView(view, R.id.img_edit, "field 'imgEdit'");
  }

  /**
   * Releases exactly the fields bind assigned, in the same order. After this the holder's fields
   * are null, so touching them before the next bind throws.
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
    target.imgEdit = null;
  }
}
