/*
 * Connects the preview activity's layout to its fields and to its single click handler. bind looks
 * up each view by resource id in source, casts it to the field's declared type and stores it on
 * target. For the clickable rows it also attaches a listener that forwards the tap to
 * target.onClick. unbind later clears the same fields. bind must run after the layout is inflated,
 * because every lookup is required and stops on a missing id or a wrong view type; the description
 * string passed with each lookup names the field or method in that failure.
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
import so.laodao.snd.widget.MyImageTextView;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.RLScrollView;

/**
 * T is bounded by the activity, so this binder can serve the activity or a subclass of it; it
 * touches only the fields and the onClick method the activity declares.
 */
public class CompanyInfoPreviewActivity$$ViewBinder<T extends so.laodao.snd.activity.CompanyInfoPreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where views come from: source is what gets searched, target receives the results.
   * The single local view is reused for every lookup, so each cast must follow its own find before
   * the next find replaces it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; binding stops at that point, and
    // fields assigned earlier in this method stay set.
    view = (View) finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    // castView checks the found view against the field type, so rl_header must stay a LinearLayout
    // in the XML, or this cast fails.
    target.rlHeader = (LinearLayout) finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    // The id img_head feeds a field with a different name, company_header; the description uses
    // the field name, so an error points at the Java field rather than the XML id.
    view = (View) finder.findRequiredView(source, R.id.img_head, "field 'company_header'");
    target.company_header = (SimpleDraweeView) finder.castView(view, R.id.img_head, "field 'company_header'");
    view = (View) finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.company_name = (TextView) finder.castView(view, R.id.company_name, "field 'company_name'");
    view = (View) finder.findRequiredView(source, R.id.company_industry, "field 'company_industry'");
    target.company_industry = (TextView) finder.castView(view, R.id.company_industry, "field 'company_industry'");
    view = (View) finder.findRequiredView(source, R.id.tv_scale, "field 'tv_scale'");
    target.tv_scale = (TextView) finder.castView(view, R.id.tv_scale, "field 'tv_scale'");
    view = (View) finder.findRequiredView(source, R.id.tv_nature, "field 'tv_nature'");
    target.tv_nature = (TextView) finder.castView(view, R.id.tv_nature, "field 'tv_nature'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = (TextView) finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = (View) finder.findRequiredView(source, R.id.mycontent, "field 'mycontent'");
    target.mycontent = (MyImageTextView) finder.castView(view, R.id.mycontent, "field 'mycontent'");
    // The banner, grid and image-text fields are widget classes, so the XML must declare those
    // exact classes for these casts to pass.
    view = (View) finder.findRequiredView(source, R.id.convenientBanner_company_strength, "field 'convenientBanner_company_strength'");
    target.convenientBanner_company_strength = (ConvenientBanner) finder.castView(view, R.id.convenientBanner_company_strength, "field 'convenientBanner_company_strength'");
    view = (View) finder.findRequiredView(source, R.id.fringe_benefits_addgridview, "field 'fringe_benefits_addgridview'");
    target.fringe_benefits_addgridview = (NoScrollGridView) finder.castView(view, R.id.fringe_benefits_addgridview, "field 'fringe_benefits_addgridview'");
    view = (View) finder.findRequiredView(source, R.id.convenientBanner_company_welfare, "field 'convenientBanner_company_welfare'");
    target.convenientBanner_company_welfare = (ConvenientBanner) finder.castView(view, R.id.convenientBanner_company_welfare, "field 'convenientBanner_company_welfare'");
    view = (View) finder.findRequiredView(source, R.id.rl_lab_company_profile_content, "field 'rl_lab_company_profile_content'");
    target.rl_lab_company_profile_content = (RelativeLayout) finder.castView(view, R.id.rl_lab_company_profile_content, "field 'rl_lab_company_profile_content'");
    view = (View) finder.findRequiredView(source, R.id.rl_lab_company_profile, "field 'rl_lab_company_profile'");
    target.rl_lab_company_profile = (RelativeLayout) finder.castView(view, R.id.rl_lab_company_profile, "field 'rl_lab_company_profile'");
    // This description names both the field and the method, because one lookup serves both
    // bindings; a failure here means neither is bound.
    view = (View) finder.findRequiredView(source, R.id.rl_intro, "field 'rl_intro' and method 'onClick'");
    target.rl_intro = (RelativeLayout) finder.castView(view, R.id.rl_intro, "field 'rl_intro'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind calls the same target.onClick, so that method has to branch on
        // the view id to tell the sources apart.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_lab_company_strength_show, "field 'rl_lab_company_strength_show'");
    target.rl_lab_company_strength_show = (RelativeLayout) finder.castView(view, R.id.rl_lab_company_strength_show, "field 'rl_lab_company_strength_show'");
    view = (View) finder.findRequiredView(source, R.id.rl_lab_company_strength, "field 'rl_lab_company_strength'");
    target.rl_lab_company_strength = (RelativeLayout) finder.castView(view, R.id.rl_lab_company_strength, "field 'rl_lab_company_strength'");
    // rl_pow follows the rl_intro pattern: it is stored as a field and its taps are forwarded to
    // onClick.
    view = (View) finder.findRequiredView(source, R.id.rl_pow, "field 'rl_pow' and method 'onClick'");
    target.rl_pow = (RelativeLayout) finder.castView(view, R.id.rl_pow, "field 'rl_pow'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_lab_company_welfare, "field 'rl_lab_company_welfare'");
    target.rl_lab_company_welfare = (RelativeLayout) finder.castView(view, R.id.rl_lab_company_welfare, "field 'rl_lab_company_welfare'");
    view = (View) finder.findRequiredView(source, R.id.rl_lab_company_welfare_show, "field 'rl_lab_company_welfare_show'");
    target.rl_lab_company_welfare_show = (RelativeLayout) finder.castView(view, R.id.rl_lab_company_welfare_show, "field 'rl_lab_company_welfare_show'");
    // rl_wel is bound the same way: as a field and as a click source.
    view = (View) finder.findRequiredView(source, R.id.rl_wel, "field 'rl_wel' and method 'onClick'");
    target.rl_wel = (RelativeLayout) finder.castView(view, R.id.rl_wel, "field 'rl_wel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_scale, "field 'll_scale'");
    target.ll_scale = (LinearLayout) finder.castView(view, R.id.ll_scale, "field 'll_scale'");
    view = (View) finder.findRequiredView(source, R.id.ll_nature, "field 'll_nature'");
    target.ll_nature = (LinearLayout) finder.castView(view, R.id.ll_nature, "field 'll_nature'");
    view = (View) finder.findRequiredView(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'");
    target.tvCompanyIntroduce = (TextView) finder.castView(view, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'");
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (RLScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.video_container, "field 'videoContainer'");
    target.videoContainer = (LinearLayout) finder.castView(view, R.id.video_container, "field 'videoContainer'");
    // From here on the ids are click-only: no field holds them, so unbind has nothing to clear for
    // them.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // infor_edit is another click-only view whose taps go to the shared onClick.
    view = (View) finder.findRequiredView(source, R.id.infor_edit, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.company_introduce, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.company_strength, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // company_welfare is the last lookup; if it fails, all the other bindings are already in
    // place.
    view = (View) finder.findRequiredView(source, R.id.company_welfare, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned. It does not remove the click listeners bind
   * attached, and it does not touch the click-only ids. After this call, any field access on
   * target sees null.
   */
  @Override
  public void unbind(T target) {
    // Order here has no effect; each assignment is independent.
    target.rlHeader = null;
    target.company_header = null;
    target.company_name = null;
    target.company_industry = null;
    target.tv_scale = null;
    target.tv_nature = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tv_address = null;
    target.mycontent = null;
    target.convenientBanner_company_strength = null;
    target.fringe_benefits_addgridview = null;
    target.convenientBanner_company_welfare = null;
    target.rl_lab_company_profile_content = null;
    target.rl_lab_company_profile = null;
    target.rl_intro = null;
    target.rl_lab_company_strength_show = null;
    target.rl_lab_company_strength = null;
    target.rl_pow = null;
    target.rl_lab_company_welfare = null;
    target.rl_lab_company_welfare_show = null;
    target.rl_wel = null;
    target.ll_scale = null;
    target.ll_nature = null;
    target.tvCompanyIntroduce = null;
    target.scrollView = null;
    target.videoContainer = null;
  }
}
