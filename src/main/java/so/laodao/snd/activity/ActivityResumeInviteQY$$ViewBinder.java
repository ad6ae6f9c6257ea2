/*
 * Connects the activity's views to its fields and routes their clicks to the activity. Each
 * clickable view is looked up by id, cast into its field, and given a debouncing listener. The
 * back control's listener calls the no-argument onClick. The listeners of the other clickable
 * views pass the clicked view to onClick(View), which tells them apart by id. bind must run before
 * the activity reads any of these fields. unbind releases the same fields afterwards.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityResumeInviteQY$$ViewBinder<T extends ActivityResumeInviteQY> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the id is missing from the
    // layout; findRequiredView fails instead of returning null, so binding stops at the first
    // absent view.
    view = finder.findRequiredView(source, R.id.sew_back, "field 'sewBack' and method 'onClick'");
    target.sewBack = finder.castView(view, R.id.sew_back, "field 'sewBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The field named vpagerThree is bound to the id vpager_four; when editing the layout, go by
    // the id, not the field name.
    target.vpagerThree = finder.castView(finder.findRequiredView(source, R.id.vpager_four, "field 'vpagerThree'"), R.id.vpager_four, "field 'vpagerThree'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    // The tabs, the edit toggle, the select-all button and the send button all share
    // onClick(View), which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onClick'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgCursor gets no listener because the activity only moves it with animations.
    target.imgCursor = finder.castView(finder.findRequiredView(source, R.id.img_cursor, "field 'imgCursor'"), R.id.img_cursor, "field 'imgCursor'");
    view = finder.findRequiredView(source, R.id.mange_resumestatus, "field 'mangeResumestatus' and method 'onClick'");
    target.mangeResumestatus = finder.castView(view, R.id.mange_resumestatus, "field 'mangeResumestatus'");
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
    view = finder.findRequiredView(source, R.id.send_resume, "field 'sendResume' and method 'onClick'");
    target.sendResume = finder.castView(view, R.id.send_resume, "field 'sendResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // footerResumeStatus is only stored; the activity shows and hides it when edit mode changes.
    target.footerResumeStatus = finder.castView(finder.findRequiredView(source, R.id.footer_resume_status, "field 'footerResumeStatus'"), R.id.footer_resume_status, "field 'footerResumeStatus'");
  }

  /**
   * unbind nulls each of the ten fields set in bind; the listeners stay attached to the views
   * themselves, and only the activity's references are dropped.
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
