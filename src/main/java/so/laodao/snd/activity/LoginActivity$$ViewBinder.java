/*
 * Wires LoginActivity's views when bind runs. Each required view is looked up in source by id, and
 * the two EditTexts are stored into the target's fields. Debounced click listeners are attached
 * that send four buttons to onClick and two text links to onViewClicked. unbind clears only the
 * two field references, so the listeners stay attached to their views.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so activity_login must
    // contain all six ids used here.
    view = finder.findRequiredView(source, R.id.ev_phone_log, "field 'evPhoneLog'");
    target.evPhoneLog = finder.castView(view, R.id.ev_phone_log, "field 'evPhoneLog'");
    view = finder.findRequiredView(source, R.id.ev_passworld_log, "field 'evPassworldLog'");
    target.evPassworldLog = finder.castView(view, R.id.ev_passworld_log, "field 'evPassworldLog'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on login sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stroll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_passwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_new, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The terms links go to a separate handler, onViewClicked, which starts ActivityUseRule with a
    // different argument for each link.
    view = finder.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners keep a reference to target until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.evPhoneLog = null;
    target.evPassworldLog = null;
  }
}
