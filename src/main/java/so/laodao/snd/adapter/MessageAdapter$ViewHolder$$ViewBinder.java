/*
 * Fills MessageAdapter.ViewHolder's icon, title, content and time views and its badge container
 * from a row, and nulls all five fields on unbind. Each lookup is required and each view is cast
 * to its field's type, so the row layout must supply every id with a matching view class.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import so.laodao.snd.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_msg_icon, "field 'lvMsgIcon'");
    target.lvMsgIcon = (ImageView) finder.castView(view, R.id.lv_msg_icon, "field 'lvMsgIcon'");
    view = (View) finder.findRequiredView(source, R.id.lv_msg_title, "field 'lvMsgTitle'");
    target.lvMsgTitle = (TextView) finder.castView(view, R.id.lv_msg_title, "field 'lvMsgTitle'");
    view = (View) finder.findRequiredView(source, R.id.lv_msg_content, "field 'lvMsgContent'");
    target.lvMsgContent = (TextView) finder.castView(view, R.id.lv_msg_content, "field 'lvMsgContent'");
    view = (View) finder.findRequiredView(source, R.id.lv_msg_time, "field 'lvMsgTime'");
    target.lvMsgTime = (TextView) finder.castView(view, R.id.lv_msg_time, "field 'lvMsgTime'");
    // The rl_bgabadge view is cast to BGABadgeLinearLayout, so the layout must declare that class
    // there, or castView fails.
    view = (View) finder.findRequiredView(source, R.id.rl_bgabadge, "field 'rlbgabadge'");
    target.rlbgabadge = (BGABadgeLinearLayout) finder.castView(view, R.id.rl_bgabadge, "field 'rlbgabadge'");
  }

  @Override public void unbind(T target) {
    target.lvMsgIcon = null;
    target.lvMsgTitle = null;
    target.lvMsgContent = null;
    target.lvMsgTime = null;
    target.rlbgabadge = null;
  }
}
