/*
 * Wires CertificateActicity's nine view fields to views in its layout. Clicks on four of them, the
 * save text, the back area, the photo view and the delete button, go to its onClick. Every lookup
 * is required, so bind fails when the layout lacks any of these ids. Each cast also fails if the
 * view's type does not match the field's type. unbind only clears the fields.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class CertificateActicity$$ViewBinder<T extends CertificateActicity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // Save clicks go through the debouncing listener, which ignores another click until its posted
    // reset runs. The activity also disables this view itself while its request is out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgEdit1 = finder.castView(finder.findRequiredView(source, R.id.img_edit_1, "field 'imgEdit1'"), R.id.img_edit_1, "field 'imgEdit1'");
    target.tvSkill = finder.castView(finder.findRequiredView(source, R.id.tvSkill, "field 'tvSkill'"), R.id.tvSkill, "field 'tvSkill'");
    view = finder.findRequiredView(source, R.id.imgAddSkill, "field 'imgAddSkill' and method 'onClick'");
    target.imgAddSkill = finder.castView(view, R.id.imgAddSkill, "field 'imgAddSkill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evSkillComment = finder.castView(finder.findRequiredView(source, R.id.evSkillComment, "field 'evSkillComment'"), R.id.evSkillComment, "field 'evSkillComment'");
    view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onClick'");
    target.btnDel = finder.castView(view, R.id.btnDel, "field 'btnDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Leaves the four click listeners attached; only the references on the target are nulled.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.titleBack = null;
    target.imgEdit1 = null;
    target.tvSkill = null;
    target.imgAddSkill = null;
    target.evSkillComment = null;
    target.btnDel = null;
  }
}
