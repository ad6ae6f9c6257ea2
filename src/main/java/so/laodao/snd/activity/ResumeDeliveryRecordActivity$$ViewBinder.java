/*
 * Binds the resume-status screen's title text, tab layout, pager and read label into
 * ResumeDeliveryRecordActivity. Clicks on the read label and the back button are routed to the
 * activity's onClick, and unbind clears the four fields.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ResumeDeliveryRecordActivity$$ViewBinder<T extends so.laodao.snd.activity.ResumeDeliveryRecordActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_page, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.view_page, "field 'viewPage'");
    // tv_read is both stored in a field and given a listener. Each listener forwards to the same
    // onClick, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tv_read' and method 'onClick'");
    target.tv_read = finder.castView(view, R.id.tv_read, "field 'tv_read'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets only a listener and no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {

    target.tvTitleCenter = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.tv_read = null;
  }
}
