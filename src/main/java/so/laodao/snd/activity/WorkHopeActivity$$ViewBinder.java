/*
 * Binds WorkHopeActivity's views to its fields and sends their clicks to its single onClick
 * method. bind looks up each id in source and casts the view to the field's type. Six ids also get
 * a debouncing click listener that forwards the clicked view to target.onClick. unbind clears
 * exactly the ten fields that bind assigns.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;

public class WorkHopeActivity$$ViewBinder<T extends WorkHopeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails with an error naming the description string
   * when the id is missing from source. So the layout must contain all twelve ids before bind is
   * called.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so that the same instance receives both the cast field and the
    // click listener.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.evHopecity, "field 'evHopecity' and method 'onClick'");
    target.evHopecity = finder.castView(view, R.id.evHopecity, "field 'evHopecity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.evHopMoney, "field 'evHopMoney' and method 'onClick'");
    target.evHopMoney = finder.castView(view, R.id.evHopMoney, "field 'evHopMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.quanZhi = finder.castView(finder.findRequiredView(source, R.id.quanZhi, "field 'quanZhi'"), R.id.quanZhi, "field 'quanZhi'");
    target.jianZhi = finder.castView(finder.findRequiredView(source, R.id.jianZhi, "field 'jianZhi'"), R.id.jianZhi, "field 'jianZhi'");
    target.shiXi = finder.castView(finder.findRequiredView(source, R.id.shiXi, "field 'shiXi'"), R.id.shiXi, "field 'shiXi'");
    target.hopecitygirdview = finder.castView(finder.findRequiredView(source, R.id.hopecitygirdview, "field 'hopecitygirdview'"), R.id.hopecitygirdview, "field 'hopecitygirdview'");
    // evType and evHopeJob have no field on the activity. They are looked up only to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.evType, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.evHopeJob, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are nulled here. The listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.evHopecity = null;
    target.evHopMoney = null;
    target.quanZhi = null;
    target.jianZhi = null;
    target.shiXi = null;
    target.hopecitygirdview = null;
  }
}
