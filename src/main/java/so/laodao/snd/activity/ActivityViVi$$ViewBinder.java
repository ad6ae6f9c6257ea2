/*
 * Connects ActivityViVi to its layout. bind finds the back area, the help text and the article
 * list, casts each one to its field type and stores it on the target. Clicks on the back area and
 * the help text go to the target's onClick(View), which switches on view id. The list gets no
 * listener here. unbind nulls all three fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityViVi$$ViewBinder<T extends so.laodao.snd.activity.ActivityViVi> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.vivi_back, "field 'viviBack' and method 'onClick'");
        target.viviBack = (RelativeLayout) finder.castView(view, R.id.vivi_back, "field 'viviBack'");
        // Debouncing drops a repeat tap that arrives before the first one is handled, so a double
        // tap does not open the help page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.vivi_help, "field 'viviHelp' and method 'onClick'");
        target.viviHelp = (TextView) finder.castView(view, R.id.vivi_help, "field 'viviHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viviArtList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.vivi_art_list, "field 'viviArtList'"), R.id.vivi_art_list, "field 'viviArtList'");
    }

    @Override
    public void unbind(T target) {
        target.viviBack = null;
        target.viviHelp = null;
        target.viviArtList = null;
    }
}
