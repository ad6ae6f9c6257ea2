/*
 * Fills the five ViewHolderParent fields used by a group header row with views found by id in the
 * parent layout, and nulls them on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class OrderExpandableListAdapter$ViewHolderParent$$ViewBinder<T extends so.laodao.snd.adapter.OrderExpandableListAdapter.ViewHolderParent> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name. castView adapts each
   * found view to the TextView or ImageView type its field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_parends, "field 'tvParends'");
    target.tvParends = finder.castView(view, R.id.tv_parends, "field 'tvParends'");
    view = finder.findRequiredView(source, R.id.left_img, "field 'leftimg'");
    target.leftimg = finder.castView(view, R.id.left_img, "field 'leftimg'");
    view = finder.findRequiredView(source, R.id.left_txt, "field 'lefttxt'");
    target.lefttxt = finder.castView(view, R.id.left_txt, "field 'lefttxt'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgright'");
    target.imgright = finder.castView(view, R.id.img_right, "field 'imgright'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  /**
   * Reverses bind by clearing all five view references.
   */
  @Override public void unbind(T target) {
    target.tvParends = null;
    target.leftimg = null;
    target.lefttxt = null;
    target.imgright = null;
    target.time = null;
  }
}
