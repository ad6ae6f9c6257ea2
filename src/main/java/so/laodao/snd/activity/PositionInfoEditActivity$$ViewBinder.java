/*
 * Connects the activity's layout to its fields and its click handler. bind looks up each view by
 * resource id, casts it into the matching field on the target, and attaches click listeners that
 * all forward to target.onClick. unbind clears the same ten fields. bind must run after the
 * activity's content view is set, because every lookup is a required one. The description string
 * passed with each lookup is used only in the error ButterKnife raises when a view is missing or
 * of the wrong type.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.seekbar.RangeSeekBar;

public class PositionInfoEditActivity$$ViewBinder<T extends PositionInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A view that has both a field and a click handler is looked up once into view, so the field and
   * the listener get the same instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // ButterKnife's debouncing listener drops repeat clicks fired in quick succession, so a fast
    // double tap on save or back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title label and the plain text and number fields get no listener, so they are cast and
    // assigned in a single expression.
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_work_nature = finder.castView(finder.findRequiredView(source, R.id.tv_work_nature, "field 'tv_work_nature'"), R.id.tv_work_nature, "field 'tv_work_nature'");
    target.tv_degree_name = finder.castView(finder.findRequiredView(source, R.id.tv_degree_name, "field 'tv_degree_name'"), R.id.tv_degree_name, "field 'tv_degree_name'");
    target.moneyRangeSeekBar = finder.castView(finder.findRequiredView(source, R.id.moneyRangeSeekBar, "field 'moneyRangeSeekBar'"), R.id.moneyRangeSeekBar, "field 'moneyRangeSeekBar'");
    target.tv_monthly_salary = finder.castView(finder.findRequiredView(source, R.id.tv_monthly_salary, "field 'tv_monthly_salary'"), R.id.tv_monthly_salary, "field 'tv_monthly_salary'");
    target.tv_work_experience = finder.castView(finder.findRequiredView(source, R.id.tv_work_experience, "field 'tv_work_experience'"), R.id.tv_work_experience, "field 'tv_work_experience'");
    target.tvPositonName = finder.castView(finder.findRequiredView(source, R.id.tv_position_name, "field 'tvPositonName'"), R.id.tv_position_name, "field 'tvPositonName'");
    target.numPersion = finder.castView(finder.findRequiredView(source, R.id.tv_demand_number, "field 'numPersion'"), R.id.tv_demand_number, "field 'numPersion'");
    // These six rows and buttons only need a listener, so they are never stored on the target and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_position_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_reduce_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right_plus_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_degree, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_work_experience, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_work_nature, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are set to null; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.tv_work_nature = null;
    target.tv_degree_name = null;
    target.moneyRangeSeekBar = null;
    target.tv_monthly_salary = null;
    target.tv_work_experience = null;
    target.tvPositonName = null;
    target.numPersion = null;
  }
}
