/*
 * Connects the HR form's layout views to the activity's fields and sends clicks from six of them
 * to the activity's one onClick handler. bind finds each view by resource id in source through the
 * Finder, casts it to the field's declared type and stores it on the target. unbind clears all
 * thirteen fields. bind must run after the layout is set, because findRequiredView needs every
 * listed id to be present, and the description string names the field in the error raised when one
 * is absent.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;

public class HrADDActivity$$ViewBinder<T extends HrADDActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The local variable view is reused for each view that also gets a listener, so the listener
     * goes onto the same object just stored in the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap reaches onClick once. doClick passes the view on so onClick can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click binding are found and cast in one expression, since no listener
        // needs the intermediate view.
        target.tvTitleCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_head_img, "field 'rlheadimg' and method 'onClick'");
        target.rlheadimg = finder.castView(view, R.id.rl_head_img, "field 'rlheadimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // castView fails if the view at this id is not the field's type, so the layout must hold a
        // SimpleDraweeView here and EditTexts for the five fields below.
        target.imghead = finder.castView((View) finder.findRequiredView(source, R.id.img_head, "field 'imghead'"), R.id.img_head, "field 'imghead'");
        target.tvHrName = finder.castView((View) finder.findRequiredView(source, R.id.tv_hr_name, "field 'tvHrName'"), R.id.tv_hr_name, "field 'tvHrName'");
        target.tvHrPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_hr_phone, "field 'tvHrPhone'"), R.id.tv_hr_phone, "field 'tvHrPhone'");
        target.tvHrMail = finder.castView((View) finder.findRequiredView(source, R.id.tv_hr_mail, "field 'tvHrMail'"), R.id.tv_hr_mail, "field 'tvHrMail'");
        target.tvHrQq = finder.castView((View) finder.findRequiredView(source, R.id.tv_hr_qq, "field 'tvHrQq'"), R.id.tv_hr_qq, "field 'tvHrQq'");
        target.tv_hr_position = finder.castView((View) finder.findRequiredView(source, R.id.tv_hr_position, "field 'tv_hr_position'"), R.id.tv_hr_position, "field 'tv_hr_position'");
        view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onClick'");
        target.btnDel = finder.castView(view, R.id.btnDel, "field 'btnDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvHint is bound to a Button field despite its name, and it forwards clicks like the
        // other buttons.
        view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint' and method 'onClick'");
        target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnHrConnect, "field 'btnHrConnect' and method 'onClick'");
        target.btnHrConnect = finder.castView(view, R.id.btnHrConnect, "field 'btnHrConnect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets every bound field to null so the activity stops referencing the views; the listeners
     * set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.titleBack = null;
        target.tvTitleCenter = null;
        target.tvRead = null;
        target.rlheadimg = null;
        target.imghead = null;
        target.tvHrName = null;
        target.tvHrPhone = null;
        target.tvHrMail = null;
        target.tvHrQq = null;
        target.tv_hr_position = null;
        target.btnDel = null;
        target.tvHint = null;
        target.btnHrConnect = null;
    }
}
