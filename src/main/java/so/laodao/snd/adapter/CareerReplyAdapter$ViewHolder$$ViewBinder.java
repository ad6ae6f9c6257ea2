/*
 * Binds the five views of one reply row to the holder: avatar, send time, replier name, reply text
 * and a delete icon. Every lookup is required, so a row layout lacking one of these ids fails when
 * the holder is built. unbind clears the same five fields.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

public class CareerReplyAdapter$ViewHolder$$ViewBinder<T extends CareerReplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string appears only in the error message, where it names the field that
    // could not be filled.
    view = finder.findRequiredView(source, R.id.reply_imghead, "field 'replyImghead'");
    target.replyImghead = finder.castView(view, R.id.reply_imghead, "field 'replyImghead'");
    view = finder.findRequiredView(source, R.id.careereply_sendtime, "field 'careereplySendtime'");
    target.careereplySendtime = finder.castView(view, R.id.careereply_sendtime, "field 'careereplySendtime'");
    view = finder.findRequiredView(source, R.id.replyer_name, "field 'replyerName'");
    target.replyerName = finder.castView(view, R.id.replyer_name, "field 'replyerName'");
    view = finder.findRequiredView(source, R.id.reply_contents, "field 'replyContents'");
    target.replyContents = finder.castView(view, R.id.reply_contents, "field 'replyContents'");
    view = finder.findRequiredView(source, R.id.reply_delete, "field 'replyDelete'");
    target.replyDelete = finder.castView(view, R.id.reply_delete, "field 'replyDelete'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.replyImghead = null;
    target.careereplySendtime = null;
    target.replyerName = null;
    target.replyContents = null;
    target.replyDelete = null;
  }
}
