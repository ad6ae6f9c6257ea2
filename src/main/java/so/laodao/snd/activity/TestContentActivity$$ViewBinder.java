/*
 * Binds the required TextView with id testView into target.testView, failing with a message naming
 * the field if the view is absent; unbind clears the reference.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class TestContentActivity$$ViewBinder<T extends TestContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.testView, "field 'testView'");
    target.testView = finder.castView(view, R.id.testView, "field 'testView'");
  }

  @Override
  public void unbind(T target) {
    target.testView = null;
  }
}
