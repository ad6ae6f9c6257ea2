/*
 * Binds the views of the ComWelActivity layout to the activity's fields. Clicks on the back bar,
 * the save text, the welfare-name text and the photo image all go to the activity's single onClick
 * method. unbind later clears the same eight fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

public class ComWelActivity$$ViewBinder<T extends ComWelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is absent, so every
    // id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = (LinearLayout) finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Each click-enabled view gets its own debouncing listener that passes the tapped view to
    // target.onClick, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = (TextView) finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = (TextView) finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWel, "field 'tvWel' and method 'onClick'");
    target.tvWel = (TextView) finder.castView(view, R.id.tvWel, "field 'tvWel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment box, the delete button and the edit icon get no listener here; the activity
    // attaches the delete handler itself in editWel.
    view = finder.findRequiredView(source, R.id.evWelComment, "field 'evWelComment'");
    target.evWelComment = (EditText) finder.castView(view, R.id.evWelComment, "field 'evWelComment'");
    view = finder.findRequiredView(source, R.id.imgAddWel, "field 'imgAddWel' and method 'onClick'");
    target.imgAddWel = (SimpleDraweeView) finder.castView(view, R.id.imgAddWel, "field 'imgAddWel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel'");
    target.btnDel = (Button) finder.castView(view, R.id.btnDel, "field 'btnDel'");
    view = finder.findRequiredView(source, R.id.img_edit_1, "field 'img_edit_1'");
    target.img_edit_1 = (ImageView) finder.castView(view, R.id.img_edit_1, "field 'img_edit_1'");
  }

  /**
   * Clears every field bound above so the activity keeps no view references after unbinding; a
   * field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.tvWel = null;
    target.evWelComment = null;
    target.imgAddWel = null;
    target.btnDel = null;
    target.img_edit_1 = null;
  }
}
