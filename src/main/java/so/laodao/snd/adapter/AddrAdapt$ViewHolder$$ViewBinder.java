/*
 * Binds the title and address text views of an AddrAdapt row holder to views in an inflated row,
 * and clears both again on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class AddrAdapt$ViewHolder$$ViewBinder<T extends AddrAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, so the row layout must contain
    // both ids; the label string names the field in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.address = null;
  }
}
