/*
 * Binds the self-description screen's views to its fields and wires its click handlers, following
 * ButterKnife's ViewBinder contract. bind looks up each view by id in source and casts it into the
 * matching field of target. For the back row, the save label and the hint image it also installs a
 * debouncing listener that forwards to target.onClick(View), which switches on the view id. unbind
 * clears the six fields so the activity no longer holds the views.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class SelfDescriptionActivity$$ViewBinder<T extends SelfDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the quoted description, if the layout lacks this id, so a
    // layout change that removes a bound view fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener ignores further clicks until the current one has been handled; all
    // three listeners call the same onClick.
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
    view = finder.findRequiredView(source, R.id.ed_self_description, "field 'edSelfDescription'");
    target.edSelfDescription = finder.castView(view, R.id.ed_self_description, "field 'edSelfDescription'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.imgHint, "field 'imgHint' and method 'onClick'");
    target.imgHint = finder.castView(view, R.id.imgHint, "field 'imgHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.edSelfDescription = null;
    target.tvNumber = null;
    target.imgHint = null;
  }
}
