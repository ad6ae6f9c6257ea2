/*
 * Wires each annotated view field of ResumePreviewActivity to the view with the matching resource
 * id, and later clears those fields. bind looks up every id through the supplied finder in one
 * fixed sequence. It stores each result on the target, casting it to the field's declared type
 * when that type is narrower than View. unbind sets the same fields back to null. The pairs here
 * must stay in step with the @Bind annotations on the activity: a field or id added, renamed or
 * retyped there needs matching lines in both bind and unbind. Every lookup is required, so the
 * layout must contain all these ids before bind runs.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollListView;

/**
 * Generic over the activity type, so a subclass of ResumePreviewActivity can use the same binder.
 * It writes the target's fields directly from this package, so those fields must not be private.
 */
public class ResumePreviewActivity$$ViewBinder<T extends ResumePreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For ButterKnife.bind(activity), source is the activity itself. Each pair of lines first finds
   * the view, failing with the quoted field description if the id is absent. It then casts the
   * view, failing with the same description if the view has another type. The first failure
   * throws, so fields bound after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; only the target fields keep the results.
    View view;
    view = finder.findRequiredView(source, R.id.rl_head_title, "field 'rl_head_title'");
    // The cast type is inferred from the assignment, here the field's RelativeLayout type, so no
    // explicit class is passed.
    target.rl_head_title = finder.castView(view, R.id.rl_head_title, "field 'rl_head_title'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    // Cast to SimpleDraweeView, the Fresco view that the activity later loads the head image into
    // by URI.
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_yijuhua, "field 'tv_yijuhua'");
    target.tv_yijuhua = finder.castView(view, R.id.tv_yijuhua, "field 'tv_yijuhua'");
    view = finder.findRequiredView(source, R.id.tv_name_info, "field 'tv_name_info'");
    target.tv_name_info = finder.castView(view, R.id.tv_name_info, "field 'tv_name_info'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_Education, "field 'tv_Education'");
    target.tv_Education = finder.castView(view, R.id.tv_Education, "field 'tv_Education'");
    view = finder.findRequiredView(source, R.id.tv_Birthday, "field 'tv_Birthday'");
    target.tv_Birthday = finder.castView(view, R.id.tv_Birthday, "field 'tv_Birthday'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tv_work_time'");
    target.tv_work_time = finder.castView(view, R.id.tv_work_time, "field 'tv_work_time'");
    view = finder.findRequiredView(source, R.id.tv_Phone, "field 'tv_Phone'");
    target.tv_Phone = finder.castView(view, R.id.tv_Phone, "field 'tv_Phone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.ll_work_experience, "field 'll_work_experience'");
    target.ll_work_experience = finder.castView(view, R.id.ll_work_experience, "field 'll_work_experience'");
    view = finder.findRequiredView(source, R.id.rl_job_go_2, "field 'rl_job_go_2'");
    target.rl_job_go_2 = finder.castView(view, R.id.rl_job_go_2, "field 'rl_job_go_2'");
    view = finder.findRequiredView(source, R.id.workEpxListview, "field 'workEpxListview'");
    // The three experience lists and the skill list are all cast to the app's NoScrollListView
    // widget, because their fields use that type.
    target.workEpxListview = finder.castView(view, R.id.workEpxListview, "field 'workEpxListview'");
    view = finder.findRequiredView(source, R.id.view_work, "field 'view_work'");
    // view_work is declared as plain View, so the found view is stored without castView. The same
    // holds for view_edu, view_hope, view_pro, view_miaos, viewSkill and viewlefe.
    target.view_work = view;
    view = finder.findRequiredView(source, R.id.ll_education_experience, "field 'll_education_experience'");
    target.ll_education_experience = finder.castView(view, R.id.ll_education_experience, "field 'll_education_experience'");
    view = finder.findRequiredView(source, R.id.rl_education, "field 'rl_education'");
    target.rl_education = finder.castView(view, R.id.rl_education, "field 'rl_education'");
    view = finder.findRequiredView(source, R.id.educaEpxListview, "field 'educaEpxListview'");
    target.educaEpxListview = finder.castView(view, R.id.educaEpxListview, "field 'educaEpxListview'");
    view = finder.findRequiredView(source, R.id.view_edu, "field 'view_edu'");
    target.view_edu = view;
    view = finder.findRequiredView(source, R.id.ll_hope_work, "field 'll_hope_work'");
    target.ll_hope_work = finder.castView(view, R.id.ll_hope_work, "field 'll_hope_work'");
    view = finder.findRequiredView(source, R.id.rl_hope_job_1, "field 'rl_hope_job_1'");
    target.rl_hope_job_1 = finder.castView(view, R.id.rl_hope_job_1, "field 'rl_hope_job_1'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tv_job'");
    target.tv_job = finder.castView(view, R.id.tv_job, "field 'tv_job'");
    // The resource id is tv_hope_job_money but the field is tv_hope_job_moneys. The description
    // uses the field name, so a failure here reports tv_hope_job_moneys.
    view = finder.findRequiredView(source, R.id.tv_hope_job_money, "field 'tv_hope_job_moneys'");
    target.tv_hope_job_moneys = finder.castView(view, R.id.tv_hope_job_money, "field 'tv_hope_job_moneys'");
    view = finder.findRequiredView(source, R.id.view_hope, "field 'view_hope'");
    target.view_hope = view;
    view = finder.findRequiredView(source, R.id.ll_yejimiaosu, "field 'll_yejimiaosu'");
    target.ll_yejimiaosu = finder.castView(view, R.id.ll_yejimiaosu, "field 'll_yejimiaosu'");
    view = finder.findRequiredView(source, R.id.rl_project_1, "field 'rl_project_1'");
    target.rl_project_1 = finder.castView(view, R.id.rl_project_1, "field 'rl_project_1'");
    view = finder.findRequiredView(source, R.id.projectListview, "field 'projectListview'");
    target.projectListview = finder.castView(view, R.id.projectListview, "field 'projectListview'");
    view = finder.findRequiredView(source, R.id.view_pro, "field 'view_pro'");
    target.view_pro = view;
    view = finder.findRequiredView(source, R.id.ll_self_experience, "field 'll_self_experience'");
    target.ll_self_experience = finder.castView(view, R.id.ll_self_experience, "field 'll_self_experience'");
    view = finder.findRequiredView(source, R.id.rl_depict_1, "field 'rl_depict_1'");
    target.rl_depict_1 = finder.castView(view, R.id.rl_depict_1, "field 'rl_depict_1'");
    view = finder.findRequiredView(source, R.id.tvDescripe, "field 'tvDescripe'");
    target.tvDescripe = finder.castView(view, R.id.tvDescripe, "field 'tvDescripe'");
    view = finder.findRequiredView(source, R.id.view_miaos, "field 'view_miaos'");
    target.view_miaos = view;
    view = finder.findRequiredView(source, R.id.tvAddView, "field 'tvAddView'");
    // Despite its name, tvAddView is cast to NoScrollListView, the field's declared type, so the
    // layout view with this id must be that widget.
    target.tvAddView = finder.castView(view, R.id.tvAddView, "field 'tvAddView'");
    view = finder.findRequiredView(source, R.id.tvMajor, "field 'tvMajor'");
    target.tvMajor = finder.castView(view, R.id.tvMajor, "field 'tvMajor'");
    view = finder.findRequiredView(source, R.id.tvMarray, "field 'tvMarray'");
    target.tvMarray = finder.castView(view, R.id.tvMarray, "field 'tvMarray'");
    view = finder.findRequiredView(source, R.id.ll_add_1, "field 'llAdd1'");
    // ll_add_1 and, on the next lookup, person_resume_pre bind to fields with different spellings,
    // llAdd1 and personResumePre. The messages again quote the field names.
    target.llAdd1 = finder.castView(view, R.id.ll_add_1, "field 'llAdd1'");
    view = finder.findRequiredView(source, R.id.person_resume_pre, "field 'personResumePre'");
    target.personResumePre = finder.castView(view, R.id.person_resume_pre, "field 'personResumePre'");
    view = finder.findRequiredView(source, R.id.jiangjinyulan, "field 'jiangjinyulan'");
    target.jiangjinyulan = finder.castView(view, R.id.jiangjinyulan, "field 'jiangjinyulan'");
    view = finder.findRequiredView(source, R.id.noScrollSkill, "field 'noScrollSkill'");
    target.noScrollSkill = finder.castView(view, R.id.noScrollSkill, "field 'noScrollSkill'");
    view = finder.findRequiredView(source, R.id.viewSkill, "field 'viewSkill'");
    target.viewSkill = view;
    view = finder.findRequiredView(source, R.id.ll_skill, "field 'll_skill'");
    target.ll_skill = finder.castView(view, R.id.ll_skill, "field 'll_skill'");
    view = finder.findRequiredView(source, R.id.ll_lefe, "field 'll_lefe'");
    target.ll_lefe = finder.castView(view, R.id.ll_lefe, "field 'll_lefe'");
    view = finder.findRequiredView(source, R.id.rl_img_lefe, "field 'rl_img_lefe'");
    target.rl_img_lefe = finder.castView(view, R.id.rl_img_lefe, "field 'rl_img_lefe'");
    view = finder.findRequiredView(source, R.id.viewlefe, "field 'viewlefe'");
    target.viewlefe = view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    // Last binding. When it completes, all 46 fields hold live views and the activity's loaders
    // can use any of them.
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
  }

  /**
   * Clears the same 46 fields in the same order that bind set them, so the target no longer
   * references the views. The views themselves are left as they are. A field added to bind needs a
   * matching null assignment here.
   */
  @Override public void unbind(final T target) {
    target.rl_head_title = null;
    target.img_head = null;
    target.tvName = null;
    target.tv_yijuhua = null;
    target.tv_name_info = null;
    target.tv_sex = null;
    target.tv_Education = null;
    target.tv_Birthday = null;
    target.tv_city = null;
    target.tv_work_time = null;
    target.tv_Phone = null;
    target.tv_email = null;
    target.ll_work_experience = null;
    target.rl_job_go_2 = null;
    target.workEpxListview = null;
    target.view_work = null;
    target.ll_education_experience = null;
    target.rl_education = null;
    target.educaEpxListview = null;
    target.view_edu = null;
    target.ll_hope_work = null;
    target.rl_hope_job_1 = null;
    target.tv_job = null;
    target.tv_hope_job_moneys = null;
    target.view_hope = null;
    target.ll_yejimiaosu = null;
    target.rl_project_1 = null;
    target.projectListview = null;
    target.view_pro = null;
    target.ll_self_experience = null;
    target.rl_depict_1 = null;
    target.tvDescripe = null;
    target.view_miaos = null;
    target.tvAddView = null;
    target.tvMajor = null;
    target.tvMarray = null;
    target.llAdd1 = null;
    target.personResumePre = null;
    target.jiangjinyulan = null;
    target.noScrollSkill = null;
    target.viewSkill = null;
    target.ll_skill = null;
    target.ll_lefe = null;
    target.rl_img_lefe = null;
    target.viewlefe = null;
    target.convenientBanner = null;
  }
}
