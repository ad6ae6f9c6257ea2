/*
 * Binds the company edit screen's layout views to the fields of a CompanyInfoNewEditActivity and
 * wires its clickable views to that activity's single onClick handler. bind runs once against the
 * inflated layout: each required view is looked up by id, cast into its field, and, where the
 * activity handles clicks on it, given a debouncing listener that forwards the view to
 * target.onClick. unbind only clears the view fields, so the target stops referencing the layout;
 * listeners stay on the views. Views that are only clicked, such as title_back, get a listener but
 * no field.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

/**
 * The type bound T lets this binder serve CompanyInfoNewEditActivity or any subclass, writing
 * straight into its package-visible fields.
 */
public class CompanyInfoNewEditActivity$$ViewBinder<T extends CompanyInfoNewEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up all views from source in one pass; the single local view is reused for each lookup,
   * and every listener calls the same target.onClick, which tells the views apart by id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a layout that drops one of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    // tvRead is both a field and a click source, so it is looked up once and then gets the
    // listener that leads to saving the form.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.hr_name, "field 'hr_name'");
    target.hr_name = finder.castView(view, R.id.hr_name, "field 'hr_name'");
    view = finder.findRequiredView(source, R.id.rl_company_info, "field 'rl_company_info'");
    target.rl_company_info = finder.castView(view, R.id.rl_company_info, "field 'rl_company_info'");
    view = finder.findRequiredView(source, R.id.company_logo, "field 'company_logo'");
    target.company_logo = finder.castView(view, R.id.company_logo, "field 'company_logo'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.company_name = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.company_industry, "field 'company_industry'");
    target.company_industry = finder.castView(view, R.id.company_industry, "field 'company_industry'");
    view = finder.findRequiredView(source, R.id.company_email, "field 'company_email'");
    target.company_email = finder.castView(view, R.id.company_email, "field 'company_email'");
    view = finder.findRequiredView(source, R.id.company_phone, "field 'company_phone'");
    target.company_phone = finder.castView(view, R.id.company_phone, "field 'company_phone'");
    // company_address is a TextView that also opens the address editor through onClick, which is
    // why it is bound as a field and given a listener.
    view = finder.findRequiredView(source, R.id.company_address, "field 'company_address' and method 'onClick'");
    target.company_address = finder.castView(view, R.id.company_address, "field 'company_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_scale, "field 'companyScale'");
    target.companyScale = finder.castView(view, R.id.company_scale, "field 'companyScale'");
    view = finder.findRequiredView(source, R.id.company_property, "field 'companyProperty'");
    target.companyProperty = finder.castView(view, R.id.company_property, "field 'companyProperty'");
    // Tapping the suggestion panel itself reaches onClick, which hides the panel.
    view = finder.findRequiredView(source, R.id.rl_search_result, "field 'rl_search_result' and method 'onClick'");
    target.rl_search_result = finder.castView(view, R.id.rl_search_result, "field 'rl_search_result'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.list_search_result, "field 'list_search_result'");
    target.list_search_result = finder.castView(view, R.id.list_search_result, "field 'list_search_result'");
    // From here on the views are only click sources: they have no matching field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_company_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_company_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_industry, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_scale, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_property, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the fourteen fields that bind assigned; listener-only views need no clearing,
   * and the listeners already set stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.hr_name = null;
    target.rl_company_info = null;
    target.company_logo = null;
    target.company_name = null;
    target.company_industry = null;
    target.company_email = null;
    target.company_phone = null;
    target.company_address = null;
    target.companyScale = null;
    target.companyProperty = null;
    target.rl_search_result = null;
    target.list_search_result = null;
  }
}
