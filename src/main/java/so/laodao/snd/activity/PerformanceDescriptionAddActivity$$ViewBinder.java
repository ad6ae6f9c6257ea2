/*
 * Looks up the activity's six views by id, stores them in the target's fields, and routes clicks
 * on the back view and the add button to the target's single onClick. unbind clears the same
 * fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollListView;

public class PerformanceDescriptionAddActivity$$ViewBinder<T extends PerformanceDescriptionAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method that expected it, so that failure message says which binding broke.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Because both
    // listeners call the same onClick, the activity must tell them apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvRead = finder.castView(finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.lvYeji = finder.castView(finder.findRequiredView(source, R.id.lv_yeji, "field 'lvYeji'"), R.id.lv_yeji, "field 'lvYeji'");
    // view is reused here because btn_add_yeji, like title_back, needs both a field and a
    // listener.
    view = finder.findRequiredView(source, R.id.btn_add_yeji, "field 'btnAddYeji' and method 'onClick'");
    target.btnAddYeji = finder.castView(view, R.id.btn_add_yeji, "field 'btnAddYeji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so any code that touches them after this point would
    // fail.
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.lvYeji = null;
    target.btnAddYeji = null;
  }
}
