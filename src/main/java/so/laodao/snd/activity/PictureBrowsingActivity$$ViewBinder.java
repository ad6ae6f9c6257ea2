/*
 * Binds the convenientBanner field and wires title_back clicks to the activity's onClick through a
 * debouncing listener. Only the banner field is stored and cleared in unbind.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;

import so.laodao.snd.R;

public class PictureBrowsingActivity$$ViewBinder<T extends PictureBrowsingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.convenientBanner = finder.castView(finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'"), R.id.convenientBanner, "field 'convenientBanner'");
    // title_back is looked up only to attach its listener. The activity has no field for it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
  }
}
