/*
 * Connects ComPowActivity to its layout through ButterKnife. bind looks up each view by id in the
 * source, casts it into the matching activity field and hooks up click handling, and unbind clears
 * the same fields. Every lookup uses findRequiredView, so a layout that lacks any of these ids
 * makes binding fail with the quoted description.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ComPowActivity$$ViewBinder<T extends so.laodao.snd.activity.ComPowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // A debounced listener forwards taps on title_back to the activity's single onClick, which
    // tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cerPhoto, "field 'cerPhoto'");
    target.cerPhoto = finder.castView(view, R.id.cerPhoto, "field 'cerPhoto'");
    // tv_save gets a click listener but no field, so the activity reacts to it without holding a
    // reference to it.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the five view fields that bind set; the click listeners attached in bind are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.cerPhoto = null;
  }
}
