/*
 * Binds ListDropDownAdapter.ViewHolder.mText to the view with id text and nulls it on unbind; a
 * row layout without that id makes findRequiredView fail.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ListDropDownAdapter$ViewHolder$$ViewBinder<T extends ListDropDownAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = (TextView) finder.castView(view, R.id.text, "field 'mText'");
  }

  @Override public void unbind(T target) {
    target.mText = null;
  }
}
