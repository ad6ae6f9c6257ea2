/*
 * Generated ButterKnife binder for PurchaseServiceActivity. bind looks up each view in source,
 * casts it and stores it in the activity's fields, and wires four click targets to the activity's
 * single onClick method. unbind clears the fields again. Every lookup goes through
 * findRequiredView, so each listed ID must exist in the inflated layout; the quoted description
 * names the field or method in the error raised otherwise.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class PurchaseServiceActivity$$ViewBinder<T extends PurchaseServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a lookup followed by castView to the field's declared type, so
   * rg_check becomes the RadioGroup rgCheck. The one view variable is reused so a listener can be
   * attached right after the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.rg_check, "field 'rgCheck' and method 'onClick'");
    target.rgCheck = finder.castView(view, R.id.rg_check, "field 'rgCheck'");
    // DebouncingOnClickListener forwards to target.onClick after filtering rapid repeat clicks;
    // the activity then tells the sources apart by switching on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.first, "field 'first'");
    target.first = finder.castView(view, R.id.first, "field 'first'");
    view = finder.findRequiredView(source, R.id.sec, "field 'sec'");
    target.sec = finder.castView(view, R.id.sec, "field 'sec'");
    view = finder.findRequiredView(source, R.id.thr, "field 'thr'");
    target.thr = finder.castView(view, R.id.thr, "field 'thr'");
    view = finder.findRequiredView(source, R.id.fou, "field 'fou'");
    target.fou = finder.castView(view, R.id.fou, "field 'fou'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvdiscount'");
    target.tvdiscount = finder.castView(view, R.id.tv_discount, "field 'tvdiscount'");
    // title_back and purchase are bound for clicks only, so no field is stored for them and unbind
    // has nothing to clear.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.purchase, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bound above; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.rgCheck = null;
    target.money = null;
    target.tv_money = null;
    target.first = null;
    target.sec = null;
    target.thr = null;
    target.fou = null;
    target.button = null;
    target.tvdiscount = null;
  }
}
