/*
 * Wires InterfaceTestActivity's eight Button fields to their layout views and routes every click
 * on them to the activity's single onClick. bind must run after the layout is set, since each view
 * is looked up by id in source; unbind clears the fields afterwards. The activity's switch on the
 * view id then decides what each button does.
 */
package so.laodao.snd.interfacetest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class InterfaceTestActivity$$ViewBinder<T extends so.laodao.snd.interfacetest.InterfaceTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.upload, "field 'upload' and method 'onClick'");
    target.upload = finder.castView(view, R.id.upload, "field 'upload'");
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one is
    // handled, then forwards the view to target.onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining buttons repeat the same lookup, cast and listener pattern, each forwarding to
    // the same onClick.
    view = finder.findRequiredView(source, R.id.download, "field 'download' and method 'onClick'");
    target.download = finder.castView(view, R.id.download, "field 'download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list' and method 'onClick'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manage, "field 'manage' and method 'onClick'");
    target.manage = finder.castView(view, R.id.manage, "field 'manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resumable, "field 'resumable' and method 'onClick'");
    target.resumable = finder.castView(view, R.id.resumable, "field 'resumable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign, "field 'sign' and method 'onClick'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.multipart, "field 'multipart' and method 'onClick'");
    target.multipart = finder.castView(view, R.id.multipart, "field 'multipart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bucket, "field 'bucket' and method 'onClick'");
    target.bucket = finder.castView(view, R.id.bucket, "field 'bucket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.upload = null;
    target.download = null;
    target.list = null;
    target.manage = null;
    target.resumable = null;
    target.sign = null;
    target.multipart = null;
    target.bucket = null;
  }
}
