/*
 * Connects a ResumeBaseInfoEditActivity to its inflated layout. bind finds each required view in
 * the source by resource id, stores thirteen of them in the target's fields, and gives twelve ids
 * a DebouncingOnClickListener. Each of those listeners forwards the click to the same
 * target.onClick, which tells the views apart by id. unbind sets the thirteen fields back to null,
 * and bind has to run before the target reads any of them.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ResumeBaseInfoEditActivity$$ViewBinder<T extends so.laodao.snd.activity.ResumeBaseInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a click listener, so the
    // listener goes on the same instance that was just stored.
    View view;
    // findRequiredView fails, with an error that names this description string, when the id is
    // absent from the source, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // DebouncingOnClickListener suppresses a second click that arrives right after the first, so a
    // quick double tap gives a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view without a click handler is found and cast in one expression. castView fails when the
    // view is not of the field's declared type.
    target.tvTitleCenter = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    target.user_name = finder.castView(finder.<View>findRequiredView(source, R.id.user_name, "field 'user_name'"), R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.rl_userheader, "field 'rl_userheader' and method 'onClick'");
    target.rl_userheader = finder.castView(view, R.id.rl_userheader, "field 'rl_userheader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_header = finder.castView(finder.<View>findRequiredView(source, R.id.user_header, "field 'user_header'"), R.id.user_header, "field 'user_header'");
    target.user_sex = finder.castView(finder.<View>findRequiredView(source, R.id.user_sex, "field 'user_sex'"), R.id.user_sex, "field 'user_sex'");
    target.user_birthday = finder.castView(finder.<View>findRequiredView(source, R.id.user_birthday, "field 'user_birthday'"), R.id.user_birthday, "field 'user_birthday'");
    target.user_hometown = finder.castView(finder.<View>findRequiredView(source, R.id.user_hometown, "field 'user_hometown'"), R.id.user_hometown, "field 'user_hometown'");
    target.user_email = finder.castView(finder.<View>findRequiredView(source, R.id.user_email, "field 'user_email'"), R.id.user_email, "field 'user_email'");
    target.user_phone = finder.castView(finder.<View>findRequiredView(source, R.id.user_phone, "field 'user_phone'"), R.id.user_phone, "field 'user_phone'");
    target.user_qq = finder.castView(finder.<View>findRequiredView(source, R.id.user_qq, "field 'user_qq'"), R.id.user_qq, "field 'user_qq'");
    target.workingproperty = finder.castView(finder.<View>findRequiredView(source, R.id.workingproperty, "field 'workingproperty'"), R.id.workingproperty, "field 'workingproperty'");
    target.salary = finder.castView(finder.<View>findRequiredView(source, R.id.salary, "field 'salary'"), R.id.salary, "field 'salary'");
    // From here on the views only get a listener and are not kept in any field of the target.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_username, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hometown, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contactinfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_workingproperty, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_salary, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This drops the target's references to its views, so reading any of these fields afterwards
    // gives null.
    target.tvRead = null;
    target.tvTitleCenter = null;
    target.user_name = null;
    target.rl_userheader = null;
    target.user_header = null;
    target.user_sex = null;
    target.user_birthday = null;
    target.user_hometown = null;
    target.user_email = null;
    target.user_phone = null;
    target.user_qq = null;
    target.workingproperty = null;
    target.salary = null;
  }
}
