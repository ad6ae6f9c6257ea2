/*
 * Connects the four views of an HR contact row (the avatar drawee, edit icon, name and phone) to
 * an HRAdapt.HRViewHolder by id, and nulls them in unbind. Each lookup is required, so the layout
 * HRAdapt inflates must contain all four ids.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

public class HRAdapt$HRViewHolder$$ViewBinder<T extends HRAdapt.HRViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_person_header, "field 'imgPersonHeader'");
    holder.imgPersonHeader = finder.castView(view, R.id.img_person_header, "field 'imgPersonHeader'");
    view = finder.findRequiredView(source, R.id.edt_img, "field 'edtImg'");
    holder.edtImg = finder.castView(view, R.id.edt_img, "field 'edtImg'");
    view = finder.findRequiredView(source, R.id.hr_name, "field 'hrname'");
    holder.hrname = finder.castView(view, R.id.hr_name, "field 'hrname'");
    view = finder.findRequiredView(source, R.id.hr_phone, "field 'hrphone'");
    holder.hrphone = finder.castView(view, R.id.hr_phone, "field 'hrphone'");
  }

  @Override public void unbind(T holder) {
    holder.imgPersonHeader = null;
    holder.edtImg = null;
    holder.hrname = null;
    holder.hrphone = null;
  }
}
