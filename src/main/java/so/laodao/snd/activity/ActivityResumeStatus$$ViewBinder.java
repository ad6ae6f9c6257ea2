/*
 * Connects an ActivityResumeStatus to its inflated layout. bind looks up each view by resource id
 * and stores it in the matching target field. For the tappable views it also installs a click
 * listener that forwards to the target's onClick. unbind clears the same twelve fields, so the
 * target holds no view references until bind runs again.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityResumeStatus$$ViewBinder<T extends ActivityResumeStatus> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches. findRequiredView throws if the id is absent, and
   * castView throws if the view is not the field's declared type, so a layout change that drops or
   * retypes one of these ids fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused so that the same found view gets both the field and the listener.
    // The back view's listener calls the no-argument onClick, unlike the others.
    view = finder.findRequiredView(source, R.id.sew_back, "field 'sewBack' and method 'onClick'");
    target.sewBack = finder.castView(view, R.id.sew_back, "field 'sewBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The pager field is filled from the vpager_four id; renaming either side must keep this
    // pairing.
    target.vpagerThree = finder.castView((View) finder.findRequiredView(source, R.id.vpager_four, "field 'vpagerThree'"), R.id.vpager_four, "field 'vpagerThree'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    // DebouncingOnClickListener drops taps that arrive while an earlier one is pending, and
    // onClick(View) must branch on the passed view to tell these sources apart.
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
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onClick'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tvFive' and method 'onClick'");
    target.tvFive = finder.castView(view, R.id.tv_five, "field 'tvFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgCursor and footerResumeStatus get no listener; they are only stored.
    target.imgCursor = finder.castView((View) finder.findRequiredView(source, R.id.img_cursor, "field 'imgCursor'"), R.id.img_cursor, "field 'imgCursor'");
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
    target.footerResumeStatus = finder.castView((View) finder.findRequiredView(source, R.id.footer_resume_status, "field 'footerResumeStatus'"), R.id.footer_resume_status, "field 'footerResumeStatus'");
  }

  /**
   * Only fields are nulled. The listeners set in bind stay on the views and keep referencing
   * target while those views live.
   */
  @Override public void unbind(T target) {
    target.sewBack = null;
    target.vpagerThree = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.imgCursor = null;
    target.mangeResumestatus = null;
    target.btnMan = null;
    target.sendResume = null;
    target.footerResumeStatus = null;
  }
}
