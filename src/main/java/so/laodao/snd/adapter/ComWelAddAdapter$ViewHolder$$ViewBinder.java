/*
 * Binds the four views of one company welfare item to the holder: name, edit icon, image and
 * comment text. Each lookup is required, so the item layout must contain all four ids or binding
 * fails. unbind clears the same fields so the holder no longer refers to the row's views.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

public class ComWelAddAdapter$ViewHolder$$ViewBinder<T extends ComWelAddAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welName, "field 'welName'");
    target.welName = finder.castView(view, R.id.welName, "field 'welName'");
    view = finder.findRequiredView(source, R.id.welEdit, "field 'welEdit'");
    target.welEdit = finder.castView(view, R.id.welEdit, "field 'welEdit'");
    view = finder.findRequiredView(source, R.id.welImg, "field 'welImg'");
    target.welImg = finder.castView(view, R.id.welImg, "field 'welImg'");
    view = finder.findRequiredView(source, R.id.welComment, "field 'welComment'");
    target.welComment = finder.castView(view, R.id.welComment, "field 'welComment'");
  }

  @Override
  public void unbind(T target) {
    target.welName = null;
    target.welEdit = null;
    target.welImg = null;
    target.welComment = null;
  }
}
