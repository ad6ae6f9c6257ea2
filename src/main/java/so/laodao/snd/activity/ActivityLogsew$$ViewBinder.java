/*
 * Connects the views of ActivityLogsew to its fields. bind looks up each required view by its ID
 * in the source, casts it into the matching field, and gives the back button a debounced click
 * listener that calls onClick. unbind clears the same four fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.XListView;

public class ActivityLogsew$$ViewBinder<T extends ActivityLogsew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_sew_log, "field 'lvSewLog'");
    target.lvSewLog = finder.castView(view, R.id.lv_sew_log, "field 'lvSewLog'");
    view = finder.findRequiredView(source, R.id.sew_back, "field 'sewBack' and method 'onClick'");
    target.sewBack = finder.castView(view, R.id.sew_back, "field 'sewBack'");
    // Debounced, so a rapid double tap on the back button reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.default_page, "field 'defaultPage'");
    target.defaultPage = finder.castView(view, R.id.default_page, "field 'defaultPage'");
    view = finder.findRequiredView(source, R.id.resume_status_bg, "field 'resumeStatusBg'");
    target.resumeStatusBg = finder.castView(view, R.id.resume_status_bg, "field 'resumeStatusBg'");
  }

  /**
   * Nulls only the fields that bind assigned; the click listener stays attached to the back-button
   * view.
   */
  @Override public void unbind(T target) {
    target.lvSewLog = null;
    target.sewBack = null;
    target.defaultPage = null;
    target.resumeStatusBg = null;
  }
}
