/*
 * Binds the news fragment's five views: bind looks each one up by id in source and casts it to the
 * target field's type, and unbind sets every field back to null. findRequiredView fails with the
 * quoted field description when an id is missing from the layout, so the layout must contain all
 * five ids.
 */
package so.laodao.snd.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import so.laodao.snd.R;

public class PushNewsFragment$$ViewBinder<T extends PushNewsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vivi_back, "field 'viviBack'");
    target.viviBack = finder.castView(view, R.id.vivi_back, "field 'viviBack'");
    view = finder.findRequiredView(source, R.id.txt_topbar, "field 'txtTopbar'");
    target.txtTopbar = finder.castView(view, R.id.txt_topbar, "field 'txtTopbar'");
    view = finder.findRequiredView(source, R.id.vivi_help, "field 'viviHelp'");
    target.viviHelp = finder.castView(view, R.id.vivi_help, "field 'viviHelp'");
    view = finder.findRequiredView(source, R.id.ly_top_bar, "field 'lyTopBar'");
    target.lyTopBar = finder.castView(view, R.id.ly_top_bar, "field 'lyTopBar'");
    view = finder.findRequiredView(source, R.id.vivi_art_list, "field 'viviArtList'");
    target.viviArtList = finder.castView(view, R.id.vivi_art_list, "field 'viviArtList'");
  }

  /**
   * Clears the references so the fragment holds no views once ButterKnife.unbind runs in
   * onDestroyView.
   */
  @Override public void unbind(T target) {
    target.viviBack = null;
    target.txtTopbar = null;
    target.viviHelp = null;
    target.lyTopBar = null;
    target.viviArtList = null;
  }
}
