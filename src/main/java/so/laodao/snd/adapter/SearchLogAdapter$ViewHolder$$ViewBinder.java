/*
 * Connects a SearchLogAdapter.ViewHolder to its inflated row. bind looks up each of the two ids as
 * a required view and casts it to the field's declared type, and unbind sets both fields back to
 * null.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class SearchLogAdapter$ViewHolder$$ViewBinder<T extends SearchLogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.historySearch = finder.castView((View) finder.findRequiredView(source, R.id.history_search, "field 'historySearch'"), R.id.history_search, "field 'historySearch'");
    target.logforsearch = finder.castView((View) finder.findRequiredView(source, R.id.logforsearch, "field 'logforsearch'"), R.id.logforsearch, "field 'logforsearch'");
  }

  @Override public void unbind(T target) {
    target.historySearch = null;
    target.logforsearch = null;
  }
}
