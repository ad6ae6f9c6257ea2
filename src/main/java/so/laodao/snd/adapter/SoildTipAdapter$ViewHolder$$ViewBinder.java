/*
 * Binds the tipName text view of a SoildTipAdapter row holder to the tip_name id of an inflated
 * row, failing if the id is missing, and clears it on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class SoildTipAdapter$ViewHolder$$ViewBinder<T extends SoildTipAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_name, "field 'tipName'");
    target.tipName = finder.castView(view, R.id.tip_name, "field 'tipName'");
  }

  @Override public void unbind(T target) {
    target.tipName = null;
  }
}
