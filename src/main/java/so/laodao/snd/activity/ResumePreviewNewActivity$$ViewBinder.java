/*
 * Connects the resume preview layout to its activity. bind looks up each required view by resource
 * id, casts it to the field's widget type and stores it on the target. It also attaches a click
 * handler to the back control that forwards to target.onClick. unbind sets to null the same 28
 * view fields that bind fills. bind needs the layout to be set on the source already, because
 * every lookup here is required.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.NoScrollListView;

/**
 * Generic over the activity type, so one binder serves ResumePreviewNewActivity and any subclass
 * of it. It assigns the target's fields directly, so those fields must not be private in the
 * activity.
 */
public class ResumePreviewNewActivity$$ViewBinder<T extends so.laodao.snd.activity.ResumePreviewNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind call. source is the object whose view tree is searched, the activity itself
   * when ButterKnife.bind(this) is used, and target receives the views. The lookups do not depend
   * on each other. A missing or wrongly typed view stops binding at that point and leaves the
   * later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as scratch for every lookup; its value only matters between a findRequiredView call
    // and the cast that follows it.
    View view;
    // The quoted description appears only in the error raised when the id is absent or the cast
    // fails, so it names the field rather than the id.
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
    target.rl_header = (LinearLayout) finder.castView(view, R.id.rl_header, "field 'rl_header'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = (SimpleDraweeView) finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = (TextView) finder.castView(view, R.id.user_name, "field 'user_name'");
    // Here the layout id and the field name differ: id showDes fills field tvShowDes, and the
    // error text uses the field name.
    view = finder.findRequiredView(source, R.id.showDes, "field 'tvShowDes'");
    target.tvShowDes = (TextView) finder.castView(view, R.id.showDes, "field 'tvShowDes'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.rl_lab_edu, "field 'rl_lab_edu'");
    target.rl_lab_edu = (RelativeLayout) finder.castView(view, R.id.rl_lab_edu, "field 'rl_lab_edu'");
    view = finder.findRequiredView(source, R.id.rl_edu_add, "field 'rl_edu_add'");
    target.rl_edu_add = (RelativeLayout) finder.castView(view, R.id.rl_edu_add, "field 'rl_edu_add'");
    view = finder.findRequiredView(source, R.id.educaEpxListview, "field 'educaEpxListview'");
    target.educaEpxListview = (NoScrollListView) finder.castView(view, R.id.educaEpxListview, "field 'educaEpxListview'");
    view = finder.findRequiredView(source, R.id.rl_labwork, "field 'rl_labwork'");
    target.rl_labwork = (RelativeLayout) finder.castView(view, R.id.rl_labwork, "field 'rl_labwork'");
    view = finder.findRequiredView(source, R.id.rl_work_add, "field 'rl_work_add'");
    target.rl_work_add = (RelativeLayout) finder.castView(view, R.id.rl_work_add, "field 'rl_work_add'");
    view = finder.findRequiredView(source, R.id.workEpxListview, "field 'workEpxListview'");
    target.workEpxListview = (NoScrollListView) finder.castView(view, R.id.workEpxListview, "field 'workEpxListview'");
    view = finder.findRequiredView(source, R.id.hope_position_gridview, "field 'hope_position_gridview'");
    target.hope_position_gridview = (NoScrollGridView) finder.castView(view, R.id.hope_position_gridview, "field 'hope_position_gridview'");
    view = finder.findRequiredView(source, R.id.hope_city_gridview, "field 'hope_city_gridview'");
    target.hope_city_gridview = (NoScrollGridView) finder.castView(view, R.id.hope_city_gridview, "field 'hope_city_gridview'");
    view = finder.findRequiredView(source, R.id.rl_labselfdes, "field 'rl_labselfdes'");
    target.rl_labselfdes = (RelativeLayout) finder.castView(view, R.id.rl_labselfdes, "field 'rl_labselfdes'");
    view = finder.findRequiredView(source, R.id.rl_selfdes_show, "field 'rl_selfdes_show'");
    target.rl_selfdes_show = (RelativeLayout) finder.castView(view, R.id.rl_selfdes_show, "field 'rl_selfdes_show'");
    view = finder.findRequiredView(source, R.id.tv_selfdes, "field 'tv_selfdes'");
    target.tv_selfdes = (TextView) finder.castView(view, R.id.tv_selfdes, "field 'tv_selfdes'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = (TextView) finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tvMajor, "field 'tvMajor'");
    target.tvMajor = (TextView) finder.castView(view, R.id.tvMajor, "field 'tvMajor'");
    view = finder.findRequiredView(source, R.id.rl_certification_lab, "field 'rl_certification_lab'");
    target.rl_certification_lab = (RelativeLayout) finder.castView(view, R.id.rl_certification_lab, "field 'rl_certification_lab'");
    view = finder.findRequiredView(source, R.id.rl_certification_add, "field 'rl_certification_add'");
    target.rl_certification_add = (RelativeLayout) finder.castView(view, R.id.rl_certification_add, "field 'rl_certification_add'");
    // The cast needs the layout to declare a ConvenientBanner, or a subclass of it, under this id.
    // Otherwise binding fails with the field named in the message.
    view = finder.findRequiredView(source, R.id.convenientBanner_cert, "field 'convenientBanner_cert'");
    target.convenientBanner_cert = (ConvenientBanner) finder.castView(view, R.id.convenientBanner_cert, "field 'convenientBanner_cert'");
    view = finder.findRequiredView(source, R.id.rl_lifephotos_lab, "field 'rl_lifephotos_lab'");
    target.rl_lifephotos_lab = (RelativeLayout) finder.castView(view, R.id.rl_lifephotos_lab, "field 'rl_lifephotos_lab'");
    view = finder.findRequiredView(source, R.id.rl_lifephotos, "field 'rl_lifephotos'");
    target.rl_lifephotos = (RelativeLayout) finder.castView(view, R.id.rl_lifephotos, "field 'rl_lifephotos'");
    view = finder.findRequiredView(source, R.id.convenientBanner_life, "field 'convenientBanner_life'");
    target.convenientBanner_life = (ConvenientBanner) finder.castView(view, R.id.convenientBanner_life, "field 'convenientBanner_life'");
    view = finder.findRequiredView(source, R.id.rl_expected, "field 'rl_expected'");
    target.rl_expected = (RelativeLayout) finder.castView(view, R.id.rl_expected, "field 'rl_expected'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tv_job'");
    target.tv_job = (TextView) finder.castView(view, R.id.tv_job, "field 'tv_job'");
    view = finder.findRequiredView(source, R.id.tv_hope_job_city, "field 'tv_hope_job_city'");
    target.tv_hope_job_city = (TextView) finder.castView(view, R.id.tv_hope_job_city, "field 'tv_hope_job_city'");
    // rl_back has no field of its own. It is looked up only to attach the click handler, which is
    // why its description names the method onClick rather than a field.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on back reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // Passes the clicked view through, so the activity's switch on the view id can choose
          // the action.
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Clears only the view fields, so the activity stops holding them. The click listener set in
   * bind stays attached to the rl_back view.
   */
  @Override
  public void unbind(T target) {
    target.rl_header = null;
    target.img_head = null;
    target.user_name = null;
    target.tvShowDes = null;
    target.tv_money = null;
    target.rl_lab_edu = null;
    target.rl_edu_add = null;
    target.educaEpxListview = null;
    target.rl_labwork = null;
    target.rl_work_add = null;
    target.workEpxListview = null;
    target.hope_position_gridview = null;
    target.hope_city_gridview = null;
    target.rl_labselfdes = null;
    target.rl_selfdes_show = null;
    target.tv_selfdes = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tvMajor = null;
    target.rl_certification_lab = null;
    target.rl_certification_add = null;
    target.convenientBanner_cert = null;
    target.rl_lifephotos_lab = null;
    target.rl_lifephotos = null;
    target.convenientBanner_life = null;
    target.rl_expected = null;
    target.tv_job = null;
    target.tv_hope_job_city = null;
  }
}
