/*
 * Binds the ComWelAddActivity layout to its fields: the title bar, the list view and the add
 * button. Only the back bar and the add button forward clicks to the activity's onClick. unbind
 * clears all five fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollListView;

public class ComWelAddActivity$$ViewBinder<T extends ComWelAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = (LinearLayout) finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = (TextView) finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    // The save text is bound without a listener; the activity hides it in onCreate.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = (TextView) finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.lv_comwel, "field 'lvComwel'");
    target.lvComwel = (NoScrollListView) finder.castView(view, R.id.lv_comwel, "field 'lvComwel'");
    // The add button's click goes to onClick, which opens ComWelActivity in add mode.
    view = finder.findRequiredView(source, R.id.btn_add_wel, "field 'btnAddWel' and method 'onClick'");
    target.btnAddWel = (Button) finder.castView(view, R.id.btn_add_wel, "field 'btnAddWel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field so no views are kept after unbinding; new bindings must be cleared here
   * too.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.lvComwel = null;
    target.btnAddWel = null;
  }
}
