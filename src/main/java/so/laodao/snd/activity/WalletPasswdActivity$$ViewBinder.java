/*
 * Wires WalletPasswdActivity's layout views into its annotated fields and sends its clicks to its
 * onClick. bind looks up each required view by resource id in source through the Finder and casts
 * it to the field's type. For the four clickable views (tvRead, titleBack, btGetcode, btNext) it
 * also attaches a DebouncingOnClickListener that forwards to target.onClick. unbind clears the
 * same fourteen fields. bind must run before any field is read, and ButterKnife.bind(this) in the
 * activity's onCreate triggers it.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class WalletPasswdActivity$$ViewBinder<T extends WalletPasswdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third string argument names the field, and where present the method, for the exception
   * thrown when an id is missing from source. A layout lacking any of these ids therefore fails
   * here at bind time, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_des, "field 'titleDes'");
    target.titleDes = finder.castView(view, R.id.title_des, "field 'titleDes'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onClick'");
    target.btGetcode = finder.castView(view, R.id.bt_getcode, "field 'btGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_code, "field 'rlCode'");
    target.rlCode = finder.castView(view, R.id.rl_code, "field 'rlCode'");
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'etPasswd'");
    target.etPasswd = finder.castView(view, R.id.et_passwd, "field 'etPasswd'");
    view = finder.findRequiredView(source, R.id.ll_pwd, "field 'llPwd'");
    target.llPwd = finder.castView(view, R.id.ll_pwd, "field 'llPwd'");
    view = finder.findRequiredView(source, R.id.et_configpasswd, "field 'etConfigpasswd'");
    target.etConfigpasswd = finder.castView(view, R.id.et_configpasswd, "field 'etConfigpasswd'");
    view = finder.findRequiredView(source, R.id.ll_configpasswd, "field 'llConfigpasswd'");
    target.llConfigpasswd = finder.castView(view, R.id.ll_configpasswd, "field 'llConfigpasswd'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    // All four listeners share target.onClick, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer references the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.titleBack = null;
    target.titleDes = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etCode = null;
    target.btGetcode = null;
    target.rlCode = null;
    target.etPasswd = null;
    target.llPwd = null;
    target.etConfigpasswd = null;
    target.llConfigpasswd = null;
    target.btNext = null;
  }
}
