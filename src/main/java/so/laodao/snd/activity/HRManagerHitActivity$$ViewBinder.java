/*
 * Attaches the four views that an HRManagerHitActivity declares to its fields. bind looks up each
 * id in the source and casts it to the field's type. unbind clears the same four fields, so the
 * activity no longer holds the views after teardown.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class HRManagerHitActivity$$ViewBinder<T extends so.laodao.snd.activity.HRManagerHitActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.tvManager, "field 'tvManager'");
        target.tvManager = finder.castView(view, R.id.tvManager, "field 'tvManager'");
        view = finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
        target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    }

    @Override public void unbind(T target) {
        target.tvManager = null;
        target.title_back = null;
        target.tvTitleCenter = null;
        target.tvRead = null;
    }
}
