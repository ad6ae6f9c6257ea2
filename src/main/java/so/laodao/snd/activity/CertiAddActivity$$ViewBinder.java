/*
 * Wires CertiAddActivity's six view fields to views in its layout and sends clicks on the back
 * area and the add button to its onClick. bind must run after the content view is set, because
 * every lookup is required and fails when the id is absent.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class CertiAddActivity$$ViewBinder<T extends CertiAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvRead = finder.castView(finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.lvSkill = finder.castView(finder.findRequiredView(source, R.id.lv_skill, "field 'lvSkill'"), R.id.lv_skill, "field 'lvSkill'");
    view = finder.findRequiredView(source, R.id.btn_add_skill, "field 'btnAddSkill' and method 'onClick'");
    target.btnAddSkill = finder.castView(view, R.id.btn_add_skill, "field 'btnAddSkill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.lvSkill = null;
    target.btnAddSkill = null;
  }
}
