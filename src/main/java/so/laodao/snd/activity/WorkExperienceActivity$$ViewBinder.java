/*
 * Connects WorkExperienceActivity's annotated fields and its onClick handler to the views of its
 * layout. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target. Five of those views (back, save, start date, end date and delete) also get a
 * click listener that forwards to target.onClick, which then dispatches on the view id. unbind
 * clears every field that bind set, so it belongs after binding, when the target is being torn
 * down.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class WorkExperienceActivity$$ViewBinder<T extends WorkExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout lacks this id, with the quoted field
    // description in its message, so a renamed or removed view shows up at bind time rather than
    // as a later null dereference.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener drops clicks that arrive in quick succession after the first, so a
    // fast double tap does not run onClick twice, for example starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are only looked up and cast; castView fails if the view found
    // is not of the field's declared type, such as a layout change from TextView to a different
    // widget.
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.evComNmae = finder.castView(finder.findRequiredView(source, R.id.evComNmae, "field 'evComNmae'"), R.id.evComNmae, "field 'evComNmae'");
    target.evWorkName = finder.castView(finder.findRequiredView(source, R.id.evWorkName, "field 'evWorkName'"), R.id.evWorkName, "field 'evWorkName'");
    view = finder.findRequiredView(source, R.id.evGoTime, "field 'evGoTime' and method 'onClick'");
    target.evGoTime = finder.castView(view, R.id.evGoTime, "field 'evGoTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.evLeaveTime, "field 'evLeaveTime' and method 'onClick'");
    target.evLeaveTime = finder.castView(view, R.id.evLeaveTime, "field 'evLeaveTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.evWorkComment = finder.castView(finder.findRequiredView(source, R.id.evWorkComment, "field 'evWorkComment'"), R.id.evWorkComment, "field 'evWorkComment'");
    target.imgName = finder.castView(finder.findRequiredView(source, R.id.img_name, "field 'imgName'"), R.id.img_name, "field 'imgName'");
    target.imgSex = finder.castView(finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'"), R.id.img_sex, "field 'imgSex'");
    target.imgDate = finder.castView(finder.findRequiredView(source, R.id.img_date, "field 'imgDate'"), R.id.img_date, "field 'imgDate'");
    target.imgEducation = finder.castView(finder.findRequiredView(source, R.id.img_education, "field 'imgEducation'"), R.id.img_education, "field 'imgEducation'");
    target.imgJobDate = finder.castView(finder.findRequiredView(source, R.id.img_job_date, "field 'imgJobDate'"), R.id.img_job_date, "field 'imgJobDate'");
    target.imgDescribe = finder.castView(finder.findRequiredView(source, R.id.img_describe, "field 'imgDescribe'"), R.id.img_describe, "field 'imgDescribe'");
    // Delete is bound like the other clickable views; onClick tells it apart from them only by its
    // id.
    view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onClick'");
    target.btnDel = finder.castView(view, R.id.btnDel, "field 'btnDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling each bound field drops the activity's references to the views; the click listeners
   * stay attached to the views themselves and go away with the layout.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.evComNmae = null;
    target.evWorkName = null;
    target.evGoTime = null;
    target.evLeaveTime = null;
    target.evWorkComment = null;
    target.imgName = null;
    target.imgSex = null;
    target.imgDate = null;
    target.imgEducation = null;
    target.imgJobDate = null;
    target.imgDescribe = null;
    target.btnDel = null;
  }
}
