/*
 * Looks up each required view of the activity's layout by id and casts it into the matching field
 * of the target activity. The back bar, next-page text, size field and time field also get a click
 * listener that forwards to the target's single onClick handler. bind has to run after the layout
 * is set, because findRequiredView fails on a view that is absent. unbind clears the same seven
 * field references.
 */
package so.laodao.snd.loginlead;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ComSecondPageActivity$$ViewBinder<T extends ComSecondPageActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
		target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
		// The description names both the field and the method, so a failed lookup reports every
		// binding that depends on this view.
		view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
		target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
		// DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
		// open two pickers or start the next page twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
		target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_comMail, "field 'etComMail'");
		target.etComMail = finder.castView(view, R.id.et_comMail, "field 'etComMail'");
		view = finder.findRequiredView(source, R.id.et_comPhone, "field 'etComPhone'");
		target.etComPhone = finder.castView(view, R.id.et_comPhone, "field 'etComPhone'");
		view = finder.findRequiredView(source, R.id.et_comSize, "field 'etComSize' and method 'onClick'");
		target.etComSize = finder.castView(view, R.id.et_comSize, "field 'etComSize'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_comTime, "field 'etComTime' and method 'onClick'");
		target.etComTime = finder.castView(view, R.id.et_comTime, "field 'etComTime'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the seven field references are nulled; the listeners set in bind stay attached to their
	 * views.
	 */
	@Override public void unbind(T target) {
		target.tvBack = null;
		target.titleBack = null;
		target.tvRead = null;
		target.etComMail = null;
		target.etComPhone = null;
		target.etComSize = null;
		target.etComTime = null;
	}
}
