/*
 * Binds the five CompJobsAdapter.ViewHolder fields to the views of one job row, and nulls them
 * again on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class CompJobsAdapter$ViewHolder$$ViewBinder<T extends CompJobsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the row layout: findRequiredView fails with the quoted field name
   * when it is missing, and castView converts the view to the field's TextView or ImageView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_job_name, "field 'compJobName'");
    target.compJobName = finder.castView(view, R.id.comp_job_name, "field 'compJobName'");
    view = finder.findRequiredView(source, R.id.comp_send_time, "field 'compSendTime'");
    target.compSendTime = finder.castView(view, R.id.comp_send_time, "field 'compSendTime'");
    view = finder.findRequiredView(source, R.id.comp_job_req, "field 'compJobReq'");
    target.compJobReq = finder.castView(view, R.id.comp_job_req, "field 'compJobReq'");
    view = finder.findRequiredView(source, R.id.comp_job_sal, "field 'compJobSal'");
    target.compJobSal = finder.castView(view, R.id.comp_job_sal, "field 'compJobSal'");
    view = finder.findRequiredView(source, R.id.is_apply, "field 'isApply'");
    target.isApply = finder.castView(view, R.id.is_apply, "field 'isApply'");
  }

  /**
   * Clears every field that bind set, so the holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.compJobName = null;
    target.compSendTime = null;
    target.compJobReq = null;
    target.compJobSal = null;
    target.isApply = null;
  }
}
