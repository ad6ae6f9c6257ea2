/*
 * Binds the seven view fields of a ChooseResumeAdapt row holder to views found by resource ID in a
 * row, and clears them again on unbind. bind and unbind work as a pair: bind fills each field from
 * source, and unbind nulls the same seven fields so the holder stops referencing the row's views.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ChooseResumeAdapt$ViewHolder$$ViewBinder<T extends ChooseResumeAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field pairs findRequiredView with castView on the same ID, and passes a description
   * string that the Finder puts in its error message. A missing view, or one of the wrong type,
   * fails the whole bind rather than leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is kept in the target.
    View view;
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_photo, "field 'mainItemPhoto'");
    target.mainItemPhoto = finder.castView(view, so.laodao.snd.R.id.main_item_photo, "field 'mainItemPhoto'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_name, "field 'mainItemName'");
    target.mainItemName = finder.castView(view, so.laodao.snd.R.id.main_item_name, "field 'mainItemName'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.jober_famale, "field 'joberFamale'");
    target.joberFamale = finder.castView(view, so.laodao.snd.R.id.jober_famale, "field 'joberFamale'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.jober_male, "field 'joberMale'");
    target.joberMale = finder.castView(view, so.laodao.snd.R.id.jober_male, "field 'joberMale'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, so.laodao.snd.R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_jobname, "field 'mainItemJobname'");
    target.mainItemJobname = finder.castView(view, so.laodao.snd.R.id.main_item_jobname, "field 'mainItemJobname'");
    view = finder.findRequiredView(source, so.laodao.snd.R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
    target.mainItemReqlvl = finder.castView(view, so.laodao.snd.R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
  }

  /**
   * Nulls the fields in the same order bind set them and leaves the views themselves untouched.
   */
  @Override
  public void unbind(T target) {
    target.mainItemPhoto = null;
    target.mainItemName = null;
    target.joberFamale = null;
    target.joberMale = null;
    target.sex = null;
    target.mainItemJobname = null;
    target.mainItemReqlvl = null;
  }
}
