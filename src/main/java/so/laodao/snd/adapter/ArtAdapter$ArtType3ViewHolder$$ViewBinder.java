/*
 * Finds the convenientBanner view by id in the type 3 row, casts it to the holder field's type and
 * stores it in bind, then sets that field back to null in unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ArtAdapter$ArtType3ViewHolder$$ViewBinder<T extends ArtAdapter.ArtType3ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
  }

  @Override public void unbind(T target) {
    target.convenientBanner = null;
  }
}
