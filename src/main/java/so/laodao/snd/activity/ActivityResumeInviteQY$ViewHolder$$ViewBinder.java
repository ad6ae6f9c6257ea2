/*
 * Binds the three views of one tab page to a ViewHolder: the empty-state background, the resume
 * list and the loading page. unbind clears them again.
 */
package so.laodao.snd.activity;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ActivityResumeInviteQY$ViewHolder$$ViewBinder<T extends ActivityResumeInviteQY.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so the page layout must contain all three ids or binding fails at
    // the first missing one.
    target.resumeStatusBg = finder.castView(finder.findRequiredView(source, R.id.resume_status_bg, "field 'resumeStatusBg'"), R.id.resume_status_bg, "field 'resumeStatusBg'");
    target.resumeStatus = finder.castView(finder.findRequiredView(source, R.id.resume_status, "field 'resumeStatus'"), R.id.resume_status, "field 'resumeStatus'");
    target.defaultPage = finder.castView(finder.findRequiredView(source, R.id.default_page, "field 'defaultPage'"), R.id.default_page, "field 'defaultPage'");
  }

  @Override public void unbind(T target) {
    target.resumeStatusBg = null;
    target.resumeStatus = null;
    target.defaultPage = null;
  }
}
