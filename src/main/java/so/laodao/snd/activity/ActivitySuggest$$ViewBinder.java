/*
 * Connects ActivitySuggest to its layout. bind finds four required views, casts each one to its
 * field type and stores it on the target. It also wires the question tab, the suggestion tab and
 * the back area to the target's single onClick(View), which tells them apart by view id. unbind
 * clears the four fields, so it should run only once the views are no longer used.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivitySuggest$$ViewBinder<T extends so.laodao.snd.activity.ActivitySuggest> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The content frame gets no listener; it is only the container that the activity's
        // fragment transactions add into.
        target.lySugContent = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_sug_content, "field 'lySugContent'"), R.id.ly_sug_content, "field 'lySugContent'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.question, "field 'question' and method 'onClick'");
        target.question = (TextView) finder.castView(view, R.id.question, "field 'question'");
        // The debouncing wrapper drops a repeat tap that arrives before the first one has been
        // handled, so a fast double tap still runs only one fragment transaction.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.suggestion, "field 'suggestion' and method 'onClick'");
        target.suggestion = (TextView) finder.castView(view, R.id.suggestion, "field 'suggestion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = (LinearLayout) finder.castView(view, R.id.title_back, "field 'titleBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.lySugContent = null;
        target.question = null;
        target.suggestion = null;
        target.titleBack = null;
    }
}
