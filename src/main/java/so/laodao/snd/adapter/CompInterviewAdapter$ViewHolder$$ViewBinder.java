/*
 * Binds the nine CompInterviewAdapter.ViewHolder fields to the views of one interview row and
 * clears them on unbind. bind runs once per inflated row, from the holder's constructor. unbind
 * sets each field back to null, so the holder no longer refers to the row's views.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class CompInterviewAdapter$ViewHolder$$ViewBinder<T extends CompInterviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails at bind time
   * with the quoted field name rather than leaving a null field. castView then converts the view
   * to the field's declared type: ImageView, TextView or RatingBar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.job_item_photo, "field 'jobItemPhoto'");
    target.jobItemPhoto = finder.castView(view, R.id.job_item_photo, "field 'jobItemPhoto'");
    view = finder.findRequiredView(source, R.id.item_jober_name, "field 'itemJoberName'");
    target.itemJoberName = finder.castView(view, R.id.item_jober_name, "field 'itemJoberName'");
    view = finder.findRequiredView(source, R.id.main_item_job, "field 'mainItemJob'");
    target.mainItemJob = finder.castView(view, R.id.main_item_job, "field 'mainItemJob'");
    view = finder.findRequiredView(source, R.id.main_item_time, "field 'mainItemTime'");
    target.mainItemTime = finder.castView(view, R.id.main_item_time, "field 'mainItemTime'");
    view = finder.findRequiredView(source, R.id.interview_jugtip1, "field 'interviewJugtip1'");
    target.interviewJugtip1 = finder.castView(view, R.id.interview_jugtip1, "field 'interviewJugtip1'");
    view = finder.findRequiredView(source, R.id.interview_jugtip2, "field 'interviewJugtip2'");
    target.interviewJugtip2 = finder.castView(view, R.id.interview_jugtip2, "field 'interviewJugtip2'");
    view = finder.findRequiredView(source, R.id.interview_jugtext, "field 'interviewJugtext'");
    target.interviewJugtext = finder.castView(view, R.id.interview_jugtext, "field 'interviewJugtext'");
    view = finder.findRequiredView(source, R.id.useful_num, "field 'usefulNum'");
    target.usefulNum = finder.castView(view, R.id.useful_num, "field 'usefulNum'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
  }

  /**
   * Clears the same nine fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.jobItemPhoto = null;
    target.itemJoberName = null;
    target.mainItemJob = null;
    target.mainItemTime = null;
    target.interviewJugtip1 = null;
    target.interviewJugtip2 = null;
    target.interviewJugtext = null;
    target.usefulNum = null;
    target.ratingBar = null;
  }
}
