/*
 * Binds ActivityResumeInvite's views into its fields and sends their clicks to its onClick
 * methods, using ButterKnife's Finder. bind finds each view by resource id, casts it to the
 * field's type and stores it on the target. For views that take clicks, it also attaches a
 * DebouncingOnClickListener. unbind sets the same ten fields back to null.
 */
package so.laodao.snd.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityResumeInvite$$ViewBinder<T extends ActivityResumeInvite> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, and ButterKnife puts it in the
    // exception message if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.sew_back, "field 'sewBack' and method 'onClick'");
    target.sewBack = finder.castView(view, R.id.sew_back, "field 'sewBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The back view calls the no-argument onClick, so it skips the id switch in onClick(View).
        target.onClick();
      }
    });
    // The field is vpagerThree but the id is vpager_four; the lookup goes by the id.
    target.vpagerThree = finder.castView(finder.findRequiredView(source, R.id.vpager_four, "field 'vpagerThree'"), R.id.vpager_four, "field 'vpagerThree'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    // This listener and the ones below pass the clicked view along, so onClick(View) can tell them
    // apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onClick'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgCursor, like footerResumeStatus below, is only cast and stored, with no click listener.
    target.imgCursor = finder.castView(finder.findRequiredView(source, R.id.img_cursor, "field 'imgCursor'"), R.id.img_cursor, "field 'imgCursor'");
    view = finder.findRequiredView(source, R.id.mange_resumestatus, "field 'mangeResumestatus' and method 'onClick'");
    target.mangeResumestatus = finder.castView(view, R.id.mange_resumestatus, "field 'mangeResumestatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMan, "field 'btnMan' and method 'onClick'");
    target.btnMan = finder.castView(view, R.id.btnMan, "field 'btnMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_resume, "field 'sendResume' and method 'onClick'");
    target.sendResume = finder.castView(view, R.id.send_resume, "field 'sendResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.footerResumeStatus = finder.castView(finder.findRequiredView(source, R.id.footer_resume_status, "field 'footerResumeStatus'"), R.id.footer_resume_status, "field 'footerResumeStatus'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds the views; the listeners stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.sewBack = null;
    target.vpagerThree = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.imgCursor = null;
    target.mangeResumestatus = null;
    target.btnMan = null;
    target.sendResume = null;
    target.footerResumeStatus = null;
  }
}
