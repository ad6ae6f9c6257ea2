/*
 * Binds the activity's views once its layout is set. bind looks up each id in the source, casts it
 * into the matching field of the target, and attaches click listeners that all forward to the
 * target's single onClick handler, which tells the clicks apart by view id. unbind clears the
 * seven view fields. title_back is never stored, so unbind has nothing to clear for it.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ExtensionActivity$$ViewBinder<T extends so.laodao.snd.activity.ExtensionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the member in the failure message when the id cannot be found
    // in the layout.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // Each wrapped listener drops rapid repeat taps before calling onClick, so tv_read, apply,
    // ll_sendtofrends and title_back share one debounced path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_qr, "field 'imgQr'");
    target.imgQr = finder.castView(view, R.id.img_qr, "field 'imgQr'");
    view = finder.findRequiredView(source, R.id.colortv, "field 'colortv'");
    target.colortv = finder.castView(view, R.id.colortv, "field 'colortv'");
    view = finder.findRequiredView(source, R.id.apply, "field 'apply' and method 'onClick'");
    target.apply = finder.castView(view, R.id.apply, "field 'apply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invitationnum, "field 'invitationnum'");
    target.invitationnum = finder.castView(view, R.id.invitationnum, "field 'invitationnum'");
    view = finder.findRequiredView(source, R.id.ll_sendtofrends, "field 'llsendtofrends' and method 'onClick'");
    target.llsendtofrends = finder.castView(view, R.id.ll_sendtofrends, "field 'llsendtofrends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back is wired for clicks only, and no field receives it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared, and the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.imgQr = null;
    target.colortv = null;
    target.apply = null;
    target.invitationnum = null;
    target.llsendtofrends = null;
  }
}
