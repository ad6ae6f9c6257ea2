/*
 * Wires nine views of the activity's layout into the activity's fields when bind is called,
 * looking up each one by id in the given source. Six of those views also get debounced click
 * listeners, and every one of them forwards to the activity's single onClick, which tells the
 * views apart by id. unbind sets the nine fields back to null and leaves the listeners in place.
 */
package so.laodao.snd.loginlead;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class UserThreePageActivity$$ViewBinder<T extends so.laodao.snd.loginlead.UserThreePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if its id is missing from source.
   * Any view that is missing stops binding at that point, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    // One View is both cast into the field and given the listener. The anonymous listener captures
    // the final target, so clicks reach whichever activity instance was bound.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled. This keeps quick double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_education, "field 'etEducation' and method 'onClick'");
    target.etEducation = finder.castView(view, R.id.et_education, "field 'etEducation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_major, "field 'etMajor'");
    target.etMajor = finder.castView(view, R.id.et_major, "field 'etMajor'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onClick'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'onClick'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_job, "field 'etJob' and method 'onClick'");
    target.etJob = finder.castView(view, R.id.et_job, "field 'etJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the nine field references are cleared here. The click listeners set in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.etEducation = null;
    target.etMajor = null;
    target.etMoney = null;
    target.etCity = null;
    target.etJob = null;
  }
}
