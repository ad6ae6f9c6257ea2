/*
 * Binds WorkExperienceAddActivity's title bar views, its add button and its list to fields by id,
 * and routes clicks on the back area, the save text and the add button to target.onClick. bind
 * must run after the layout is set; unbind nulls the same six fields.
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

public class WorkExperienceAddActivity$$ViewBinder<T extends WorkExperienceAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    // The add button shares target.onClick with the title bar views; the handler tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.btn_add_work, "field 'btnAddWork' and method 'onClick'");
    target.btnAddWork = finder.castView(view, R.id.btn_add_work, "field 'btnAddWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lvWork is cast to the app's NoScrollListView, so the layout must declare that widget type
    // for this id or the cast fails.
    target.lvWork = finder.castView(finder.findRequiredView(source, R.id.lv_work, "field 'lvWork'"), R.id.lv_work, "field 'lvWork'");
  }

  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.btnAddWork = null;
    target.lvWork = null;
  }
}
