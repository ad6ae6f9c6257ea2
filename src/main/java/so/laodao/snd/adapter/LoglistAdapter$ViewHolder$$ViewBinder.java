/*
 * Looks up the five views of a log row for LoglistAdapter.ViewHolder, casting each one to the
 * field's type, and nulls all five on unbind. Every lookup is required, so a row layout missing
 * any one of these ids fails at bind time.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class LoglistAdapter$ViewHolder$$ViewBinder<T extends LoglistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_msg_icon, "field 'lvMsgIcon'");
    target.lvMsgIcon = (ImageView) finder.castView(view, R.id.lv_msg_icon, "field 'lvMsgIcon'");
    view = (View) finder.findRequiredView(source, R.id.lv_msg_title, "field 'lvMsgTitle'");
    target.lvMsgTitle = (TextView) finder.castView(view, R.id.lv_msg_title, "field 'lvMsgTitle'");
    view = (View) finder.findRequiredView(source, R.id.lv_sew_content, "field 'lvSewContent'");
    target.lvSewContent = (TextView) finder.castView(view, R.id.lv_sew_content, "field 'lvSewContent'");
    view = (View) finder.findRequiredView(source, R.id.lv_sew_time, "field 'lvSewTime'");
    target.lvSewTime = (TextView) finder.castView(view, R.id.lv_sew_time, "field 'lvSewTime'");
    // identify_v is required even though the adapter often hides it with GONE, so it must stay in
    // the layout.
    view = (View) finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'");
    target.identifyV = (ImageView) finder.castView(view, R.id.identify_v, "field 'identifyV'");
  }

  @Override public void unbind(T target) {
    target.lvMsgIcon = null;
    target.lvMsgTitle = null;
    target.lvSewContent = null;
    target.lvSewTime = null;
    target.identifyV = null;
  }
}
