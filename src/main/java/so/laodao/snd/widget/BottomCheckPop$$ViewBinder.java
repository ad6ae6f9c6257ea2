/*
 * Fills the four view fields of a BottomCheckPop from a source. bind looks up each view by id as a
 * required view and casts it to its field's type. unbind sets the same four fields back to null,
 * so the target stops holding the views.
 */
package so.laodao.snd.widget;

import android.view.View;

import so.laodao.snd.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class BottomCheckPop$$ViewBinder<T extends so.laodao.snd.widget.BottomCheckPop> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Butter Knife puts each quoted description in its error if the id is missing or the view has
   * the wrong type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.wheel_view_wv, "field 'wheelViewWv'");
    target.wheelViewWv = finder.castView(view, R.id.wheel_view_wv, "field 'wheelViewWv'");
  }

  @Override public void unbind(T target) {
    target.cancel = null;
    target.ok = null;
    target.rlTitle = null;
    target.wheelViewWv = null;
  }
}
