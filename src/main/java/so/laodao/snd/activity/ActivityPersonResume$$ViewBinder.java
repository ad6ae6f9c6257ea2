/*
 * Binds the views of ActivityPersonResume's layout to its fields and sends clicks on five views to
 * its single onClick method. bind looks up each view in the source through the Finder and casts it
 * to the field's type. Views that have a click handler get a debouncing listener that calls
 * target.onClick. unbind only nulls the four view fields and leaves the listeners in place.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityPersonResume$$ViewBinder<T extends ActivityPersonResume> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing, so the layout must contain all eight ids. The
   * description string names the field or method in that error. title_back uses a single lookup
   * for both its field and its listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvWanchengdu = finder.castView(finder.findRequiredView(source, R.id.tv_wanchengdu, "field 'tvWanchengdu'"), R.id.tv_wanchengdu, "field 'tvWanchengdu'");
    target.resumePersonal = finder.castView(finder.findRequiredView(source, R.id.resume_personal, "field 'resumePersonal'"), R.id.resume_personal, "field 'resumePersonal'");
    target.defaultResume = finder.castView(finder.findRequiredView(source, R.id.default_resume, "field 'defaultResume'"), R.id.default_resume, "field 'defaultResume'");
    // This view and the next three are looked up only to attach a click listener; no field keeps a
    // reference to them.
    view = finder.findRequiredView(source, R.id.person_resume_online, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tochoose_resume, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_resumemanage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_resumeshare, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the four view fields; the click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvWanchengdu = null;
    target.resumePersonal = null;
    target.defaultResume = null;
  }
}
