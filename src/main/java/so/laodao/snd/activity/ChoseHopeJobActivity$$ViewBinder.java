/*
 * Wires the chooser activity's views on bind: the sticky list is looked up as a required view and
 * assigned to the target's field, and the save and back views both route clicks to the activity's
 * single onClick through a debouncing listener.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ChoseHopeJobActivity$$ViewBinder<T extends so.laodao.snd.activity.ChoseHopeJobActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.stickylistheaders, "field 'stickyList'");
		target.stickyList = finder.castView(view, R.id.stickylistheaders, "field 'stickyList'");
		view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(View v) {
						target.onClick(v);
					}
				});
		view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(View v) {
						target.onClick(v);
					}
				});
	}

	/**
	 * Only the list field is released here; the click listeners set in bind stay attached to their
	 * views.
	 */
	@Override public void unbind(T target) {
		target.stickyList = null;
	}
}
