/*
 * Attaches a HistoricalArticlesAdapt row's image, title, description and date views to the holder
 * by id, requiring each to exist in the layout, and nulls them in unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class HistoricalArticlesAdapt$HistoricalArticlesHolder$$ViewBinder<T extends HistoricalArticlesAdapt.HistoricalArticlesHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft'");
    holder.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    holder.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    holder.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    // tv_read is the view the adapter fills with the formatted send time.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tv_read'");
    holder.tv_read = finder.castView(view, R.id.tv_read, "field 'tv_read'");
  }

  @Override public void unbind(T holder) {
    holder.imgLeft = null;
    holder.tvTitle = null;
    holder.tvDes = null;
    holder.tv_read = null;
  }
}
