/*
 * Binds seven views of LefeImgActivity's layout to its fields: back button, title, Save text,
 * add-image icon, a no-scroll list under the noScrollGrid ID, a description field and a no-scroll
 * grid. Taps on back, Save and the add icon all go to the one onClick method, which tells them
 * apart by view ID. unbind clears every bound field.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.NoScrollListView;

public class LefeImgActivity$$ViewBinder<T extends LefeImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field and method names when an ID is absent, so each
    // ID here must exist in the activity's layout.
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
    view = finder.findRequiredView(source, R.id.imgadd, "field 'imgadd' and method 'onClick'");
    target.imgadd = finder.castView(view, R.id.imgadd, "field 'imgadd'");
    // Same debouncing wiring as the other two clickable views, so rapid taps on the add icon reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noScrollGrid, "field 'noScrolllist'");
    target.noScrolllist = finder.castView(view, R.id.noScrollGrid, "field 'noScrolllist'");
    view = finder.findRequiredView(source, R.id.evComdecrip, "field 'evComdecrip'");
    target.evComdecrip = finder.castView(view, R.id.evComdecrip, "field 'evComdecrip'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollGridView'");
    target.noScrollGridView = finder.castView(view, R.id.noScrollgridview, "field 'noScrollGridView'");
  }

  /**
   * Clears the same seven fields that bind set.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.imgadd = null;
    target.noScrolllist = null;
    target.evComdecrip = null;
    target.noScrollGridView = null;
  }
}
