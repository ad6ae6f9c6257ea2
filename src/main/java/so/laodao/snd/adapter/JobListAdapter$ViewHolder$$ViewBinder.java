/*
 * Connects the fourteen fields of a JobListAdapter.ViewHolder to the views of one item_home_list
 * row, and releases them again. bind resolves each id in source in turn and stores the view in the
 * matching field. unbind sets the same fourteen fields to null. JobListAdapter.getView reads these
 * fields right after the holder is built.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class JobListAdapter$ViewHolder$$ViewBinder<T extends JobListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error carrying the quoted field description when an id is absent.
   * castView does the same when the view's type does not match the field. A layout change
   * therefore shows up at bind time rather than as a null later on.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The id is_identify maps to the field spelled isIdendify. Both names must stay exactly as
    // written, because the field is referenced by name.
    view = finder.findRequiredView(source, R.id.is_identify, "field 'isIdendify'");
    target.isIdendify = finder.castView(view, R.id.is_identify, "field 'isIdendify'");
    // The id iv_isHasVideo differs from the field name isHasVideo. Only the id has to match the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_isHasVideo, "field 'isHasVideo'");
    target.isHasVideo = finder.castView(view, R.id.iv_isHasVideo, "field 'isHasVideo'");
    // top_space is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.top_space, "field 'top_space'");
    target.top_space = view;
  }

  /**
   * Clearing every field lets the row's views be released while the holder object still exists.
   */
  @Override public void unbind(T target) {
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
    target.isIdendify = null;
    target.isHasVideo = null;
    target.top_space = null;
  }
}
