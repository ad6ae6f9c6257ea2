/*
 * Connects the search screen's layout to ActivitySearch. bind looks up each view by resource id
 * through the Finder and casts it to the type of the matching field. For six clickable views, bind
 * also installs a debouncing listener, and every one of those listeners forwards to the activity's
 * single onClick, which switches on the view id. unbind clears the same sixteen fields that bind
 * filled, so bind must run first and unbind pairs with it.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.masonliu.multipletextview.library.MultipleTextViewGroup;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;

/**
 * T can be ActivitySearch or a subclass. The binder writes the target's fields directly, so each
 * bound field in ActivitySearch must stay non-private.
 */
public class ActivitySearch$$ViewBinder<T extends ActivitySearch> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws an exception that names the quoted field or method when an id is
    // missing from source, so every id looked up here must exist in the layout. The local view is
    // reused for each lookup.
    View view;
    view = finder.findRequiredView(source, R.id.lv_search_job, "field 'lvSearchJob'");
    target.lvSearchJob = finder.castView(view, R.id.lv_search_job, "field 'lvSearchJob'");
    view = finder.findRequiredView(source, R.id.search_default_page, "field 'searchDefaultPage'");
    target.searchDefaultPage = finder.castView(view, R.id.search_default_page, "field 'searchDefaultPage'");
    view = finder.findRequiredView(source, R.id.search_select_page, "field 'searchSelectPage'");
    target.searchSelectPage = finder.castView(view, R.id.search_select_page, "field 'searchSelectPage'");
    view = finder.findRequiredView(source, R.id.tv_choosed_position, "field 'tvChoosedPosition'");
    target.tvChoosedPosition = finder.castView(view, R.id.tv_choosed_position, "field 'tvChoosedPosition'");
    view = finder.findRequiredView(source, R.id.lv_search_log, "field 'lvSearchLog'");
    target.lvSearchLog = finder.castView(view, R.id.lv_search_log, "field 'lvSearchLog'");
    // The id main_rl is cast to MultipleTextViewGroup, so the layout must give that id to a view
    // of that type, or castView fails.
    view = finder.findRequiredView(source, R.id.main_rl, "field 'multipleTextViewGroup'");
    target.multipleTextViewGroup = finder.castView(view, R.id.main_rl, "field 'multipleTextViewGroup'");
    view = finder.findRequiredView(source, R.id.default_page, "field 'defaultPage'");
    target.defaultPage = finder.castView(view, R.id.default_page, "field 'defaultPage'");
    view = finder.findRequiredView(source, R.id.search_nothing_page, "field 'searchNothingPage'");
    target.searchNothingPage = finder.castView(view, R.id.search_nothing_page, "field 'searchNothingPage'");
    view = finder.findRequiredView(source, R.id.choose_position, "field 'choosePosition' and method 'onClick'");
    target.choosePosition = finder.castView(view, R.id.choose_position, "field 'choosePosition'");
    // The debouncing listener drops further clicks that arrive before the previous one is handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_search, "field 'hotSearch'");
    target.hotSearch = finder.castView(view, R.id.hot_search, "field 'hotSearch'");
    view = finder.findRequiredView(source, R.id.hot_search1, "field 'hotSearch1'");
    target.hotSearch1 = finder.castView(view, R.id.hot_search1, "field 'hotSearch1'");
    view = finder.findRequiredView(source, R.id.item_history_view, "field 'itemHistoryView'");
    target.itemHistoryView = finder.castView(view, R.id.item_history_view, "field 'itemHistoryView'");
    view = finder.findRequiredView(source, R.id.ll_refresh, "field 'll_refresh' and method 'onClick'");
    target.ll_refresh = finder.castView(view, R.id.ll_refresh, "field 'll_refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'clear' and method 'onClick'");
    target.clear = finder.castView(view, R.id.iv_clear, "field 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clearbuttom and iv_clear_button are looked up only to attach a click listener. No field
    // holds them, which is why unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.clearbuttom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lvSearchJob = null;
    target.searchDefaultPage = null;
    target.searchSelectPage = null;
    target.tvChoosedPosition = null;
    target.lvSearchLog = null;
    target.multipleTextViewGroup = null;
    target.defaultPage = null;
    target.searchNothingPage = null;
    target.choosePosition = null;
    target.editSearch = null;
    target.cancelSearch = null;
    target.hotSearch = null;
    target.hotSearch1 = null;
    target.itemHistoryView = null;
    target.ll_refresh = null;
    target.clear = null;
  }
}
