/*
 * Connects IdentificationActivity's ten bound views to their layout ids. bind fetches each
 * required view from the source and casts it to the field's type. For the title action text, back
 * button, document image and submit button it also installs a click listener that forwards to the
 * activity's single onClick. unbind sets all ten fields back to null, so the activity should not
 * touch them after that.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

public class IdentificationActivity$$ViewBinder<T extends IdentificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout missing any of these ids makes bind throw, with the
    // quoted description naming the field.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSkill, "field 'tvSkill'");
    target.tvSkill = finder.castView(view, R.id.tvSkill, "field 'tvSkill'");
    // The image view also gets a listener; the activity later toggles its clickability to lock or
    // reopen the picker according to the review status.
    view = finder.findRequiredView(source, R.id.imgAddSkill, "field 'imgAddSkill' and method 'onClick'");
    target.imgAddSkill = finder.castView(view, R.id.imgAddSkill, "field 'imgAddSkill'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_toidentify, "field 'btnToidentify' and method 'onClick'");
    target.btnToidentify = finder.castView(view, R.id.btn_toidentify, "field 'btnToidentify'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_identify, "field 'tvTypeIdentify'");
    target.tvTypeIdentify = finder.castView(view, R.id.tv_type_identify, "field 'tvTypeIdentify'");
    view = finder.findRequiredView(source, R.id.fail_to_identify, "field 'failToIdentify'");
    target.failToIdentify = finder.castView(view, R.id.fail_to_identify, "field 'failToIdentify'");
    // The root layout is bound only as the anchor that the confirmation popup is shown over.
    view = finder.findRequiredView(source, R.id.activity_identification, "field 'activityIdentification'");
    target.activityIdentification = finder.castView(view, R.id.activity_identification, "field 'activityIdentification'");
    view = finder.findRequiredView(source, R.id.identify_passed, "field 'identifyPassed'");
    target.identifyPassed = finder.castView(view, R.id.identify_passed, "field 'identifyPassed'");
  }

  /**
   * Clears exactly the fields that bind filled; the order has no effect.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.titleBack = null;
    target.tvSkill = null;
    target.imgAddSkill = null;
    target.btnToidentify = null;
    target.tvTypeIdentify = null;
    target.failToIdentify = null;
    target.activityIdentification = null;
    target.identifyPassed = null;
  }
}
