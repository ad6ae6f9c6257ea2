/*
 * Binds and releases the row views of a ResultPopListAdapter ViewHolder. bind looks up twelve
 * views in the source by resource id through the ButterKnife Finder. It casts each one to its
 * field's type and stores it on the holder, and unbind sets the same twelve fields back to null. A
 * field added to the holder has to be added to both methods, or it is either left unbound or kept
 * after unbind.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

/**
 * The type bound lets this binder fill the holder or any subclass of it; ButterKnife.bind(this,
 * view) in the holder's constructor reaches this class.
 */
public class ResultPopListAdapter$ViewHolder$$ViewBinder<T extends ResultPopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the source, and castView throws when the
        // view is not of the field's type; the quoted text names the field in that error message.
        target.mainItemPhoto = finder.castView(finder.findRequiredView(source, R.id.main_item_photo, "field 'mainItemPhoto'"), R.id.main_item_photo, "field 'mainItemPhoto'");
        target.mainItemComp = finder.castView(finder.findRequiredView(source, R.id.main_item_comp, "field 'mainItemComp'"), R.id.main_item_comp, "field 'mainItemComp'");
        target.mainItemCompname = finder.castView(finder.findRequiredView(source, R.id.main_item_compname, "field 'mainItemCompname'"), R.id.main_item_compname, "field 'mainItemCompname'");
        target.mainItemCompision = finder.castView(finder.findRequiredView(source, R.id.main_item_compision, "field 'mainItemCompision'"), R.id.main_item_compision, "field 'mainItemCompision'");
        target.mainItemReqyear = finder.castView(finder.findRequiredView(source, R.id.main_item_reqyear, "field 'mainItemReqyear'"), R.id.main_item_reqyear, "field 'mainItemReqyear'");
        target.mainItemReqlvl = finder.castView(finder.findRequiredView(source, R.id.main_item_reqlvl, "field 'mainItemReqlvl'"), R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
        target.mainItemTime = finder.castView(finder.findRequiredView(source, R.id.main_item_time, "field 'mainItemTime'"), R.id.main_item_time, "field 'mainItemTime'");
        target.mainItemSal = finder.castView(finder.findRequiredView(source, R.id.main_item_sal, "field 'mainItemSal'"), R.id.main_item_sal, "field 'mainItemSal'");
        target.mainItemComplvl = finder.castView(finder.findRequiredView(source, R.id.main_item_complvl, "field 'mainItemComplvl'"), R.id.main_item_complvl, "field 'mainItemComplvl'");
        target.mainItemCompnum = finder.castView(finder.findRequiredView(source, R.id.main_item_compnum, "field 'mainItemCompnum'"), R.id.main_item_compnum, "field 'mainItemCompnum'");
        target.mainItemComptip = finder.castView(finder.findRequiredView(source, R.id.main_item_comptip, "field 'mainItemComptip'"), R.id.main_item_comptip, "field 'mainItemComptip'");
        // The field name and the resource id are spelled differently here, and the error label
        // uses the field name.
        target.isIdendify = finder.castView(finder.findRequiredView(source, R.id.is_identify, "field 'isIdendify'"), R.id.is_identify, "field 'isIdendify'");
    }

    /**
     * Clears every reference that bind set, so the holder no longer points at the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mainItemPhoto = null;
        target.mainItemComp = null;
        target.mainItemCompname = null;
        target.mainItemCompision = null;
        target.mainItemReqyear = null;
        target.mainItemReqlvl = null;
        target.mainItemTime = null;
        target.mainItemSal = null;
        target.mainItemComplvl = null;
        target.mainItemCompnum = null;
        target.mainItemComptip = null;
        target.isIdendify = null;
    }
}
