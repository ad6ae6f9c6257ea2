/*
 * Wires the views of one education-experience row into an EduExpNewAdapter.ViewHolder and releases
 * them again. bind looks up each required view by id in the source, casts it to the field's type
 * and stores it on the holder. The edit icon also gets a click listener that forwards to the
 * holder's onClick. unbind nulls the same six fields so the holder keeps no references to the
 * row's views.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.vipul.hp_hp.timelineview.TimelineView;

import so.laodao.snd.R;

public class EduExpNewAdapter$ViewHolder$$ViewBinder<T extends EduExpNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_job_data1, "field 'tvJobData1'");
    holder.tvJobData1 = finder.castView(view, R.id.tv_job_data1, "field 'tvJobData1'");
    // The description names both the field and the method because this one view serves both.
    // findRequiredView reports that description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.img_job_edit, "field 'imgJobEdit' and method 'onClick'");
    holder.imgJobEdit = finder.castView(view, R.id.img_job_edit, "field 'imgJobEdit'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on the edit icon reaches holder.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked) {
        holder.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
    holder.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tv_job_jieshao, "field 'tvJobJieshao'");
    holder.tvJobJieshao = finder.castView(view, R.id.tv_job_jieshao, "field 'tvJobJieshao'");
    view = finder.findRequiredView(source, R.id.viewShuxian1, "field 'viewShuxian1'");
    // viewShuxian1 is kept as a plain View, so it is stored without a cast.
    holder.viewShuxian1 = view;
    view = finder.findRequiredView(source, R.id.time_marker, "field 'time_marker'");
    holder.time_marker = finder.castView(view, R.id.time_marker, "field 'time_marker'");
  }

  @Override public void unbind(T holder) {
    holder.tvJobData1 = null;
    holder.imgJobEdit = null;
    holder.tvJobName = null;
    holder.tvJobJieshao = null;
    holder.viewShuxian1 = null;
    holder.time_marker = null;
  }
}
