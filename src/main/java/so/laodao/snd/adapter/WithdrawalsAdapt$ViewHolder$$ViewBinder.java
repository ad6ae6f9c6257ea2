/*
 * Connects the title, date and amount text views and the row layout of a WithdrawalsAdapt row
 * holder to the ids in an inflated row. Each lookup is required, so a layout lacking any of the
 * four ids fails at bind time; unbind nulls all four fields.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class WithdrawalsAdapt$ViewHolder$$ViewBinder<T extends WithdrawalsAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_monkey, "field 'tvMonkey'");
    target.tvMonkey = finder.castView(view, R.id.tv_monkey, "field 'tvMonkey'");
    // rlItem is cast to the field's RelativeLayout type, so that id must name a RelativeLayout in
    // the row.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDate = null;
    target.tvMonkey = null;
    target.rlItem = null;
  }
}
