/*
 * Connects WorkExperienceAddNewActivity to its layout. bind looks up each required view by
 * resource id in the source, casts it to the type of the matching field and stores it on the
 * target. For six of those views it also installs a click listener that forwards to
 * target.onClick. unbind clears the same twelve fields, so the activity stops holding the views.
 * bind must run after the layout is set, because every lookup is required and fails when the id is
 * absent.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class WorkExperienceAddNewActivity$$ViewBinder<T extends WorkExperienceAddNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description strings only feed the error raised when a view is missing or has the
   * wrong type. The local view is reused so that the cast field and its listener come from the
   * same lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener ignores rapid repeat taps, so one tap reaches onClick once. All six
    // clickable views share that single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single expression, with no
    // temporary.
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.evComNmae = finder.castView(finder.findRequiredView(source, R.id.evComNmae, "field 'evComNmae'"), R.id.evComNmae, "field 'evComNmae'");
    target.evWorkName = finder.castView(finder.findRequiredView(source, R.id.evWorkName, "field 'evWorkName'"), R.id.evWorkName, "field 'evWorkName'");
    view = finder.findRequiredView(source, R.id.evGoTime, "field 'evGoTime' and method 'onClick'");
    target.evGoTime = finder.castView(view, R.id.evGoTime, "field 'evGoTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evLeaveTime, "field 'evLeaveTime' and method 'onClick'");
    target.evLeaveTime = finder.castView(view, R.id.evLeaveTime, "field 'evLeaveTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evWorkComment = finder.castView(finder.findRequiredView(source, R.id.evWorkComment, "field 'evWorkComment'"), R.id.evWorkComment, "field 'evWorkComment'");
    view = finder.findRequiredView(source, R.id.rl_search_result, "field 'rl_search_result' and method 'onClick'");
    target.rl_search_result = finder.castView(view, R.id.rl_search_result, "field 'rl_search_result'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list_search_result = finder.castView(finder.findRequiredView(source, R.id.list_search_result, "field 'list_search_result'"), R.id.list_search_result, "field 'list_search_result'");
    view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onClick'");
    target.btnDel = finder.castView(view, R.id.btnDel, "field 'btnDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields set in bind. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.evComNmae = null;
    target.evWorkName = null;
    target.evGoTime = null;
    target.evLeaveTime = null;
    target.evWorkComment = null;
    target.rl_search_result = null;
    target.list_search_result = null;
    target.btnDel = null;
  }
}
