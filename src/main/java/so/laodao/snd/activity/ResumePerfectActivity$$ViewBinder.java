/*
 * Connects the resume editing screen's layout to ResumePerfectActivity. bind looks up each id in
 * the source through ButterKnife's Finder, casts the view to the declared field type and stores it
 * on the target. For ids that handle taps, it also attaches a debouncing listener that forwards to
 * target.onClick. A few ids get only a listener and no field. bind has to run after the layout
 * exists and before the activity touches any field; unbind clears the fields again and leaves the
 * listeners on the views.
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
import so.laodao.snd.widget.ColorTextView;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.NoScrollListView;

/**
 * The type parameter lets the same binder fill a subclass of ResumePerfectActivity, because every
 * access goes through fields and the onClick method declared on that class.
 */
public class ResumePerfectActivity$$ViewBinder<T extends ResumePerfectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the layout stops binding at that
   * point with an error built from the quoted description, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view afterwards does not change which method a click reaches.
    View view;
    // The description names both the field and the onClick method because this view is stored and
    // also wired for clicks; the same view object goes through both steps below.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    // castView converts the found View to the field's declared type, here SimpleDraweeView; a
    // layout element of another type fails with the field description in the message.
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap on the avatar does not start the photo picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All listeners call the same onClick, which picks its action from v.getId(), so the id of
        // the clicked view is the only thing that tells them apart.
        target.onClick(v);
      }
    });
    // Display-only fields like this one are looked up and cast with no listener; the activity
    // writes text or visibility into them from its load methods.
    view = finder.findRequiredView(source, R.id.tvHeadImg, "field 'tvHeadImg'");
    target.tvHeadImg = finder.castView(view, R.id.tvHeadImg, "field 'tvHeadImg'");
    view = finder.findRequiredView(source, R.id.rl_head_img, "field 'rlHeadImg'");
    target.rlHeadImg = finder.castView(view, R.id.rl_head_img, "field 'rlHeadImg'");
    // rl_base_info is the prompt row shown when no base info exists; tapping it opens
    // BaseInforEditActivity through onClick.
    view = finder.findRequiredView(source, R.id.rl_base_info, "field 'rlBaseInfo' and method 'onClick'");
    target.rlBaseInfo = finder.castView(view, R.id.rl_base_info, "field 'rlBaseInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserSex, "field 'tvUserSex'");
    target.tvUserSex = finder.castView(view, R.id.tvUserSex, "field 'tvUserSex'");
    view = finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation'");
    target.tvEducation = finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
    view = finder.findRequiredView(source, R.id.tvInCity, "field 'tvInCity'");
    target.tvInCity = finder.castView(view, R.id.tvInCity, "field 'tvInCity'");
    view = finder.findRequiredView(source, R.id.tvWorktime, "field 'tvWorktime'");
    target.tvWorktime = finder.castView(view, R.id.tvWorktime, "field 'tvWorktime'");
    view = finder.findRequiredView(source, R.id.tvBirthday1, "field 'tvBirthday1'");
    target.tvBirthday1 = finder.castView(view, R.id.tvBirthday1, "field 'tvBirthday1'");
    view = finder.findRequiredView(source, R.id.tvPhones, "field 'tvPhones'");
    target.tvPhones = finder.castView(view, R.id.tvPhones, "field 'tvPhones'");
    view = finder.findRequiredView(source, R.id.tvEmails, "field 'tvEmails'");
    target.tvEmails = finder.castView(view, R.id.tvEmails, "field 'tvEmails'");
    // colorTvdirect is declared as the app's ColorTextView, so the cast target is that class
    // rather than a plain TextView.
    view = finder.findRequiredView(source, R.id.colorTvdirect, "field 'colorTvdirect'");
    target.colorTvdirect = finder.castView(view, R.id.colorTvdirect, "field 'colorTvdirect'");
    // rl_base_info_2 is the filled panel that replaces rl_base_info once data is loaded; it is
    // stored here but given no listener.
    view = finder.findRequiredView(source, R.id.rl_base_info_2, "field 'rlBaseInfo2'");
    target.rlBaseInfo2 = finder.castView(view, R.id.rl_base_info_2, "field 'rlBaseInfo2'");
    view = finder.findRequiredView(source, R.id.rl_job_go, "field 'rlJobGo' and method 'onClick'");
    target.rlJobGo = finder.castView(view, R.id.rl_job_go, "field 'rlJobGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The experience, education and project lists are declared as NoScrollListView, so each cast
    // has to match that widget class.
    view = finder.findRequiredView(source, R.id.workEpxListview, "field 'workEpxListview'");
    target.workEpxListview = finder.castView(view, R.id.workEpxListview, "field 'workEpxListview'");
    view = finder.findRequiredView(source, R.id.rl_job_go_2, "field 'rlJobGo2'");
    target.rlJobGo2 = finder.castView(view, R.id.rl_job_go_2, "field 'rlJobGo2'");
    view = finder.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onClick'");
    target.rlEducation = finder.castView(view, R.id.rl_education, "field 'rlEducation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.educaEpxListview, "field 'educaEpxListview'");
    target.educaEpxListview = finder.castView(view, R.id.educaEpxListview, "field 'educaEpxListview'");
    view = finder.findRequiredView(source, R.id.rl_education_1, "field 'rlEducation1'");
    target.rlEducation1 = finder.castView(view, R.id.rl_education_1, "field 'rlEducation1'");
    view = finder.findRequiredView(source, R.id.rl_hope_job, "field 'rlHopeJob' and method 'onClick'");
    target.rlHopeJob = finder.castView(view, R.id.rl_hope_job, "field 'rlHopeJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_data receives the work nature text and tv_hope_job_money the salary text, both written by
    // loadHopeJob.
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_hope_job_money, "field 'tvHopeJobMoney'");
    target.tvHopeJobMoney = finder.castView(view, R.id.tv_hope_job_money, "field 'tvHopeJobMoney'");
    view = finder.findRequiredView(source, R.id.rl_hope_job_1, "field 'rlHopeJob1'");
    target.rlHopeJob1 = finder.castView(view, R.id.rl_hope_job_1, "field 'rlHopeJob1'");
    view = finder.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onClick'");
    target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.projectListview, "field 'projectListview'");
    target.projectListview = finder.castView(view, R.id.projectListview, "field 'projectListview'");
    view = finder.findRequiredView(source, R.id.rl_project_1, "field 'rlProject1' and method 'onClick'");
    target.rlProject1 = finder.castView(view, R.id.rl_project_1, "field 'rlProject1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_depict is the empty-state row for the self description; onClick opens its editor from
    // here.
    view = finder.findRequiredView(source, R.id.rl_depict, "field 'rlDepict' and method 'onClick'");
    target.rlDepict = finder.castView(view, R.id.rl_depict, "field 'rlDepict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDescripe, "field 'tvDescripe'");
    target.tvDescripe = finder.castView(view, R.id.tvDescripe, "field 'tvDescripe'");
    view = finder.findRequiredView(source, R.id.rl_depict_1, "field 'rlDepict1' and method 'onClick'");
    target.rlDepict1 = finder.castView(view, R.id.rl_depict_1, "field 'rlDepict1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_back is routed to onClick like the rest, where leaving the screen is refused until at
    // least one expected position exists.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    // tv_read is bound as a field so the activity can set its label, and its listener opens the
    // preview screen.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMajor, "field 'tvMajor'");
    target.tvMajor = finder.castView(view, R.id.tvMajor, "field 'tvMajor'");
    view = finder.findRequiredView(source, R.id.tvMarray, "field 'tvMarray'");
    target.tvMarray = finder.castView(view, R.id.tvMarray, "field 'tvMarray'");
    // Field names such as rl_skill keep the layout's underscore form; unbind must clear the same
    // names.
    view = finder.findRequiredView(source, R.id.rl_skill, "field 'rl_skill' and method 'onClick'");
    target.rl_skill = finder.castView(view, R.id.rl_skill, "field 'rl_skill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_skill_show, "field 'rl_skill_show'");
    target.rl_skill_show = finder.castView(view, R.id.rl_skill_show, "field 'rl_skill_show'");
    view = finder.findRequiredView(source, R.id.lvSkillshow, "field 'lvSkillshow'");
    target.lvSkillshow = finder.castView(view, R.id.lvSkillshow, "field 'lvSkillshow'");
    view = finder.findRequiredView(source, R.id.rl_img_lefe, "field 'rl_img_lefe'");
    target.rl_img_lefe = finder.castView(view, R.id.rl_img_lefe, "field 'rl_img_lefe'");
    view = finder.findRequiredView(source, R.id.rl_lefe, "field 'rl_lefe' and method 'onClick'");
    target.rl_lefe = finder.castView(view, R.id.rl_lefe, "field 'rl_lefe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // convenientBanner is cast to the banner widget so the activity can hand it pages of photo
    // URLs.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tvqq, "field 'tvqq'");
    target.tvqq = finder.castView(view, R.id.tvqq, "field 'tvqq'");
    view = finder.findRequiredView(source, R.id.rl_hope_job_job, "field 'rlHopeJobJob'");
    target.rlHopeJobJob = finder.castView(view, R.id.rl_hope_job_job, "field 'rlHopeJobJob'");
    view = finder.findRequiredView(source, R.id.rl_hope_job_job1, "field 'rlHopeJobJob1'");
    target.rlHopeJobJob1 = finder.castView(view, R.id.rl_hope_job_job1, "field 'rlHopeJobJob1'");
    view = finder.findRequiredView(source, R.id.tv_job_data, "field 'tvjobdata'");
    target.tvjobdata = finder.castView(view, R.id.tv_job_data, "field 'tvjobdata'");
    // The two grids are NoScrollGridView instances that show the chosen positions and cities.
    view = finder.findRequiredView(source, R.id.hopePositiongridview, "field 'hopePositiongridview'");
    target.hopePositiongridview = finder.castView(view, R.id.hopePositiongridview, "field 'hopePositiongridview'");
    view = finder.findRequiredView(source, R.id.hopecitygirdview, "field 'hopecitygirdview'");
    target.hopecitygirdview = finder.castView(view, R.id.hopecitygirdview, "field 'hopecitygirdview'");
    // Here the id tv_hope_add is stored in a field named tvHopeCity; the field name, not the id,
    // has to match the activity's declaration.
    view = finder.findRequiredView(source, R.id.tv_hope_add, "field 'tvHopeCity'");
    target.tvHopeCity = finder.castView(view, R.id.tv_hope_add, "field 'tvHopeCity'");
    // From here on, ids are needed only for clicks. The description names just the method, and
    // nothing is assigned to the target. The view is still required, so a layout without imgSelf
    // fails to bind.
    view = finder.findRequiredView(source, R.id.imgSelf, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hope_job_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_info_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgComSelf opens LefeImageTwoActivity from onClick, as rl_lefe does.
    view = finder.findRequiredView(source, R.id.imgComSelf, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // resumemanager, and later lin_hope_job_job, lead to screens started for a result, whose
    // answers come back through the activity's onActivityResult.
    view = finder.findRequiredView(source, R.id.resumemanager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sendresume, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_net opens the popup built by the activity's inner HintPopupWindow class.
    view = finder.findRequiredView(source, R.id.tv_net, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_hope_job_job, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hope_job_job_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the target holds no view references after unbinding.
   * Listener-only views were never stored, and the listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvHeadImg = null;
    target.rlHeadImg = null;
    target.rlBaseInfo = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvEducation = null;
    target.tvInCity = null;
    target.tvWorktime = null;
    target.tvBirthday1 = null;
    target.tvPhones = null;
    target.tvEmails = null;
    target.colorTvdirect = null;
    target.rlBaseInfo2 = null;
    target.rlJobGo = null;
    target.workEpxListview = null;
    target.rlJobGo2 = null;
    target.rlEducation = null;
    target.educaEpxListview = null;
    target.rlEducation1 = null;
    target.rlHopeJob = null;
    target.tvData = null;
    target.tvHopeJobMoney = null;
    target.rlHopeJob1 = null;
    target.rlProject = null;
    target.projectListview = null;
    target.rlProject1 = null;
    target.rlDepict = null;
    target.tvDescripe = null;
    target.rlDepict1 = null;
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.tvMajor = null;
    target.tvMarray = null;
    target.rl_skill = null;
    target.rl_skill_show = null;
    target.lvSkillshow = null;
    target.rl_img_lefe = null;
    target.rl_lefe = null;
    target.convenientBanner = null;
    target.tvqq = null;
    target.rlHopeJobJob = null;
    target.rlHopeJobJob1 = null;
    target.tvjobdata = null;
    target.hopePositiongridview = null;
    target.hopecitygirdview = null;
    // This is the last field bind assigns; a field added to bind needs a matching line here or it
    // keeps its view after unbind.
    target.tvHopeCity = null;
  }
}
