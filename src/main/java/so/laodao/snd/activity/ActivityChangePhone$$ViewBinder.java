/*
 * Connects ActivityChangePhone's annotated fields to views in its layout and sends clicks on the
 * back area, the send button and the confirm button to the activity's single onClick handler. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on target. unbind clears the same six fields. bind must run after the layout is set, because
 * every lookup here is required and ButterKnife throws when an id is missing.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityChangePhone$$ViewBinder<T extends ActivityChangePhone> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view object is kept in view so the listener below goes on the widget that was just
    // stored in sewBack.
    view = finder.findRequiredView(source, R.id.sew_back, "field 'sewBack' and method 'onClick'");
    target.sewBack = finder.castView(view, R.id.sew_back, "field 'sewBack'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so onClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text22 and the two edit texts only get fields; they have no listener, so taps on them never
    // reach onClick.
    target.text22 = finder.castView(finder.findRequiredView(source, R.id.text22, "field 'text22'"), R.id.text22, "field 'text22'");
    target.evPhone = finder.castView(finder.findRequiredView(source, R.id.ev_phone, "field 'evPhone'"), R.id.ev_phone, "field 'evPhone'");
    target.evCheckcode = finder.castView(finder.findRequiredView(source, R.id.ev_checkcode, "field 'evCheckcode'"), R.id.ev_checkcode, "field 'evCheckcode'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.sewBack = null;
    target.text22 = null;
    target.evPhone = null;
    target.evCheckcode = null;
    target.btnSend = null;
    target.btnConfirm = null;
  }
}
