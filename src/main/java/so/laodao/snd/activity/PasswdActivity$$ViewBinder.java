/*
 * Attaches a PasswdActivity to its layout. bind stores five required views in fields: the title,
 * the right-hand text, both password boxes and the invitation code box. It forwards debounced
 * clicks on title_back and btn_ok to the activity's onClick, which chooses by view id. unbind
 * nulls the five fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class PasswdActivity$$ViewBinder<T extends PasswdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.ev_passwd, "field 'evPasswd'");
    target.evPasswd = finder.castView(view, R.id.ev_passwd, "field 'evPasswd'");
    // The second box is compared with the first in onClick before any request is sent.
    view = finder.findRequiredView(source, R.id.ev_passwd_again, "field 'evPasswdAgain'");
    target.evPasswdAgain = finder.castView(view, R.id.ev_passwd_again, "field 'evPasswdAgain'");
    // The invitation box is bound even for a password reset, where the activity hides it and
    // register is never called.
    view = finder.findRequiredView(source, R.id.ev_invitcode, "field 'evInvitcode'");
    target.evInvitcode = finder.castView(view, R.id.ev_invitcode, "field 'evInvitcode'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_ok carries no field; its click runs validation and then register or resetPasswd.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.evPasswd = null;
    target.evPasswdAgain = null;
    target.evInvitcode = null;
  }
}
