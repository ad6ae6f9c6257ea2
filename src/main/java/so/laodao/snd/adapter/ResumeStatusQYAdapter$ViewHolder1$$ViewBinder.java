/*
 * Fills each view field of ResumeStatusQYAdapter.ViewHolder1 from an inflated row by resource id,
 * and clears those fields in unbind. ButterKnife.bind, called in the holder's constructor, locates
 * this class by its generated name and passes the row View as source. findRequiredView finds each
 * view by id in that row, and castView casts it to the field's declared type, including two
 * LinearLayout fields. The quoted label only names the field in the exception raised when an id is
 * missing or the type differs. Both methods cover the same nineteen fields.
 */
package so.laodao.snd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ResumeStatusQYAdapter$ViewHolder1$$ViewBinder<T extends ResumeStatusQYAdapter.ViewHolder1>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		// The adapter inflates item_lv_resumehandle for this holder, so each id bound below must
		// exist in that layout. There is no btnMan or resume_status lookup here, so that layout
		// does not need those ids.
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
		// cancelCollect and sendColResume are the two areas the adapter attaches click listeners
		// to, reporting action codes 0 and 1 to its callback. Binding fails if either id resolves
		// to a view that is not a LinearLayout.
		target.cancelCollect = finder.castView((View) finder.findRequiredView(source, R.id.cancel_collect, "field 'cancelCollect'"), R.id.cancel_collect, "field 'cancelCollect'");
		target.sendColResume = finder.castView((View) finder.findRequiredView(source, R.id.send_col_resume, "field 'sendColResume'"), R.id.send_col_resume, "field 'sendColResume'");
		target.identifyV = finder.castView((View) finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'"), R.id.identify_v, "field 'identifyV'");
		target.pos_title = finder.castView((View) finder.findRequiredView(source, R.id.pos_title, "field 'pos_title'"), R.id.pos_title, "field 'pos_title'");
		target.pos_des = finder.castView((View) finder.findRequiredView(source, R.id.pos_des, "field 'pos_des'"), R.id.pos_des, "field 'pos_des'");
		// The field is spelled is_idendify while its id is is_identify. Keep the field name in
		// step with ViewHolder1's @Bind field and the id in step with the layout, each on its own.
		target.is_idendify = finder.castView((View) finder.findRequiredView(source, R.id.is_identify, "field 'is_idendify'"), R.id.is_identify, "field 'is_idendify'");
	}

	@Override
	public void unbind(T target) {
		// Clears the same nineteen fields bind assigned, so the holder no longer references the
		// row's views. A field added to bind needs a matching null here.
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
		target.pos_title = null;
		target.pos_des = null;
		target.is_idendify = null;
	}
}
