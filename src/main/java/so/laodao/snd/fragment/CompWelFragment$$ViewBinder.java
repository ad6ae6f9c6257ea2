/*
 * Connects the three view fields of a CompWelFragment to views found by id in its layout, and
 * nulls them again on unbind. ll_bottom stays a plain View, while img_pic and fgCompJobtip are
 * cast to LinearLayout and GridView. Any id the layout lacks makes bind fail.
 */
package so.laodao.snd.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class CompWelFragment$$ViewBinder<T extends CompWelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = view;
    view = finder.findRequiredView(source, R.id.img_pic, "field 'img_pic'");
    target.img_pic = (LinearLayout) finder.castView(view, R.id.img_pic, "field 'img_pic'");
    view = finder.findRequiredView(source, R.id.fg_comp_jobtip, "field 'fgCompJobtip'");
    target.fgCompJobtip = (GridView) finder.castView(view, R.id.fg_comp_jobtip, "field 'fgCompJobtip'");
  }

  @Override public void unbind(T target) {
    target.ll_bottom = null;
    target.img_pic = null;
    target.fgCompJobtip = null;
  }
}
