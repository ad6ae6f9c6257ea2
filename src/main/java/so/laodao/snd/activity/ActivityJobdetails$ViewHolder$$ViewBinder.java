/*
 * Fills the view fields of ActivityJobdetails.ViewHolder from a view hierarchy, and unbind clears
 * them again. The ViewHolder constructor passes the inflated list header of the job details screen
 * as the source, so every id below must be present in that header layout. The activity then sets
 * texts, images and visibility through these fields each time it redraws the header.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class ActivityJobdetails$ViewHolder$$ViewBinder<T extends ActivityJobdetails.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first failure: a missing id or a view of the wrong
   * type throws with the quoted field name, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source is a View here, so each lookup searches only beneath that view, not the whole
    // activity window.
    view = finder.findRequiredView(source, R.id.comp_address, "field 'compAddress'");
    target.compAddress = finder.castView(view, R.id.comp_address, "field 'compAddress'");
    view = finder.findRequiredView(source, R.id.jobinfo_name, "field 'jobinfoName'");
    target.jobinfoName = finder.castView(view, R.id.jobinfo_name, "field 'jobinfoName'");
    view = finder.findRequiredView(source, R.id.job_sal, "field 'jobSal'");
    target.jobSal = finder.castView(view, R.id.job_sal, "field 'jobSal'");
    view = finder.findRequiredView(source, R.id.comp_position, "field 'compPosition'");
    target.compPosition = finder.castView(view, R.id.comp_position, "field 'compPosition'");
    view = finder.findRequiredView(source, R.id.job_exp, "field 'jobExp'");
    target.jobExp = finder.castView(view, R.id.job_exp, "field 'jobExp'");
    // The descriptor text spells the field as imgEexp, exactly as the ViewHolder declares it, so
    // error messages match the field name.
    view = finder.findRequiredView(source, R.id.img_exp, "field 'imgEexp'");
    target.imgEexp = finder.castView(view, R.id.img_exp, "field 'imgEexp'");
    view = finder.findRequiredView(source, R.id.job_edu, "field 'jobEdu'");
    target.jobEdu = finder.castView(view, R.id.job_edu, "field 'jobEdu'");
    view = finder.findRequiredView(source, R.id.img_job_edu, "field 'imgJobEdu'");
    target.imgJobEdu = finder.castView(view, R.id.img_job_edu, "field 'imgJobEdu'");
    view = finder.findRequiredView(source, R.id.img_job_type, "field 'imgJobType'");
    target.imgJobType = finder.castView(view, R.id.img_job_type, "field 'imgJobType'");
    view = finder.findRequiredView(source, R.id.job_type, "field 'jobType'");
    target.jobType = finder.castView(view, R.id.job_type, "field 'jobType'");
    view = finder.findRequiredView(source, R.id.jobinfo_comp_img, "field 'jobinfoCompImg'");
    target.jobinfoCompImg = finder.castView(view, R.id.jobinfo_comp_img, "field 'jobinfoCompImg'");
    view = finder.findRequiredView(source, R.id.comp_name, "field 'compName'");
    target.compName = finder.castView(view, R.id.comp_name, "field 'compName'");
    view = finder.findRequiredView(source, R.id.comp_tip, "field 'compTip'");
    target.compTip = finder.castView(view, R.id.comp_tip, "field 'compTip'");
    // comp_details is the same layout the activity keeps as compDetailsLayout and gives a click
    // listener that opens the company page.
    view = finder.findRequiredView(source, R.id.comp_details, "field 'compDetails'");
    target.compDetails = finder.castView(view, R.id.comp_details, "field 'compDetails'");
    // The activity also fetches job_details_req and img_map straight from the header as reqText
    // and mapImage, so those fields and these point to the same view objects.
    view = finder.findRequiredView(source, R.id.job_details_req, "field 'jobDetailsReq'");
    target.jobDetailsReq = finder.castView(view, R.id.job_details_req, "field 'jobDetailsReq'");
    view = finder.findRequiredView(source, R.id.job_details_need, "field 'jobDetailsNeed'");
    target.jobDetailsNeed = finder.castView(view, R.id.job_details_need, "field 'jobDetailsNeed'");
    view = finder.findRequiredView(source, R.id.tv_temptation, "field 'tvTemptation'");
    target.tvTemptation = finder.castView(view, R.id.tv_temptation, "field 'tvTemptation'");
    view = finder.findRequiredView(source, R.id.job_details_temptation, "field 'job_details_temptation'");
    target.job_details_temptation = finder.castView(view, R.id.job_details_temptation, "field 'job_details_temptation'");
    // The map background is set through mapImage, which is this same view.
    view = finder.findRequiredView(source, R.id.img_map, "field 'imgMap'");
    target.imgMap = finder.castView(view, R.id.img_map, "field 'imgMap'");
    view = finder.findRequiredView(source, R.id.ll_workplace, "field 'llWorkplace'");
    target.llWorkplace = finder.castView(view, R.id.ll_workplace, "field 'llWorkplace'");
    // spacebeforeworkspace is a plain View, so it is stored without castView; the activity shows
    // or hides it together with llWorkplace.
    view = finder.findRequiredView(source, R.id.spacebeforeworkspace, "field 'spacebeforeworkspace'");
    target.spacebeforeworkspace = view;
    // castView yields whatever type the field declares; for jobinfoCompHrimg that is
    // SimpleDraweeView, so the view with this id has to be of that class.
    view = finder.findRequiredView(source, R.id.jobinfo_comp_hrimg, "field 'jobinfoCompHrimg'");
    target.jobinfoCompHrimg = finder.castView(view, R.id.jobinfo_comp_hrimg, "field 'jobinfoCompHrimg'");
    view = finder.findRequiredView(source, R.id.comp_hrname, "field 'compHrname'");
    target.compHrname = finder.castView(view, R.id.comp_hrname, "field 'compHrname'");
    view = finder.findRequiredView(source, R.id.job_res_time, "field 'jobResTime'");
    target.jobResTime = finder.castView(view, R.id.job_res_time, "field 'jobResTime'");
    view = finder.findRequiredView(source, R.id.recom_rate, "field 'recomRate'");
    target.recomRate = finder.castView(view, R.id.recom_rate, "field 'recomRate'");
    view = finder.findRequiredView(source, R.id.recom_time, "field 'recomTime'");
    target.recomTime = finder.castView(view, R.id.recom_time, "field 'recomTime'");
    view = finder.findRequiredView(source, R.id.interview_num, "field 'interviewNum'");
    target.interviewNum = finder.castView(view, R.id.interview_num, "field 'interviewNum'");
    view = finder.findRequiredView(source, R.id.hr_position, "field 'hrPosition'");
    target.hrPosition = finder.castView(view, R.id.hr_position, "field 'hrPosition'");
    // llJudge is hidden by the activity on every header redraw.
    view = finder.findRequiredView(source, R.id.ll_judge, "field 'llJudge'");
    target.llJudge = finder.castView(view, R.id.ll_judge, "field 'llJudge'");
    view = finder.findRequiredView(source, R.id.imgaddress, "field 'imgaddress'");
    target.imgaddress = finder.castView(view, R.id.imgaddress, "field 'imgaddress'");
    // llCompContacter, compEmils and compPhone receive the contact name, mail and phone from the
    // position contact request and sit inside llCompContact.
    view = finder.findRequiredView(source, R.id.ll_comp_contacter, "field 'llCompContacter'");
    target.llCompContacter = finder.castView(view, R.id.ll_comp_contacter, "field 'llCompContacter'");
    view = finder.findRequiredView(source, R.id.comp_emils, "field 'compEmils'");
    target.compEmils = finder.castView(view, R.id.comp_emils, "field 'compEmils'");
    view = finder.findRequiredView(source, R.id.comp_phone, "field 'compPhone'");
    target.compPhone = finder.castView(view, R.id.comp_phone, "field 'compPhone'");
    view = finder.findRequiredView(source, R.id.ll_comp_contact, "field 'llCompContact'");
    target.llCompContact = finder.castView(view, R.id.ll_comp_contact, "field 'llCompContact'");
    view = finder.findRequiredView(source, R.id.request_title, "field 'requestTitle'");
    target.requestTitle = finder.castView(view, R.id.request_title, "field 'requestTitle'");
    view = finder.findRequiredView(source, R.id.needed_title, "field 'neededTitle'");
    target.neededTitle = finder.castView(view, R.id.needed_title, "field 'neededTitle'");
    // identifyV is shown only when the company's audit status text is "2".
    view = finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'");
    target.identifyV = finder.castView(view, R.id.identify_v, "field 'identifyV'");
  }

  /**
   * Nulls all 37 fields that bind set, in the same order; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.compAddress = null;
    target.jobinfoName = null;
    target.jobSal = null;
    target.compPosition = null;
    target.jobExp = null;
    target.imgEexp = null;
    target.jobEdu = null;
    target.imgJobEdu = null;
    target.imgJobType = null;
    target.jobType = null;
    target.jobinfoCompImg = null;
    target.compName = null;
    target.compTip = null;
    target.compDetails = null;
    target.jobDetailsReq = null;
    target.jobDetailsNeed = null;
    target.tvTemptation = null;
    target.job_details_temptation = null;
    target.imgMap = null;
    target.llWorkplace = null;
    target.spacebeforeworkspace = null;
    target.jobinfoCompHrimg = null;
    target.compHrname = null;
    target.jobResTime = null;
    target.recomRate = null;
    target.recomTime = null;
    target.interviewNum = null;
    target.hrPosition = null;
    target.llJudge = null;
    target.imgaddress = null;
    target.llCompContacter = null;
    target.compEmils = null;
    target.compPhone = null;
    target.llCompContact = null;
    target.requestTitle = null;
    target.neededTitle = null;
    target.identifyV = null;
  }
}
