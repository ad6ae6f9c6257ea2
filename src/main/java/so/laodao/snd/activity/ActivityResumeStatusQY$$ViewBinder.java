/*
 * Wires the resume-status screen's views into the activity's fields and routes their clicks. It
 * does this as the ButterKnife ViewBinder for that activity. bind looks up each view by resource
 * id inside source, casts it to the field's declared type and stores it on target. unbind clears
 * the same twelve fields. Eight views get a debouncing click listener: the back area calls the
 * no-argument onClick, and the other seven call onClick(View) with the clicked view, so that
 * method has to branch on the view id. bind must run before any field is read, and after unbind
 * the fields are null.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityResumeStatusQY$$ViewBinder<T extends so.laodao.snd.activity.ActivityResumeStatusQY> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so a renamed id shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.sew_back, "field 'sewBack' and method 'onClick'");
    target.sewBack = finder.castView(view, R.id.sew_back, "field 'sewBack'");
    // The debouncing listener drops a second click that arrives before the first has finished
    // being dispatched, so a quick double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The field vpagerThree is bound to the id vpager_four, so the field name and the id differ.
    // Renaming either one means editing this line and the activity's @Bind together.
    target.vpagerThree = finder.castView((View) finder.findRequiredView(source, R.id.vpager_four, "field 'vpagerThree'"), R.id.vpager_four, "field 'vpagerThree'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onClick'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onClick'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgCursor = finder.castView((View) finder.findRequiredView(source, R.id.img_cursor, "field 'imgCursor'"), R.id.img_cursor, "field 'imgCursor'");
    view = finder.findRequiredView(source, R.id.mange_resumestatus, "field 'mangeResumestatus' and method 'onClick'");
    target.mangeResumestatus = finder.castView(view, R.id.mange_resumestatus, "field 'mangeResumestatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMan, "field 'btnMan' and method 'onClick'");
    target.btnMan = finder.castView(view, R.id.btnMan, "field 'btnMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_resume, "field 'sendResume' and method 'onClick'");
    target.sendResume = finder.castView(view, R.id.send_resume, "field 'sendResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.footerResumeStatus = finder.castView((View) finder.findRequiredView(source, R.id.footer_resume_status, "field 'footerResumeStatus'"), R.id.footer_resume_status, "field 'footerResumeStatus'");
    target.resumeStatusQy = finder.castView((View) finder.findRequiredView(source, R.id.resume_status_qy, "field 'resumeStatusQy'"), R.id.resume_status_qy, "field 'resumeStatusQy'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.sewBack = null;
    target.vpagerThree = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.imgCursor = null;
    target.mangeResumestatus = null;
    target.btnMan = null;
    target.sendResume = null;
    target.footerResumeStatus = null;
    target.resumeStatusQy = null;
  }
}
