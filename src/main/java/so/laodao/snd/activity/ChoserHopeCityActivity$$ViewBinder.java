/*
 * Connects ChoserHopeCityActivity's four view fields to their layout views by id and routes clicks
 * on the back image and the save text to the activity's single onClick handler. unbind clears the
 * same four fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import so.laodao.snd.R;

public class ChoserHopeCityActivity$$ViewBinder<T extends ChoserHopeCityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder throws if a view id is missing, and the quoted text names the field in that error. The
   * back image and the save text both call target.onClick through a debouncing listener, which
   * ignores repeated rapid clicks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.stickylistheaders, "field 'stickyList'");
    target.stickyList = finder.castView(view, R.id.stickylistheaders, "field 'stickyList'");
  }

  /**
   * Only the four fields are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.stickyList = null;
  }
}
