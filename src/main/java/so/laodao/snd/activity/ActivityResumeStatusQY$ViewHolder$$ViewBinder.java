/*
 * Binds the three views of one resume-status page into the activity's ViewHolder and nulls them
 * again in unbind. The holder's constructor triggers bind for each inflated page.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ActivityResumeStatusQY$ViewHolder$$ViewBinder<T extends so.laodao.snd.activity.ActivityResumeStatusQY.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses the page view as source, so ids resolve inside that one page, and four
    // pages built from the same layout can reuse the same ids.
    target.resumeStatusBg = finder.castView((View) finder.findRequiredView(source, R.id.resume_status_bg, "field 'resumeStatusBg'"), R.id.resume_status_bg, "field 'resumeStatusBg'");
    target.resumeStatus = finder.castView((View) finder.findRequiredView(source, R.id.resume_status, "field 'resumeStatus'"), R.id.resume_status, "field 'resumeStatus'");
    target.defaultPage = finder.castView((View) finder.findRequiredView(source, R.id.default_page, "field 'defaultPage'"), R.id.default_page, "field 'defaultPage'");
  }

  @Override public void unbind(T target) {
    target.resumeStatusBg = null;
    target.resumeStatus = null;
    target.defaultPage = null;
  }
}
