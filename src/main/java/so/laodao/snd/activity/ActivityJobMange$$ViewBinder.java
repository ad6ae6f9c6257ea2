/*
 * Binds ActivityJobMange's views and click handlers from a source view. bind looks up each
 * required id, stores the casts in the activity's fields, and routes clicks to the activity's
 * onClick. Six ids are stored in fields. Two of those (img_cursor, footer_resume_status) get no
 * click listener. Four more ids (sew_back, tv_one, tv_two, send_resume) only get click listeners.
 * unbind clears the six stored fields.
 */
package so.laodao.snd.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityJobMange$$ViewBinder<T extends so.laodao.snd.activity.ActivityJobMange> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted text names the field in that
    // error, so renaming a field means updating these strings.
    view = finder.findRequiredView(source, R.id.vpager_four, "field 'vpagerThree'");
    target.vpagerThree = finder.castView(view, R.id.vpager_four, "field 'vpagerThree'");
    view = finder.findRequiredView(source, R.id.img_cursor, "field 'imgCursor'");
    target.imgCursor = finder.castView(view, R.id.img_cursor, "field 'imgCursor'");
    view = finder.findRequiredView(source, R.id.mange_resumestatus, "field 'mangeResumestatus' and method 'onClick'");
    target.mangeResumestatus = finder.castView(view, R.id.mange_resumestatus, "field 'mangeResumestatus'");
    // DebouncingOnClickListener drops further clicks until the pending one has run, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMan, "field 'btnMan' and method 'onClick'");
    target.btnMan = finder.castView(view, R.id.btnMan, "field 'btnMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.footer_resume_status, "field 'footerResumeStatus'");
    target.footerResumeStatus = finder.castView(view, R.id.footer_resume_status, "field 'footerResumeStatus'");
    view = finder.findRequiredView(source, R.id.job_notice, "field 'job_notice' and method 'onClick'");
    target.job_notice = finder.castView(view, R.id.job_notice, "field 'job_notice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sew_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view calls the no-argument onClick, which finishes the activity; every other
        // listener passes the clicked view so onClick(View) can switch on its id.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_resume, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay on their views.
    target.vpagerThree = null;
    target.imgCursor = null;
    target.mangeResumestatus = null;
    target.btnMan = null;
    target.footerResumeStatus = null;
    target.job_notice = null;
  }
}
