/*
 * Looks up the four views of an EducationExperienceAdapter row by id, casts each to its field type
 * and stores it on the holder; unbind clears the same four fields. Unlike the EduExpNewAdapter
 * binder, the edit icon here gets no click listener.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class EducationExperienceAdapter$ViewHolder$$ViewBinder<T extends EducationExperienceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_work_data, "field 'tvWorkData'");
    holder.tvWorkData = finder.castView(view, R.id.tv_work_data, "field 'tvWorkData'");
    view = finder.findRequiredView(source, R.id.img_job_edit, "field 'imgJobEdit'");
    holder.imgJobEdit = finder.castView(view, R.id.img_job_edit, "field 'imgJobEdit'");
    view = finder.findRequiredView(source, R.id.tv_work_name, "field 'tvWorkName'");
    holder.tvWorkName = finder.castView(view, R.id.tv_work_name, "field 'tvWorkName'");
    view = finder.findRequiredView(source, R.id.tv_work_comment, "field 'tvWorkComment'");
    holder.tvWorkComment = finder.castView(view, R.id.tv_work_comment, "field 'tvWorkComment'");
  }

  /**
   * Nulling the fields lets the holder outlive its row views without keeping them reachable.
   */
  @Override public void unbind(T holder) {
    holder.tvWorkData = null;
    holder.imgJobEdit = null;
    holder.tvWorkName = null;
    holder.tvWorkComment = null;
  }
}
