/*
 * Binds the type text, image and content text of CompWelAdapter.ViewHolder to the views of one
 * welfare row, and nulls them on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class CompWelAdapter$ViewHolder$$ViewBinder<T extends CompWelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name; castView converts each
   * view to its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_wel_type, "field 'compWelType'");
    target.compWelType = finder.castView(view, R.id.comp_wel_type, "field 'compWelType'");
    view = finder.findRequiredView(source, R.id.comp_wel_img, "field 'compWelImg'");
    target.compWelImg = finder.castView(view, R.id.comp_wel_img, "field 'compWelImg'");
    view = finder.findRequiredView(source, R.id.comp_wel_content, "field 'compWelContent'");
    target.compWelContent = finder.castView(view, R.id.comp_wel_content, "field 'compWelContent'");
  }

  /**
   * Resets the three fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.compWelType = null;
    target.compWelImg = null;
    target.compWelContent = null;
  }
}
