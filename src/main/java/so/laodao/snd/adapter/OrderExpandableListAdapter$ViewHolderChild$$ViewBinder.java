/*
 * Looks up every view that a child order row needs by resource id in the inflated child layout and
 * stores each one in the matching ViewHolderChild field. unbind clears those fields again. bind is
 * reached through ButterKnife.bind in the holder constructor, and unbind is the reverse step.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class OrderExpandableListAdapter$ViewHolderChild$$ViewBinder<T extends so.laodao.snd.adapter.OrderExpandableListAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the quoted field description if
   * the id is absent from source. castView then gives the view its field's declared type, so the
   * child layout must contain all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvtitle'");
    target.tvtitle = finder.castView(view, R.id.tv_title, "field 'tvtitle'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvordernum'");
    target.tvordernum = finder.castView(view, R.id.tv_order_num, "field 'tvordernum'");
    view = finder.findRequiredView(source, R.id.tv_order_cont, "field 'tvordercont'");
    target.tvordercont = finder.castView(view, R.id.tv_order_cont, "field 'tvordercont'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvordertime'");
    target.tvordertime = finder.castView(view, R.id.tv_order_time, "field 'tvordertime'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    // rl_pay and rl_invoice are containers whose visibility the adapter switches by payment
    // status. tv_wxpay and cancel_order receive click listeners.
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlpay'");
    target.rlpay = finder.castView(view, R.id.rl_pay, "field 'rlpay'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelorder'");
    target.cancelorder = finder.castView(view, R.id.cancel_order, "field 'cancelorder'");
    view = finder.findRequiredView(source, R.id.tv_wxpay, "field 'tvwxpay'");
    target.tvwxpay = finder.castView(view, R.id.tv_wxpay, "field 'tvwxpay'");
    view = finder.findRequiredView(source, R.id.rl_invoice, "field 'rlinvoice'");
    target.rlinvoice = finder.castView(view, R.id.rl_invoice, "field 'rlinvoice'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvinvoice'");
    target.tvinvoice = finder.castView(view, R.id.tv_invoice, "field 'tvinvoice'");
  }

  /**
   * Nulls the same ten fields that bind set, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvtitle = null;
    target.tvordernum = null;
    target.tvordercont = null;
    target.tvordertime = null;
    target.money = null;
    target.rlpay = null;
    target.cancelorder = null;
    target.tvwxpay = null;
    target.rlinvoice = null;
    target.tvinvoice = null;
  }
}
