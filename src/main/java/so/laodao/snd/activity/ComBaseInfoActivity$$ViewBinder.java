/*
 * Binds the views of ComBaseInfoActivity for the Butter Knife library. bind looks up each view by
 * id in the source, casts it to the type of the matching field and stores it on the target
 * activity. Six of these views also get a click listener, and each of those listeners forwards to
 * the one target.onClick, which then picks its action by view id. unbind clears the same fields so
 * the activity no longer holds the views.
 */
package so.laodao.snd.activity;

import android.view.View;

import so.laodao.snd.R;

public class ComBaseInfoActivity$$ViewBinder<T extends ComBaseInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind call. The single local view is reused for each lookup, so a listener must
     * be attached right after its own lookup, before view is reassigned.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source, and the quoted description
        // names the field and method in that error. castView does the same when the view has the
        // wrong type.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The debouncing listener in Butter Knife drops rapid repeat clicks. The click is passed
        // on unchanged, so onClick must tell the views apart by getId.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Only a field is bound here and no listener is attached, so tapping the centre title does
        // nothing.
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The imgEdit fields are bound here and cleared in unbind, but the activity never reads
        // them.
        view = finder.findRequiredView(source, R.id.img_edit_1, "field 'imgEdit1'");
        target.imgEdit1 = finder.castView(view, R.id.img_edit_1, "field 'imgEdit1'");
        view = finder.findRequiredView(source, R.id.evComName, "field 'evComName'");
        target.evComName = finder.castView(view, R.id.evComName, "field 'evComName'");
        view = finder.findRequiredView(source, R.id.img_edit_9, "field 'imgEdit9'");
        target.imgEdit9 = finder.castView(view, R.id.img_edit_9, "field 'imgEdit9'");
        view = finder.findRequiredView(source, R.id.evComSName, "field 'evComSName'");
        target.evComSName = finder.castView(view, R.id.evComSName, "field 'evComSName'");
        view = finder.findRequiredView(source, R.id.img_edit_2, "field 'imgEdit2'");
        target.imgEdit2 = finder.castView(view, R.id.img_edit_2, "field 'imgEdit2'");
        // evComType is clickable as well as bound, so the type picker opens through onClick and
        // not by typing.
        view = finder.findRequiredView(source, R.id.evComType, "field 'evComType' and method 'onClick'");
        target.evComType = finder.castView(view, R.id.evComType, "field 'evComType'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.img_edit_3, "field 'imgEdit3'");
        target.imgEdit3 = finder.castView(view, R.id.img_edit_3, "field 'imgEdit3'");
        view = finder.findRequiredView(source, R.id.evComInd, "field 'evComInd' and method 'onClick'");
        target.evComInd = finder.castView(view, R.id.evComInd, "field 'evComInd'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.img_edit_4, "field 'imgEdit4'");
        target.imgEdit4 = finder.castView(view, R.id.img_edit_4, "field 'imgEdit4'");
        // The field name starts with a capital E, and the binder must use exactly that spelling.
        view = finder.findRequiredView(source, R.id.EvComTime, "field 'EvComTime' and method 'onClick'");
        target.EvComTime = finder.castView(view, R.id.EvComTime, "field 'EvComTime'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.img_edit_5, "field 'imgEdit5'");
        target.imgEdit5 = finder.castView(view, R.id.img_edit_5, "field 'imgEdit5'");
        view = finder.findRequiredView(source, R.id.evComPhone, "field 'evComPhone'");
        target.evComPhone = finder.castView(view, R.id.evComPhone, "field 'evComPhone'");
        view = finder.findRequiredView(source, R.id.img_edit_6, "field 'imgEdit6'");
        target.imgEdit6 = finder.castView(view, R.id.img_edit_6, "field 'imgEdit6'");
        view = finder.findRequiredView(source, R.id.evComEmail, "field 'evComEmail'");
        target.evComEmail = finder.castView(view, R.id.evComEmail, "field 'evComEmail'");
        view = finder.findRequiredView(source, R.id.img_edit_7, "field 'imgEdit7'");
        target.imgEdit7 = finder.castView(view, R.id.img_edit_7, "field 'imgEdit7'");
        // evComSize gets the fifth listener, after the back, save, type and industry views. The
        // sixth goes on EvComTime above.
        view = finder.findRequiredView(source, R.id.evComSize, "field 'evComSize' and method 'onClick'");
        target.evComSize = finder.castView(view, R.id.evComSize, "field 'evComSize'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.img_edit_8, "field 'imgEdit8'");
        target.imgEdit8 = finder.castView(view, R.id.img_edit_8, "field 'imgEdit8'");
        // evComPay is the last lookup and has no listener, so the registered capital is typed in
        // directly.
        view = finder.findRequiredView(source, R.id.evComPay, "field 'evComPay'");
        target.evComPay = finder.castView(view, R.id.evComPay, "field 'evComPay'");
    }

    /**
     * Sets all 21 fields set in bind back to null. The listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.titleBack = null;
        target.tvTitleCenter = null;
        target.tvRead = null;
        target.imgEdit1 = null;
        target.evComName = null;
        target.imgEdit9 = null;
        target.evComSName = null;
        target.imgEdit2 = null;
        target.evComType = null;
        target.imgEdit3 = null;
        target.evComInd = null;
        target.imgEdit4 = null;
        target.EvComTime = null;
        target.imgEdit5 = null;
        target.evComPhone = null;
        target.imgEdit6 = null;
        target.evComEmail = null;
        target.imgEdit7 = null;
        target.evComSize = null;
        target.imgEdit8 = null;
        target.evComPay = null;
    }
}
