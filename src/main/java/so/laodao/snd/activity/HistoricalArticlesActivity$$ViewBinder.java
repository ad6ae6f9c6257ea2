/*
 * Connects HistoricalArticlesActivity to its layout. The recycler view is stored in
 * historyRecycler, and taps on the back view are routed to target.onClick. unbind clears only the
 * recycler field, since the back view is never kept in a field.
 */
package so.laodao.snd.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class HistoricalArticlesActivity$$ViewBinder<T extends so.laodao.snd.activity.HistoricalArticlesActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.history_recycler, "field 'historyRecycler'");
        target.historyRecycler = finder.castView(view, R.id.history_recycler, "field 'historyRecycler'");
        view = finder.findRequiredView(source, R.id.vivi_back, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onClick, and so finish, only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick();
                    }
                });
    }

    @Override public void unbind(T target) {
        target.historyRecycler = null;
    }
}
