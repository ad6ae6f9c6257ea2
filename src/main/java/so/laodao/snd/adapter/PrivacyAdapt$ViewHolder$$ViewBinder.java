/*
 * Fills a PrivacyAdapt company row holder with its name text, delete icon and delete container,
 * found by id, and clears them on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class PrivacyAdapt$ViewHolder$$ViewBinder<T extends so.laodao.snd.adapter.PrivacyAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the row, or findRequiredView fails. castView gives the TextView,
   * ImageView and RelativeLayout types to the matching fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_name, "field 'compName'");
    target.compName = finder.castView(view, R.id.comp_name, "field 'compName'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
  }

  /**
   * Clears all three references that bind set.
   */
  @Override public void unbind(T target) {
    target.compName = null;
    target.delete = null;
    target.rlDelete = null;
  }
}
