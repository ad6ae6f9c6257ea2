/*
 * Binds and releases the seventeen row views of a ResumeCollectAdapter ViewHolder. bind finds each
 * view in the source by resource id through the ButterKnife Finder, casts it to the type of the
 * matching holder field (ImageView, TextView or LinearLayout) and assigns it. unbind nulls the
 * same seventeen fields. The field lists of both methods have to stay in step with the holder's
 * @Bind annotations.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

/**
 * Bounded by ResumeCollectAdapter.ViewHolder so every field assigned here exists on the target;
 * ButterKnife.bind in the holder's constructor reaches this binder.
 */
public class ResumeCollectAdapter$ViewHolder$$ViewBinder<T extends ResumeCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws if the id is not in the inflated row or the view is not of the
        // field's type; the quoted label names the field in that error.
        target.mainItemPhoto = finder.castView(finder.findRequiredView(source, R.id.main_item_photo, "field 'mainItemPhoto'"), R.id.main_item_photo, "field 'mainItemPhoto'");
        target.mainItemName = finder.castView(finder.findRequiredView(source, R.id.main_item_name, "field 'mainItemName'"), R.id.main_item_name, "field 'mainItemName'");
        // The female and male icons are two separate views; the adapter shows one and hides the
        // other on each row.
        target.joberFamale = finder.castView(finder.findRequiredView(source, R.id.jober_famale, "field 'joberFamale'"), R.id.jober_famale, "field 'joberFamale'");
        target.joberMale = finder.castView(finder.findRequiredView(source, R.id.jober_male, "field 'joberMale'"), R.id.jober_male, "field 'joberMale'");
        target.mainItemJobname = finder.castView(finder.findRequiredView(source, R.id.main_item_jobname, "field 'mainItemJobname'"), R.id.main_item_jobname, "field 'mainItemJobname'");
        target.mainItemExp = finder.castView(finder.findRequiredView(source, R.id.main_item_exp, "field 'mainItemExp'"), R.id.main_item_exp, "field 'mainItemExp'");
        target.mainItemReqlvl = finder.castView(finder.findRequiredView(source, R.id.main_item_reqlvl, "field 'mainItemReqlvl'"), R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
        target.mainItemTime = finder.castView(finder.findRequiredView(source, R.id.main_item_time, "field 'mainItemTime'"), R.id.main_item_time, "field 'mainItemTime'");
        target.mainItemSal = finder.castView(finder.findRequiredView(source, R.id.main_item_sal, "field 'mainItemSal'"), R.id.main_item_sal, "field 'mainItemSal'");
        target.mainItemComplvl = finder.castView(finder.findRequiredView(source, R.id.main_item_complvl, "field 'mainItemComplvl'"), R.id.main_item_complvl, "field 'mainItemComplvl'");
        target.mainItemCompnum = finder.castView(finder.findRequiredView(source, R.id.main_item_compnum, "field 'mainItemCompnum'"), R.id.main_item_compnum, "field 'mainItemCompnum'");
        target.mainItemComptip = finder.castView(finder.findRequiredView(source, R.id.main_item_comptip, "field 'mainItemComptip'"), R.id.main_item_comptip, "field 'mainItemComptip'");
        target.mainItemAge = finder.castView(finder.findRequiredView(source, R.id.main_item_age, "field 'mainItemAge'"), R.id.main_item_age, "field 'mainItemAge'");
        // castView takes its target type from the field, so these two are cast to LinearLayout;
        // the adapter attaches the cancel and invite click listeners to them.
        target.cancelCollect = finder.castView(finder.findRequiredView(source, R.id.cancel_collect, "field 'cancelCollect'"), R.id.cancel_collect, "field 'cancelCollect'");
        target.sendColResume = finder.castView(finder.findRequiredView(source, R.id.send_col_resume, "field 'sendColResume'"), R.id.send_col_resume, "field 'sendColResume'");
        // identifyV and is_idendify are bound to different ids, but the adapter always shows or
        // hides them together.
        target.identifyV = finder.castView(finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'"), R.id.identify_v, "field 'identifyV'");
        target.is_idendify = finder.castView(finder.findRequiredView(source, R.id.is_identify, "field 'is_idendify'"), R.id.is_identify, "field 'is_idendify'");
    }

    /**
     * Clears every field that bind assigned, so the holder stops holding the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mainItemPhoto = null;
        target.mainItemName = null;
        target.joberFamale = null;
        target.joberMale = null;
        target.mainItemJobname = null;
        target.mainItemExp = null;
        target.mainItemReqlvl = null;
        target.mainItemTime = null;
        target.mainItemSal = null;
        target.mainItemComplvl = null;
        target.mainItemCompnum = null;
        target.mainItemComptip = null;
        target.mainItemAge = null;
        target.cancelCollect = null;
        target.sendColResume = null;
        target.identifyV = null;
        target.is_idendify = null;
    }
}
