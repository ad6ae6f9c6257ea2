/*
 * Wires ChooseResumeActivity's views: three fields are looked up and cast, and two views send
 * clicks to the activity's onClick. tv_read is both a field and a click target, and
 * findRequiredView throws if any of the four ids is missing from the window.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ChooseResumeActivity$$ViewBinder<T extends ChooseResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resumelist, "field 'resumelist'");
    target.resumelist = finder.castView(view, R.id.resumelist, "field 'resumelist'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; click listeners stay attached.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.resumelist = null;
  }
}
