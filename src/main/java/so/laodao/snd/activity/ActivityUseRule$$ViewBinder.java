/*
 * Connects ActivityUseRule to its layout. bind finds the back area, the title text and the web
 * view, casts each one to its field type and stores it on the target. It wires the back area to
 * the target's no-argument onClick. unbind sets the three fields back to null.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityUseRule$$ViewBinder<T extends so.laodao.snd.activity.ActivityUseRule> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = (LinearLayout) finder.castView(view, R.id.title_back, "field 'titleBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped here because the target's handler takes no argument;
                // it only closes the screen.
                target.onClick();
            }
        });
        target.titlePerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_person, "field 'titlePerson'"), R.id.title_person, "field 'titlePerson'");
        target.wv = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv, "field 'wv'"), R.id.wv, "field 'wv'");
    }

    @Override
    public void unbind(T target) {
        target.titleBack = null;
        target.titlePerson = null;
        target.wv = null;
    }
}
