/*
 * Fills the three view fields of a ChatSettingPop.ViewHolder: the receive-settings row, its
 * checkbox and the cancel view. bind looks each one up by id as a required view and casts it.
 * unbind sets all three fields back to null.
 */
package so.laodao.snd.widget;

import android.view.View;

import so.laodao.snd.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ChatSettingPop$ViewHolder$$ViewBinder<T extends so.laodao.snd.widget.ChatSettingPop.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs from the ViewHolder constructor with the inflated chat settings layout as source; all
   * three ids must be present in it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_receive_settings, "field 'llReceiveSettings'");
    target.llReceiveSettings = finder.castView(view, R.id.ll_receive_settings, "field 'llReceiveSettings'");
    view = finder.findRequiredView(source, R.id.receive_settings, "field 'receiveSettings'");
    target.receiveSettings = finder.castView(view, R.id.receive_settings, "field 'receiveSettings'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  @Override public void unbind(T target) {
    target.llReceiveSettings = null;
    target.receiveSettings = null;
    target.cancel = null;
  }
}
