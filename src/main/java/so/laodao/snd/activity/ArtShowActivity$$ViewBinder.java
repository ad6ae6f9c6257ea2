/*
 * Connects ArtShowActivity's annotated fields and click handler to views in the given source: bind
 * looks up each required view by id, casts it and assigns the two fields, then wires the share
 * view to the activity's onClick; unbind sets the fields back to null.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ArtShowActivity$$ViewBinder<T extends ArtShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.title_back_login_status, "field 'title_back_login_status'");
        target.title_back_login_status = (LinearLayout) finder.castView(view, R.id.title_back_login_status, "field 'title_back_login_status'");
        // The share view is not stored in a field; a debounced listener passes its taps on to
        // target.onClick.
        view = (View) finder.findRequiredView(source, R.id.job_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.webView = null;
        target.title_back_login_status = null;
    }
}
