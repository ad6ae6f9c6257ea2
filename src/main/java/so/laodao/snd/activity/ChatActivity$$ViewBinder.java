/*
 * Wires ChatActivity's views once its layout is in place: five fields are looked up and cast to
 * their declared types, and four views forward clicks to the activity's single onClick, which
 * tells them apart by view id. findRequiredView throws when an id is missing from the layout, and
 * its message names the field or method, so the layout must contain all eight ids used here.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.list_chat, "field 'listChat'");
    target.listChat = finder.castView(view, R.id.list_chat, "field 'listChat'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.chatsettings, "field 'chatSettings'");
    target.chatSettings = finder.castView(view, R.id.chatsettings, "field 'chatSettings'");
    // The send button is both a bound field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five bound fields are cleared; click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleCenter = null;
    target.listChat = null;
    target.etMessage = null;
    target.chatSettings = null;
    target.send = null;
  }
}
