/*
 * Generated binding code that attaches the activity's views and click handlers. The bind method
 * looks up each required view in source, stores three of them in the activity's fields, and routes
 * clicks on the read, back and save views through debouncing listeners to the activity's single
 * onClick method. The unbind method clears only the stored fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;

public class LifePhotosAddActivity$$ViewBinder<T extends LifePhotosAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the view is absent from the layout; the text names the field
    // and method for that error.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.lifephotosgridview, "field 'lifephotosgridview'");
    target.lifephotosgridview = finder.castView(view, R.id.lifephotosgridview, "field 'lifephotosgridview'");
    // The back and save views are never stored in a field; only their click listeners are
    // attached.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the three view fields set in bind so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvRead = null;
    target.tvTitleCenter = null;
    target.lifephotosgridview = null;
  }
}
