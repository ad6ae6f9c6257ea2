/*
 * Connects a SendLogProcessAdapter.ViewHolder to its row. bind finds each of the five ids as a
 * required view and casts it to the matching field type: the timeline marker, three text views and
 * an image. unbind nulls the same five fields.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.vipul.hp_hp.timelineview.TimelineView;

import so.laodao.snd.R;

public class SendLogProcessAdapter$ViewHolder$$ViewBinder<T extends SendLogProcessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so a row layout lacking any of these ids fails at bind time with the
   * field named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.timeMarker = finder.castView((View) finder.findRequiredView(source, R.id.time_marker, "field 'timeMarker'"), R.id.time_marker, "field 'timeMarker'");
    target.tvJobData1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_data1, "field 'tvJobData1'"), R.id.tv_job_data1, "field 'tvJobData1'");
    target.imgJobEdit = finder.castView((View) finder.findRequiredView(source, R.id.img_job_edit, "field 'imgJobEdit'"), R.id.img_job_edit, "field 'imgJobEdit'");
    target.tvJobName = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'"), R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobJieshao = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_jieshao, "field 'tvJobJieshao'"), R.id.tv_job_jieshao, "field 'tvJobJieshao'");
  }

  /**
   * Dropping the references leaves the holder pointing at no row views.
   */
  @Override public void unbind(T target) {
    target.timeMarker = null;
    target.tvJobData1 = null;
    target.imgJobEdit = null;
    target.tvJobName = null;
    target.tvJobJieshao = null;
  }
}
