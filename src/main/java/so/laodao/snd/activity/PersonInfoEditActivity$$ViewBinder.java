/*
 * Connects each view field and click handler of PersonInfoEditActivity to its inflated layout, and
 * clears those fields again on unbind. bind works through a fixed sequence of lookups. Each view
 * is found through the finder against the source, cast to the field's declared type and stored on
 * the target. Views that take taps also get a debouncing listener that forwards to the target's
 * single onClick. unbind undoes only the field assignments. bind has to run after the activity's
 * content view is set, because every lookup is a required one and fails when its id is absent.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.NoScrollListView;

/**
 * The type parameter lets the same binder fill the activity or any subclass that inherits these
 * package-visible fields.
 */
public class PersonInfoEditActivity$$ViewBinder<T extends so.laodao.snd.activity.PersonInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each lookup that also needs a listener. The third string
   * argument of every finder call names the field or method, and it only appears in the error
   * raised when the id is missing from the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_read is both stored and clickable. The looked-up view is kept, cast into the field, and
    // then given the listener, so the same instance receives both.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // Every listener here forwards to the same target.onClick, which switches on the view id. A
    // new clickable view added here also needs a case in that switch, or its default branch drops
    // the tap. The debouncing base class lets only the first of several quick taps through until
    // the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only fields are looked up and cast in one expression, with no listener. The cast
    // fails if the layout view is not assignable to the field type.
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    target.user_name = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'user_name'"), R.id.user_name, "field 'user_name'");
    target.rl_userinfo = finder.castView(finder.findRequiredView(source, R.id.rl_userinfo, "field 'rl_userinfo'"), R.id.rl_userinfo, "field 'rl_userinfo'");
    target.educaEpxListview = finder.castView(finder.findRequiredView(source, R.id.educaEpxListview, "field 'educaEpxListview'"), R.id.educaEpxListview, "field 'educaEpxListview'");
    view = finder.findRequiredView(source, R.id.tv_edu_add, "field 'tv_edu_add' and method 'onClick'");
    target.tv_edu_add = finder.castView(view, R.id.tv_edu_add, "field 'tv_edu_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hopecitygridview = finder.castView(finder.findRequiredView(source, R.id.hopecitygridview, "field 'hopecitygridview'"), R.id.hopecitygridview, "field 'hopecitygridview'");
    view = finder.findRequiredView(source, R.id.tv_rl_expectedcity_add, "field 'tv_rl_expectedcity_add' and method 'onClick'");
    target.tv_rl_expectedcity_add = finder.castView(view, R.id.tv_rl_expectedcity_add, "field 'tv_rl_expectedcity_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.workEpxListview = finder.castView(finder.findRequiredView(source, R.id.workEpxListview, "field 'workEpxListview'"), R.id.workEpxListview, "field 'workEpxListview'");
    view = finder.findRequiredView(source, R.id.tv_work_add, "field 'tv_work_add' and method 'onClick'");
    target.tv_work_add = finder.castView(view, R.id.tv_work_add, "field 'tv_work_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_selfdes = finder.castView(finder.findRequiredView(source, R.id.tv_selfdes, "field 'tv_selfdes'"), R.id.tv_selfdes, "field 'tv_selfdes'");
    target.user_des = finder.castView(finder.findRequiredView(source, R.id.user_des, "field 'user_des'"), R.id.user_des, "field 'user_des'");
    target.user_phone = finder.castView(finder.findRequiredView(source, R.id.user_phone, "field 'user_phone'"), R.id.user_phone, "field 'user_phone'");
    target.user_email = finder.castView(finder.findRequiredView(source, R.id.user_email, "field 'user_email'"), R.id.user_email, "field 'user_email'");
    view = finder.findRequiredView(source, R.id.rl_base_info_empty, "field 'rl_base_info_empty' and method 'onClick'");
    target.rl_base_info_empty = finder.castView(view, R.id.rl_base_info_empty, "field 'rl_base_info_empty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id and the field name differ in case here. The id spelling is the one that must
    // match the layout.
    target.hopePositiongridview = finder.castView(finder.findRequiredView(source, R.id.hopepositiongridview, "field 'hopePositiongridview'"), R.id.hopepositiongridview, "field 'hopePositiongridview'");
    view = finder.findRequiredView(source, R.id.tv_expectedposition_add, "field 'tv_expectedposition_add' and method 'onClick'");
    target.tv_expectedposition_add = finder.castView(view, R.id.tv_expectedposition_add, "field 'tv_expectedposition_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.certificationgridview = finder.castView(finder.findRequiredView(source, R.id.certificationgridview, "field 'certificationgridview'"), R.id.certificationgridview, "field 'certificationgridview'");
    target.lifephotosgridview = finder.castView(finder.findRequiredView(source, R.id.lifephotosgridview, "field 'lifephotosgridview'"), R.id.lifephotosgridview, "field 'lifephotosgridview'");
    target.rl_base_info = finder.castView(finder.findRequiredView(source, R.id.rl_base_info, "field 'rl_base_info'"), R.id.rl_base_info, "field 'rl_base_info'");
    target.rl_expectedposition = finder.castView(finder.findRequiredView(source, R.id.rl_expectedposition, "field 'rl_expectedposition'"), R.id.rl_expectedposition, "field 'rl_expectedposition'");
    target.jober_famale = finder.castView(finder.findRequiredView(source, R.id.jober_famale, "field 'jober_famale'"), R.id.jober_famale, "field 'jober_famale'");
    target.jober_male = finder.castView(finder.findRequiredView(source, R.id.jober_male, "field 'jober_male'"), R.id.jober_male, "field 'jober_male'");
    target.person_age = finder.castView(finder.findRequiredView(source, R.id.person_age, "field 'person_age'"), R.id.person_age, "field 'person_age'");
    // Layout id img_user_photo fills the field user_photo, a SimpleDraweeView. It and tv_photo
    // reach the same onClick case, which starts choosing a new head image.
    view = finder.findRequiredView(source, R.id.img_user_photo, "field 'user_photo' and method 'onClick'");
    target.user_photo = finder.castView(view, R.id.img_user_photo, "field 'user_photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tv_photo' and method 'onClick'");
    target.tv_photo = finder.castView(view, R.id.tv_photo, "field 'tv_photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_qq = finder.castView(finder.findRequiredView(source, R.id.user_qq, "field 'user_qq'"), R.id.user_qq, "field 'user_qq'");
    // From here on, views are looked up only to attach listeners. No field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_baseinfo_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_expectedposition_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_expectedcity_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_edu_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_work_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_selfdes_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_lifephotos_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_certification_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // sendresume is the last view bound. A missing id anywhere aborts bind partway, leaving
    // earlier fields set and later ones null.
    view = finder.findRequiredView(source, R.id.sendresume, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets all 27 fields assigned in bind back to null, so the target no longer holds the views.
   * Click listeners attached in bind stay on the views and still reference the target.
   */
  @Override
  public void unbind(T target) {
    target.tvRead = null;
    target.tvTitleCenter = null;
    target.user_name = null;
    target.rl_userinfo = null;
    target.educaEpxListview = null;
    target.tv_edu_add = null;
    target.hopecitygridview = null;
    target.tv_rl_expectedcity_add = null;
    target.workEpxListview = null;
    target.tv_work_add = null;
    target.tv_selfdes = null;
    target.user_des = null;
    target.user_phone = null;
    target.user_email = null;
    target.rl_base_info_empty = null;
    target.hopePositiongridview = null;
    target.tv_expectedposition_add = null;
    target.certificationgridview = null;
    target.lifephotosgridview = null;
    target.rl_base_info = null;
    target.rl_expectedposition = null;
    target.jober_famale = null;
    target.jober_male = null;
    target.person_age = null;
    target.user_photo = null;
    target.tv_photo = null;
    target.user_qq = null;
  }
}
