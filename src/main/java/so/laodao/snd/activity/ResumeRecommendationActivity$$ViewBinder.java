/*
 * Generated Butter Knife binder for ResumeRecommendationActivity: bind looks up each annotated
 * view in the source, casts it into the matching target field and attaches debouncing click
 * listeners that send tv_read and title_back taps to target.onClick, while unbind nulls the four
 * fields again.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ResumeRecommendationActivity$$ViewBinder<T extends ResumeRecommendationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so each of these views must exist.
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tv_read' and method 'onClick'");
        target.tv_read = finder.castView(view, R.id.tv_read, "field 'tv_read'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap fires onClick once; title_back gets the same wrapper
        // below.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mylistview, "field 'mylistview'");
        target.mylistview = finder.castView(view, R.id.mylistview, "field 'mylistview'");
        view = finder.findRequiredView(source, R.id.collection_default_page, "field 'collection_default_page'");
        target.collection_default_page = finder.castView(view, R.id.collection_default_page, "field 'collection_default_page'");

        ((View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // title_back has no field, so nothing for it is cleared here and its listener stays on the
        // view.
        target.tvTitleCenter = null;
        target.tv_read = null;
        target.mylistview = null;
        target.collection_default_page = null;
    }
}
