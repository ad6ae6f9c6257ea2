/*
 * Connects CompanyProfileActivity to its inflated layout. bind finds the title text, the save text
 * and the rich editor by id and stores them in the activity's fields. It also routes clicks on the
 * save text and the back button to the activity's onClick. unbind clears the three fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.pooredit.PoorEdit;

public class CompanyProfileActivity$$ViewBinder<T extends CompanyProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // DebouncingOnClickListener filters out quick repeated taps, so a double tap on save does not
    // run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_poor_edit, "field 'poorEdit'");
    target.poorEdit = finder.castView(view, R.id.id_poor_edit, "field 'poorEdit'");
    // The back button is only wired for clicks, so it gets no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.poorEdit = null;
  }
}
