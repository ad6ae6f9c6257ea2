/*
 * Fetches a user's resume from the server through NetRequestUtil, copies it into local model
 * records and then reports the outcome to a CallBack supplied by the caller. Both public methods
 * take the same path: the Volley callback parses the JSON body, and only a reply whose code is 200
 * is written out, section by section, from the arrays datas0 to datas4. The first entry of datas0
 * fills the user, expectation, self-description and life-image records and the Resume_ID
 * preference. The arrays datas1 to datas4 fill the work, education, project and certificate
 * records; each record is looked up through getRandom with its key and created new when that
 * returns null. Records are saved one at a time as they are read, so a failure partway through
 * leaves the earlier ones stored and reports an error.
 */
package so.laodao.snd.manager;

import android.content.Context;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.model.EducationExp;
import so.laodao.snd.data.HopeJobId;
import so.laodao.snd.data.LefeImg;
import so.laodao.snd.model.ProjectExperience;
import so.laodao.snd.data.ResumCertificate;
import so.laodao.snd.data.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.data.SelfDescribe;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.data.WorkExp;
import callback.VolleyCallback;
import so.laodao.snd.net.NetRequestUtil;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;

/**
 * 获取简历信息
 */
public class ResumeInfoManager {

    /**
     * Context passed to every NetRequestUtil request and to PrefUtil when the Resume_ID preference
     * is written; both request methods depend on it.
     */
    Context mContext;

    public ResumeInfoManager(Context context) {
        mContext = context;
    }

    /**
     * Requests the resume data for user_id and stores it locally. The result comes back only
     * through callBack, which may be null: onSuccess("success") once all five arrays have been
     * handled, onError("Exception e") when parsing or saving throws, and onError("error") when the
     * request itself fails. A reply whose code is not 200 stores nothing and reaches neither
     * callback method.
     */
    public void getResumeInfo(final int user_id, final CallBack callBack) {
        // The request is started by the getResumeInfo(user_id) call chained after this callback
        // object, so all parsing and saving happens inside the callback rather than in this method
        // body.
        new NetRequestUtil(mContext, new VolleyCallback() {
            @Override
            public void onSuccess(String t) {
                try {
                    // A body that is not valid JSON, or that has no integer code, throws here and
                    // goes to the outer catch, which reports onError.
                    JSONObject jsonObject = new JSONObject(t.toString());
                    int code = jsonObject.getInt("code");
                    if (code == 200) {

                        // datas0 is read with getJSONArray, so a reply without it throws before
                        // anything is stored. An empty datas0 skips the header records, but datas1
                        // to datas4 are still processed below.
                        JSONArray data0 = jsonObject.getJSONArray("datas0");
                        if (data0.length() >= 1) {

                            // Only entry 0 feeds the user, expectation, self-description and
                            // life-image records; further entries are used only by the
                            // ResumeMessage loop further down.
                            JSONObject ds = data0.getJSONObject(0);
                            // The user record is fetched by the reply's U_ID and reused when
                            // found, so fields that are set only when present keep their stored
                            // values otherwise.
                            UserInfo userInfo = UserInfo.getRandom(ds.getInt("U_ID"));
                            if (userInfo == null) {
                                userInfo = new UserInfo();
                            }
                            //第一部分
                            if (NullCheckUtils.checkNullPoint(ds.getString("U_Birthday"))) {
                                // The current year is taken from the calendar, independent of
                                // the device locale.
                                int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                                // The age is the current year minus the first four characters of
                                // U_Birthday, and month and day are ignored: a birthday starting
                                // with 1990 gives the current year minus 1990. A value shorter
                                // than four characters, or one whose first four characters are not
                                // a number, throws here and aborts the whole reply through
                                // onError.
                                int oldYear = Integer.parseInt(ds.getString("U_Birthday").substring(0, 4));
                                String age = nowYear - oldYear + "";
                                userInfo.setAge(age);
                            }
                            // Major, area, position and head path are set only when checkNullPoint
                            // accepts them, so a rejected value keeps the stored one. Name, phone,
                            // sex, mail and education are overwritten with whatever the reply
                            // holds.
                            if (NullCheckUtils.checkNullPoint(ds.getString("R_Majorse"))) {
                                userInfo.setMajar(ds.getString("R_Majorse"));
                            }
                            userInfo.setUser_id(ds.getInt("U_ID"));
                            userInfo.setUser_name(ds.getString("U_Name"));
                            userInfo.setUser_phone(ds.getString("U_Lphone"));
                            userInfo.setSex(ds.getString("U_Sex"));
                            userInfo.setMail(ds.getString("U_Email"));
                            userInfo.setEducation(ds.getString("R_Education"));
                            String strWorktime = ds.getString("R_WorkDate");
                            // An R_WorkDate that checkNullPoint rejects marks the user as a fresh
                            // graduate with the fixed text 应届毕业生. Otherwise the years of work are
                            // computed like the age, as the current year minus the first four
                            // characters, followed by 年.
                            if (!NullCheckUtils.checkNullPoint(strWorktime)) {
                                userInfo.setWorktime("应届毕业生");
                            } else {
                                // Unlike the age, a bad work date is caught here. The worktime
                                // then keeps its earlier value, and processing goes on.
                                try {
                                    int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                                    int oldYear = Integer.parseInt(strWorktime.substring(0, 4));
                                    String worktime = nowYear - oldYear + "年";
                                    userInfo.setWorktime(worktime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Province and city are overwritten unconditionally, unlike the area
                            // just below.
                            userInfo.setProvince(ds.getString("U_Province"));
                            userInfo.setCity(ds.getString("U_City"));
                            if (NullCheckUtils.checkNullPoint(ds.getString("U_Area"))) {
                                userInfo.setArea(ds.getString("U_Area"));
                            }
                            if (NullCheckUtils.checkNullPoint(ds.getString("P_Name"))) {
                                userInfo.setPosition(ds.getString("P_Name"));
                            }
                            //第二部分
                            userInfo.setNature(ds.getString("R_Nature"));
                            // These expectation values are stored twice: on the user record here
                            // and again on the ResumeExpect record below.
                            userInfo.setPay(ds.getString("R_Pay"));
                            userInfo.setRprovince(ds.getString("R_Province"));
                            userInfo.setRcity(ds.getString("R_City"));
                            //第三部分，简历容器
                            int rid = ds.getInt("RID");
                            LogUtil.e("srg", rid + "rid");
                            // The RID of entry 0 becomes the key for the ResumeExpect,
                            // SelfDescribe and LefeImg records and the value of the Resume_ID
                            // preference.
                            userInfo.setRid(rid);
                            if (NullCheckUtils.checkNullPoint(ds.getString("U_Head"))) {
                                userInfo.setHeadpath(ds.getString("U_Head"));
                            }
                            // The user row is saved before the per-resume records, so it stays
                            // stored even if a later step throws.
                            userInfo.save();
                            // The expectation record is looked up by rid. Unlike on the user
                            // record, P_Name is copied here without a presence check.
                            ResumeExpect resumeExpect = ResumeExpect.getRandom(rid);
                            if (resumeExpect == null) {
                                resumeExpect = new ResumeExpect();
                            }
                            resumeExpect.setResid(rid);
                            resumeExpect.setPosition(ds.getString("P_Name"));
                            resumeExpect.setNature(ds.getString("R_Nature"));
                            resumeExpect.setPay(ds.getString("R_Pay"));
                            resumeExpect.setRprovince(ds.getString("R_Province"));
                            resumeExpect.setRcity(ds.getString("R_City"));
                            //第五部分，期望任职
                            try {
                                // R_Type and R_Types must both read as integers. If either read
                                // fails, the catch below leaves type, types and explain as they
                                // were, and the record is still saved.
                                int type = ds.getInt("R_Type");
                                int types = ds.getInt("R_Types");
                                resumeExpect.setType(type);
                                resumeExpect.setTypes(types);
                                // Explain holds a one-element list in this text form, with
                                // unquoted keys: R_Type 2 and R_Types 15 give
                                // [{rtype:2,rtypes:15}].
                                String strhopjob = "[{rtype:" + type + "," + "rtypes" + ":" + types + "}" + "]";
                                resumeExpect.setExplain(strhopjob);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            resumeExpect.save();
                            //第四部分，意向描述
                            SelfDescribe selfDescribe = SelfDescribe.getRandom(rid);
                            // The self-description is keyed by rid, and its text and photo are
                            // overwritten even when the reply holds empty values.
                            if (selfDescribe == null) {
                                selfDescribe = new SelfDescribe();
                            }
                            selfDescribe.setResumid(rid);
                            selfDescribe.setDescribe(ds.getString("R_SelfEvaluation"));
                            selfDescribe.setPhoto(ds.getString("R_SelfEimg"));
                            selfDescribe.save();
                            //第六部分
                            PrefUtil.savePref(mContext, "Resume_ID", rid);
                            LefeImg lefeImg = LefeImg.getRandom(rid);
                            // A LefeImg found for rid keeps its own resume id; only a new one has
                            // it set. The photo is replaced in both cases.
                            if (lefeImg == null) {
                                lefeImg = new LefeImg();
                                lefeImg.setResum_ID(rid);
                            }
                            lefeImg.setCom_photo(ds.getString("R_Lifeimg"));
                            lefeImg.save();
                            //删除以前的数据
                            try {
                                // All HopeJobId rows are removed, not just this user's, so that
                                // table is rebuilt from this reply alone. A failed delete is only
                                // logged, and the loop below still runs.
                                new Delete().from(HopeJobId.class).execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Every entry of "datas0" is stored as its own ResumeMessage, while the
                            // header records above use only entry 0.
                            for (int i = 0; i < data0.length(); i++) {
                                JSONObject ds_resumeinfo = data0.getJSONObject(i);
                                //第七部分，简历信息
                                int resid = ds_resumeinfo.getInt("RID");
                                // Each entry's ResumeMessage is looked up by that entry's own RID,
                                // not by the header rid.
                                ResumeMessage resumeMesage = ResumeMessage.getRandom(resid);
                                if (resumeMesage == null) {
                                    resumeMesage = new ResumeMessage();
                                }
                                resumeMesage.setResid(resid);
                                resumeMesage.setPhone(ds_resumeinfo.getString("R_Phone"));
                                resumeMesage.setName(ds_resumeinfo.getString("U_Name"));
                                resumeMesage.setSex(ds_resumeinfo.getString("U_Sex"));
                                String str = ds_resumeinfo.getString("U_Birthday");
                                // Dates are cut to their first seven characters, so 2015-09-01
                                // becomes 2015-09. Values of seven characters or fewer are kept
                                // whole.
                                if (str.length() > 7)
                                    str = str.substring(0, 7);
                                resumeMesage.setBirthday(str);
                                resumeMesage.setMail(ds_resumeinfo.getString("R_Email"));
                                resumeMesage.setQq(ds_resumeinfo.getString("U_QQ"));
                                resumeMesage.setEducation(ds_resumeinfo.getString("R_Education"));
                                String strTime = ds_resumeinfo.getString("R_WorkDate");
                                // R_WorkDate gets the same seven-character cut here, while the
                                // user record above turns it into a count of years.
                                if (strTime.length() > 7)
                                    strTime = strTime.substring(0, 7);
                                resumeMesage.setWorktime(strTime);
                                resumeMesage.setProvince(ds_resumeinfo.getString("U_Province"));
                                resumeMesage.setCity(ds_resumeinfo.getString("U_City"));
                                resumeMesage.setHeadimg(ds_resumeinfo.getString("R_Headp"));
                                resumeMesage.setMajor(ds_resumeinfo.getString("R_Majorse"));
                                resumeMesage.setDescription(ds_resumeinfo.getString("R_Description"));
                                resumeMesage.save();
                                // A failed job-type read skips only this entry's HopeJobId. Its
                                // ResumeMessage was already saved above.
                                try {
                                    int type = ds_resumeinfo.getInt("R_Type");
                                    int types = ds_resumeinfo.getInt("R_Types");
                                    // The HopeJobId lookup is passed R_Types, not the resume id. A
                                    // new row takes its user id from the user_id argument of the
                                    // request rather than from U_ID in the reply, and a found row
                                    // keeps the user id it already had.
                                    HopeJobId hopeJobId = HopeJobId.getRandom(types);
                                    if (hopeJobId == null) {
                                        hopeJobId = new HopeJobId();
                                        hopeJobId.setUserId(user_id);
                                    }
                                    hopeJobId.setType(type);
                                    hopeJobId.setTypes(types);
                                    hopeJobId.save();
                                    LogUtil.e("xyc  hopeJobId== " + hopeJobId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        //第八部分，工作经验
                        JSONArray data1 = jsonObject.getJSONArray("datas1");
                        // datas1 is required just like datas0, but by this point the header
                        // records are saved, so a missing array leaves the reply only partly
                        // stored and reports onError.
                        if (data1.length() >= 1) {
                            for (int i = 0; i < data1.length(); i++) {
                                JSONObject ds_work = data1.getJSONObject(i);
                                // Work records are keyed by their own ID; the resume id and user
                                // id come from R_ID and U_ID of the same entry.
                                int workid = ds_work.getInt("ID");
                                WorkExp workExp = WorkExp.getRandom(workid);
                                if (workExp == null) {
                                    workExp = new WorkExp();
                                }
                                workExp.setWork_id(workid);
                                workExp.setResid(ds_work.getInt("R_ID"));
                                workExp.setUser_id(ds_work.getInt("U_ID"));
                                workExp.setComname(ds_work.getString("W_ComName"));
                                workExp.setPosition(ds_work.getString("W_Position"));
                                String str1 = ds_work.getString("W_EntryD");
                                if (str1.length() > 7)
                                    str1 = str1.substring(0, 7);
                                workExp.setEntryd(str1);
                                String str = ds_work.getString("W_QuitD");
                                // A quit date of seven characters or fewer, including an empty
                                // one, is stored as null rather than kept. A longer one is cut to
                                // its first seven characters.
                                if (str.length() > 7) {
                                    str = str.substring(0, 7);
                                } else {
                                    str = null;
                                }
                                workExp.setQuitd(str);
                                workExp.setContent(ds_work.getString("W_Content"));
                                workExp.save();
                            }
                        }
                        //第九部分，教育经验
                        JSONArray data2 = jsonObject.getJSONArray("datas2");
                        // Education entries follow the same pattern as work entries: each is
                        // looked up by its own ID and then fully overwritten.
                        if (data2.length() >= 1) {
                            for (int i = 0; i < data2.length(); i++) {
                                JSONObject ds_education = data2.getJSONObject(i);
                                int educationid = ds_education.getInt("ID");
                                EducationExp educationExp = EducationExp.getRandom(educationid);
                                if (educationExp == null) {
                                    educationExp = new EducationExp();
                                }
                                educationExp.setEduId(educationid);
                                educationExp.setResid(ds_education.getInt("R_ID"));
                                educationExp.setUid(ds_education.getInt("U_ID"));
                                educationExp.setSchool(ds_education.getString("E_School"));
                                educationExp.setMajor(ds_education.getString("E_Major"));
                                String str1 = ds_education.getString("E_StartD");
                                if (str1.length() > 7)
                                    str1 = str1.substring(0, 7);
                                educationExp.setStartd(str1);
                                String str = ds_education.getString("E_EndD");
                                // Unlike the work quit date, a short education end date is kept as
                                // it is instead of becoming null.
                                if (str.length() > 7) {
                                    str = str.substring(0, 7);
                                }
                                educationExp.setEndd(str);
                                educationExp.setDegree(ds_education.getString("E_Degree"));
                                educationExp.save();
                            }
                        }
                        //第十部分，项目经验
                        JSONArray data3 = jsonObject.getJSONArray("datas3");
                        // Project entries are looked up by their own ID, like work and education
                        // entries.
                        if (data3.length() >= 1) {
                            for (int i = 0; i < data3.length(); i++) {
                                JSONObject ds_proexp = data3.getJSONObject(i);
                                int proid = ds_proexp.getInt("ID");
                                ProjectExperience proExp = ProjectExperience.getRandom(proid);
                                if (proExp == null) {
                                    proExp = new ProjectExperience();
                                }
                                proExp.setPro_id(proid);
                                proExp.setResid(ds_proexp.getInt("R_ID"));
                                proExp.setUid(ds_proexp.getInt("U_ID"));
                                // Here P_Name is the project's name from datas3, not the position
                                // field of datas0.
                                proExp.setName(ds_proexp.getString("P_Name"));
                                proExp.setDuty(ds_proexp.getString("P_Duty"));
                                String str1 = ds_proexp.getString("P_StartD");
                                if (str1.length() > 7)
                                    str1 = str1.substring(0, 7);
                                proExp.setStartd(str1);
                                String str = ds_proexp.getString("P_EndD");
                                // As with education, a project end date of seven characters or
                                // fewer is stored unchanged.
                                if (str.length() > 7) {
                                    str = str.substring(0, 7);
                                }
                                proExp.setEndd(str);
                                proExp.setDescription(ds_proexp.getString("P_Description"));
                                proExp.setHurl(ds_proexp.getString("P_Url"));
                                proExp.save();
                            }
                        }
                        //第十一部分，技能证书
                        JSONArray data4 = jsonObject.getJSONArray("datas4");
                        // Only the certificate loop has its own catch. A failure there stops the
                        // remaining certificates, but because the catch does not rethrow,
                        // onSuccess is still called afterwards.
                        try {
                            for (int i = 0; i < data4.length(); i++) {
                                JSONObject data = data4.getJSONObject(i);
                                int skill_id = data.getInt("ID");
                                int r_id = data.getInt("R_ID");
                                ResumCertificate resumCertificate = ResumCertificate.getRandom(skill_id);
                                if (resumCertificate == null) {
                                    resumCertificate = new ResumCertificate();
                                    // Skill_ID is set only on a newly created certificate; a found
                                    // one keeps its own.
                                    resumCertificate.setSkill_ID(skill_id);
                                }
                                resumCertificate.setResum_ID(r_id);
                                resumCertificate.setUseer_ID(data.getInt("U_ID"));
                                String s_path = data.getString("S_Path");
                                // A certificate with an empty S_Path keeps its stored image and
                                // is still saved, as are the later ones in "datas4".
                                if (NullCheckUtils.checkNullPoint(s_path)) {
                                    resumCertificate.setSkillimg(s_path);
                                }
                                resumCertificate.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This point is reached only after all five arrays have been handled,
                        // apart from a certificate failure caught above. The message passed is
                        // always the fixed text success.
                        if (callBack != null)
                            callBack.onSuccess("success");
                    }
                } catch (Exception e) {
                    // Any exception that no inner block catches ends here. Records saved before it
                    // stay saved, and the caller only receives the fixed text Exception e.
                    e.printStackTrace();
                    if (callBack != null)
                        callBack.onError("Exception e");
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // A failed request is reported with the fixed text error; the VolleyError itself
                // is not passed on to the caller.
                if (callBack != null)
                    callBack.onError("error");
            }
        }).getResumeInfo(user_id);
    }

    /**
     * Requests one resume by rid and stores it in the same layout as getResumeInfo, with the same
     * three callback outcomes. The differences are these: explain is copied from R_Explain instead
     * of being built from R_Type and R_Types, no HopeJobId rows are deleted or written,
     * certificates also store a title and content, and the ResumeMessage is built only from entry
     * 0.
     */
    public void getResumeInfoDetails(final int rid, final CallBack callBack) {
        new NetRequestUtil(mContext, new VolleyCallback() {
            @Override
            public void onSuccess(String t) {
                try {
                    // As in getResumeInfo, invalid JSON or a missing code goes to the outer catch
                    // and onError.
                    JSONObject jsonObject = new JSONObject(t.toString());
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONArray data0 = jsonObject.getJSONArray("datas0");
                        if (data0.length() >= 1) {
                            JSONObject ds = data0.getJSONObject(0);
                            // The user record for the reply's U_ID is created or updated,
                            // whichever user that is.
                            UserInfo userInfo = UserInfo.getRandom(ds.getInt("U_ID"));
                            if (userInfo == null) {
                                userInfo = new UserInfo();
                            }
                            //第一部分
                            if (NullCheckUtils.checkNullPoint(ds.getString("U_Birthday"))) {
                                int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                                // This is the same year-difference age as in getResumeInfo, and a
                                // birthday that is too short or not numeric again aborts the reply
                                // through onError.
                                int oldYear = Integer.parseInt(ds.getString("U_Birthday").substring(0, 4));
                                String age = nowYear - oldYear + "";
                                userInfo.setAge(age);
                            }
                            if (NullCheckUtils.checkNullPoint(ds.getString("R_Majorse"))) {
                                userInfo.setMajar(ds.getString("R_Majorse"));
                            }
                            userInfo.setUser_id(ds.getInt("U_ID"));
                            userInfo.setUser_name(ds.getString("U_Name"));
                            userInfo.setUser_phone(ds.getString("U_Lphone"));
                            userInfo.setSex(ds.getString("U_Sex"));
                            userInfo.setMail(ds.getString("U_Email"));
                            userInfo.setEducation(ds.getString("R_Education"));
                            String strWorkData = ds.getString("R_WorkDate");
                            if (!NullCheckUtils.checkNullPoint(strWorkData)) {
                                userInfo.setWorktime("应届毕业生");
                            } else {
                                try {
                                    // A bad work date is caught here and only leaves the earlier
                                    // worktime in place.
                                    int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                                    int oldYear = Integer.parseInt(strWorkData.substring(0, 4));
                                    String worktime = nowYear - oldYear + "年";
                                    userInfo.setWorktime(worktime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            userInfo.setProvince(ds.getString("U_Province"));
                            userInfo.setCity(ds.getString("U_City"));
                            if (NullCheckUtils.checkNullPoint(ds.getString("U_Area"))) {
                                userInfo.setArea(ds.getString("U_Area"));
                            }
                            // P_Name is read once here; its presence check is reused for the
                            // expectation record below.
                            String postions = ds.getString("P_Name");
                            if (NullCheckUtils.checkNullPoint(postions)) {
                                userInfo.setPosition(postions);
                            }
                            //第二部分
                            userInfo.setNature(ds.getString("R_Nature"));
                            userInfo.setPay(ds.getString("R_Pay"));
                            userInfo.setRprovince(ds.getString("R_Province"));
                            userInfo.setRcity(ds.getString("R_City"));
                            //第三部分，简历容器
                            int rid = ds.getInt("RID");
                            // This rid is the reply's RID. Inside the callback it hides the
                            // method's rid parameter, so every record below is keyed by what the
                            // server returned.
                            userInfo.setRid(rid);
                            if (NullCheckUtils.checkNullPoint(ds.getString("U_Head"))) {
                                userInfo.setHeadpath(ds.getString("U_Head"));
                            }
                            userInfo.save();
                            ResumeExpect resumeExpect = ResumeExpect.getRandom(rid);
                            if (resumeExpect == null) {
                                resumeExpect = new ResumeExpect();
                            }
                            resumeExpect.setResid(rid);
                            String hopepostion = ds.getString("P_Name");
                            // The check tests postions, which holds the same P_Name value as
                            // hopepostion. A rejected P_Name therefore leaves the stored expected
                            // position unchanged.
                            if (NullCheckUtils.checkNullPoint(postions)) {
                                resumeExpect.setPosition(hopepostion);
                            }
                            resumeExpect.setNature(ds.getString("R_Nature"));
                            resumeExpect.setPay(ds.getString("R_Pay"));
                            resumeExpect.setRprovince(ds.getString("R_Province"));
                            resumeExpect.setRcity(ds.getString("R_City"));
                            //第五部分，期望任职
                            resumeExpect.setExplain(ds.getString("R_Explain"));
                            resumeExpect.save();
                            //第四部分，意向描述
                            SelfDescribe selfDescribe = SelfDescribe.getRandom(rid);
                            if (selfDescribe == null) {
                                selfDescribe = new SelfDescribe();
                            }
                            selfDescribe.setResumid(rid);
                            selfDescribe.setDescribe(ds.getString("R_SelfEvaluation"));
                            selfDescribe.setPhoto(ds.getString("R_SelfEimg"));
                            selfDescribe.save();
                            //第六部分
                            PrefUtil.savePref(mContext, "Resume_ID", rid);
                            LefeImg lefeImg = LefeImg.getRandom(rid);
                            if (lefeImg == null) {
                                // Only a newly created LefeImg has its resume id set; the photo is
                                // replaced either way.
                                lefeImg = new LefeImg();
                                lefeImg.setResum_ID(rid);
                            }
                            lefeImg.setCom_photo(ds.getString("R_Lifeimg"));
                            lefeImg.save();
                            // Every pass reads from ds, entry 0, so all passes write the same
                            // ResumeMessage row for that rid. Unlike getResumeInfo, the QQ field is
                            // not set, and province and city come from R_Province and R_City.
                            for (int i = 0; i < data0.length(); i++) {
                                JSONObject ds_resumeinfo = data0.getJSONObject(i);
                                //第七部分，简历信息
                                int resid = ds.getInt("RID");
                                ResumeMessage resumeMesage = ResumeMessage.getRandom(resid);
                                if (resumeMesage == null) {
                                    resumeMesage = new ResumeMessage();
                                }
                                resumeMesage.setResid(resid);
                                // The same seven-character date cut as in getResumeInfo applies
                                // below to the birthday and the work date.
                                resumeMesage.setPhone(ds.getString("R_Phone"));
                                resumeMesage.setName(ds.getString("U_Name"));
                                resumeMesage.setSex(ds.getString("U_Sex"));
                                String str = ds.getString("U_Birthday");
                                if (str.length() > 7)
                                    str = str.substring(0, 7);
                                resumeMesage.setBirthday(str);
                                resumeMesage.setMail(ds.getString("R_Email"));
                                resumeMesage.setEducation(ds.getString("R_Education"));
                                String strTime = ds.getString("R_WorkDate");
                                if (strTime.length() > 7)
                                    strTime = strTime.substring(0, 7);
                                resumeMesage.setWorktime(strTime);
                                resumeMesage.setProvince(ds.getString("R_Province"));
                                resumeMesage.setCity(ds.getString("R_City"));
                                resumeMesage.setHeadimg(ds.getString("R_Headp"));
                                resumeMesage.setMajor(ds.getString("R_Majorse"));
                                resumeMesage.setDescription(ds.getString("R_Description"));
                                resumeMesage.save();
                            }
                            //第八部分，工作经验
                        }
                        // datas1 is read outside the datas0 check, so an empty datas0 still lets
                        // work, education, project and certificate records be stored.
                        JSONArray data1 = jsonObject.getJSONArray("datas1");
                        if (data1.length() >= 1) {
                            for (int i = 0; i < data1.length(); i++) {
                                JSONObject ds_work = data1.getJSONObject(i);
                                // Work records are keyed by their own ID, with resume and user ids
                                // taken from the entry.
                                int workid = ds_work.getInt("ID");
                                WorkExp workExp = WorkExp.getRandom(workid);
                                if (workExp == null) {
                                    workExp = new WorkExp();
                                }
                                workExp.setWork_id(workid);
                                workExp.setResid(ds_work.getInt("R_ID"));
                                workExp.setUser_id(ds_work.getInt("U_ID"));
                                workExp.setComname(ds_work.getString("W_ComName"));
                                workExp.setPosition(ds_work.getString("W_Position"));
                                String str1 = ds_work.getString("W_EntryD");
                                if (str1.length() > 7)
                                    str1 = str1.substring(0, 7);
                                workExp.setEntryd(str1);
                                String str = ds_work.getString("W_QuitD");
                                // As in getResumeInfo, a quit date of seven characters or fewer is
                                // stored as null.
                                if (str.length() > 7) {
                                    str = str.substring(0, 7);
                                } else {
                                    str = null;
                                }
                                workExp.setQuitd(str);
                                workExp.setContent(ds_work.getString("W_Content"));
                                workExp.save();
                            }
                        }
                        //第九部分，教育经验
                        JSONArray data2 = jsonObject.getJSONArray("datas2");
                        if (data2.length() >= 1) {
                            for (int i = 0; i < data2.length(); i++) {
                                JSONObject ds_education = data2.getJSONObject(i);
                                // Education entries are looked up by ID, and a short end date is
                                // kept as it is.
                                int educationid = ds_education.getInt("ID");
                                EducationExp educationExp = EducationExp.getRandom(educationid);
                                if (educationExp == null) {
                                    educationExp = new EducationExp();
                                }
                                educationExp.setEduId(educationid);
                                educationExp.setResid(ds_education.getInt("R_ID"));
                                educationExp.setUid(ds_education.getInt("U_ID"));
                                educationExp.setSchool(ds_education.getString("E_School"));
                                educationExp.setMajor(ds_education.getString("E_Major"));
                                String str1 = ds_education.getString("E_StartD");
                                if (str1.length() > 7)
                                    str1 = str1.substring(0, 7);
                                educationExp.setStartd(str1);
                                String str = ds_education.getString("E_EndD");
                                if (str.length() > 7) {
                                    str = str.substring(0, 7);
                                }
                                educationExp.setEndd(str);
                                educationExp.setDegree(ds_education.getString("E_Degree"));
                                educationExp.save();
                            }
                        }
                        //第十部分，项目经验
                        JSONArray data3 = jsonObject.getJSONArray("datas3");
                        if (data3.length() >= 1) {
                            for (int i = 0; i < data3.length(); i++) {
                                JSONObject ds_proexp = data3.getJSONObject(i);
                                // Project entries are looked up by ID, and their dates are cut to
                                // seven characters when longer.
                                int proid = ds_proexp.getInt("ID");
                                ProjectExperience proExp = ProjectExperience.getRandom(proid);
                                if (proExp == null) {
                                    proExp = new ProjectExperience();
                                }
                                proExp.setPro_id(proid);
                                proExp.setResid(ds_proexp.getInt("R_ID"));
                                proExp.setUid(ds_proexp.getInt("U_ID"));
                                proExp.setName(ds_proexp.getString("P_Name"));
                                proExp.setDuty(ds_proexp.getString("P_Duty"));
                                String str1 = ds_proexp.getString("P_StartD");
                                if (str1.length() > 7)
                                    str1 = str1.substring(0, 7);
                                proExp.setStartd(str1);
                                String str = ds_proexp.getString("P_EndD");
                                if (str.length() > 7) {
                                    str = str.substring(0, 7);
                                }
                                proExp.setEndd(str);
                                proExp.setDescription(ds_proexp.getString("P_Description"));
                                proExp.setHurl(ds_proexp.getString("P_Url"));
                                proExp.save();
                            }
                        }
                        //第十一部分，技能证书
                        JSONArray data4 = jsonObject.getJSONArray("datas4");
                        // As in getResumeInfo, a certificate failure stops only the remaining
                        // certificates, and onSuccess still follows.
                        try {
                            for (int i = 0; i < data4.length(); i++) {
                                JSONObject data = data4.getJSONObject(i);
                                int skill_id = data.getInt("ID");
                                ResumCertificate resumCertificate = ResumCertificate.getRandom(skill_id);
                                if (resumCertificate == null) {
                                    resumCertificate = new ResumCertificate();
                                    // Skill_ID is set only when the certificate is new.
                                    resumCertificate.setSkill_ID(skill_id);
                                }
                                resumCertificate.setResum_ID(data.getInt("R_ID"));
                                resumCertificate.setUseer_ID(data.getInt("U_ID"));
                                String s_contents = data.getString("S_Contents");
                                // Content and title replace stored values only when checkNullPoint
                                // accepts them, so a partial entry does not erase them.
                                if (NullCheckUtils.checkNullPoint(s_contents)) {
                                    resumCertificate.setSkillcontent(s_contents);
                                }
                                String s_title = data.getString("S_Title");
                                if (NullCheckUtils.checkNullPoint(s_title)) {
                                    resumCertificate.setSkillname(s_title);
                                }
                                String s_path = data.getString("S_Path");
                                // A certificate with an empty S_Path keeps its stored image, and
                                // its title and content are still saved.
                                if (NullCheckUtils.checkNullPoint(s_path)) {
                                    resumCertificate.setSkillimg(s_path);
                                }
                                resumCertificate.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // As in getResumeInfo, the fixed text success is sent only after every
                        // array has been handled.
                        if (callBack != null)
                            callBack.onSuccess("success");
                    }
                } catch (Exception e) {
                    // Records saved before the exception stay saved; the caller receives only the
                    // fixed text Exception e.
                    e.printStackTrace();
                    if (callBack != null)
                        callBack.onError("Exception e");
                }
            }
            @Override
            public void onError(VolleyError volleyError) {
                // A failed request is reported with the fixed text error, without the VolleyError.
                if (callBack != null)
                    callBack.onError("error");
            }
        }).getResumeInfoDetails(rid);
    }

    /**
     * Receives the outcome of either request. onSuccess always gets the text success; onError gets
     * error when the request failed and Exception e when handling the reply threw. Neither method
     * is called for a reply whose code is not 200.
     */
    public interface CallBack {
        void onSuccess(String message);

        void onError(String message);
    }
}
