/*
 * Connects PrivacyActivity's views to its fields and its click handler. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. For
 * the nickname label, the read label, the privacy toggle and the back button, it also attaches a
 * listener that forwards to target.onClick. unbind nulls the six view fields so the activity stops
 * holding them. bind must run after the layout is set, because findRequiredView throws when an id
 * is absent.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in the exception message thrown when the view is missing or
    // cannot be cast.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // The debouncing listener ignores repeat clicks until the main thread has moved on, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_privacy, "field 'switchPrivacy' and method 'onClick'");
    target.switchPrivacy = finder.castView(view, R.id.switch_privacy, "field 'switchPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname'");
    target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickName' and method 'onClick'");
    target.nickName = finder.castView(view, R.id.nickname, "field 'nickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back button only gets a listener and has no field, which is why unbind does not touch
    // it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.switchPrivacy = null;
    target.rlNickname = null;
    target.list = null;
    target.nickName = null;
  }
}
