/*
 * Binds the three views of one ActivityResumeInvite.ViewHolder page from its inflated view: the
 * empty-state background, the list, and the default page shown until data arrives. unbind sets the
 * three fields back to null.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ActivityResumeInvite$ViewHolder$$ViewBinder<T extends ActivityResumeInvite.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
