/*
 * Connects the views of one ProjectExperienceAdapter row to its ViewHolder fields, and releases
 * them later. bind finds each id in the source view via the Finder, casts it to the field's type,
 * and names the field in any failure. unbind nulls the same eight fields. Every lookup is
 * required, so the id list must match the row layout.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ProjectExperienceAdapter$ViewHolder$$ViewBinder<T extends ProjectExperienceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * An id absent from the inflated row stops binding with an error naming the field. A view of the
   * wrong class fails the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_work_data, "field 'tvWorkData'");
    target.tvWorkData = finder.castView(view, R.id.tv_work_data, "field 'tvWorkData'");
    // Shares the img_job_edit id with ProExpAdapter's row. Ids are resolved only within this row's
    // own view.
    view = finder.findRequiredView(source, R.id.img_job_edit, "field 'imgJobEdit'");
    target.imgJobEdit = finder.castView(view, R.id.img_job_edit, "field 'imgJobEdit'");
    view = finder.findRequiredView(source, R.id.ll_education_1, "field 'llEducation1'");
    target.llEducation1 = finder.castView(view, R.id.ll_education_1, "field 'llEducation1'");
    view = finder.findRequiredView(source, R.id.tv_work_name, "field 'tvWorkName'");
    target.tvWorkName = finder.castView(view, R.id.tv_work_name, "field 'tvWorkName'");
    view = finder.findRequiredView(source, R.id.tv_pro, "field 'tvPro'");
    target.tvPro = finder.castView(view, R.id.tv_pro, "field 'tvPro'");
    view = finder.findRequiredView(source, R.id.tv_work_comment, "field 'tvWorkComment'");
    target.tvWorkComment = finder.castView(view, R.id.tv_work_comment, "field 'tvWorkComment'");
    view = finder.findRequiredView(source, R.id.layout_education, "field 'layoutEducation'");
    target.layoutEducation = finder.castView(view, R.id.layout_education, "field 'layoutEducation'");
    view = finder.findRequiredView(source, R.id.rl_work_1, "field 'rlWork1'");
    target.rlWork1 = finder.castView(view, R.id.rl_work_1, "field 'rlWork1'");
  }

  /**
   * Clears exactly the fields bind assigned, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvWorkData = null;
    target.imgJobEdit = null;
    target.llEducation1 = null;
    target.tvWorkName = null;
    target.tvPro = null;
    target.tvWorkComment = null;
    target.layoutEducation = null;
    target.rlWork1 = null;
  }
}
