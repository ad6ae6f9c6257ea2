/*
 * Connects the five fields of an InvitedAdapt row holder, an avatar image view plus name, phone,
 * time and money text views, to the matching ids in an inflated row. Each lookup is required, so a
 * row layout missing any of these ids fails at bind time; unbind sets all five back to null so the
 * holder no longer keeps the row's views.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class InvitedAdapt$ViewHolder$$ViewBinder<T extends InvitedAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
  }

  @Override public void unbind(T target) {
    target.header = null;
    target.name = null;
    target.phone = null;
    target.time = null;
    target.money = null;
  }
}
