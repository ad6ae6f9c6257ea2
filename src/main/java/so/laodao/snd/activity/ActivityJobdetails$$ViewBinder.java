/*
 * Looks up each required view of the job details screen by id and stores it in the matching field
 * of an ActivityJobdetails, then attaches click listeners that forward to the activity's onClick
 * methods; unbind clears those fields again. bind has to run after the activity's layout is set,
 * because every lookup goes through the given source.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ActivityJobdetails$$ViewBinder<T extends ActivityJobdetails> implements ButterKnife.ViewBinder<T> {
  /**
   * A findRequiredView call throws an exception naming the quoted field if the id is absent, and
   * castView throws with the same text if the view is not of the field's type. A layout change
   * that drops or retypes one of these ids therefore breaks the screen at bind time, not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.job_details, "field 'jobDetails'");
    target.jobDetails = finder.castView(view, R.id.job_details, "field 'jobDetails'");
    view = finder.findRequiredView(source, R.id.tv_title_job, "field 'tvTitleJob'");
    target.tvTitleJob = finder.castView(view, R.id.tv_title_job, "field 'tvTitleJob'");
    view = finder.findRequiredView(source, R.id.interview_jug, "field 'interviewJug'");
    target.interviewJug = finder.castView(view, R.id.interview_jug, "field 'interviewJug'");
    view = finder.findRequiredView(source, R.id.interview_default, "field 'interviewDefault'");
    target.interviewDefault = finder.castView(view, R.id.interview_default, "field 'interviewDefault'");
    view = finder.findRequiredView(source, R.id.footer_jobinfo, "field 'footerJobinfo'");
    target.footerJobinfo = finder.castView(view, R.id.footer_jobinfo, "field 'footerJobinfo'");
    view = finder.findRequiredView(source, R.id.view_space1, "field 'viewSpace1'");
    // viewSpace1 is declared as a plain View, so it is stored without a cast.
    target.viewSpace1 = view;
    view = finder.findRequiredView(source, R.id.tv_talkwith, "field 'tvTalkwith' and method 'onClick'");
    target.tvTalkwith = finder.castView(view, R.id.tv_talkwith, "field 'tvTalkwith'");
    // tv_talkwith goes to the no-argument onClick(), while the other clickable views go to
    // onClick(View), which picks its action from the view's id; the debouncing wrapper drops
    // clicks that arrive in quick succession.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.interview_list, "field 'interviewList'");
    target.interviewList = finder.castView(view, R.id.interview_list, "field 'interviewList'");
    view = finder.findRequiredView(source, R.id.send_resume, "field 'sendResume' and method 'onClick'");
    target.sendResume = finder.castView(view, R.id.send_resume, "field 'sendResume'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jobinfo_back, "field 'jobinfoBack' and method 'onClick'");
    target.jobinfoBack = finder.castView(view, R.id.jobinfo_back, "field 'jobinfoBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.resumecollection, "field 'resumecollection' and method 'onClick'");
    target.resumecollection = finder.castView(view, R.id.resumecollection, "field 'resumecollection'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // job_share has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.job_share, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are set to null; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.jobDetails = null;
    target.tvTitleJob = null;
    target.interviewJug = null;
    target.interviewDefault = null;
    target.footerJobinfo = null;
    target.viewSpace1 = null;
    target.tvTalkwith = null;
    target.interviewList = null;
    target.sendResume = null;
    target.jobinfoBack = null;
    target.resumecollection = null;
  }
}
