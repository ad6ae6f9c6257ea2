/*
 * Binds the single image view of a GridAdapter cell to its holder by id and clears that field
 * again on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class GridAdapter$ViewHolder$$ViewBinder<T extends GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_grida_image, "field 'itemGridaImage'");
    holder.itemGridaImage = finder.castView(view, R.id.item_grida_image, "field 'itemGridaImage'");
  }

  @Override public void unbind(T holder) {
    holder.itemGridaImage = null;
  }
}
