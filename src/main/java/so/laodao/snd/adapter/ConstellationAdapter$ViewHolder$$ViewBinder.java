/*
 * Links a ConstellationAdapter.ViewHolder to its row: bind stores the required text view in mText,
 * and unbind clears it.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ConstellationAdapter$ViewHolder$$ViewBinder<T extends ConstellationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
  }

  @Override public void unbind(T target) {
    target.mText = null;
  }
}
