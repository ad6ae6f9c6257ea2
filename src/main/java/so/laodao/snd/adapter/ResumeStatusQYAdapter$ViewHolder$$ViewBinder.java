/*
 * Copies each view of a resume row into the matching field of ResumeStatusQYAdapter.ViewHolder,
 * and clears those fields again. ButterKnife.bind is called from the holder's constructor with the
 * inflated row. It finds this class by its generated name and runs bind with the row View as
 * source. For each field, findRequiredView looks the id up in that row, and castView casts the
 * result to the field's declared type. The quoted label only names the field in the exception
 * raised when an id is absent or the view has another type. unbind undoes bind for the same
 * nineteen fields.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;
import so.laodao.snd.widget.ReselectRadioButton;

public class ResumeStatusQYAdapter$ViewHolder$$ViewBinder<T extends ResumeStatusQYAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		// The adapter inflates item_resume_status_qy for this holder. Every id bound here,
		// including btnMan and resume_status, which the other holder does not look up, must exist
		// in that layout, or binding the row throws.
		target.btnMan = finder.castView((View) finder.findRequiredView(source, R.id.btnMan, "field 'btnMan'"),
				R.id.btnMan, "field 'btnMan'");
		target.mainItemPhoto = finder.castView(
				(View) finder.findRequiredView(source, R.id.main_item_photo, "field 'mainItemPhoto'"),
				R.id.main_item_photo, "field 'mainItemPhoto'");
		target.mainItemName = finder.castView((View) finder.findRequiredView(source, R.id.main_item_name, "field 'mainItemName'"), R.id.main_item_name, "field 'mainItemName'");
		target.joberFamale = finder.castView((View) finder.findRequiredView(source, R.id.jober_famale, "field 'joberFamale'"), R.id.jober_famale, "field 'joberFamale'");
		target.joberMale = finder.castView((View) finder.findRequiredView(source, R.id.jober_male, "field 'joberMale'"), R.id.jober_male, "field 'joberMale'");
		target.mainItemJobname = finder.castView((View) finder.findRequiredView(source, R.id.main_item_jobname, "field 'mainItemJobname'"), R.id.main_item_jobname, "field 'mainItemJobname'");
		target.mainItemExp = finder.castView((View) finder.findRequiredView(source, R.id.main_item_exp, "field 'mainItemExp'"), R.id.main_item_exp, "field 'mainItemExp'");
		target.mainItemReqlvl = finder.castView((View) finder.findRequiredView(source, R.id.main_item_reqlvl, "field 'mainItemReqlvl'"), R.id.main_item_reqlvl, "field 'mainItemReqlvl'");
		target.mainItemTime = finder.castView((View) finder.findRequiredView(source, R.id.main_item_time, "field 'mainItemTime'"), R.id.main_item_time, "field 'mainItemTime'");
		target.mainItemSal = finder.castView((View) finder.findRequiredView(source, R.id.main_item_sal, "field 'mainItemSal'"), R.id.main_item_sal, "field 'mainItemSal'");
		target.mainItemComplvl = finder.castView((View) finder.findRequiredView(source, R.id.main_item_complvl, "field 'mainItemComplvl'"), R.id.main_item_complvl, "field 'mainItemComplvl'");
		target.mainItemCompnum = finder.castView((View) finder.findRequiredView(source, R.id.main_item_compnum, "field 'mainItemCompnum'"), R.id.main_item_compnum, "field 'mainItemCompnum'");
		target.mainItemComptip = finder.castView((View) finder.findRequiredView(source, R.id.main_item_comptip, "field 'mainItemComptip'"), R.id.main_item_comptip, "field 'mainItemComptip'");
		target.mainItemAge = finder.castView((View) finder.findRequiredView(source, R.id.main_item_age, "field 'mainItemAge'"), R.id.main_item_age, "field 'mainItemAge'");
		target.resumeStatus = finder.castView((View) finder.findRequiredView(source, R.id.resume_status, "field 'resumeStatus'"), R.id.resume_status, "field 'resumeStatus'");
		target.identifyV = finder.castView((View) finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'"), R.id.identify_v, "field 'identifyV'");
		target.pos_title = finder.castView((View) finder.findRequiredView(source, R.id.pos_title, "field 'pos_title'"), R.id.pos_title, "field 'pos_title'");
		// The field is spelled is_idendify while its id is is_identify. The field name must match
		// the @Bind field in ViewHolder and the id must match the layout, so the two have to be
		// kept in step separately.
		target.is_idendify = finder.castView((View) finder.findRequiredView(source, R.id.is_identify, "field 'is_idendify'"), R.id.is_identify, "field 'is_idendify'");
		target.pos_des = finder.castView((View) finder.findRequiredView(source, R.id.pos_des, "field 'pos_des'"), R.id.pos_des, "field 'pos_des'");
	}

	@Override
	public void unbind(T target) {
		// Setting every bound field back to null lets the holder drop its references to the row's
		// views. Any field added to bind needs a matching line here.
		target.btnMan = null;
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
		target.resumeStatus = null;
		target.identifyV = null;
		target.pos_title = null;
		target.is_idendify = null;
		target.pos_des = null;
	}
}
