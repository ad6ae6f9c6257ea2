/*
 * Butter Knife binder that finds the comment screen's views by id, stores them in the activity's
 * fields, and sends clicks on the back and save views to the activity's onClick. bind looks views
 * up in source, so it only works once the layout is inflated. unbind clears the same five fields
 * so the activity stops holding its views. Only the back and save views get click listeners; the
 * title, photo grid and text view are only assigned.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;

public class ComStrengthTwoAecticity$$ViewBinder<T extends ComStrengthTwoAecticity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid and text view are cast to the field types declared in the activity; a layout view
    // of another type fails here.
    target.comPhoto = finder.castView(finder.findRequiredView(source, R.id.comPhoto, "field 'comPhoto'"), R.id.comPhoto, "field 'comPhoto'");
    target.evComdecrip = finder.castView(finder.findRequiredView(source, R.id.evComdecrip, "field 'evComdecrip'"), R.id.evComdecrip, "field 'evComdecrip'");
  }

  /**
   * Clears every field set in bind.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.comPhoto = null;
    target.evComdecrip = null;
  }
}
