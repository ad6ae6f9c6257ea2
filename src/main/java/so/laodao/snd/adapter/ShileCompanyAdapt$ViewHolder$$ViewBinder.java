/*
 * Binds the compName text view of a ShileCompanyAdapt row holder to the comp_name id of an
 * inflated row, failing if the id is missing, and clears it on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ShileCompanyAdapt$ViewHolder$$ViewBinder<T extends ShileCompanyAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_name, "field 'compName'");
    target.compName = finder.castView(view, R.id.comp_name, "field 'compName'");
  }

  @Override public void unbind(T target) {
    target.compName = null;
  }
}
