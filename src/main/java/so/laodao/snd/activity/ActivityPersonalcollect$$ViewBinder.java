/*
 * Binds six views of the collections screen into the fields of an ActivityPersonalcollect by
 * resource ID, and clears them again on unbind. bind looks up each view in the source, casts it to
 * the field's type and stores it. The back and clear-all views also get a click listener that
 * forwards to target.onClick.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.XListView;

public class ActivityPersonalcollect$$ViewBinder<T extends ActivityPersonalcollect> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.sew_back, "field 'sewBack' and method 'onClick'");
        target.sewBack = (RelativeLayout) finder.castView(view, R.id.sew_back, "field 'sewBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view  = (View) finder.findRequiredView(source, R.id.clean_collections, "field 'cleanCollections' and method 'onClick'");
        target.cleanCollections = (TextView) finder.castView(view, R.id.clean_collections, "field 'cleanCollections'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lv_person_collect, "field 'lvPersonCollect'");
        target.lvPersonCollect = (XListView) finder.castView(view, R.id.lv_person_collect, "field 'lvPersonCollect'");

        view = (View) finder.findRequiredView(source, R.id.person_collect, "field 'personCollect'");
        target.personCollect = (LinearLayout) finder.castView(view, R.id.person_collect, "field 'personCollect'");

        view = (View) finder.findRequiredView(source, R.id.collection_default_page, "field 'collectionDefaultPage'");
        target.collectionDefaultPage = (RelativeLayout) finder.castView(view, R.id.collection_default_page, "field 'collectionDefaultPage'");

        view = (View) finder.findRequiredView(source, R.id.default_page, "field 'defaultPage'");
        target.defaultPage = (RelativeLayout) finder.castView(view, R.id.default_page, "field 'defaultPage'");
    }

    @Override
    public void unbind(T target) {
        target.sewBack = null;
        target.cleanCollections = null;
        target.lvPersonCollect = null;
        target.personCollect = null;
        target.collectionDefaultPage = null;
        target.defaultPage = null;
    }
}
