/*
 * Connects the wallet screen's views to a MyWalletActivity. bind looks up three views by ID and
 * stores them in the activity's fields. It also gives four views debouncing click listeners that
 * all forward to the activity's single onClick, which picks the action by view ID. unbind clears
 * only the stored fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the ID is absent from the
    // searched hierarchy, so each of these IDs must be present when bind runs.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totelmoney, "field 'tvtotelmoney'");
    target.tvtotelmoney = finder.castView(view, R.id.tv_totelmoney, "field 'tvtotelmoney'");
    // title_back gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_withdrawcash, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The listeners attached in bind are left on the views; only the view references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.tvtotelmoney = null;
  }
}
