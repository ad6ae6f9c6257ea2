/*
 * Connects the views of the company-info editing screen to fields of a CompanyInfoEditActivity and
 * routes taps on ten views to its onClick. bind looks up each view by resource id in the given
 * source, casts it to the field's type and stores it on the target, adding a debouncing click
 * listener where a click handler is declared. unbind later nulls the stored fields. bind must run
 * after the layout is set, because every lookup is required and fails when the id is absent.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class CompanyInfoEditActivity$$ViewBinder<T extends CompanyInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs two calls. findRequiredView throws with the quoted description when the source
   * has no view with that id, and castView fails if the view is not the field's declared type. The
   * description text only appears in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    // tv_read is both stored and clickable: the field is assigned first, then the same view gets
    // the listener. The same pattern repeats for every view whose description mentions method
    // 'onClick'.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // The listener passes the clicked view to target.onClick, so the activity tells the buttons
    // apart by view id. DebouncingOnClickListener drops a click that arrives while an earlier one
    // is still being handled, so a quick double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_header, "field 'company_header'");
    target.company_header = finder.castView(view, R.id.company_header, "field 'company_header'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.company_name = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.tv_com_nature, "field 'tv_com_nature'");
    target.tv_com_nature = finder.castView(view, R.id.tv_com_nature, "field 'tv_com_nature'");
    view = finder.findRequiredView(source, R.id.comp_phone, "field 'comp_phone'");
    target.comp_phone = finder.castView(view, R.id.comp_phone, "field 'comp_phone'");
    view = finder.findRequiredView(source, R.id.company_email, "field 'company_email'");
    target.company_email = finder.castView(view, R.id.company_email, "field 'company_email'");
    view = finder.findRequiredView(source, R.id.company_industry, "field 'company_industry'");
    target.company_industry = finder.castView(view, R.id.company_industry, "field 'company_industry'");
    view = finder.findRequiredView(source, R.id.lab_phone, "field 'lab_phone'");
    target.lab_phone = finder.castView(view, R.id.lab_phone, "field 'lab_phone'");
    view = finder.findRequiredView(source, R.id.lab_et_mail, "field 'lab_et_mail'");
    target.lab_et_mail = finder.castView(view, R.id.lab_et_mail, "field 'lab_et_mail'");
    view = finder.findRequiredView(source, R.id.rl_base_info, "field 'rl_base_info'");
    target.rl_base_info = finder.castView(view, R.id.rl_base_info, "field 'rl_base_info'");
    view = finder.findRequiredView(source, R.id.rl_add_intro, "field 'rl_add_intro' and method 'onClick'");
    target.rl_add_intro = finder.castView(view, R.id.rl_add_intro, "field 'rl_add_intro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mycontent, "field 'mycontent'");
    target.mycontent = finder.castView(view, R.id.mycontent, "field 'mycontent'");
    view = finder.findRequiredView(source, R.id.fringe_benefits_addgridview, "field 'fringe_benefits_addgridview'");
    target.fringe_benefits_addgridview = finder.castView(view, R.id.fringe_benefits_addgridview, "field 'fringe_benefits_addgridview'");
    view = finder.findRequiredView(source, R.id.rl_base_info_empty, "field 'rl_base_info_empty' and method 'onClick'");
    target.rl_base_info_empty = finder.castView(view, R.id.rl_base_info_empty, "field 'rl_base_info_empty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_companyinfo, "field 'rl_companyinfo'");
    target.rl_companyinfo = finder.castView(view, R.id.rl_companyinfo, "field 'rl_companyinfo'");
    // The resource id ends in 1 while the field name does not, here and for the welfare banner
    // below. The description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.convenientBanner_company_strength1, "field 'convenientBanner_company_strength'");
    target.convenientBanner_company_strength = finder.castView(view, R.id.convenientBanner_company_strength1, "field 'convenientBanner_company_strength'");
    view = finder.findRequiredView(source, R.id.convenientBanner_company_welfare1, "field 'convenientBanner_company_welfare'");
    target.convenientBanner_company_welfare = finder.castView(view, R.id.convenientBanner_company_welfare1, "field 'convenientBanner_company_welfare'");
    view = finder.findRequiredView(source, R.id.rl_add_companys_trength, "field 'rl_add_companys_trength' and method 'onClick'");
    target.rl_add_companys_trength = finder.castView(view, R.id.rl_add_companys_trength, "field 'rl_add_companys_trength'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lab_company_strength_show, "field 'rl_lab_company_strength_show'");
    target.rl_lab_company_strength_show = finder.castView(view, R.id.rl_lab_company_strength_show, "field 'rl_lab_company_strength_show'");
    view = finder.findRequiredView(source, R.id.rl_add_company_welfare, "field 'rl_add_company_welfare' and method 'onClick'");
    target.rl_add_company_welfare = finder.castView(view, R.id.rl_add_company_welfare, "field 'rl_add_company_welfare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fringe_benefits_add, "field 'rl_fringe_benefits_add'");
    target.rl_fringe_benefits_add = finder.castView(view, R.id.rl_fringe_benefits_add, "field 'rl_fringe_benefits_add'");
    // From here on the views are only wired for clicks and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_companyProfile_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_companys_trength_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_fringe_benefits_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_baseinfo_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the 22 fields set in bind so the target no longer holds those views. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.company_header = null;
    target.company_name = null;
    target.tv_com_nature = null;
    target.comp_phone = null;
    target.company_email = null;
    target.company_industry = null;
    target.lab_phone = null;
    target.lab_et_mail = null;
    target.rl_base_info = null;
    target.rl_add_intro = null;
    target.mycontent = null;
    target.fringe_benefits_addgridview = null;
    target.rl_base_info_empty = null;
    target.rl_companyinfo = null;
    target.convenientBanner_company_strength = null;
    target.convenientBanner_company_welfare = null;
    target.rl_add_companys_trength = null;
    target.rl_lab_company_strength_show = null;
    target.rl_add_company_welfare = null;
    target.rl_fringe_benefits_add = null;
  }
}
