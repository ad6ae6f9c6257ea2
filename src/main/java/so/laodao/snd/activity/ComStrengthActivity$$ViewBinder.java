/*
 * Connects ComStrengthActivity to its layout through ButterKnife. Each required view is found by
 * id and cast into its field, and title_back, tv_read and imgadd get debounced listeners that all
 * call the activity's single onClick. unbind nulls the same six fields. If an id is missing,
 * findRequiredView fails with the quoted description.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ComStrengthActivity$$ViewBinder<T extends so.laodao.snd.activity.ComStrengthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap on imgadd also reaches onClick, where it opens the photo picker.
    view = finder.findRequiredView(source, R.id.imgadd, "field 'imgadd' and method 'onClick'");
    target.imgadd = finder.castView(view, R.id.imgadd, "field 'imgadd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The noScrollGrid id is cast into noScrolllist, which the activity declares as a
    // NoScrollListView, so the view with that id in the layout must be of that type.
    view = finder.findRequiredView(source, R.id.noScrollGrid, "field 'noScrolllist'");
    target.noScrolllist = finder.castView(view, R.id.noScrollGrid, "field 'noScrolllist'");
    view = finder.findRequiredView(source, R.id.evComdecrip, "field 'evComdecrip'");
    target.evComdecrip = finder.castView(view, R.id.evComdecrip, "field 'evComdecrip'");
  }

  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.imgadd = null;
    target.noScrolllist = null;
    target.evComdecrip = null;
  }
}
