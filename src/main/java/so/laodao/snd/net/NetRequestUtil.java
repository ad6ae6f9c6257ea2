/*
 * Builds request parameters for a recruiting service's HTTP endpoints and hands them to the
 * inherited requestPost and requestGet of ApiRequest. Each method creates a fresh HashMap and
 * fills it from its arguments, or from the getters of a model object, under the server's field
 * names. It then passes the map with an endpoint URL and an action name. No method here returns a
 * value, and the class holds no fields of its own, so calls share no state in this class and need
 * no particular order. Job seekers and companies share the class, and many actions come in pairs
 * where the company variant adds a cid.
 */
package so.laodao.snd.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.data.CompWel;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.data.PositionInfo;
import so.laodao.snd.model.SearchCondition;
import so.laodao.snd.model.ProjectExperience;
import so.laodao.snd.data.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.data.SelfDescribe;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.data.WorkExp;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

/**
 * Adds no fields of its own. The context, callback and optional tag all go to ApiRequest, and
 * every method below builds its own map rather than reusing one.
 */
public class NetRequestUtil extends ApiRequest {

    /**
     * Convenience form for callers that need no tag. It chains to the three-argument constructor
     * with a null tag, so both constructors reach the same super call.
     */
    public NetRequestUtil(Context mContext, VolleyCallback vif) {
        this(mContext, vif, null);
    }

    /**
     * Passes all three values straight to ApiRequest. What the tag is used for, and whether a null
     * tag is accepted, is decided there.
     */
    public NetRequestUtil(Context mContext, VolleyCallback vif, String tag) {
        super(mContext, vif , tag);
    }

    /**
     * 手机验证码
     *
     * @param phonenum
     * @param type
     */
    public void getVerificationCode(String phonenum, String type) {
        // Asks for an SMS code for phonenum, with type sent unchanged. judgCode later sends the
        // same phone and type keys along with the received code under smscode.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phonenum);
        params.put("type", type);
        requestPost("http://api.recruit.example/Api/User/User.ashx","smscode", params);
    }

    /**
     * 注册
     *
     * @param phone
     * @param pwd
     * @param code
     * @param role
     */
    public void registerUser(String phone, String pwd, String code, int role) {
        // The SMS code goes under smscode, the same key that judgCode and findpass use. role is
        // autoboxed to an Integer, so the map mixes String and Integer values.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", pwd);
        params.put("smscode", code);
        params.put("role", role);
        requestPost("http://api.recruit.example/Api/User/User.ashx","register", params);
    }

    /**
     * The argument order here is phone, code, type, while the wire keys are phone, type and
     * smscode. Order of puts is irrelevant because HashMap keeps no insertion order.
     */
    public void judgCode(String phone, String code, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        params.put("smscode", code);
        requestPost("http://api.recruit.example/Api/User/User.ashx","judgecode", params);
    }

    /**
     * Password reset by SMS sends the same keys as registerUser minus role, under action forgetpwd
     * on the User endpoint.
     */
    public void findpass(String phone, String pwd, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("smscode", code);
        requestPost("http://api.recruit.example/Api/User/User.ashx","forgetpwd", map);

    }
    /**
     * Sends only phone and pwd. Most other calls identify the user through a separate key
     * parameter instead of phone and password.
     */
    public void login(String phone, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", pwd);
        requestPost("http://api.recruit.example/Api/User/User.ashx","login", map);

    }
    /**
     * deviceTYpe is autoboxed and sent under equimetype, while the equimenum string goes under its
     * own name.
     */
    public void bindDevice(String key ,String equimenum , int deviceTYpe) {//设备的唯一标示 和类型
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("equimenum", equimenum);
        map.put("equimetype", deviceTYpe);
        requestPost("http://api.recruit.example/Api/User/User.ashx","binddevice", map);
    }

    /**
     * 个人用户完善信息
     *
     * @param key
     * @param info user_name  user_phone
     *             province  city
     *             position  nature
     *             rprovince  rcity
     *             pay  sex   education
     */
    public void userInfoPerfect(String key, UserInfo info) {
        // Copies fifteen values: key plus fourteen UserInfo getters. Model and wire names differ
        // in two places: getWorktime goes to workdate and getInvitationCode to invitcode. A getter
        // that returns null is stored as a null value, which HashMap allows.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("phone", info.getUser_phone());
        map.put("name", info.getUser_name());
        map.put("sex", info.getSex());
        map.put("mail", info.getMail());
        map.put("education", info.getEducation());
        map.put("workdate", info.getWorktime());
        map.put("province", info.getProvince());
        map.put("city", info.getCity());
        map.put("position", info.getPosition());
        map.put("nature", info.getNature());
        map.put("pay", info.getPay());
        map.put("rprovince", info.getRprovince());
        map.put("rcity", info.getRcity());
        map.put("invitcode", info.getInvitationCode());
        requestPost("http://api.recruit.example/Api/User/User.ashx","perfect", map);
    }

    /**
     * The account is named by key rather than by phone as in findpass, and both the old and new
     * password are sent.
     */
    public void setUserPwd(String key, String oldpwd, String newpwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("oldpwd", oldpwd);
        map.put("newpwd", newpwd);
        requestPost("http://api.recruit.example/Api/User/User.ashx","updpwd", map);
    }
    /**
     * Updates only the mail address, under action updmail, for the account named by key.
     */
    public void setUserMail(String key, String mail) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("mail", mail);
        requestPost("http://api.recruit.example/Api/User/User.ashx","updmail", map);
    }
    /**
     * Only the path string is sent, under url. No file content is read or transmitted by this
     * method.
     */
    public void uploadUserHeader(String key,String path){
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("url", path);
        requestPost("http://api.recruit.example/Api/User/User.ashx","uploaduserhead", map);
    }

    /**
     * 个人用户获取个人信息
     *
     * @param key
     */

    public void getUserInfo(String key) {
        // Even a single-entry map is passed as the params argument, unlike the parameterless calls
        // that use the two-argument request forms.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        requestPost("http://api.recruit.example/Api/User/User.ashx","getuserinfo", map);
    }
    /**
     * 个人用户获取简历
     *
     * @param uid
     */

    public void getResumeInfo( int uid) {
        // Sends uid alone to getresumes. The two-int overload getResumeInfo(int, int) posts
        // getresumeinfo instead, so the number of arguments chooses the server action.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        requestPost("http://api.recruit.example/Api/Resume/Resume.ashx","getresumes", map);
    }

    /**
     * 获取简历信息
     * @param resid
     */
    public void getResumeInfoDetails( int resid) {
        // The action getresumess differs by one trailing letter from getresumes and takes resid
        // rather than uid. Both spellings must stay exactly as sent.
        Map<String, Object> map = new HashMap<>();
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/Resume/Resume.ashx","getresumess", map);
    }

    public void uploadResumeHead(String mkey,String url) {
        // One of the calls routed under the /v1/ path prefix, along with setResumMesage,
        // setResumeExpectTwo, getResumeList and sendv1Position.
        Map<String, Object> map = new HashMap<>();
        map.put("key", mkey);
        map.put("url", url);
        requestPost("http://api.recruit.example/v1/Api/Resume/Resume.ashx","uploadresumehead", map);
    }

    public void setResumMesage(String key, ResumeMessage resumeMesage) {
        // Key plus eleven ResumeMessage getters. getMajor is sent under majorse, and birthday,
        // description and qq appear in this resume call but not in userInfoPerfect.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("phone", resumeMesage.getPhone());
        map.put("name", resumeMesage.getName());
        map.put("sex", resumeMesage.getSex());
        map.put("birthday", resumeMesage.getBirthday());
        map.put("mail", resumeMesage.getMail());
        map.put("education", resumeMesage.getEducation());
        map.put("province", resumeMesage.getProvince());
        map.put("city", resumeMesage.getCity());
        map.put("description", resumeMesage.getDescription());
        map.put("qq", resumeMesage.getQq());
        map.put("majorse", resumeMesage.getMajor());
        requestPost("http://api.recruit.example/v1/Api/Resume/Resume.ashx","uploadresumemesage", map);
    }

    public void setResumeExpect(String key, ResumeExpect resumeExpect) {
        // Posts uploadresumeexpect to the path without /v1/. It sends position and explain under
        // their own names, while setResumeExpectTwo posts the same action to /v1/ with different
        // keys.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("resid", resumeExpect.getResid());
        map.put("position", resumeExpect.getPosition());
        map.put("nature", resumeExpect.getNature());
        map.put("pay", resumeExpect.getPay());
        map.put("rprovince", resumeExpect.getRprovince());
        map.put("rcity", resumeExpect.getRcity());
        map.put("explain", resumeExpect.getExplain());
        requestPost("http://api.recruit.example/Api/Resume/Resume.ashx","uploadresumeexpect", map);
    }
    /**
     * 找工作发送期望，uploadresumeexpect
     * @param key
     * @param resumeExpect
     */
    public void setResumeExpectTwo(String key, ResumeExpect resumeExpect) {
    // Uses the same action name as setResumeExpect, but the getExplain value goes under rtypes,
    // and no position or explain key is put. The two forms therefore send different key sets.
    Map<String, Object> map = new HashMap<>();
    map.put("key", key);
    map.put("resid", resumeExpect.getResid());
    map.put("rtypes", resumeExpect.getExplain());
    map.put("nature", resumeExpect.getNature());
    map.put("pay", resumeExpect.getPay());
    map.put("rprovince", resumeExpect.getRprovince());
    map.put("rcity", resumeExpect.getRcity());
    requestPost("http://api.recruit.example/v1/Api/Resume/Resume.ashx","uploadresumeexpect", map);
}
    public void setResumeSelf(String key, int resid, SelfDescribe selfDescribe) {
        // resid comes from the argument rather than from SelfDescribe. The description text is
        // sent under selfevaluation.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("resid", resid);
        map.put("selfevaluation", selfDescribe.getDescribe());
        map.put("selfeimg ", selfDescribe.getPhoto());
        requestPost("http://api.recruit.example/Api/Resume/Resume.ashx","uploadresumeself", map);
    }

    /**
     * @param cid  company 的ID
     * @param rid
     * @param top
     * @param rname 职位
     * @param city 城市值
     */
    public void getResumeList(int cid, int rid, int top, String rname ,String city) {
        // Company-side resume search. rname is sent under position, and city is passed through.
        // cid, rid and top are all ints, so arguments swapped by a caller still compile.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("rid", rid);
        map.put("top", top);
        map.put("position", rname);
        map.put("city", city);
        requestPost("http://api.recruit.example/v1/Api/Resume/Resume.ashx","getresumelist", map);
    }
    /**
     * 企业端查看简历  getresumeinfo
     * @param uid
     * @param resid
     */
    public void getResumeInfo(int uid ,int resid ) {
        // Overloads getResumeInfo(int). With a second int it posts getresumeinfo and both ids,
        // which is a different action from the single-argument form.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/Resume/Resume.ashx","getresumeinfo", map);
    }

    /**
     * 发送简历到某一个职位
     * @param key
     * @param rid
     * @param pid
     */
    public void sendResume( String key ,int rid , int pid) {
        // Sends key, resume rid and position pid. No check is made here, so zero or negative ids
        // go out as given.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("rid", rid);
        map.put("pid", pid);
        requestPost("http://api.recruit.example/Api/Resume/Resume.ashx","sendresume", map);
    }
    /**
     * 工作经历
     * @param uid
     * @param resid
     */
    public void getWorkExpList( int uid ,int resid  ) {
        // Work, education, project and skill entries share one shape. The list call sends uid and
        // resid, the info call adds the entry id, the edit call sends key and an edit string, and
        // the delete call sends key, uid, resid and id.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/WorkExp/WorkExp.ashx","getworkexplist", map);
    }
    public void getWorkExpInfo(int uid ,int resid ,int id  ) {
        // Same keys as the list call plus the entry id, posted to getworkexpinfo.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", uid);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/WorkExp/WorkExp.ashx","getworkexpinfo", map);
    }
    public void setWorkExp(String key , String edit  , WorkExp workExp) {
        // The edit string is forwarded untouched. The three ids come from workExp's getWork_id,
        // getUser_id and getResid, not from method arguments, so whatever ids the object holds are
        // sent.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("edit", edit);
        map.put("id", workExp.getWork_id());
        map.put("uid", workExp.getUser_id());
        map.put("resid", workExp.getResid());
        map.put("comname", workExp.getComname());
        map.put("position", workExp.getPosition());
        map.put("entryd", workExp.getEntryd());
        map.put("quitd", workExp.getQuitd());
        map.put("content", workExp.getContent());
        requestPost("http://api.recruit.example/Api/WorkExp/WorkExp.ashx","editworkexp", map);
    }
    public void delWorkExp(String key , int uid  , int resid , int id) {
        // Delete takes its ids as separate arguments, unlike setWorkExp, which reads them from the
        // model.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("uid", uid);
        map.put("resid", resid);
        map.put("id", id);
        requestPost("http://api.recruit.example/Api/WorkExp/WorkExp.ashx","delworkexp", map);
    }
    /**
     * 教育经历
     * @param uid
     * @param resid
     */
    public void getEducationExpList( int uid ,int resid  ) {
        // Education list, with the same two keys and shape as getWorkExpList, on the EducationExp
        // endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/EducationExp/EducationExp.ashx","geteduexplist", map);
    }
    public void getEducationExpInfo(int uid ,int resid ,int id  ) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", uid);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/EducationExp/EducationExp.ashx","geteduexpinfo", map);
    }
    public void setEducationExp(String key , String edit  , EducationExp educationExp) {
        // EducationExp exposes getEduId and getUid, named differently from the WorkExp getters,
        // yet they fill the same id and uid keys. degree has no counterpart among the work-entry
        // fields.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("edit", edit);
        map.put("id", educationExp.getEduId());
        map.put("uid", educationExp.getUid());
        map.put("resid", educationExp.getResid());
        map.put("school", educationExp.getSchool());
        map.put("major", educationExp.getMajor());
        map.put("startd", educationExp.getStartd());
        map.put("endd", educationExp.getEndd());
        map.put("degree", educationExp.getDegree());
        requestPost("http://api.recruit.example/Api/EducationExp/EducationExp.ashx","editeduexp", map);
    }
    public void delEducationExp(String key , int uid  , int resid , int id) {
        // Same four-value delete shape as delWorkExp, with action deleduexp.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("uid", uid);
        map.put("resid", resid);
        map.put("id", id);
        requestPost("http://api.recruit.example/Api/EducationExp/EducationExp.ashx","deleduexp", map);
    }
    /**
     * 项目经验
     * @param uid
     * @param resid
     */
    public void getProExpList( int uid ,int resid  ) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/ProjectExp/ProjectExp.ashx","getproexplist", map);
    }
    public void getProExpInfo(int uid ,int resid ,int id  ) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", uid);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/ProjectExp/ProjectExp.ashx","getproexpinfo", map);
    }
    public void setProExp(String key , String edit  , ProjectExperience proExp) {
        // Project entries carry name, duty, description and hurl besides the dates. getPro_id maps
        // to id, and each getter is called once at the time of the call.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("edit", edit);
        map.put("id", proExp.getPro_id());
        map.put("uid", proExp.getUid());
        map.put("resid", proExp.getResid());
        map.put("name", proExp.getName());
        map.put("duty", proExp.getDuty());
        map.put("startd", proExp.getStartd());
        map.put("endd", proExp.getEndd());
        map.put("description", proExp.getDescription());
        map.put("hurl", proExp.getHurl());
        requestPost("http://api.recruit.example/Api/ProjectExp/ProjectExp.ashx","editproexp", map);
    }
    public void delProExp(String key , int uid  , int resid , int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("uid", uid);
        map.put("resid", resid);
        map.put("id", id);
        requestPost("http://api.recruit.example/Api/ProjectExp/ProjectExp.ashx","delproexp", map);
    }
    /**
     * 技能评量
     * @param uid
     * @param resid
     */
    public void getSkillEvaList( int uid ,int resid  ) {
        // Skill evaluation follows the same list, info and delete shape on its own endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/SkillEvaluation/SkillEvaluation.ashx","getskillevalist", map);
    }
    public void getSkillEvaInfo(int uid ,int resid ,int id  ) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", uid);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/SkillEvaluation/SkillEvaluation.ashx","getskillevainfo", map);
    }
    public void setSkillEva(String key , String edit  , ProjectExperience proExp) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("edit", edit);

        requestPost("http://api.recruit.example/Api/SkillEvaluation/SkillEvaluation.ashx","editskilleva", map);
    }
    public void delSkillEva(String key , int uid  , int resid , int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("uid", uid);
        map.put("resid", resid);
        map.put("id", id);
        requestPost("http://api.recruit.example/Api/SkillEvaluation/SkillEvaluation.ashx","delskilleva", map);
    }

    /**
     * 获取完整简历
     * @param key
     * @param resid
     */
    public void getResumeInte( String key ,  int resid ) {
        // getresumefull is addressed by key and resid together, unlike getResumeInfoDetails, which
        // sends resid alone.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("resid", resid);
        requestPost("http://api.recruit.example/Api/Resume/Resume.ashx","getresumefull", map);
    }

    /**
     *  获取收藏列表
     * @param key
     * @param top
     * @param id
     */
    public void getCollection( String key ,  int top , int id) {
        // getCollectedList posts the same collectionlist action with the same key, top and id
        // values, in the same argument order.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("top", top);
        map.put("id", id);
        requestPost("http://api.recruit.example/Api/Collection/Collection.ashx","collectionlist", map);
    }

    public void getProvince() {
        // Region lookups take no parameters and use the two-argument requestGet, so no map is
        // built. Province, city and area are three separate calls.
        requestGet("http://api.recruit.example/Api/Province/Province.ashx","getprovince");
    }
    public void getCity( ) {
        requestGet("http://api.recruit.example/Api/Province/Province.ashx","getcity");
    }
    public void getArea( ) {
        requestGet("http://api.recruit.example/Api/Province/Province.ashx","getarea");
    }

    /*职位相关*/
    public void getPositionList( SearchCondition positionQuery ) {
        // Copies all nine fields of SearchCondition. A field the caller never set still gets its
        // key, holding whatever value its getter returns.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", positionQuery.getPid());
        map.put("province", positionQuery.getProvince());
        map.put("city", positionQuery.getCity());
        map.put("searchtitle", positionQuery.getSearchtitle());
        map.put("expid", positionQuery.getExpid());
        map.put("payid", positionQuery.getPayid());
        map.put("scaleid", positionQuery.getScaleid());
        map.put("industry", positionQuery.getIndustry());
        map.put("top", positionQuery.getTop());
        requestPost("http://api.recruit.example/Api/Position/Position.ashx","getposition", map);
    }

    public void getPositionByCom( int cid , int pid ,String positiontype ,int top) {
        // Lists the positions of company cid. positiontype is a String, while pid and top are
        // ints.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("pid", pid);
        map.put("positiontype", positiontype);
        map.put("top", top);
        requestPost("http://api.recruit.example/Api/Position/Position.ashx","getpositionc", map);
    }
    public void getIndustryls( ) {
        // Passes an empty map rather than using the two-argument requestPost, and targets the
        // /Page/ path instead of /Api/.
        Map<String, Object> map = new HashMap<>();
        requestPost("http://api.recruit.example/Page/Industry/Industry.ashx","getindustryls", map);
    }

    public void getPositionInfo(int id, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        // key is optional. For example, getPositionInfo(12, null) yields the map {pid=12}, while a
        // non-null key adds a second entry. An empty string is not null, so it is still sent.
        if (key != null) {
            map.put("key", key);
        }
        requestPost("http://api.recruit.example/Api/Position/Position.ashx","getpositioninfo", map);
    }
    public void getPositionContact(int id, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        // Same optional-key rule as getPositionInfo, but the action is getpositioninfos, with a
        // trailing s.
        if (key != null) {
            map.put("key", key);
        }
        requestPost("http://api.recruit.example/Api/Position/Position.ashx","getpositioninfos", map);
    }

    public void sendPosition(String usreKey, PositionInfo info) {
        // Builds twenty-one keys. provice carries getProvice as spelled, type and types carry the
        // type and subtype ids, people carries getRequsetnum, and endd carries the deadline.
        Map<String, Object> map = new HashMap<>();
        map.put("key", usreKey);
        map.put("cid", info.getCid());
        map.put("pid", info.getPid());
        map.put("name", info.getName());
        map.put("nature", info.getNature());
        map.put("provice", info.getProvice());
        map.put("city", info.getCity());
        map.put("area", info.getArea());
        map.put("address", info.getAddress());
        map.put("education", info.getEducation());
        map.put("educationid", info.getEducationid());
        map.put("pay", info.getPay());
        map.put("payid", info.getPayid());
        map.put("exp", info.getExp());
        map.put("expid", info.getExpid());
        map.put("type", info.getTypeid());
        map.put("types", info.getSubtypeid());
        map.put("people", info.getRequsetnum());
        map.put("temptation", info.getTemptation());
        map.put("endd", info.getDeadline());
        // Description and responsibilities travel as one string joined by the 卍 character. For
        // example, "Build APIs" and "Own deploys" become "Build APIs卍Own deploys". A null part
        // turns into the text null through string concatenation.
        map.put("description", info.getDescription() + "卍" + info.getResponsibilities());
        requestPost("http://api.recruit.example/Api/Position/Position.ashx","editposition", map);
    }

    public void sendv1Position(String usreKey, PositionInfo info) {
        // Builds a map identical to sendPosition's. The only difference is the /v1/ endpoint path.
        Map<String, Object> map = new HashMap<>();
        map.put("key", usreKey);
        map.put("cid", info.getCid());
        map.put("pid", info.getPid());
        map.put("name", info.getName());
        map.put("nature", info.getNature());
        map.put("provice", info.getProvice());
        map.put("city", info.getCity());
        map.put("area", info.getArea());
        map.put("address", info.getAddress());
        map.put("education", info.getEducation());
        map.put("educationid", info.getEducationid());
        map.put("pay", info.getPay());
        map.put("payid", info.getPayid());
        map.put("exp", info.getExp());
        map.put("expid", info.getExpid());
        map.put("type", info.getTypeid());
        map.put("types", info.getSubtypeid());
        map.put("people", info.getRequsetnum());
        map.put("temptation", info.getTemptation());
        map.put("endd", info.getDeadline());
        // Same 卍 join as in sendPosition, so a change to the separator has to be made in both
        // methods.
        map.put("description", info.getDescription() + "卍" + info.getResponsibilities());
        requestPost("http://api.recruit.example/v1/Api/Position/Position.ashx","editposition", map);
    }

    /*查看简历列表*/

    /**
     * 查看记录列表
     * @param ukey
     * @param srid
     * @param top
     */
    public void getSeeRecordList( String ukey   ,  int srid , int top  ) {
        // Person-side view records, with srid and top forwarded as given. The p and c suffixes of
        // getseerecordlistp and getseerecordlistc separate this call from its company counterpart.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("srid", srid);
        map.put("top", top);
        requestPost("http://api.recruit.example/Api/SeeRecord/SeeRecord.ashx","getseerecordlistp", map);
    }

    /**
     * 个人，获取被查看简历 未读数量
     * @param ukey
     */
    public void getSeeRecordListCount( String ukey  ) {
        // Reads the personal unread count. setSeeRecordListCount posts updrecordseep with the same
        // single key.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        requestPost("http://api.recruit.example/Api/SeeRecord/SeeRecord.ashx","getseerecordcountp", map);
    }

    /**
     * 个人查看，未读简历
     * @param ukey
     */

    public void setSeeRecordListCount(String ukey ) {
        // The map carries only key, with no record id.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        requestPost("http://api.recruit.example/Api/SeeRecord/SeeRecord.ashx","updrecordseep", map);
    }

    public void getSeeRecordListqy( String ukey , int cid  ,  int srid , int top  ) {
        // Company variant of getSeeRecordList. It sends the same srid and top plus cid, posted to
        // getseerecordlistc.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        map.put("srid", srid);
        map.put("top", top);
        requestPost("http://api.recruit.example/Api/SeeRecord/SeeRecord.ashx","getseerecordlistc", map);
    }

    /**
     * 企业， 查询未看 简历数量
     * @param ukey
     * @param cid
     */
    public void getSeeRecordListCountqy( String ukey , int cid  ) {
        // Company unread count, sending key and cid to getseerecordcountc.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        requestPost("http://api.recruit.example/Api/SeeRecord/SeeRecord.ashx","getseerecordcountc", map);
    }
    /**
     * Company counterpart of setSeeRecordListCount, with cid added.
     */
    public void setSeeRecordListCountqy(String ukey, int cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        requestPost("http://api.recruit.example/Api/SeeRecord/SeeRecord.ashx","updrecordseec", map);
    }

    /**
     * 应聘list，
     * @param ukey
     * @param arid
     * @param pid
     * @param top
     * @param status
     */
    public void getarlist( String ukey  , int arid , int pid , int top , int status ) {
        // Application lists go through requestGet with a map. This overload takes a String key,
        // while getarlist(int, ...) takes a cid instead, and Java picks between them by the first
        // argument's type.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("arid", arid);
        map.put("pid", pid);
        map.put("top", top);
        map.put("status", status);
        requestGet("http://api.recruit.example/Api/ApplyRecord/ApplyRecord.ashx", "getarlist",map);
    }
    /**
     * 查询各种状态的数量，searchCount
     * @param ukey
     */
    public void getstatuscount( String ukey    ) {
        // Posts key alone to getapprecordcountp. The company version, getstatuscountqy, adds cid.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        requestPost("http://api.recruit.example/Api/ApplyRecord/ApplyRecord.ashx", "getapprecordcountp",map);
    }
    public void setstatuscount(String key , int back) {
        // Sends the same key and back pair as setstatuscountqy, minus cid.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("back", back);
        requestPost("http://api.recruit.example/Api/ApplyRecord/ApplyRecord.ashx", "updrecordappp",map);
    }

    public void getarlist( int cid , int arid , int pid , int top , int status) {
        // No key is put here, only cid and the four other ints. The action is getrslist, not
        // getarlist.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("arid", arid);
        map.put("pid", pid);
        map.put("top", top);
        map.put("status", status);
        requestGet("http://api.recruit.example/Api/ApplyRecord/ApplyRecord.ashx","getrslist", map);
    }
    public void getstatuscountqy( String ukey ,  int cid  ) {
        // Company status counts, sending key and cid to getapprecordcountc.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        requestPost("http://api.recruit.example/Api/ApplyRecord/ApplyRecord.ashx", "getapprecordcountc",map);
    }

    public void setstatuscountqy(String key , int cid , int back) {
        // Company form of setstatuscount, adding cid between key and back.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        map.put("back", back);
        requestPost("http://api.recruit.example/Api/ApplyRecord/ApplyRecord.ashx", "updrecordappc",map);
    }

    /**
     * 更改status 值
     * @param ukey
     * @param arid
     * @param cid
     * @param status
     * @param message
     * @param name
     * @param jobdate
     * @param jobadress
     * @param moblie
     */
    public void setAriStatus(String ukey , int arid , int cid , int status , String message , String name ,String jobdate , String  jobadress ,String moblie) {
        // Sends nine values as given. jobadress and moblie keep those spellings as wire names, and
        // a null message, date, address or phone is stored as a null map value.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("arid",arid);
        map.put("cid",cid);
        map.put("status",status);
        map.put("message",message);
        map.put("name",name);
        map.put("jobdate",jobdate);
        map.put("jobadress",jobadress);
        map.put("moblie",moblie);
        requestPost("http://api.recruit.example/Api/ApplyRecord/ApplyRecord.ashx", "updarstatus",map);
    }

    //获取邀请列表  getpilist
    public void getPiList( String ukey , int rid,  int type , int rows) {
        // Argument names differ from wire names: rid goes to piid, type to status and rows to top.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("piid", rid);
        map.put("status", type);
        map.put("top", rows);
        requestGet("http://api.recruit.example/Api/PositionInvite/PositionInvite.ashx", "getpilist", map);
    }

    public void getPiListQY( int pid ,  int cid , int rid , int type , int rows  ) {
        // Company invite list. It adds pid and cid and renames the other arguments as getPiList
        // does: rid to piid, type to status and rows to top.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        map.put("cid", cid);
        map.put("piid", rid);
        map.put("status", type);
        map.put("top", rows);
        requestGet("http://api.recruit.example/Api/PositionInvite/PositionInvite.ashx", "getpilistc", map);
    }

    //邀请未读数量 个人
    public void getIntitecount(String ukey ){
        // Personal invitation unread count, sending key only.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        requestPost("http://api.recruit.example/Api/PositionInvite/PositionInvite.ashx", "getinvrecordcountp",map);
    }
    //邀请未读数量 企业
    public void getIntitecountQY( String ukey  , int cid   ) {
        // Company invitation unread count, sending key and cid.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        requestPost("http://api.recruit.example/Api/PositionInvite/PositionInvite.ashx", "getinvrecordcountc",map);
    }
    //  下拉消除角标
    public void setIntitecount(String ukey ){
        // Clears the personal invitation count with key only. The company variant also sends cid
        // and a status value.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        requestPost("http://api.recruit.example/Api/PositionInvite/PositionInvite.ashx", "updrecordinvp",map);
    }
    //下拉消除角标
    public void setIntitecountQY( String ukey  , int cid   ,int type) {
        // type is put under status, as in the invite list calls.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        map.put("status", type);
        requestPost("http://api.recruit.example/Api/PositionInvite/PositionInvite.ashx", "updrecordinvc",map);
    }

    /**
     * 更改邀请status
     * @param ukey
     * @param arid
     * @param message
     * @param status
     */
    public void upDpiStatus(String ukey , int arid , String message , int status) {
        // The arid parameter is sent under id, not under arid as in setAriStatus.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("id",arid);
        map.put("message",message);
        map.put("status",status);


        requestPost("http://api.recruit.example/Api/PositionInvite/PositionInvite.ashx", "updpi",map);
    }
    //发送职位邀请
    public void sendDpi(String ukey ,int uid ,int rid , int cid , int pid ){
        Map<String, Object> map = new HashMap<>();
        // Sends an invitation naming user uid, resume rid, company cid and position pid, none of
        // which is checked here.
        map.put("key", ukey);
        map.put("uid",uid);
        map.put("rid",rid);
        map.put("cid",cid);
        map.put("pid",pid);
        requestPost("http://api.recruit.example/Api/PositionInvite/PositionInvite.ashx", "sendpi",map);
    }

    /**
     * 企业端的查看详情
     * @param ukey
     * @param cid
     * @param rid
     */
    public void getresumem( String ukey , int cid  , int rid   ) {
        // Posts getresumem with key, cid and rid on the Resume endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        map.put("rid", rid);
        requestPost("http://api.recruit.example/Api/Resume/Resume.ashx", "getresumem",map);
    }


    public void setCompanyinfo(String msg,CompanyInfo2 companyInfo) {
        // The String msg parameter is the value sent under key. Thirteen CompanyInfo2 fields go
        // out, with scale and scaleid sent side by side.
        Map<String, Object> map = new HashMap<>();
        map.put("key", msg);
        map.put("name", companyInfo.getName());
        map.put("nickname", companyInfo.getNickname());
        map.put("mail", companyInfo.getMail());
        map.put("province", companyInfo.getProvince());
        map.put("city", companyInfo.getCity());
        map.put("area", companyInfo.getArea());
        map.put("address", companyInfo.getAddress());
        map.put("industry", companyInfo.getIndustry());
        map.put("scale", companyInfo.getScale());
        map.put("scaleid", companyInfo.getScaleid());
        map.put("introdution", companyInfo.getIntrodution());
        map.put("welfare", companyInfo.getWelfare());
        map.put("bpath", companyInfo.getBpath());
        requestPost("http://api.recruit.example/Api/Company/Company.ashx", "perfect",map);
    }

    public void sethrCompanyinfo(String msg,UserInfo userInfo) {
        // Posts the same perfect action on the Company endpoint as setCompanyinfo, but with a
        // different key set taken from UserInfo. The company name goes under cname and the company
        // type under nature.
        Map<String, Object> map = new HashMap<>();
        map.put("key", msg);
        map.put("cname", userInfo.getCom_name());
        map.put("mail", userInfo.getMail());
        map.put("province", userInfo.getProvince());
        map.put("city", userInfo.getCity());
        map.put("nature", userInfo.getCom_type());
        map.put("sex", userInfo.getSex());
        map.put("phone", userInfo.getUser_phone());
        map.put("qq", userInfo.getQq());
        map.put("name", userInfo.getUser_name());

        requestPost("http://api.recruit.example/Api/Company/Company.ashx", "perfect",map);
    }


    public void setLogo(String key ,String url ,int id) {
        // The int id parameter is sent under cid.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("url", url);
        map.put("cid", id);

        requestPost("http://api.recruit.example/Api/Company/Company.ashx", "uploadcomlogo",map);
    }
    /**
     * 企业信息编辑
     */
    public void editComDetail(String key ,int comid , CompanyInfo2 companyInfo) {
        // getIndustry_ID goes to industry and getIndustry_id to industrys. getTime goes to cldate,
        // getType to nature and getPay to fund. The two industry getters differ only in letter
        // case, so swapping them changes what is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", comid);
        map.put("cname", companyInfo.getName());
        map.put("nickname", companyInfo.getNickname());
        map.put("mail", companyInfo.getMail());
        map.put("phone", companyInfo.getPhone());
        map.put("cldate", companyInfo.getTime());
        map.put("industry", companyInfo.getIndustry_ID());
        map.put("industrys", companyInfo.getIndustry_id());
        map.put("nature", companyInfo.getType());
        map.put("scale", companyInfo.getScale());
        map.put("scaleid", companyInfo.getScaleid());
        map.put("fund", companyInfo.getPay());
        requestPost("http://api.recruit.example/Api/Company/Company.ashx", "editcompany",map);
    }

    public void getResumeStatus( ) {
         // Parameterless GET for action getmeetc on the Resume endpoint, with no map built.
         requestGet("http://api.recruit.example/Api/Resume/Resume.ashx","getmeetc");
    }
    /**
     * 获取公司信息
     * @param cid
     */
    public void getCompanyinfo(int cid) {
        Map<String, Object> map = new HashMap<>();
        // Sends cid alone to getcompanys.
        map.put("cid", cid);
        requestPost("http://api.recruit.example/Api/Company/Company.ashx", "getcompanys",map);
    }

    public void getCompanywel(int cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        requestPost("http://api.recruit.example/Api/ComWelfare/ComWelfare.ashx", "getwelfarelist",map);
    }
    public void uploadwel(String ukey , int comeId  , int welTag , CompWel welfareType ) {
        // welTag is sent under id. getWelname goes under type and getWelimg under path.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", comeId);
        map.put("id", welTag);
        map.put("type", welfareType.getWelname());
        map.put("path", welfareType.getWelimg());
        requestPost("http://api.recruit.example/Api/ComWelfare/ComWelfare.ashx", "editwelfare",map);
    }
    public void deletewel( String ukey   , int comeId , int welId) {
        // Deletes welfare entry welId of company comeId, together with key.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", comeId);
        map.put("id", welId);
        requestPost("http://api.recruit.example/Api/ComWelfare/ComWelfare.ashx", "delwelfare",map);
    }
    public void setMessage( int kid)  {
        Map<String, Object> map = new HashMap<>();
        // kid is sent under id, and nothing else is added.
        map.put("id", kid);
        requestPost("http://api.recruit.example/Api/LeanCloud/LeanCloud.ashx", "leancloud",map);
    }
    public void getVersionFromNet() {
        // Uses the two-argument requestPost, so no parameter map is passed at all. getIndustryls,
        // by contrast, passes an empty one.
        requestPost("http://api.recruit.example/Api/Version/Version.ashx", "version");
    }

    public void jobCollected(String key, int id) {
        // The int id is sent under pid alongside key.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("key", key);
        requestPost("http://api.recruit.example/Api/Collection/Collection.ashx", "collections",map);
    }


    public void jobDelete(String key, String pid) {
        // pid is a String here, while other position calls pass an int. The map takes any Object,
        // so the value is sent as the String the caller gives.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("pid", pid);
        requestPost("http://api.recruit.example/Api/Position/Position.ashx", "delposition",map);
    }


    public void cancelCollected(String key, int id,String AID) {
        // The int id goes under pid and the String AID goes under id.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("key", key);
        map.put("id", AID);
        requestPost("http://api.recruit.example/Api/Collection/Collection.ashx", "cancelcollection",map);
    }

    public void getCollectedList(String key, int top ,int id) {
        // Puts the same key, top and id as getCollection, to the same collectionlist action.
        Map<String, Object> map = new HashMap<>();
        map.put("top", top);
        map.put("key", key);
        map.put("id", id);
        requestPost("http://api.recruit.example/Api/Collection/Collection.ashx", "collectionlist",map);
    }

    /*editwplace
    * post*/
    public void sendarToCareer(String key, int type, int id ,String  title,String contents) {
        // type is sent under wtype, while id, title and contents go under their own names to
        // action editwplace.
        Map<String, Object> map = new HashMap<>();
        map.put("wtype", type);
        map.put("key", key);
        map.put("id", id);
        map.put("title", title);
        map.put("contents", contents);
        requestPost("http://api.recruit.example/Api/WorkPlace/WorkPlace.ashx", "editwplace",map);
    }
    /*企业查看个人
    * seerecordp*/
    public void setSeeRecordListqy( String ukey , int cid ,  int uid , int rid  ) {
        // Posts seerecordp with key, cid, uid and rid. The personal counterpart, setSeeRecordList,
        // sends pid in place of rid.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        map.put("uid", uid);
        map.put("rid", rid);
        requestPost("http://api.recruit.example/Api/SeeRecord/SeeRecord.ashx","seerecordp", map);
    }

    /**
     * seerecordc 个人  查看  企业
     * @param key
     * @param cid
     * @param pid
     * @param uid
     */
    public void setSeeRecordList( String key , int cid ,  int pid   , int uid) {
        // Posts seerecordc with key, cid, pid and uid.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        map.put("pid", pid);
        map.put("uid", uid);
        requestPost("http://api.recruit.example/Api/SeeRecord/SeeRecord.ashx","seerecordc", map);
    }

    /*
    企业收藏
     */
    public void resumeCollection(String key ,int cid, int rid ) {
        // Resume collections use the CollectionR endpoint, separate from the position Collection
        // endpoint, though the action names collection, collectionlist and cancelcollection match.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        map.put("rid", rid);
        requestPost("http://api.recruit.example/Api/CollectionR/CollectionR.ashx", "collection",map);
    }

    public void getResumeCollectionList(String key ,int cid, int crid , int top) {
        // crid and top are forwarded unchanged along with key and cid.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        map.put("crid", crid);
        map.put("top", top);
        requestPost("http://api.recruit.example/Api/CollectionR/CollectionR.ashx", "collectionlist",map);
    }

    public void delResumeCollectionList(String key ,int cid, int rid , int id) {
        // Sends both rid and the collection entry id along with key and cid.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        map.put("rid", rid);
        map.put("id", id);
        requestPost("http://api.recruit.example/Api/CollectionR/CollectionR.ashx", "cancelcollection",map);
    }

    //反馈
    public void feedBack(String ukey , String  email, String  content) {
        // email goes under mail and content under contents.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("mail", email);
        map.put("contents", content);
        requestPost("http://api.recruit.example/Api/Advice/Advice.ashx", "advice",map);
    }

    //滴滴
    public void getDidi( int top , int nid) {
        // No key is sent. top and nid are the only values, posted to the /Page/ notice endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("top", top);
        map.put("nid", nid);
        requestPost("http://api.recruit.example/Page/Notice/Notice.ashx", "noticeslist",map);
    }
    //contacts
    public void getcontacts( String ukey , int cid , int rid  , int pid ) {
        // Sends key, cid, rid and pid to action contacts.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        map.put("rid", rid);
        map.put("pid", pid);
        requestPost("http://api.recruit.example/Api/ContactInfo/ContactInfo.ashx", "contacts",map);
    }

    /**
     * 只得到个人的信息
     * @param ukey
     */
    public void getTotalCount(String ukey ){
        // Overloaded by arity: key alone posts getnoreadp, while key plus cid posts getnoreadc.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        requestPost("http://api.recruit.example/Api/NoRead/NoRead.ashx", "getnoreadp",map);
    }

    public void getTotalCount(String ukey, int cid ){
        // Company unread total, adding cid to the key.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        map.put("cid", cid);
        requestPost("http://api.recruit.example/Api/NoRead/NoRead.ashx", "getnoreadc",map);
    }


    /**
     * 获取岗位类型列表
     */
    public void getPosition() {
        // Empty map on the /Page/ path, the same form as getIndustryls.
        Map<String, Object> map = new HashMap<>();
        requestPost("http://api.recruit.example/Page/PositionType/PositionType.ashx", "getpositiontypels",map);
    }

    //设置岗位状态
    public void setPositionStatus(int status ,int cid ,int pid ) {
        // No key is put. The three ints go under cid, pid and status, although the signature lists
        // status first.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("pid", pid);
        map.put("status", status);
        requestPost("http://api.recruit.example/Page/Position/Position.ashx", "updpstatus",map);
    }

    public void getResumeForJob( String ukey ,int cid ,int rid) {
        // Posts getrpi with cid, key and rid on the PositionInvite endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("key", ukey);
        map.put("rid", rid);
        requestPost("http://api.recruit.example/Api/PositionInvite/PositionInvite.ashx", "getrpi",map);
    }

    //gethot  热门搜索
    public void gethotSearch(int searchType ) {
        Map<String, Object> map = new HashMap<>();
        // searchType is sent under htype.
        map.put("htype", searchType);
        requestPost("http://api.recruit.example/Api/HotSearch/HotSearch.ashx", "gethotslist",map);
    }
    //上传身份审核图片，roleID 为 0 时为个人身份证，否则为企业营业执照
    public void setIndentifyStatus(String ukey , String path , int roleID , int cid) {
        // key is put before the branch, so both requests carry it.
        Map<String, Object> map = new HashMap<>();
        map.put("key", ukey);
        // Only an exact 0 takes the personal path; any other roleID, including a negative one,
        // goes to the company path. For example, roleID 0 posts {key, cardpath} to User cardapply
        // and ignores cid, while roleID 2 posts {key, cbuspath, cid} to Company cpapply.
        if (roleID==0){
            map.put("cardpath", path);
            requestPost("http://api.recruit.example/Api/User/User.ashx", "cardapply",map);
        }else{
            map.put("cbuspath", path);
            map.put("cid",cid);
            requestPost("http://api.recruit.example/Api/Company/Company.ashx", "cpapply",map);
        }

    }


}
