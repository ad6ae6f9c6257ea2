/*
 * Generated ButterKnife binder that finds the art_list view in the source, casts it to
 * FindFragment's artList field type and stores it; unbind sets that field back to null.
 */
package so.laodao.snd.fragment;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class FindFragment$$ViewBinder<T extends so.laodao.snd.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.art_list, "field 'artList'");
    target.artList = finder.castView(view, R.id.art_list, "field 'artList'");
  }

  @Override
  public void unbind(T target) {
    target.artList = null;
  }
}
