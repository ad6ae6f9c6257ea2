/*
 * Binds the job posting screen's widgets to the fields of a JobPostingActivity and routes clicks
 * on four of them to its single onClick method. bind is called once the layout is in place. It
 * looks up each id in the source, casts it to the field's declared type and stores it, and
 * installs a debouncing listener where a click handler is wanted. unbind later clears the stored
 * view fields so the activity no longer holds them.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class JobPostingActivity$$ViewBinder<T extends so.laodao.snd.activity.JobPostingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, so a layout that lacks any of these ids fails here
   * rather than leaving a field null. The description string only feeds that failure message.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every view that needs both a field and a listener, so the
    // listener is attached to the view just looked up.
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops further clicks arriving before the first one's handling
    // completes, then forwards the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression, without touching the
    // shared local.
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobinfoname = finder.castView(finder.findRequiredView(source, R.id.jobinfo_name, "field 'jobinfoname'"), R.id.jobinfo_name, "field 'jobinfoname'");
    target.jobsal = finder.castView(finder.findRequiredView(source, R.id.job_sal, "field 'jobsal'"), R.id.job_sal, "field 'jobsal'");
    target.compposition = finder.castView(finder.findRequiredView(source, R.id.comp_position, "field 'compposition'"), R.id.comp_position, "field 'compposition'");
    target.jobexp = finder.castView(finder.findRequiredView(source, R.id.job_exp, "field 'jobexp'"), R.id.job_exp, "field 'jobexp'");
    target.jobedu = finder.castView(finder.findRequiredView(source, R.id.job_edu, "field 'jobedu'"), R.id.job_edu, "field 'jobedu'");
    target.jobtype = finder.castView(finder.findRequiredView(source, R.id.job_type, "field 'jobtype'"), R.id.job_type, "field 'jobtype'");
    target.tvtemptation = finder.castView(finder.findRequiredView(source, R.id.tv_temptation, "field 'tvtemptation'"), R.id.tv_temptation, "field 'tvtemptation'");
    view = finder.findRequiredView(source, R.id.send_resume, "field 'sendresume' and method 'onClick'");
    target.sendresume = finder.castView(view, R.id.send_resume, "field 'sendresume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.compname = finder.castView(finder.findRequiredView(source, R.id.comp_name, "field 'compname'"), R.id.comp_name, "field 'compname'");
    target.compimg = finder.castView(finder.findRequiredView(source, R.id.jobinfo_comp_img, "field 'compimg'"), R.id.jobinfo_comp_img, "field 'compimg'");
    target.comptip = finder.castView(finder.findRequiredView(source, R.id.comp_tip, "field 'comptip'"), R.id.comp_tip, "field 'comptip'");
    target.job_details_req = finder.castView(finder.findRequiredView(source, R.id.job_details_req, "field 'job_details_req'"), R.id.job_details_req, "field 'job_details_req'");
    target.job_details_need = finder.castView(finder.findRequiredView(source, R.id.job_details_need, "field 'job_details_need'"), R.id.job_details_need, "field 'job_details_need'");
    target.temptationed_title = finder.castView(finder.findRequiredView(source, R.id.temptationed_title, "field 'temptationed_title'"), R.id.temptationed_title, "field 'temptationed_title'");
    target.job_details_temptation = finder.castView(finder.findRequiredView(source, R.id.job_details_temptation, "field 'job_details_temptation'"), R.id.job_details_temptation, "field 'job_details_temptation'");
    // edit_resume has only a click handler and no field, so it is absent from unbind.
    view = finder.findRequiredView(source, R.id.edit_resume, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each of the 18 bound fields to null. The click listeners set in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.jobinfoname = null;
    target.jobsal = null;
    target.compposition = null;
    target.jobexp = null;
    target.jobedu = null;
    target.jobtype = null;
    target.tvtemptation = null;
    target.sendresume = null;
    target.compname = null;
    target.compimg = null;
    target.comptip = null;
    target.job_details_req = null;
    target.job_details_need = null;
    target.temptationed_title = null;
    target.job_details_temptation = null;
  }
}
