/*
 * Connects ActivityResumeDetails to its views. bind looks up sixteen views by id and casts each
 * into its field. It hooks the collect, invite, not-suitable, suitable and back buttons to the
 * activity's one onClick, which tells them apart by view id. unbind nulls the sixteen fields.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class ActivityResumeDetails$$ViewBinder<T extends ActivityResumeDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description if the id is missing, so the view tree must
    // contain every id bound here by the time bind runs.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_hope, "field 'tvHope'");
    target.tvHope = finder.castView(view, R.id.tv_hope, "field 'tvHope'");
    // The two lists are cast to the NoScrollListView field type, so the views behind list_work and
    // list_edu must be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.list_work, "field 'listWork'");
    target.listWork = finder.castView(view, R.id.list_work, "field 'listWork'");
    view = finder.findRequiredView(source, R.id.list_edu, "field 'listEdu'");
    target.listEdu = finder.castView(view, R.id.list_edu, "field 'listEdu'");
    view = finder.findRequiredView(source, R.id.tv_self, "field 'tvSelf'");
    target.tvSelf = finder.castView(view, R.id.tv_self, "field 'tvSelf'");
    // Each of the four action buttons gets its own debouncing listener, which swallows clicks
    // arriving before the previous one is handled. All four call the same target.onClick.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = finder.castView(view, R.id.tv_invite, "field 'tvInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unsuit, "field 'tvUnsuit' and method 'onClick'");
    target.tvUnsuit = finder.castView(view, R.id.tv_unsuit, "field 'tvUnsuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_suit, "field 'tvSuit' and method 'onClick'");
    target.tvSuit = finder.castView(view, R.id.tv_suit, "field 'tvSuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is only listened to, never stored, so it has no field and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to its views; the click listeners set in
   * bind stay attached.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvCity = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvHope = null;
    target.listWork = null;
    target.listEdu = null;
    target.tvSelf = null;
    target.tvCollect = null;
    target.tvInvite = null;
    target.tvUnsuit = null;
    target.tvSuit = null;
  }
}
