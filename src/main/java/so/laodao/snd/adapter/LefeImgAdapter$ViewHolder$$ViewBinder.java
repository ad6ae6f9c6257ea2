/*
 * Binds the holder's comPhoto field to the comPhoto view in source. It fails if that view is
 * missing or is not an ImageView, and it sets the field back to null on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class LefeImgAdapter$ViewHolder$$ViewBinder<T extends LefeImgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comPhoto, "field 'comPhoto'");
    target.comPhoto = finder.castView(view, R.id.comPhoto, "field 'comPhoto'");
  }

  @Override public void unbind(T target) {
    target.comPhoto = null;
  }
}
