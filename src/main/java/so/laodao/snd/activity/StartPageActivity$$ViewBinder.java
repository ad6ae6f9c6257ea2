/*
 * Looks up the required view rl_startpage in source, casts it into target.rlStartpage for the
 * activity to use, and unbind sets that field back to null.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class StartPageActivity$$ViewBinder<T extends StartPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_startpage, "field 'rlStartpage'");
    target.rlStartpage = finder.castView(view, R.id.rl_startpage, "field 'rlStartpage'");
  }

  @Override
  public void unbind(T target) {
    target.rlStartpage = null;
  }
}
