/*
 * Wires InvitederActivity's bound fields and click handler to views found in the given source.
 * bind finds each id, which must exist, and casts it into the matching field. Clicks on tv_read
 * and title_back go through a debouncing listener to the activity's onClick. unbind nulls the
 * three fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class InvitederActivity$$ViewBinder<T extends so.laodao.snd.activity.InvitederActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.list_invited, "field 'listInvited'");
    target.listInvited = finder.castView(view, R.id.list_invited, "field 'listInvited'");
    // title_back is only a click target, so it gets a listener but no field is assigned.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on their views.
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.listInvited = null;
  }
}
