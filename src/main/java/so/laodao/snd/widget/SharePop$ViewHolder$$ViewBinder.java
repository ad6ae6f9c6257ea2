/*
 * Fills and clears the four view fields of SharePop.ViewHolder. bind looks up each id in source
 * through the finder, which fails with a message naming the field if the view is missing. It then
 * casts the view to the field's type. unbind sets all four fields to null, so the holder no longer
 * holds the views.
 */
package so.laodao.snd.widget;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class SharePop$ViewHolder$$ViewBinder<T extends SharePop.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_wxchat, "field 'llWxchat'");
    target.llWxchat = finder.castView(view, R.id.ll_wxchat, "field 'llWxchat'");
    view = finder.findRequiredView(source, R.id.ll_wxfrends, "field 'llWxfrends'");
    target.llWxfrends = finder.castView(view, R.id.ll_wxfrends, "field 'llWxfrends'");
    view = finder.findRequiredView(source, R.id.ll_wxcollection, "field 'llWxcollection'");
    target.llWxcollection = finder.castView(view, R.id.ll_wxcollection, "field 'llWxcollection'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  @Override public void unbind(T target) {
    target.llWxchat = null;
    target.llWxfrends = null;
    target.llWxcollection = null;
    target.cancel = null;
  }
}
