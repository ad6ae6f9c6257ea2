/*
 * Binds one Resume to a row of an EasyRecyclerView list built from item_resume_status_qy. The
 * constructor finds every view once. setData then sets each view's text and visibility from the
 * resume, assigning the shown or hidden state on both branches so a recycled row carries nothing
 * over from its last resume. Several fields are reshaped along the way: the first wanted city
 * loses ethnic and region suffixes, school and major are joined, and experience is reduced to
 * whole years.
 */
package so.laodao.snd.holder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import so.laodao.snd.R;
import so.laodao.snd.model.Resume;
import so.laodao.snd.util.NullCheckUtils;

public class ResumeViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<Resume> {

    private TextView  resumeStatus,name,age,reqLevel,posTitle,posDesc,compNum,
            sal,jobName,sendTime,compLevel,schoolMajor,exp;
    private ImageView maleIcon,femaleIcon,identifyVIcon,identifiedIcon;

    /**
     * This is a Fresco view, so it is given a Uri and loads the image itself.
     */
    private SimpleDraweeView photo;

    public ResumeViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_resume_status_qy);
        photo = (SimpleDraweeView) $(R.id.main_item_photo);
        identifyVIcon = (ImageView) $(R.id.identify_v);
        identifiedIcon = (ImageView) $(R.id.is_identify);
        resumeStatus = (TextView) $(R.id.resume_status);
        name = (TextView) $(R.id.main_item_name);
        maleIcon = (ImageView) $(R.id.jober_male);
        femaleIcon = (ImageView) $(R.id.jober_famale);
        age = (TextView) $(R.id.main_item_age);
        reqLevel = (TextView) $(R.id.main_item_reqlvl);
        posTitle = (TextView) $(R.id.pos_title);
        posDesc = (TextView) $(R.id.pos_des);
        compNum  = (TextView) $(R.id.main_item_compnum);
        sal = (TextView) $(R.id.main_item_sal);
        jobName = (TextView) $(R.id.main_item_jobname);
        sendTime =(TextView) $(R.id.main_item_time);
        compLevel = (TextView) $(R.id.main_item_complvl);
        schoolMajor = (TextView) $(R.id.main_item_comptip);
        exp = (TextView) $(R.id.main_item_exp);
    }

    @Override
    public void setData(Resume data) {
        String imgpath = data.getHeadpath();
        // The photo is set from the path when present; otherwise it is cleared so a recycled view
        // drops its earlier image.
        if (NullCheckUtils.checkNullPoint(imgpath)){
            photo.setImageURI(Uri.parse(imgpath));
        }else {
            photo.setImageURI((Uri) null);
        }
        String isIdentify = data.getIsIdentify();
        // Only the value "2" shows the two verification icons; null or any other value hides both.
        if ("2".equals(isIdentify)){
            identifyVIcon.setVisibility(View.VISIBLE);
            identifiedIcon.setVisibility(View.VISIBLE);
        }else {
            identifyVIcon.setVisibility(View.GONE);
            identifiedIcon.setVisibility(View.GONE);
        }

        // The status label is never shown in this row.
        resumeStatus.setVisibility(View.GONE);
        String nameStr = data.getName();
        name.setText(nameStr);
        String sex = data.getSex();
        // "男" shows the male icon, every other value shows the female one.
        if ("男".equals(sex)){
            femaleIcon.setVisibility(View.GONE);
            maleIcon.setVisibility(View.VISIBLE);
        }else {
            femaleIcon.setVisibility(View.VISIBLE);
            maleIcon.setVisibility(View.GONE);
        }
        String ageStr = data.getAge();
        if (NullCheckUtils.checkNullPoint(ageStr)){
            // For example, "25" is shown as "25岁".
            age.setText(ageStr+"岁");
            age.setVisibility(View.VISIBLE);
        }else {
            age.setVisibility(View.GONE);
        }

        // Strip ethnic and administrative-division suffixes from the first wanted city
        String[] strings = data.getWantedcity().split(",");
        // For example, in "延边朝鲜族自治州,长春市" only the first entry is kept, and both "朝鲜族" and "自治州"
        // are removed from it, leaving "延边".
        String s = strings[0].replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔","");
        if (strings.length>=1){
            reqLevel.setText(s);
            reqLevel.setVisibility(View.VISIBLE);
        }else {
            reqLevel.setText("");
            reqLevel.setVisibility(View.GONE);
        }
        String toudijob = data.getToudijob();
        // The title line becomes the job title followed by a fixed sentence, or only the sentence
        // when no job title is present.
        if (NullCheckUtils.checkNullPoint(toudijob)){
            posTitle.setText(toudijob);
            posDesc.setText("职位收到一份简历");
        }else {
            posTitle.setText("");
            posDesc.setText("收到一份简历");
        }
        String e = data.getEdu();
        // compNum carries the education value and is hidden when that value is null or empty.
        if ((e==null) || (e.isEmpty())){
            compNum.setVisibility(View.GONE);
        }else {
            compNum.setText(e);
            compNum.setVisibility(View.VISIBLE);
        }
        sal.setText(data.getWantedsal());
        String wantedjob = data.getWantedjob();
        if (NullCheckUtils.checkNullPoint(wantedjob)){
            jobName.setText("期望职位 :" +wantedjob );
        }else {
            jobName.setText("");
        }
        sendTime.setText(data.getSendtime());
        String nature = data.getNature();
        if ((nature == null) || (nature.isEmpty())){
            compLevel.setVisibility(View.GONE);
        }else {
            compLevel.setText(nature);
            compLevel.setVisibility(View.VISIBLE);
        }

        // School and major are joined with a middle dot when both pass the null check, so "X" and
        // "Y" give "X · Y". Either one alone is shown by itself, and with neither the view is
        // hidden.
        String mAjor = "";
        String esc = data.getE_School();
        if (NullCheckUtils.checkNullPoint(esc)){
            mAjor = esc;
        }
        String maj = data.getMajor();
        if (NullCheckUtils.checkNullPoint(maj)){
            if (!mAjor.isEmpty()){
                mAjor = mAjor +" \u00b7 "+ maj;
            }else {
                mAjor = maj;
            }
        }
        if (!mAjor.isEmpty()){
            schoolMajor.setText(mAjor);
            schoolMajor.setVisibility(View.VISIBLE);
        }else {
            schoolMajor.setVisibility(View.GONE);
        }
        String eXp = data.getExp();
        if (NullCheckUtils.checkNullPoint(eXp)){
           // This fixed value is shown as it is rather than parsed as a number.
           if ("应届毕业生".equals(eXp)){
               exp.setText(eXp);
           }else {
               // Reduce the experience text to whole years, or "无" when none or unparsable
               try {
                   int i = eXp.indexOf("年");
                   // Cutting at "年" turns "3年以上" into "3", which parses to 3 and shows "3年". When
                   // "年" is first or absent, the whole text is parsed, so any non-number reaches
                   // the catch and shows "无". "0年" parses to 0 and also shows "无".
                   if ((i != 0) && (i != -1)){
                       eXp = eXp.substring(0,i);
                   }
                   int i1 = Integer.valueOf(eXp);
                   if (i1<=0){
                       exp.setText("无");
                   }else {
                       exp.setText(i1+"年");
                   }
               }catch (Exception ex){
                   ex.printStackTrace();
                   exp.setText("无");
               }
           }
            exp.setVisibility(View.VISIBLE);
        }else {
            exp.setVisibility(View.GONE);
        }
    }
}
