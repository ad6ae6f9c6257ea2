/*
 * Connects the first profile page's layout to its activity. bind looks up each view by id in the
 * given source, casts it to the field's type and stores it on the target. For six of the views it
 * also routes clicks to the target's single onClick method, and unbind drops the ten stored
 * references again. The view local is reused for each lookup, so each listener is attached to the
 * view found just before it.
 */
package so.laodao.snd.loginlead;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

public class UserFirstPageActivity$$ViewBinder<T extends UserFirstPageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error quoting its description string when the id is
   * absent from the source. A layout lacking any of these ids therefore stops binding at that
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Clicks pass through a debouncing listener, so a second tap that arrives before the first is
    // handled is dropped. The target's onClick then tells the six clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onClick'");
    target.etSex = finder.castView(view, R.id.et_sex, "field 'etSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_marray, "field 'etMarray' and method 'onClick'");
    target.etMarray = finder.castView(view, R.id.et_marray, "field 'etMarray'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'etBirthday' and method 'onClick'");
    target.etBirthday = finder.castView(view, R.id.et_birthday, "field 'etBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_head is both stored and clickable; its click starts the photo pick that ends in a
    // cropped, uploaded avatar.
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay on the views and still
   * call back into the target.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.etName = null;
    target.etSex = null;
    target.etMarray = null;
    target.etBirthday = null;
    target.img_head = null;
  }
}
