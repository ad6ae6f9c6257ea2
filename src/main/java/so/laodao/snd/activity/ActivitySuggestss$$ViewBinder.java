/*
 * Connects ActivitySuggestss to its feedback form. bind finds six required views, casts each one
 * to its field type and stores it on the target. It attaches click handlers to the back area and
 * the commit button. Both handlers pass the clicked view to the target's onClick(View), which
 * chooses its action by view id. unbind sets all six fields back to null.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivitySuggestss$$ViewBinder<T extends so.laodao.snd.activity.ActivitySuggestss> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, and castView does the same when the view has another type. Either way, a
        // mismatched layout fails at bind time rather than later.
        target.titlePerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_person, "field 'titlePerson'"), R.id.title_person, "field 'titlePerson'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = (LinearLayout) finder.castView(view, R.id.title_back, "field 'titleBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headview = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.headview, "field 'headview'"), R.id.headview, "field 'headview'");
        target.edEmail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edEmail, "field 'edEmail'"), R.id.edEmail, "field 'edEmail'");
        target.edSuggest = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edSuggest, "field 'edSuggest'"), R.id.edSuggest, "field 'edSuggest'");
        view = (View) finder.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = (Button) finder.castView(view, R.id.btnCommit, "field 'btnCommit'");
        // Debouncing drops a repeat tap that lands before the first one is handled, so a double
        // tap on commit does not send the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titlePerson = null;
        target.titleBack = null;
        target.headview = null;
        target.edEmail = null;
        target.edSuggest = null;
        target.btnCommit = null;
    }
}
