/*
 * Fills the three text fields of a PositionAdapter row holder with views found by id in the job
 * item layout, and clears them on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class PositionAdapter$ViewHolder$$ViewBinder<T extends so.laodao.snd.adapter.PositionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is absent. castView gives each view
   * its field's TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_job_name, "field 'compJobName'");
    target.compJobName = finder.castView(view, R.id.comp_job_name, "field 'compJobName'");
    view = finder.findRequiredView(source, R.id.comp_job_sal, "field 'compJobSal'");
    target.compJobSal = finder.castView(view, R.id.comp_job_sal, "field 'compJobSal'");
    view = finder.findRequiredView(source, R.id.comp_job_req, "field 'compJobReq'");
    target.compJobReq = finder.castView(view, R.id.comp_job_req, "field 'compJobReq'");
  }

  /**
   * Drops the holder's references to the three views.
   */
  @Override public void unbind(T target) {
    target.compJobName = null;
    target.compJobSal = null;
    target.compJobReq = null;
  }
}
