/*
 * Connects a ChatSecretaryAdapt.ViewHolder to a message row. bind finds the required avatar, name,
 * bubble text and time views by ID, failing if one is missing, and casts each into its field.
 * unbind sets all four fields back to null, so the holder no longer references the row's views.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import so.laodao.snd.R;

public class ChatSecretaryAdapt$ViewHolder$$ViewBinder<T extends ChatSecretaryAdapt.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_image_view, "field 'myImageView'");
    target.myImageView = finder.castView(view, R.id.my_image_view, "field 'myImageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.bubbletextview, "field 'bubbletextview'");
    target.bubbletextview = finder.castView(view, R.id.bubbletextview, "field 'bubbletextview'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.myImageView = null;
    target.name = null;
    target.bubbletextview = null;
    target.time = null;
  }
}
