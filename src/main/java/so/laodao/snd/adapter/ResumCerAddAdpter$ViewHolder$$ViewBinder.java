/*
 * Links the name, edit icon, image, comment and top view of a ResumCerAddAdpter row holder to the
 * ids in an inflated row, and nulls all five on unbind. Every lookup is required, so any id
 * missing from the row layout fails at bind time.
 */
package so.laodao.snd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ResumCerAddAdpter$ViewHolder$$ViewBinder<T extends ResumCerAddAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welName, "field 'welName'");
    target.welName = finder.castView(view, R.id.welName, "field 'welName'");
    view = finder.findRequiredView(source, R.id.welEdit, "field 'welEdit'");
    target.welEdit = finder.castView(view, R.id.welEdit, "field 'welEdit'");
    view = finder.findRequiredView(source, R.id.welImg, "field 'welImg'");
    target.welImg = finder.castView(view, R.id.welImg, "field 'welImg'");
    view = finder.findRequiredView(source, R.id.welComment, "field 'welComment'");
    target.welComment = finder.castView(view, R.id.welComment, "field 'welComment'");
    // topView is a plain View field, so it is assigned directly without the cast step the other
    // four fields go through.
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
  }

  @Override public void unbind(T target) {
    target.welName = null;
    target.welEdit = null;
    target.welImg = null;
    target.welComment = null;
    target.topView = null;
  }
}
