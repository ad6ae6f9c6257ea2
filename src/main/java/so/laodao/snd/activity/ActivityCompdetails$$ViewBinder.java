/*
 * Connects ActivityCompdetails to its layout: bind looks up each required view by id from the
 * source, casts it into the matching field of the target, and attaches click listeners to the back
 * and share views. unbind clears the six view fields.
 */
package so.laodao.snd.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityCompdetails$$ViewBinder<T extends ActivityCompdetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every id
    // below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.lv_msg_icon, "field 'lvMsgIcon'");
    target.lvMsgIcon = finder.castView(view, R.id.lv_msg_icon, "field 'lvMsgIcon'");
    view = finder.findRequiredView(source, R.id.lv_msg_title, "field 'lvMsgTitle'");
    target.lvMsgTitle = finder.castView(view, R.id.lv_msg_title, "field 'lvMsgTitle'");
    view = finder.findRequiredView(source, R.id.lv_com_position, "field 'lvComPosition'");
    target.lvComPosition = finder.castView(view, R.id.lv_com_position, "field 'lvComPosition'");
    view = finder.findRequiredView(source, R.id.lv_comp_tip, "field 'lvCompTip'");
    target.lvCompTip = finder.castView(view, R.id.lv_comp_tip, "field 'lvCompTip'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.comp_title_back, "method 'onClick'");
    // The back view's listener passes the clicked view on, so onClick(View) can switch on its id.
    // DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_share, "method 'onClick'");
    // The share view calls the no-argument onClick overload, which opens the share popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the view fields are cleared; the two click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.lvMsgIcon = null;
    target.lvMsgTitle = null;
    target.lvComPosition = null;
    target.lvCompTip = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
