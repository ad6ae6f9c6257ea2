/*
 * Binds the help screen's four views to the activity's fields and routes taps on three of them
 * into the activity's single onClick, which tells them apart by view id. Every lookup is required,
 * so bind fails when an id is absent from the layout. unbind clears the same four fields so the
 * activity no longer holds the views.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ViviHelpActivity$$ViewBinder<T extends ViviHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched once and used for both the field cast and the listener; the quoted text
    // names the field in the error raised if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.question, "field 'question' and method 'onClick'");
    target.question = finder.castView(view, R.id.question, "field 'question'");
    // The debouncing listener drops clicks that arrive before the main thread re-enables them, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestion, "field 'suggestion' and method 'onClick'");
    target.suggestion = finder.castView(view, R.id.suggestion, "field 'suggestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content frame gets no listener; the activity only uses it as the container its fragments
    // are added to.
    view = finder.findRequiredView(source, R.id.ly_sug_content, "field 'lySugContent'");
    target.lySugContent = finder.castView(view, R.id.ly_sug_content, "field 'lySugContent'");
  }

  @Override
  public void unbind(T target) {
    target.question = null;
    target.suggestion = null;
    target.titleBack = null;
    target.lySugContent = null;
  }
}
