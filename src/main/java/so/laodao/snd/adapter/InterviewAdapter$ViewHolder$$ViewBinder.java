/*
 * Fills the ten view fields of an InterviewAdapter.ViewHolder from one row's view tree, and
 * empties them again. bind looks up each id in source through the finder, casts the view it finds
 * to the field's type and stores it. unbind sets the same ten fields back to null. The holder's
 * constructor reaches bind through ButterKnife.bind(this, view), so the fields are set before
 * getView writes to them.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class InterviewAdapter$ViewHolder$$ViewBinder<T extends InterviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with an error naming the field when the id
   * is not in source. castView fails the same way when the view is not of the field's type. The
   * quoted text is used only in those error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.job_item_photo, "field 'jobItemPhoto'");
    target.jobItemPhoto = finder.castView(view, R.id.job_item_photo, "field 'jobItemPhoto'");
    view = finder.findRequiredView(source, R.id.item_jober_name, "field 'itemJoberName'");
    target.itemJoberName = finder.castView(view, R.id.item_jober_name, "field 'itemJoberName'");
    view = finder.findRequiredView(source, R.id.interview_score1, "field 'interviewScore1'");
    target.interviewScore1 = finder.castView(view, R.id.interview_score1, "field 'interviewScore1'");
    view = finder.findRequiredView(source, R.id.interview_score2, "field 'interviewScore2'");
    target.interviewScore2 = finder.castView(view, R.id.interview_score2, "field 'interviewScore2'");
    view = finder.findRequiredView(source, R.id.interview_score3, "field 'interviewScore3'");
    target.interviewScore3 = finder.castView(view, R.id.interview_score3, "field 'interviewScore3'");
    view = finder.findRequiredView(source, R.id.interview_score4, "field 'interviewScore4'");
    target.interviewScore4 = finder.castView(view, R.id.interview_score4, "field 'interviewScore4'");
    view = finder.findRequiredView(source, R.id.main_item_time, "field 'mainItemTime'");
    target.mainItemTime = finder.castView(view, R.id.main_item_time, "field 'mainItemTime'");
    view = finder.findRequiredView(source, R.id.interview_jugtip1, "field 'interviewJugtip1'");
    target.interviewJugtip1 = finder.castView(view, R.id.interview_jugtip1, "field 'interviewJugtip1'");
    view = finder.findRequiredView(source, R.id.interview_jugtip2, "field 'interviewJugtip2'");
    target.interviewJugtip2 = finder.castView(view, R.id.interview_jugtip2, "field 'interviewJugtip2'");
    view = finder.findRequiredView(source, R.id.interview_jugtext, "field 'interviewJugtext'");
    target.interviewJugtext = finder.castView(view, R.id.interview_jugtext, "field 'interviewJugtext'");
  }

  /**
   * Drops every reference that bind stored, so the holder no longer holds the row's views. The
   * fields must be bound again before they are used.
   */
  @Override public void unbind(T target) {
    target.jobItemPhoto = null;
    target.itemJoberName = null;
    target.interviewScore1 = null;
    target.interviewScore2 = null;
    target.interviewScore3 = null;
    target.interviewScore4 = null;
    target.mainItemTime = null;
    target.interviewJugtip1 = null;
    target.interviewJugtip2 = null;
    target.interviewJugtext = null;
  }
}
