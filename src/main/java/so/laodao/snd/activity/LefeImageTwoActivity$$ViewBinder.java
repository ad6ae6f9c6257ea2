/*
 * Binds four views of LefeImageTwoActivity's layout to its fields and sends taps on the back
 * button and the Save text to the activity's one onClick method, which tells them apart by view
 * ID. The two clickable views are wired right after their fields are set. unbind clears the same
 * four fields so the activity no longer holds the views.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;

public class LefeImageTwoActivity$$ViewBinder<T extends LefeImageTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the layout; the quoted text names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener suppresses rapid repeat taps before forwarding to onClick.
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
  }

  /**
   * Nulls exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.cerPhoto = null;
  }
}
