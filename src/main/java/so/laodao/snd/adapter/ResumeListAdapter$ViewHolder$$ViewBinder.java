/*
 * Connects a resume row holder to the views of its inflated layout. bind looks up each id in
 * source through the finder, casts the found view to the type of the matching holder field and
 * stores it. The quoted string names that field in the error raised when a required view is absent
 * or of the wrong type. unbind clears the same fourteen fields, so bind must run before any field
 * is read, and after unbind every field is null.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ResumeListAdapter$ViewHolder$$ViewBinder<T extends ResumeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * target receives the views and source is the root that is searched. Every lookup is required,
   * so a layout lacking one of these ids stops binding at that id and the later fields stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.main_item_sal, "field 'mainItemSal'");
    target.mainItemSal = finder.castView(view, R.id.main_item_sal, "field 'mainItemSal'");
    view = finder.findRequiredView(source, R.id.main_item_complvl, "field 'mainItemComplvl'");
    target.mainItemComplvl = finder.castView(view, R.id.main_item_complvl, "field 'mainItemComplvl'");
    view = finder.findRequiredView(source, R.id.main_item_compnum, "field 'mainItemCompnum'");
    target.mainItemCompnum = finder.castView(view, R.id.main_item_compnum, "field 'mainItemCompnum'");
    view = finder.findRequiredView(source, R.id.main_item_comptip, "field 'mainItemComptip'");
    target.mainItemComptip = finder.castView(view, R.id.main_item_comptip, "field 'mainItemComptip'");
    view = finder.findRequiredView(source, R.id.is_identify, "field 'isIdendify'");
    target.isIdendify = finder.castView(view, R.id.is_identify, "field 'isIdendify'");
    view = finder.findRequiredView(source, R.id.identify_v, "field 'identify_v'");
    target.identify_v = finder.castView(view, R.id.identify_v, "field 'identify_v'");
    // space is declared as a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.space, "field 'space'");
    target.space = view;
  }

  /**
   * Sets each field bound above back to null, so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.mainItemPhoto = null;
    target.mainItemName = null;
    target.joberFamale = null;
    target.joberMale = null;
    target.mainItemJobname = null;
    target.mainItemExp = null;
    target.mainItemReqlvl = null;
    target.mainItemSal = null;
    target.mainItemComplvl = null;
    target.mainItemCompnum = null;
    target.mainItemComptip = null;
    target.isIdendify = null;
    target.identify_v = null;
    target.space = null;
  }
}
