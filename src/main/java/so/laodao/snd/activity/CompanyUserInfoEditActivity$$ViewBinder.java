/*
 * Connects CompanyUserInfoEditActivity to its inflated layout. bind finds the title, the save
 * text, the head image and five text fields by id, casts each to its field's type and stores it in
 * the activity. Clicks on the save text, the back button and the head image row all go to the
 * activity's single onClick, which tells them apart by view id. unbind clears the eight view
 * fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

public class CompanyUserInfoEditActivity$$ViewBinder<T extends CompanyUserInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    // The save text is both stored in a field and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_head, "field 'imghead'");
    target.imghead = finder.castView(view, R.id.img_head, "field 'imghead'");
    view = finder.findRequiredView(source, R.id.tv_hr_name, "field 'tvHrName'");
    target.tvHrName = finder.castView(view, R.id.tv_hr_name, "field 'tvHrName'");
    view = finder.findRequiredView(source, R.id.tv_hr_phone, "field 'tvHrPhone'");
    target.tvHrPhone = finder.castView(view, R.id.tv_hr_phone, "field 'tvHrPhone'");
    view = finder.findRequiredView(source, R.id.tv_hr_mail, "field 'tvHrMail'");
    target.tvHrMail = finder.castView(view, R.id.tv_hr_mail, "field 'tvHrMail'");
    view = finder.findRequiredView(source, R.id.tv_hr_qq, "field 'tvHrQq'");
    target.tvHrQq = finder.castView(view, R.id.tv_hr_qq, "field 'tvHrQq'");
    // castView fails with the quoted description when the view is not of the field's type, so the
    // layout must supply an EditText here.
    view = finder.findRequiredView(source, R.id.tv_hr_position, "field 'tv_hr_position'");
    target.tv_hr_position = finder.castView(view, R.id.tv_hr_position, "field 'tv_hr_position'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head row and the back button are click targets only; no field holds them, so unbind
    // leaves them out.
    view = finder.findRequiredView(source, R.id.rl_head_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.imghead = null;
    target.tvHrName = null;
    target.tvHrPhone = null;
    target.tvHrMail = null;
    target.tvHrQq = null;
    target.tv_hr_position = null;
  }
}
