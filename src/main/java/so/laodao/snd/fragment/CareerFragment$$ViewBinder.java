/*
 * Binds CareerFragment's views from a source: looks up add_carrerart, career_list and default_page
 * through the finder, casts each into the matching target field, and routes clicks on
 * add_carrerart to target.onClick through a debouncing listener. unbind nulls the same three
 * fields, which lets the fragment's callbacks detect a released view.
 */
package so.laodao.snd.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class CareerFragment$$ViewBinder<T extends CareerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, so a missing id fails with a message that
    // points at what needed it.
    view = finder.findRequiredView(source, R.id.add_carrerart, "field 'addCarrerart' and method 'onClick'");
    target.addCarrerart = finder.castView(view, R.id.add_carrerart, "field 'addCarrerart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.career_list, "field 'careerList'");
    target.careerList = finder.castView(view, R.id.career_list, "field 'careerList'");
    view = finder.findRequiredView(source, R.id.default_page, "field 'defaultPage'");
    target.defaultPage = finder.castView(view, R.id.default_page, "field 'defaultPage'");
  }

  @Override public void unbind(T target) {
    target.addCarrerart = null;
    target.careerList = null;
    target.defaultPage = null;
  }
}
