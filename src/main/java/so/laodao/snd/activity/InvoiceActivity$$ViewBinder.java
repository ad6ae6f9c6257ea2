/*
 * Wires InvoiceActivity's five input fields, its title text and its save text to views found in
 * the given source. The lookup throws if any id is missing. Clicks on tv_read, title_back and
 * button2 all go through a debouncing listener to the same target.onClick, which tells them apart
 * by view id. unbind nulls the seven fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class InvoiceActivity$$ViewBinder<T extends so.laodao.snd.activity.InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_addressee, "field 'etAddressee'");
    target.etAddressee = finder.castView(view, R.id.et_addressee, "field 'etAddressee'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_zipcode, "field 'etZipcode'");
    target.etZipcode = finder.castView(view, R.id.et_zipcode, "field 'etZipcode'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etphone'");
    target.etphone = finder.castView(view, R.id.et_phone, "field 'etphone'");
    // title_back and button2 are click targets only, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks on button2 are delivered to onClick, which has no action for that id.
    view = finder.findRequiredView(source, R.id.button2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners attached in bind stay on their views.
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.etAddressee = null;
    target.etAddress = null;
    target.etZipcode = null;
    target.etTitle = null;
    target.etphone = null;
  }
}
