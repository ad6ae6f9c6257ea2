/*
 * Connects ComAddressEdit's annotated fields to views found in the inflated layout and routes
 * clicks on four of those views to its single onClick handler. bind must run before the activity
 * touches any of these fields. Each lookup is required, so a missing id fails at once instead of
 * leaving a field null. unbind clears every field that bind assigned, dropping the activity's
 * references to the views.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ComAddressEdit$$ViewBinder<T extends ComAddressEdit> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id that needs both a field and a click listener, one local view is looked up and
   * reused, so the listener goes on the same view the field holds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener passes the tapped view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.etComadd = finder.castView(finder.findRequiredView(source, R.id.et_comadd, "field 'etComadd'"), R.id.et_comadd, "field 'etComadd'");
    target.addrlistview = finder.castView(finder.findRequiredView(source, R.id.addrlistview, "field 'addrlistview'"), R.id.addrlistview, "field 'addrlistview'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check view has no field, so only its listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.check, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.etComadd = null;
    target.addrlistview = null;
    target.clear = null;
  }
}
