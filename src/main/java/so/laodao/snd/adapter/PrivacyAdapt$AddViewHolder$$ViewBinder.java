/*
 * Binds the add-entry container of PrivacyAdapt's trailing row by id, and clears it on unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class PrivacyAdapt$AddViewHolder$$ViewBinder<T extends so.laodao.snd.adapter.PrivacyAdapt.AddViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails with the quoted field name if rl_add_privacy is missing from the row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_add_privacy, "field 'rlAddPrivacy'");
    target.rlAddPrivacy = finder.castView(view, R.id.rl_add_privacy, "field 'rlAddPrivacy'");
  }

  /**
   * Releases the container reference.
   */
  @Override public void unbind(T target) {
    target.rlAddPrivacy = null;
  }
}
