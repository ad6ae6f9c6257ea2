/*
 * Wires each view in one ProExpAdapter row to its ViewHolder field, and later clears those fields
 * again. bind looks up each id in the source view through the Finder and casts it to the field's
 * declared type. The quoted field name only labels the error if a lookup fails. unbind nulls the
 * same fourteen fields so the holder stops referencing the row's views. Both methods must list the
 * same fields, and every id must exist in the row layout ProExpAdapter inflates, or binding fails.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ProExpAdapter$ViewHolder$$ViewBinder<T extends ProExpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent. A layout missing any of
   * these views therefore stops at bind time rather than later inside getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_job_data1, "field 'tvJobData1'");
    target.tvJobData1 = finder.castView(view, R.id.tv_job_data1, "field 'tvJobData1'");
    view = finder.findRequiredView(source, R.id.img_job_edit, "field 'imgJobEdit'");
    target.imgJobEdit = finder.castView(view, R.id.img_job_edit, "field 'imgJobEdit'");
    view = finder.findRequiredView(source, R.id.llEditwork, "field 'llEditwork'");
    target.llEditwork = finder.castView(view, R.id.llEditwork, "field 'llEditwork'");
    view = finder.findRequiredView(source, R.id.ll_job_1, "field 'llJob1'");
    target.llJob1 = finder.castView(view, R.id.ll_job_1, "field 'llJob1'");
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tv_job_jieshao, "field 'tvJobJieshao'");
    target.tvJobJieshao = finder.castView(view, R.id.tv_job_jieshao, "field 'tvJobJieshao'");
    view = finder.findRequiredView(source, R.id.layout_job, "field 'layoutJob'");
    target.layoutJob = finder.castView(view, R.id.layout_job, "field 'layoutJob'");
    // viewMarTop, viewShuxian and viewShuxian1 are declared as plain View, so the found view is
    // assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_marTop, "field 'viewMarTop'");
    target.viewMarTop = view;
    view = finder.findRequiredView(source, R.id.img_job_1, "field 'imgJob1'");
    target.imgJob1 = finder.castView(view, R.id.img_job_1, "field 'imgJob1'");
    view = finder.findRequiredView(source, R.id.viewShuxian, "field 'viewShuxian'");
    target.viewShuxian = view;
    view = finder.findRequiredView(source, R.id.viewShuxian1, "field 'viewShuxian1'");
    target.viewShuxian1 = view;
    view = finder.findRequiredView(source, R.id.linl_job_go, "field 'linlJobGo'");
    target.linlJobGo = finder.castView(view, R.id.linl_job_go, "field 'linlJobGo'");
    view = finder.findRequiredView(source, R.id.rl_job_go_2, "field 'rlJobGo2'");
    target.rlJobGo2 = finder.castView(view, R.id.rl_job_go_2, "field 'rlJobGo2'");
    // The field name keeps its underscore spelling here and in ProExpAdapter.ViewHolder; both must
    // change together.
    view = finder.findRequiredView(source, R.id.tv_job_comtent, "field 'tv_job_comtent'");
    target.tv_job_comtent = finder.castView(view, R.id.tv_job_comtent, "field 'tv_job_comtent'");
  }

  /**
   * Clears exactly the set of fields bind assigned, leaving the holder with no references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.tvJobData1 = null;
    target.imgJobEdit = null;
    target.llEditwork = null;
    target.llJob1 = null;
    target.tvJobName = null;
    target.tvJobJieshao = null;
    target.layoutJob = null;
    target.viewMarTop = null;
    target.imgJob1 = null;
    target.viewShuxian = null;
    target.viewShuxian1 = null;
    target.linlJobGo = null;
    target.rlJobGo2 = null;
    target.tv_job_comtent = null;
  }
}
