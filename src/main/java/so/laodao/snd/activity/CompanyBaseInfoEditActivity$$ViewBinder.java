/*
 * Connects a CompanyBaseInfoEditActivity to its views for ButterKnife. bind looks up each required
 * view by id in the given source and casts it into the matching activity field. It also attaches
 * click listeners that all forward to the activity's single onClick method. tv_read and
 * company_address are both stored and clickable, most other views are only stored, and the back
 * button and rl_* rows are only clickable. unbind drops the stored field references again.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

/**
 * The type bound T lets the same binder fill the fields of this activity or of any subclass, since
 * every field written here is declared on CompanyBaseInfoEditActivity.
 */
public class CompanyBaseInfoEditActivity$$ViewBinder<T extends CompanyBaseInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the description string when an id is missing from
   * the source. A layout without one of these ids therefore stops binding at that view rather than
   * leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view does not change which handler runs.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // DebouncingOnClickListener passes a click to doClick and then drops further clicks until a
    // reset posted on the view's queue runs. This keeps a fast double tap from firing the handler
    // twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through so onClick can switch on its id; every listener in
          // bind calls this same method.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_company_info, "field 'rl_company_info'");
    target.rl_company_info = finder.castView(view, R.id.rl_company_info, "field 'rl_company_info'");
    view = finder.findRequiredView(source, R.id.company_logo, "field 'company_logo'");
    target.company_logo = finder.castView(view, R.id.company_logo, "field 'company_logo'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.company_name = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.company_nature, "field 'company_nature'");
    target.company_nature = finder.castView(view, R.id.company_nature, "field 'company_nature'");
    view = finder.findRequiredView(source, R.id.company_industry, "field 'company_industry'");
    target.company_industry = finder.castView(view, R.id.company_industry, "field 'company_industry'");
    view = finder.findRequiredView(source, R.id.company_scale, "field 'company_scale'");
    target.company_scale = finder.castView(view, R.id.company_scale, "field 'company_scale'");
    view = finder.findRequiredView(source, R.id.company_email, "field 'company_email'");
    target.company_email = finder.castView(view, R.id.company_email, "field 'company_email'");
    view = finder.findRequiredView(source, R.id.company_phone, "field 'company_phone'");
    target.company_phone = finder.castView(view, R.id.company_phone, "field 'company_phone'");
    view = finder.findRequiredView(source, R.id.company_address, "field 'company_address' and method 'onClick'");
    target.company_address = finder.castView(view, R.id.company_address, "field 'company_address'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back button has no field in the activity, so only a listener is attached and unbind has
    // nothing to clear for it; the same holds for the rl_* rows below.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_company_logo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_company_name, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_company_nature, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_industry, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_scale, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_email, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eleven field references are set to null; the click listeners attached in bind stay on
   * the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.rl_company_info = null;
    target.company_logo = null;
    target.company_name = null;
    target.company_nature = null;
    target.company_industry = null;
    target.company_scale = null;
    target.company_email = null;
    target.company_phone = null;
    target.company_address = null;
  }
}
