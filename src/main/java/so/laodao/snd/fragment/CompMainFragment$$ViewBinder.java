/*
 * Connects each view field of a CompMainFragment to its view in an inflated layout, and releases
 * those fields again. bind looks up fifteen views by resource id through the Finder and casts each
 * one to its field's type. The four spacer views are stored uncast as plain View. findRequiredView
 * fails on any id the layout lacks, and the quoted field text names the field in that error.
 * unbind nulls the same fifteen fields, so the fragment keeps no views once its layout is gone.
 */
package so.laodao.snd.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tencent.tencentmap.mapsdk.map.MapView;

import so.laodao.snd.R;
import so.laodao.snd.widget.MyImageTextView;
import so.laodao.snd.widget.NoScrollListView;

public class CompMainFragment$$ViewBinder<T extends CompMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is the fragment and the source is the root view it passes to ButterKnife.bind(this,
   * rootView). Each lookup is followed by a cast, and a view of the wrong class fails there with
   * the same field text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollView'");
    target.nestedScrollView = (NestedScrollView) finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.interview_jug, "field 'interviewJug'");
    target.interviewJug = (RelativeLayout) finder.castView(view, R.id.interview_jug, "field 'interviewJug'");
    view = finder.findRequiredView(source, R.id.img_comp, "field 'imgComp'");
    target.imgComp = (ConvenientBanner) finder.castView(view, R.id.img_comp, "field 'imgComp'");
    view = finder.findRequiredView(source, R.id.mytext, "field 'mytext'");
    target.mytext = (MyImageTextView) finder.castView(view, R.id.mytext, "field 'mytext'");
    view = finder.findRequiredView(source, R.id.ll_comDescrip, "field 'll_comDescrip'");
    target.ll_comDescrip = (LinearLayout) finder.castView(view, R.id.ll_comDescrip, "field 'll_comDescrip'");
    view = finder.findRequiredView(source, R.id.space, "field 'space'");
    // The spacer fields are declared as View, so they need no castView step.
    target.space = view;
    view = finder.findRequiredView(source, R.id.ll_comaddress, "field 'll_comaddress'");
    target.ll_comaddress = (LinearLayout) finder.castView(view, R.id.ll_comaddress, "field 'll_comaddress'");
    view = finder.findRequiredView(source, R.id.comp_info, "field 'tvcompInfo'");
    target.tvcompInfo = (TextView) finder.castView(view, R.id.comp_info, "field 'tvcompInfo'");
    view = finder.findRequiredView(source, R.id.comp_position, "field 'compPosition'");
    target.compPosition = (TextView) finder.castView(view, R.id.comp_position, "field 'compPosition'");
    view = finder.findRequiredView(source, R.id.img_map1, "field 'imgMap'");
    // The layout ids and field names differ here (img_map1 for imgMap, comp_info for tvcompInfo).
    // A renamed layout id has to change here and in the field's @Bind together.
    target.imgMap = (MapView) finder.castView(view, R.id.img_map1, "field 'imgMap'");
    view = finder.findRequiredView(source, R.id.space1, "field 'space1'");
    target.space1 = view;
    view = finder.findRequiredView(source, R.id.space2, "field 'space2'");
    target.space2 = view;
    view = finder.findRequiredView(source, R.id.space3, "field 'space3'");
    target.space3 = view;
    view = finder.findRequiredView(source, R.id.ll_compstrenth, "field 'll_compstrenth'");
    target.ll_compstrenth = (LinearLayout) finder.castView(view, R.id.ll_compstrenth, "field 'll_compstrenth'");
    view = finder.findRequiredView(source, R.id.noScrollPow, "field 'noScrollPow'");
    target.noScrollPow = (NoScrollListView) finder.castView(view, R.id.noScrollPow, "field 'noScrollPow'");
  }

  /**
   * This clears exactly the fields set in bind, in the same order. After it runs, every bound
   * field of the fragment is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.nestedScrollView = null;
    target.interviewJug = null;
    target.imgComp = null;
    target.mytext = null;
    target.ll_comDescrip = null;
    target.space = null;
    target.ll_comaddress = null;
    target.tvcompInfo = null;
    target.compPosition = null;
    target.imgMap = null;
    target.space1 = null;
    target.space2 = null;
    target.space3 = null;
    target.ll_compstrenth = null;
    target.noScrollPow = null;
  }
}
