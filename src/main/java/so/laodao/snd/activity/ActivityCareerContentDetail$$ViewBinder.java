/*
 * Binds the detail screen's views to the activity's fields by resource id and wires up the three
 * clickable ones, then clears those fields on unbind. The back row calls the activity's
 * no-argument onClick. The collect and send buttons call onClick(View) with the tapped view, so
 * the activity can switch on its id. Each field is looked up and cast in one step, so a layout
 * that lacks an id, or holds a view of another type there, fails at bind time.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityCareerContentDetail$$ViewBinder<T extends so.laodao.snd.activity.ActivityCareerContentDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind runs this once per activity instance. The description strings are used only
   * in the error message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jobinfo_back, "field 'jobinfoBack' and method 'onClick'");
    target.jobinfoBack = finder.castView(view, R.id.jobinfo_back, "field 'jobinfoBack'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, then calls doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The back row goes to the no-argument overload, unlike the two buttons below, which
          // pass the tapped view.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.career_art_reply, "field 'careerArtReply'");
    target.careerArtReply = finder.castView(view, R.id.career_art_reply, "field 'careerArtReply'");
    view = finder.findRequiredView(source, R.id.career_collect, "field 'careerCollect' and method 'onClick'");
    target.careerCollect = finder.castView(view, R.id.career_collect, "field 'careerCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_reply, "field 'sendReply' and method 'onClick'");
    target.sendReply = finder.castView(view, R.id.send_reply, "field 'sendReply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_job, "field 'tvTitleJob'");
    target.tvTitleJob = finder.castView(view, R.id.tv_title_job, "field 'tvTitleJob'");
    view = finder.findRequiredView(source, R.id.title_job, "field 'titleJob'");
    target.titleJob = finder.castView(view, R.id.title_job, "field 'titleJob'");
    view = finder.findRequiredView(source, R.id.footer_jobinfo, "field 'footerJobinfo'");
    target.footerJobinfo = finder.castView(view, R.id.footer_jobinfo, "field 'footerJobinfo'");
  }

  /**
   * Drops the activity's references to the views. The click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.jobinfoBack = null;
    target.careerArtReply = null;
    target.careerCollect = null;
    target.sendReply = null;
    target.tvTitleJob = null;
    target.titleJob = null;
    target.footerJobinfo = null;
  }
}
