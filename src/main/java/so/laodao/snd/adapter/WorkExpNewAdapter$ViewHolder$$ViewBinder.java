/*
 * Fills a WorkExpNewAdapter.ViewHolder from one timeline row: each of the six fields gets the view
 * found by its ID. The edit icon also sends clicks to the holder's onClick, which reports the
 * position the holder currently shows. unbind clears all six fields.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class WorkExpNewAdapter$ViewHolder$$ViewBinder<T extends WorkExpNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when the row layout lacks the ID, and the message names the field.
    view = finder.findRequiredView(source, R.id.tv_job_data1, "field 'tvJobData1'");
    target.tvJobData1 = finder.castView(view, R.id.tv_job_data1, "field 'tvJobData1'");
    view = finder.findRequiredView(source, R.id.img_job_edit, "field 'imgJobEdit' and method 'onClick'");
    target.imgJobEdit = finder.castView(view, R.id.img_job_edit, "field 'imgJobEdit'");
    // Debounced, so a rapid double tap on the edit icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tv_job_jieshao, "field 'tvJobJieshao'");
    target.tvJobJieshao = finder.castView(view, R.id.tv_job_jieshao, "field 'tvJobJieshao'");
    view = finder.findRequiredView(source, R.id.viewShuxian1, "field 'viewShuxian1'");
    // This field is a plain View, so no cast is needed.
    target.viewShuxian1 = view;
    view = finder.findRequiredView(source, R.id.time_marker, "field 'time_marker'");
    target.time_marker = finder.castView(view, R.id.time_marker, "field 'time_marker'");
  }

  @Override public void unbind(T target) {
    target.tvJobData1 = null;
    target.imgJobEdit = null;
    target.tvJobName = null;
    target.tvJobJieshao = null;
    target.viewShuxian1 = null;
    target.time_marker = null;
  }
}
