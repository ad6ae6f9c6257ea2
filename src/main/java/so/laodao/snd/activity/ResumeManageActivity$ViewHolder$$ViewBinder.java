/*
 * Fills a ResumeManageActivity ViewHolder from one inflated page view: bind finds the empty-state
 * background layout and the XListView by id, failing if either is missing, and unbind clears both
 * fields. The holder's constructor binds it to its own page view, so each page's holder keeps its
 * own pair of views.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import so.laodao.snd.R;
import so.laodao.snd.widget.XListView;

public class ResumeManageActivity$ViewHolder$$ViewBinder<T extends so.laodao.snd.activity.ResumeManageActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resume_status_bg, "field 'resumeStatusBg'");
    target.resumeStatusBg = finder.<LinearLayout>castView(view, R.id.resume_status_bg, "field 'resumeStatusBg'");
    view = finder.findRequiredView(source, R.id.resume_status, "field 'resumeStatus'");
    target.resumeStatus = finder.<XListView>castView(view, R.id.resume_status, "field 'resumeStatus'");
  }

  @Override public void unbind(T target) {
    target.resumeStatusBg = null;
    target.resumeStatus = null;
  }
}
