/*
 * Binds the four views of one chat bubble row to the holder: avatar, sender name, bubble text view
 * and time. The same binder serves both the receive and send layouts. Every lookup is required, so
 * each of those layouts must contain all four ids. unbind clears the same fields.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.library.bubbleview.BubbleTextVew;

import so.laodao.snd.R;

public class ChatAdapt$ViewHolder$$ViewBinder<T extends ChatAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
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

  @Override
  public void unbind(T target) {
    target.myImageView = null;
    target.name = null;
    target.bubbletextview = null;
    target.time = null;
  }
}
