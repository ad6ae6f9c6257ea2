/*
 * Binds the edit screen's views into the activity's fields and sends clicks on five views to the
 * activity's single onClick; unbind clears those fields again. bind looks up each view by id in
 * the source and casts it to the field's type. For clickable views it also attaches a debouncing
 * listener that passes on the clicked view. bind has to run before the activity reads any bound
 * field, and unbind nulls the same nine fields that bind set.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;

public class PositionRequstEditActivity$$ViewBinder<T extends so.laodao.snd.activity.PositionRequstEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method, so that failure shows what needed the view. The same view object is
    // then reused to attach the click listener.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a quick double tap on back or save does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Views with no click handler are found and cast in one expression, so the view local is not
    // needed for them.
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.lab_workexp = finder.castView(finder.findRequiredView(source, R.id.lab_workexp, "field 'lab_workexp'"), R.id.lab_workexp, "field 'lab_workexp'");
    target.labeducationrequireq = finder.castView(finder.findRequiredView(source, R.id.lab_educationrequireq, "field 'labeducationrequireq'"), R.id.lab_educationrequireq, "field 'labeducationrequireq'");
    target.labworkcity = finder.castView(finder.findRequiredView(source, R.id.lab_workcity, "field 'labworkcity'"), R.id.lab_workcity, "field 'labworkcity'");
    target.labedtaddr = finder.castView(finder.findRequiredView(source, R.id.lab_edt_addr, "field 'labedtaddr'"), R.id.lab_edt_addr, "field 'labedtaddr'");
    target.hopecitygirdview = finder.castView(finder.findRequiredView(source, R.id.hopecitygirdview, "field 'hopecitygirdview'"), R.id.hopecitygirdview, "field 'hopecitygirdview'");
    // The three row layouts have no field. They are found only to attach click forwarding, and
    // onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_workexp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_educationrequireq, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_workcity, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls only the fields that bind assigned, so the activity keeps no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.lab_workexp = null;
    target.labeducationrequireq = null;
    target.labworkcity = null;
    target.labedtaddr = null;
    target.hopecitygirdview = null;
  }
}
