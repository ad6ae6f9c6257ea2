/*
 * Connects ComAddressSettings' annotated fields, including the map view and the address label, to
 * views found in the layout. It routes clicks on the back, done and check views to the activity's
 * onClick handler. bind must finish before onCreate uses these fields, and each lookup is
 * required, so a missing id fails at once rather than leaving a field null. unbind clears every
 * field that bind assigned.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ComAddressSettings$$ViewBinder<T extends ComAddressSettings> implements ButterKnife.ViewBinder<T> {
  /**
   * For ids that need both a field and a listener, the view is looked up once and reused, so both
   * refer to the same instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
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
    target.mapview = finder.castView(finder.findRequiredView(source, R.id.mapview, "field 'mapview'"), R.id.mapview, "field 'mapview'");
    target.addrlistview = finder.castView(finder.findRequiredView(source, R.id.addrlistview, "field 'addrlistview'"), R.id.addrlistview, "field 'addrlistview'");
    target.labComadd = finder.castView(finder.findRequiredView(source, R.id.lab_comadd, "field 'labComadd'"), R.id.lab_comadd, "field 'labComadd'");
    // Check has no field, so only a debouncing listener that forwards to onClick is attached, and
    // unbind leaves it out.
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
    target.mapview = null;
    target.addrlistview = null;
    target.labComadd = null;
  }
}
