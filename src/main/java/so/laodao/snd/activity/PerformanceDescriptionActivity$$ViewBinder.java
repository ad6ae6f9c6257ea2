/*
 * Binds sixteen views of the performance-description screen into a
 * PerformanceDescriptionActivity's fields. Clicks on five of them (back, save text, start date,
 * end date, delete) go to the activity's one onClick, which dispatches by view ID. Every lookup
 * uses findRequiredView, so a layout missing any of these IDs makes bind fail with a message
 * naming the field, rather than leaving it null. unbind nulls all sixteen fields, while the click
 * listeners set here stay on the views.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class PerformanceDescriptionActivity$$ViewBinder<T extends PerformanceDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that is both a field and a click target is found once, cast into the field, then
    // reused for setOnClickListener.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, including
    // taps on the save and delete views that start network requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // castView casts to the declared field type, EditText here. If the layout's view has a
    // different type, bind fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.evComp, "field 'evComp'");
    target.evComp = finder.castView(view, R.id.evComp, "field 'evComp'");
    view = finder.findRequiredView(source, R.id.evDuty, "field 'evDuty'");
    target.evDuty = finder.castView(view, R.id.evDuty, "field 'evDuty'");
    view = finder.findRequiredView(source, R.id.evStart, "field 'evStart' and method 'onClick'");
    target.evStart = finder.castView(view, R.id.evStart, "field 'evStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ID and field name EvEnd keep their capital E, so the layout must declare the ID with
    // exactly that case.
    view = finder.findRequiredView(source, R.id.EvEnd, "field 'EvEnd' and method 'onClick'");
    target.EvEnd = finder.castView(view, R.id.EvEnd, "field 'EvEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.evDescrit, "field 'evDescrit'");
    target.evDescrit = finder.castView(view, R.id.evDescrit, "field 'evDescrit'");
    // The seven img_ views are bound only as fields, with no listener. The activity swaps their
    // icon when an existing record is edited.
    view = finder.findRequiredView(source, R.id.img_name, "field 'imgName'");
    target.imgName = finder.castView(view, R.id.img_name, "field 'imgName'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
    target.imgSex = finder.castView(view, R.id.img_sex, "field 'imgSex'");
    view = finder.findRequiredView(source, R.id.img_date, "field 'imgDate'");
    target.imgDate = finder.castView(view, R.id.img_date, "field 'imgDate'");
    view = finder.findRequiredView(source, R.id.img_education, "field 'imgEducation'");
    target.imgEducation = finder.castView(view, R.id.img_education, "field 'imgEducation'");
    view = finder.findRequiredView(source, R.id.img_job_date, "field 'imgJobDate'");
    target.imgJobDate = finder.castView(view, R.id.img_job_date, "field 'imgJobDate'");
    view = finder.findRequiredView(source, R.id.img_job_date1, "field 'imgJobDate1'");
    target.imgJobDate1 = finder.castView(view, R.id.img_job_date1, "field 'imgJobDate1'");
    view = finder.findRequiredView(source, R.id.img_describe, "field 'imgDescribe'");
    target.imgDescribe = finder.castView(view, R.id.img_describe, "field 'imgDescribe'");
    view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onClick'");
    target.btnDel = finder.castView(view, R.id.btnDel, "field 'btnDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the same sixteen fields bind sets, in the same order. Any field added to bind needs a
   * matching null here.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.evComp = null;
    target.evDuty = null;
    target.evStart = null;
    target.EvEnd = null;
    target.evDescrit = null;
    target.imgName = null;
    target.imgSex = null;
    target.imgDate = null;
    target.imgEducation = null;
    target.imgJobDate = null;
    target.imgJobDate1 = null;
    target.imgDescribe = null;
    target.btnDel = null;
  }
}
