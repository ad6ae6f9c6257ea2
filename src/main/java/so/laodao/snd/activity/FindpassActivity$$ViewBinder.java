/*
 * Connects FindpassActivity's view fields and its click handler to the views of its inflated
 * layout, using ButterKnife's finder. bind looks up each id, casts the view to the field's type
 * and stores it in the target. Three of the views also forward clicks to target.onClick. unbind
 * clears the same six fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class FindpassActivity$$ViewBinder<T extends FindpassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so every one of these ids must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ev_passworld, "field 'evPassworld'");
    target.evPassworld = finder.castView(view, R.id.ev_passworld, "field 'evPassworld'");
    view = finder.findRequiredView(source, R.id.ev_ok_passwd, "field 'evOkPasswd'");
    target.evOkPasswd = finder.castView(view, R.id.ev_ok_passwd, "field 'evOkPasswd'");
    // btn_passwd, btn_ok and title_back all share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_passwd, "field 'btnPasswd' and method 'onClick'");
    target.btnPasswd = finder.castView(view, R.id.btn_passwd, "field 'btnPasswd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the activity drop its view references; any use of these fields after
    // unbind sees null.
    target.titleBack = null;
    target.title = null;
    target.evPassworld = null;
    target.evOkPasswd = null;
    target.btnPasswd = null;
    target.btnOk = null;
  }
}
