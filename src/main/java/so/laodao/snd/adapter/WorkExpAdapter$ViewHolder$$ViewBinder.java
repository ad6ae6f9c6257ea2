/*
 * Connects a WorkExpAdapter.ViewHolder to its inflated work-experience row. bind finds each of the
 * thirteen ids as a required view, so a layout missing any of them fails during binding with the
 * field name in the message. The top spacer and the two vertical-line views are stored as plain
 * View and need no cast. The other ten are cast to the field's declared layout, image or text
 * type. unbind nulls all thirteen fields, so the holder keeps no reference to the row afterwards.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class WorkExpAdapter$ViewHolder$$ViewBinder<T extends WorkExpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // These three fields are declared as View, so the found view is assigned directly.
    target.viewMarTop = finder.findRequiredView(source, R.id.view_marTop, "field 'viewMarTop'");
    target.viewShuxian = finder.findRequiredView(source, R.id.viewShuxian, "field 'viewShuxian'");
    target.viewShuxian1 = finder.findRequiredView(source, R.id.viewShuxian1, "field 'viewShuxian1'");
    // castView checks the found view against the field's type, so changing a field's class in the
    // holder requires the same widget class in the layout.
    target.imgJob1 = finder.castView((View) finder.findRequiredView(source, R.id.img_job_1, "field 'imgJob1'"), R.id.img_job_1, "field 'imgJob1'");
    target.linlJobGo = finder.castView((View) finder.findRequiredView(source, R.id.linl_job_go, "field 'linlJobGo'"), R.id.linl_job_go, "field 'linlJobGo'");
    target.tvJobData1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_data1, "field 'tvJobData1'"), R.id.tv_job_data1, "field 'tvJobData1'");
    target.imgJobEdit = finder.castView((View) finder.findRequiredView(source, R.id.img_job_edit, "field 'imgJobEdit'"), R.id.img_job_edit, "field 'imgJobEdit'");
    target.llEditwork = finder.castView((View) finder.findRequiredView(source, R.id.llEditwork, "field 'llEditwork'"), R.id.llEditwork, "field 'llEditwork'");
    target.llJob1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_job_1, "field 'llJob1'"), R.id.ll_job_1, "field 'llJob1'");
    target.tvJobName = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'"), R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobJieshao = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_jieshao, "field 'tvJobJieshao'"), R.id.tv_job_jieshao, "field 'tvJobJieshao'");
    target.layoutJob = finder.castView((View) finder.findRequiredView(source, R.id.layout_job, "field 'layoutJob'"), R.id.layout_job, "field 'layoutJob'");
    target.rlJobGo2 = finder.castView((View) finder.findRequiredView(source, R.id.rl_job_go_2, "field 'rlJobGo2'"), R.id.rl_job_go_2, "field 'rlJobGo2'");
  }

  @Override public void unbind(T target) {
    target.viewMarTop = null;
    target.viewShuxian = null;
    target.viewShuxian1 = null;
    target.imgJob1 = null;
    target.linlJobGo = null;
    target.tvJobData1 = null;
    target.imgJobEdit = null;
    target.llEditwork = null;
    target.llJob1 = null;
    target.tvJobName = null;
    target.tvJobJieshao = null;
    target.layoutJob = null;
    target.rlJobGo2 = null;
  }
}
