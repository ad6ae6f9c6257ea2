/*
 * Connects the activity's layout views to its fields and sends their clicks to its onClick
 * handler. bind looks up each required view by id in the source, casts it into the matching field
 * on the target, and gives six of the views (titleBack, tvRead, img_head, etType, etIntrou,
 * etComCity) a click listener that forwards to target.onClick. etNames and tvBack are bound
 * without a listener. unbind clears all eight fields, so it must come after bind and no view field
 * can be used afterwards.
 */
package so.laodao.snd.loginlead;

import android.view.View;

import so.laodao.snd.R;

/**
 * Bind Views
 */
public class ComFirstPageActivity$$ViewBinder<T extends ComFirstPageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * The quoted description passed with each lookup names the field, and the method if any, so an
     * error about a missing required view points at the right binding.
     */
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup, so each setOnClickListener call goes to the view
        // that was just found and cast.
        View view;
        view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The debouncing listener drops clicks that come in quick succession, so a double tap on a
        // view triggers onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
        target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // etNames is a text input only, so it gets a field but no click listener.
        view = finder.findRequiredView(source, R.id.et_names, "field 'etNames'");
        target.etNames = finder.castView(view, R.id.et_names, "field 'etNames'");
        view = finder.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onClick'");
        target.etType = finder.castView(view, R.id.et_type, "field 'etType'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_introu, "field 'etIntrou' and method 'onClick'");
        target.etIntrou = finder.castView(view, R.id.et_introu, "field 'etIntrou'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_comCity, "field 'etComCity' and method 'onClick'");
        target.etComCity = finder.castView(view, R.id.et_comCity, "field 'etComCity'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling every field releases the view references; any later access to them in the target
     * sees null.
     */
    @Override
    public void unbind(T target) {

        target.tvBack = null;
        target.titleBack = null;
        target.tvRead = null;
        target.img_head = null;
        target.etNames = null;
        target.etType = null;
        target.etIntrou = null;
        target.etComCity = null;

    }
}
