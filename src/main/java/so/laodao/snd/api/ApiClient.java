/*
 * Wraps each server operation of the job app in one method. Each method builds a HashMap of named
 * parameters from its arguments or from model getters, then hands it to the inherited requestPost
 * or requestGet together with an endpoint URL and an operation name. Every method returns void, so
 * nothing comes back directly; the callback and tag given to the constructor go straight to
 * ApiRequest. Many methods share a URL and differ only in the operation string, and some paths
 * carry a "v1" segment while others do not. The exact URL and operation string therefore both
 * matter when changing a call.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.model.ProjectExperience;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.SearchCondition;
import so.laodao.snd.model.SelfDescribe;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.util.PrefUtil;

/**
 * 通过API获取数据，调用ApiRequest
 */
public class ApiClient extends ApiRequest {

	/**
	 * 构造函数
	 *
	 * @param context
	 * @param callback
	 */
	public ApiClient(Context context, VolleyCallback callback) {
		// Delegates to the three-argument constructor with a null tag, so callers that need no tag
		// still get the same setup.
		this(context, callback, null);
	}

	/**
	 * 构造函数
	 *
	 * @param context
	 * @param callback
	 * @param tag
	 */
	public ApiClient(final Context context, VolleyCallback callback,
			String tag) {
		// Hands context, callback and tag to ApiRequest unchanged. The context is read back later
		// as the inherited field in getResumeInfoDetails.
		super(context, callback, tag);
	}


	/**
	 * 获取验证码
	 *
	 * @param phone
	 * 手机号码
	 * @param type
	 * 验证码类型（1为注册验证码，2为找回密码验证码）
	 */
	public void getVerificationCode(String phone, String type) {
		// Both values are put exactly as given, including null or empty strings. Nothing on this
		// side checks the phone number's format before the request is sent.
		Map<String, Object> params = new HashMap<>();
		params.put("phone",phone);
		params.put("type", type);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "smscode", params);
	}

	/**
	 * 用户注册
	 *
	 * @param phone
	 * 手机号码
	 * @param pwd
	 * 登录密码
	 * @param smscode
	 * 验证码
	 * @param invicode
	 * 邀请码
	 */
	public void registerUser(String phone, String pwd, String smscode, String invicode) {
		Map<String, Object> params = new HashMap<>();
		params.put("phone",phone);
		params.put("pwd", pwd);
		params.put("smscode", smscode);
		// The parameter is named invicode, but it is sent under the key "invitcode", the same key
		// userInfoPerfect uses. Renaming one side alone would change what the server receives.
		params.put("invitcode", invicode);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "register", params);
	}

	/**
	 * 用户判断验证码
	 *
	 * @param phone
	 * 手机号
	 * @param smscode
	 * 验证码
	 * @param type
	 * 验证码类型（1为注册验证码，2为找回密码验证码）
	 */
	public void judgCode(String phone, String smscode, String type) {
		// Uses the same "phone" and "type" keys as getVerificationCode and adds "smscode". The
		// operation string here is "judgecode", which is spelled differently from the method name.
		Map<String, Object> params = new HashMap<>();
		params.put("phone",phone);
		params.put("type", type);
		params.put("smscode", smscode);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "judgecode", params);
	}


	/**
	 * 找回密码
	 *
	 * @param phone
	 * 手机号码
	 * @param pwd
	 * 登录密码
	 * @param smscode
	 * 验证码
	 */
	public void findpass(String phone, String pwd, String smscode) {
		Map<String, Object> params = new HashMap<>();

		// Unlike getVerificationCode and judgCode, no "type" entry is sent here. Only the
		// operation name "forgetpwd" separates this request from register, which posts the same
		// phone, pwd and smscode keys.
		params.put("phone",phone);
		params.put("pwd", pwd);
		params.put("smscode", smscode);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "forgetpwd", params);
	}

	/**
	 * 用户登录
	 *
	 * @param phone
	 * 手机号码
	 * @param pwd
	 * 登录密码
	 */
	public void login(String phone, String pwd) {
		Map<String, Object> params = new HashMap<>();
		// Only phone and pwd are sent, with no "key" entry, unlike the account-changing calls
		// further down, which all take the user key.
		params.put("phone",phone);
		params.put("pwd", pwd);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "login", params);
	}

	/**
	 * 用户设备绑定
	 *
	 * @param key
	 * 用户key
	 * @param equimenum
	 * 设备号
	 * @param equimetype
	 * 设备类型（1Android,2iOS）
	 */
	public void bindDevice(String key, String equimenum, int equimetype) {
		Map<String, Object> params = new HashMap<>();
		// equimetype is an int and is autoboxed to Integer in the Object-valued map, while
		// equimenum stays a String. ApiRequest therefore receives mixed value types.
		params.put("key", key);
		params.put("equimenum", equimenum);
		params.put("equimetype", equimetype);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "binddevice", params);
	}

	/**
	 * 用户信息完善
	 *
	 *
	 * @param key
	 * 用户key
	 * @param userInfo
	 * 个人信息
	 */
	public void userInfoPerfect(String key, UserInfo userInfo) {
		Map<String, Object> params = new HashMap<>();
		// Copies fourteen fields from UserInfo, and some map keys differ from the getter names:
		// getWorktime goes under "workdate" and getInvitationCode under "invitcode". A null
		// userInfo throws NullPointerException at the first getter, before any request is sent.
		params.put("key", key);
		params.put("phone", userInfo.getUser_phone());
		params.put("name", userInfo.getUser_name());
		params.put("sex", userInfo.getSex());
		params.put("mail", userInfo.getMail());
		params.put("education", userInfo.getEducation());
		params.put("workdate", userInfo.getWorktime());
		params.put("province", userInfo.getProvince());
		params.put("city", userInfo.getCity());
		params.put("position", userInfo.getPosition());
		params.put("nature", userInfo.getNature());
		params.put("pay", userInfo.getPay());
		params.put("rprovince", userInfo.getRprovince());
		params.put("rcity", userInfo.getRcity());
		params.put("invitcode", userInfo.getInvitationCode());
		requestPost("http://api.jobs.example/Api/User/User.ashx", "perfect", params);
	}

    /**
     * 身份认证
     *
     *
     * @param key
     * 用户key
     * @param path
     * 证件图片地址
     * @param type
     * 0为个人认证，其他为企业认证
     * @param cid
     * 公司id
     */
    public void setIndentifyStatus(String key,String path,int type,int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        // Type 0 sends a personal request to the User handler, with the image under "cardpath".
        // Any other value, for example type 1 with cid 7, posts "cpapply" to the Company handler
        // with "cbuspath" and "cid"=7. In the personal branch the cid argument is ignored.
        if (type == 0){
            params.put("cardpath", path);
            requestPost("http://api.jobs.example/Api/User/User.ashx", "cardapply", params);
        }else {
            params.put("cbuspath", path);
            params.put("cid", cid);
            requestPost("http://api.jobs.example/Api/Company/Company.ashx", "cpapply", params);
        }


    }

	/**
	 * 修改密码
	 *
	 *
	 * @param key
	 * 用户key
	 * @param oldpwd
	 * 旧密码
	 * @param newpwd
	 * 新密码
	 */
	public void setUserPwd(String key, String oldpwd, String newpwd) {
		Map<String, Object> params = new HashMap<>();
		// The old and new passwords go together in one request. Nothing here compares them or
		// checks their length.
		params.put("key", key);
		params.put("oldpwd", oldpwd);
		params.put("newpwd", newpwd);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "updpwd", params);
	}

	/**
	 * 修改邮箱
	 *
	 *
	 * @param key
	 * 用户key
	 * @param mail
	 * 邮箱
	 */
	public void setUserMail(String key, String mail) {
		Map<String, Object> params = new HashMap<>();
		// Sends only the key and the mail string; the address is not validated before sending.
		params.put("key", key);
		params.put("mail", mail);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "updmail", params);
	}

	/**
	 * 上传用户头像
	 *
	 *
	 * @param key
	 * 用户key
	 * @param url
	 *用户头像地址
	 */
	public void uploadUserHeader(String key, String url) {
		Map<String, Object> params = new HashMap<>();
		// Only the address string is sent under "url", not image bytes, so the picture has to be
		// reachable at that address already.
		params.put("key", key);
		params.put("url", url);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "uploaduserhead", params);
	}

	/**
	 * 获取用户信息
	 *
	 *
	 * @param key
	 * 用户key
	 *
	 */
	public void getUserInfo(String key) {
		Map<String, Object> params = new HashMap<>();
		// The user key is the only input. Since the method returns nothing, the user data can only
		// reach the caller through the callback handed to ApiRequest.
		params.put("key", key);
		requestPost("http://api.jobs.example/Api/User/User.ashx", "getuserinfo", params);
	}

	/**
	 * 获取简历信息
	 *
	 *
	 * @param uid
	 * 用户id
	 *
	 */
	public void getResumeInfo(int uid) {
		Map<String, Object> params = new HashMap<>();
		// Overloaded below by getResumeInfo(int, int), which posts to the same Resume URL under
		// "getresumeinfo". This one uses "getresumes" and sends the user id alone.
		params.put("uid", uid);
		requestPost("http://api.jobs.example/Api/Resume/Resume.ashx", "getresumes", params);
	}


	/**
	 * 获取简历完善信息
	 *
	 *
	 * @param pkey
	 *
	 */
	public void getResumeIntegrity(String pkey) {
		Map<String, Object> params = new HashMap<>();
		// The same URL and "piinfos" operation also serve the four company tip methods below. Only
		// the pkey value tells the request apart, so the caller's choice of pkey decides which
		// prompt is asked for.
		params.put("pkey", pkey);
		requestPost("http://api.jobs.example/Page/PromptInforms/PromptInforms.ashx", "piinfos", params);
	}

	/**
	 * Builds exactly the same request as getResumeIntegrity; only the pkey passed in makes it
	 * differ.
	 */
	public void getCompanyIntegrityTip(String pkey) {
		Map<String, Object> params = new HashMap<>();
		params.put("pkey", pkey);
		requestPost("http://api.jobs.example/Page/PromptInforms/PromptInforms.ashx", "piinfos", params);
	}

	/**
	 * Same request shape as getResumeIntegrity; the pkey argument is the only thing that varies.
	 */
	public void getCompanyNotIdentifyTip(String pkey) {
		Map<String, Object> params = new HashMap<>();
		params.put("pkey", pkey);
		requestPost("http://api.jobs.example/Page/PromptInforms/PromptInforms.ashx", "piinfos", params);
	}

	/**
	 * Identical map, URL and operation to the other piinfos calls; only the caller's pkey differs.
	 */
	public void getCompanyIdentifiedTip(String pkey) {
		Map<String, Object> params = new HashMap<>();
		params.put("pkey", pkey);
		requestPost("http://api.jobs.example/Page/PromptInforms/PromptInforms.ashx", "piinfos", params);
	}

	/**
	 * Another piinfos request with a lone pkey entry, built the same way as the four methods above
	 * it.
	 */
	public void getCompanyAlreadyBuyServiceTip(String pkey){
		Map<String,Object> params = new HashMap<>();
		params.put("pkey",pkey);
		requestPost("http://api.jobs.example/Page/PromptInforms/PromptInforms.ashx","piinfos",params);
	}


	/**
	 * 获取简历信息详情
	 *
	 *
	 * @param resid
	 * 简历号
	 *
	 */
	public void getResumeInfoDetails(int resid) {
		Map<String, Object> params = new HashMap<>();
		params.put("resid", resid);
		try {
			// Reads the stored user key from preferences through the inherited context, falling
			// back to an empty string when none is saved. If the read throws, the stack trace is
			// printed and the request still goes out carrying only "resid".
			params.put("key", PrefUtil.getStringPref(context, "key", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The operation "getresumess" differs from getResumeInfo's "getresumes" by one letter, and
		// both go to the same unversioned Resume handler.
		requestPost("http://api.jobs.example/Api/Resume/Resume.ashx", "getresumess", params);
	}
	/**
	 * 上传简历头像
	 *
	 *
	 * @param key
	 * 用户key
	 * @param url
	 *头像地址
	 */
	public void uploadResumeHead(String key, String url) {
		Map<String, Object> params = new HashMap<>();
		// Uses the v1 Resume path, unlike getResumeInfo and getResumeInfoDetails, which use the
		// path without the v1 segment.
		params.put("key", key);
		params.put("url", url);
		requestPost("http://api.jobs.example/v1/Api/Resume/Resume.ashx", "uploadresumehead", params);
	}


	/**
	 * UP用户简历基本信息
	 *
	 *
	 * @param key
	 * 用户key
	 * @param resumeMessage
	 * 简历基本信息
	 */
	public void setResumMesage(String key, ResumeMessage resumeMessage) {
		Map<String, Object> params = new HashMap<>();
		// Copies eleven fields from ResumeMessage, and getMajor goes out under the key "majorse".
		// Both that key and the operation string "uploadresumemesage" are sent with exactly that
		// spelling.
		params.put("key", key);
		params.put("phone", resumeMessage.getPhone());
		params.put("name", resumeMessage.getName());
		params.put("sex", resumeMessage.getSex());
		params.put("birthday", resumeMessage.getBirthday());
		params.put("mail", resumeMessage.getMail());
		params.put("education", resumeMessage.getEducation());
		params.put("province", resumeMessage.getProvince());
		params.put("city", resumeMessage.getCity());
		params.put("description", resumeMessage.getDescription());
		params.put("qq", resumeMessage.getQq());
		params.put("majorse",resumeMessage.getMajor());
		requestPost("http://api.jobs.example/v1/Api/Resume/Resume.ashx", "uploadresumemesage", params);
	}


	/**
	 * UP用户简历期望信息
	 *
	 *
	 * @param key
	 * 用户key
	 * @param resumeExpect
	 * 简历期望信息
	 */
	public void setResumeExpect(String key, ResumeExpect resumeExpect) {
		Map<String, Object> params = new HashMap<>();
		// Posts to the unversioned Resume path with "position" and "explain" entries.
		// setResumeExpectTwo sends the same operation name to the v1 path with a different field
		// set.
		params.put("key", key);
		params.put("resid", resumeExpect.getResid());
		params.put("position", resumeExpect.getPosition());
		params.put("nature", resumeExpect.getNature());
		params.put("pay", resumeExpect.getPay());
		params.put("rprovince", resumeExpect.getRprovince());
		params.put("rcity", resumeExpect.getRcity());
		params.put("explain", resumeExpect.getExplain());
		requestPost("http://api.jobs.example/Api/Resume/Resume.ashx", "uploadresumeexpect", params);
	}

	/**
	 * UP用户简历期望信息
	 *
	 *
	 * @param key
	 * 用户key
	 * @param resumeExpect
	 * 简历期望信息
	 */
	public void setResumeExpectTwo(String key, ResumeExpect resumeExpect) {
		Map<String, Object> params = new HashMap<>();
		params.put("key", key);
		params.put("resid", resumeExpect.getResid());
		// In this variant the object's explain value goes out under "rtypes" instead of "explain",
		// and no "position" entry is sent at all.
		params.put("rtypes", resumeExpect.getExplain());
		params.put("nature", resumeExpect.getNature());
		params.put("pay", resumeExpect.getPay());
		params.put("rprovince", resumeExpect.getRprovince());
		params.put("rcity", resumeExpect.getRcity());
		requestPost("http://api.jobs.example/v1/Api/Resume/Resume.ashx", "uploadresumeexpect", params);
	}


	/**
	 * UP用户简历自我描述信息
	 *
	 *
	 * @param key
	 * 用户key
	 * @param resid
	 * 简历id
	 * @param selfDescribe
	 * 自我描述信息
	 */
	public void setResumeSelf(String key, int resid, SelfDescribe selfDescribe) {
		Map<String, Object> params = new HashMap<>();
		// resid comes from the separate argument, not from SelfDescribe; only the describe text is
		// read from that object.
		params.put("key", key);
		params.put("resid", resid);
		params.put("selfevaluation", selfDescribe.getDescribe());
		requestPost("http://api.jobs.example/v1/Api/Resume/Resume.ashx", "uploadresumeself", params);
	}

	/**
	 * 获取简历信息列表
	 *
	 *
	 * @param cid
	 * 公司id
	 * @param rid
	 * 简历id
	 * @param top
	 * 请求条数
	 * @param position
	 * 期望职位
	 * @param province
	 * 期望省份
	 * @param city
	 * 期望城市
	 * @param edid
	 * @param exid
	 */
	public void getResumeList(int cid, int rid, int top, String position, String province, String city, int edid, int exid) {
		Map<String, Object> params = new HashMap<>();
		// All eight arguments are sent as given with no range checks here. For example, a caller
		// passing top 20 and rid -1 sends exactly those two integers, and the server alone decides
		// what they select.
		params.put("cid", cid);
		params.put("rid", rid);
		params.put("top", top);
		params.put("position",position);
		params.put("province", province);
		params.put("city", city);
		params.put("edid", edid);
		params.put("exid", exid);
		requestPost("http://api.jobs.example/v1/Api/Resume/Resume.ashx", "getresumelist", params);
	}


	/**
	 * 获取简历信息
	 *
	 *
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 *
	 */
	public void getResumeInfo(int uid, int resid) {
		Map<String, Object> params = new HashMap<>();
		// Uses the same URL as the one-argument overload but with the "getresumeinfo" operation,
		// and adds "resid" next to "uid".
		params.put("uid", uid);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/Resume/Resume.ashx", "getresumeinfo", params);
	}


	/**
	 * 投递简历
	 *
	 *
	 * @param key
	 * 用户key
	 * @param rid
	 * 简历id
	 * @param pid
	 * 职位id
	 */
	public void sendResume(String key, int rid, int pid) {
		Map<String, Object> params = new HashMap<>();
		// Posts to the unversioned Resume path. The user key, resume id and position id are the
		// only inputs, and nothing here checks that rid belongs to the user.
		params.put("key", key);
		params.put("rid", rid);
		params.put("pid", pid);
		requestPost("http://api.jobs.example/Api/Resume/Resume.ashx", "sendresume", params);
	}

	/**
	 * 工作经历列表
	 *
	 *
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 */
	public void getWorkExpList(int uid, int resid) {
		Map<String, Object> params = new HashMap<>();
		// The list and detail calls for work experience use WorkExp.ashx without the v1 segment,
		// while setWorkExp and delWorkExp below use the v1 path.
		params.put("uid", uid);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/WorkExp/WorkExp.ashx", "getworkexplist", params);
	}

	/**
	 * 工作经历详情
	 *
	 *
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 * @param id
	 * 工作经历id
	 */
	public void getWorkExpInfo(int uid,int resid,int id) {
		Map<String, Object> params = new HashMap<>();
		// The put order differs from the parameter order (uid, resid, id). That has no effect,
		// because a HashMap keeps no order and only the keys matter.
		params.put("id", id);
		params.put("uid", uid);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/WorkExp/WorkExp.ashx", "getworkexpinfo", params);
	}

	/**
	 * 编辑工作经历
	 *
	 * @param key
	 * 用户key
	 * @param edit
	 * 操作类型（update,add）
	 * @param workExperience
	 * 工作经验
	 */
	public void setWorkExp(String key,String edit, WorkExperience workExperience) {
		Map<String, Object> params = new HashMap<>();
		// The edit string chooses between add and update. The id from getWork_id is sent in both
		// cases, so for an add it carries whatever the object currently holds.
		params.put("key", key);
		params.put("edit", edit);
		params.put("id", workExperience.getWork_id());
		params.put("comname", workExperience.getComname());
		params.put("position", workExperience.getPosition());
		params.put("entryd", workExperience.getEntryd());
		params.put("quitd", workExperience.getQuitd());
		params.put("content", workExperience.getContent());
		requestPost("http://api.jobs.example/v1/Api/WorkExp/WorkExp.ashx", "editworkexp", params);
	}

	/**
	 * 删除工作经历
	 *
	 * @param key
	 * 用户key
	 * @param uid
	 * 用户id
	 * @param id
	 * 工作经历ID
     */
	public void delWorkExp(String key,int uid, int id) {
		Map<String, Object> params = new HashMap<>();
		// Sends the user id but no resume id, unlike delProExp and delSkillEva, which also send
		// "resid".
		params.put("key", key);
		params.put("uid", uid);
		params.put("id", id);
		requestPost("http://api.jobs.example/v1/Api/WorkExp/WorkExp.ashx", "delworkexp", params);
	}

	/**
	 * 教育经历列表
	 *
	 *
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 */
	public void getEducationExpList(int uid, int resid) {
		Map<String, Object> params = new HashMap<>();
		// Same shape as getWorkExpList, on the EducationExp handler without the v1 segment.
		params.put("uid", uid);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/EducationExp/EducationExp.ashx", "geteduexplist", params);
	}

	/**
	 * 教育经历详情
	 *
	 *
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 * @param id
	 * 教育经历id
	 */
	public void getEducationExpInfo(int uid,int resid,int id) {
		Map<String, Object> params = new HashMap<>();
		// Same three keys as getWorkExpInfo, on the EducationExp handler under "geteduexpinfo".
		params.put("id", id);
		params.put("uid", uid);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/EducationExp/EducationExp.ashx", "geteduexpinfo", params);
	}

	/**
	 * 编辑教育经历
	 *
	 * @param key
	 * 用户key
	 * @param edit
	 * 操作类型（update,add）
	 * @param educationExp
	 */
	public void setEducationExp(String key,String edit, EducationExp educationExp) {
		Map<String, Object> params = new HashMap<>();
		// Unlike setProExp, no uid or resid is sent, so the record is identified to the server
		// only by the user key and the "id" taken from getEduId.
		params.put("key", key);
		params.put("edit", edit);
		params.put("id", educationExp.getEduId());
		params.put("school", educationExp.getSchool());
		params.put("major", educationExp.getMajor());
		params.put("startd", educationExp.getStartd());
		params.put("endd", educationExp.getEndd());
		params.put("degree", educationExp.getDegree());
		requestPost("http://api.jobs.example/v1/Api/EducationExp/EducationExp.ashx", "editeduexp", params);
	}

	/**
	 * 删除教育经历
	 *
	 * @param key
	 * 用户key
	 * @param id
	 * 教育经历id
	 */
	public void delEducationExp(String key,int id) {
		Map<String, Object> params = new HashMap<>();
		// Sends only the key and the record id, the fewest inputs of the delete calls in this
		// class.
		params.put("key", key);
		params.put("id", id);
		requestPost("http://api.jobs.example/v1/Api/EducationExp/EducationExp.ashx", "deleduexp", params);
	}

	/**
	 * 项目经历列表
	 *
	 *
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 */
	public void getProExpList(int uid, int resid) {
		Map<String, Object> params = new HashMap<>();
		// Same uid and resid pair as the work and education list calls, on the ProjectExp handler
		// without the v1 segment.
		params.put("uid", uid);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/ProjectExp/ProjectExp.ashx", "getproexplist", params);
	}

	/**
	 * 项目经历详情
	 *
	 *
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 * @param id
	 * 项目经历id
	 */
	public void getProExpInfo(int uid, int resid, int id) {
		Map<String, Object> params = new HashMap<>();
		// Same three keys as the other detail calls, sent under "getproexpinfo".
		params.put("id", id);
		params.put("uid", uid);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/ProjectExp/ProjectExp.ashx", "getproexpinfo", params);
	}

	/**
	 * 编辑项目经历
	 *
	 * @param key
	 * 用户key
	 * @param edit
	 * 操作类型（update,add）
	 * @param projectExperience
	 * 项目经历
	 */
	public void setProExp(String key,String edit, ProjectExperience projectExperience) {
		Map<String, Object> params = new HashMap<>();
		// Goes to the unversioned ProjectExp path. Unlike setWorkExp and setEducationExp, it also
		// sends "uid" and "resid", read from the object itself rather than from arguments.
		params.put("key", key);
		params.put("edit", edit);
		params.put("id", projectExperience.getPro_id());
		params.put("uid", projectExperience.getUid());
		params.put("resid", projectExperience.getResid());
		params.put("name", projectExperience.getName());
		params.put("duty", projectExperience.getDuty());
		params.put("startd", projectExperience.getStartd());
		params.put("endd", projectExperience.getEndd());
		params.put("description", projectExperience.getDescription());
		params.put("hurl", projectExperience.getHurl());
		requestPost("http://api.jobs.example/Api/ProjectExp/ProjectExp.ashx", "editproexp", params);
	}


	/**
	 * 删除项目经历
	 *
	 * @param key
	 * 用户key
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 * @param id
	 * 项目经历id
     */
	public void delProExp(String key, int uid, int resid, int id) {
		Map<String, Object> params = new HashMap<>();
		// Sends four keys, including the resume id, to the unversioned ProjectExp handler.
		params.put("key", key);
		params.put("uid", uid);
		params.put("resid", resid);
		params.put("id", id);
		requestPost("http://api.jobs.example/Api/ProjectExp/ProjectExp.ashx", "delproexp", params);
	}

	/**
	 * 技能评价列表
	 *
	 *
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 */
	public void getSkillEvaList(int uid, int resid) {
		Map<String, Object> params = new HashMap<>();
		// Same uid and resid pair, on the SkillEvaluation handler under "getskillevalist".
		params.put("uid", uid);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/SkillEvaluation/SkillEvaluation.ashx", "getskillevalist", params);
	}

	/**
	 * 技能评价详情
	 *
	 *
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 * @param id
	 * 技能评价id
	 */
	public void getSkillEvaInfo(int uid, int resid, int id) {
		Map<String, Object> params = new HashMap<>();
		// Same three keys as the other detail calls, sent under "getskillevainfo".
		params.put("id", id);
		params.put("uid", uid);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/SkillEvaluation/SkillEvaluation.ashx", "getskillevainfo", params);
	}

	/**
	 * 编辑技能评价
	 *
	 * @param key
	 * 用户key
	 * @param edit
	 * 操作类型（update,add）
	 * @param projectExperience
	 */
	public void setSkillEva(String key,String edit, ProjectExperience projectExperience) {
		Map<String, Object> params = new HashMap<>();
		params.put("key", key);
		params.put("edit", edit);
		requestPost("http://api.jobs.example/Api/SkillEvaluation/SkillEvaluation.ashx", "editskilleva", params);
	}


	/**
	 * 删除技能评价
	 *
	 * @param key
	 * 用户key
	 * @param uid
	 * 用户id
	 * @param resid
	 * 简历id
	 * @param id
	 * 技能评价id
	 */
	public void delSkillEva(String key, int uid, int resid, int id) {
		Map<String, Object> params = new HashMap<>();
		// Mirrors delProExp key for key, posted to the SkillEvaluation handler under
		// "delskilleva".
		params.put("key", key);
		params.put("uid", uid);
		params.put("resid", resid);
		params.put("id", id);
		requestPost("http://api.jobs.example/Api/SkillEvaluation/SkillEvaluation.ashx", "delskilleva", params);
	}
	/**
	 * 获取简历完整信息
	 *
	 * @param key
	 * 用户key
	 * @param resid
	 * 简历id
	 */
	public void getResumeInte(String key, int resid) {
		Map<String, Object> params = new HashMap<>();
		// Asks for "getresumefull" with the key and resume id in one call, rather than through the
		// per-section list methods above.
		params.put("key", key);
		params.put("resid", resid);
		requestPost("http://api.jobs.example/Api/Resume/Resume.ashx", "getresumefull", params);
	}


	/**
	 * 职位收藏列表
	 *
	 * @param key
	 * 用户key
	 * @param top
	 * 查询条目
	 * @param id
	 * 收藏id
	 */
	public void getCollection(String key, int top, int id) {
		Map<String, Object> params = new HashMap<>();
		// Builds the same request as getCollectedList below: same URL, same "collectionlist"
		// operation and the same three keys.
		params.put("key", key);
		params.put("top", top);
		params.put("id", id);
		requestPost("http://api.jobs.example/Api/Collection/Collection.ashx", "collectionlist", params);
	}

	/**
	 * 获取省
	 */
	public void getProvince() {
		// Calls the two-argument requestGet with no parameter map. The three region lookups here
		// differ only in the operation name.
		requestGet("http://api.jobs.example/Api/Province/Province.ashx", "getprovince");
	}

	/**
	 * 获取市
	 */
	public void getCity() {
		// Same URL and request form as getProvince, with the "getcity" operation.
		requestGet("http://api.jobs.example/Api/Province/Province.ashx", "getcity");
	}

	/**
	 * 获取区
	 */
	public void getArea() {
		// Same URL and request form as getProvince, with the "getarea" operation.
		requestGet("http://api.jobs.example/Api/Province/Province.ashx", "getarea");
	}


	/**
	 * 获取职位列表
	 * @param key
	 * @param searchCondition
	 */
	public void getPositionList(String key, SearchCondition searchCondition) {
		Map<String, Object> params = new HashMap<>();
		// Copies the key plus eleven search fields from SearchCondition exactly as the object
		// holds them. A null searchCondition throws NullPointerException at the first getter,
		// before any request is sent.
		params.put("key", key);
		params.put("pid", searchCondition.getPid());
		params.put("province", searchCondition.getProvince());
		params.put("city", searchCondition.getCity());
		params.put("searchtitle", searchCondition.getSearchtitle());
		params.put("expid", searchCondition.getExpid());
		params.put("payid", searchCondition.getPayid());
		params.put("scaleid", searchCondition.getScaleid());
		params.put("industry", searchCondition.getIndustry());
		params.put("top", searchCondition.getTop());
		params.put("idy", searchCondition.getIdy());
		params.put("ptype", searchCondition.getPtype());
		requestPost("http://api.jobs.example/Api/Position/Position.ashx", "getposition", params);
	}

	/**
	 * 获取职位(公司职位)列表
	 * @param cid
	 * 公司id
	 * @param pid
	 * 职位id
	 * @param positiontype
	 * @param top
	 * 检索条目
	 */
	public void getPositionByCom(int cid, int pid,String positiontype,int top) {
		Map<String, Object> params = new HashMap<>();
		// positiontype is a String, while cid, pid and top are autoboxed ints; all four are sent
		// to "getpositionc" without checks.
		params.put("cid", cid);
		params.put("pid", pid);
		params.put("positiontype", positiontype);
		params.put("top", top);
		requestPost("http://api.jobs.example/Api/Position/Position.ashx", "getpositionc", params);
	}


	/**
	 * 获取行业列表
	 */
	public void getIndustryls() {
		Map<String, Object> params = new HashMap<>();
		// Passes an empty map instead of using the two-argument form, so the request goes through
		// the same three-argument requestPost as most calls here.
		requestPost("http://api.jobs.example/Page/Industry/Industry.ashx", "getindustryls", params);
	}



	/**
	 * 获取职位详情
	 * @param pid
	 * 职位id
	 * @param key
	 * 用户key
	 */
	public void getPositionInfo(int pid, String key) {
		Map<String, Object> params = new HashMap<>();
		params.put("pid", pid);
		// A null key leaves "key" out of the map entirely instead of storing a null value. An
		// empty string is still sent as a key.
		if (key != null)
			params.put("key", key);
		requestPost("http://api.jobs.example/Api/Position/Position.ashx", "getpositioninfo", params);
	}
	/**
	 * 获取职位联系人信息
	 * @param pid
	 * 职位id
	 * @param key
	 * 用户key
	 */
	public void getPositionContact(int pid, String key) {
		Map<String, Object> params = new HashMap<>();
		params.put("pid", pid);
		// Follows the same null rule as getPositionInfo; its operation "getpositioninfos" differs
		// from that one only by a trailing s.
		if (key != null)
			params.put("key", key);
		requestPost("http://api.jobs.example/Api/Position/Position.ashx", "getpositioninfos", params);
	}


	/**
	 * 获取hr联系人信息
	 * @param pid
	 * 职位id
	 * @param key
	 * 用户key
	 */
	public void getHrContact(int pid, String key) {
		Map<String, Object> params = new HashMap<>();
		params.put("pid", pid);
		// Same null handling as the two calls above, but on the v1 Position path with the
		// "getccinfo" operation.
		if (key != null)
			params.put("key", key);
		requestPost("http://api.jobs.example/v1/Api/Position/Position.ashx", "getccinfo", params);
	}

	/**
	 * 发布职位
	 * @param key
	 * 用户key
	 * @param positionInfo
	 * 页面数据
	 */
	public void sendPosition(String key, PositionInfo positionInfo) {
		Map<String, Object> params = new HashMap<>();
		params.put("key", key);
		params.put("cid", positionInfo.getCid());
		params.put("pid", positionInfo.getPid());
		params.put("name", positionInfo.getName());
		params.put("nature", positionInfo.getNature());
		params.put("provice", positionInfo.getProvice());
		params.put("city", positionInfo.getCity());
		params.put("area", positionInfo.getArea());
		params.put("address", positionInfo.getAddress());
		params.put("education", positionInfo.getEducation());
		params.put("educationid", positionInfo.getEducationid());
		params.put("pay", positionInfo.getPay());
		params.put("payid", positionInfo.getPayid());
		params.put("exp", positionInfo.getExp());
		params.put("expid", positionInfo.getExpid());
		// The "type" and "types" entries carry the values from getTypeid and getSubtypeid, the id
		// getters rather than the display values.
		params.put("type", positionInfo.getTypeid());
		params.put("types", positionInfo.getSubtypeid());
		params.put("people", positionInfo.getRequsetnum());
		params.put("temptation", positionInfo.getTemptation());
		params.put("endd", positionInfo.getDeadline());
		// Joins the description and responsibilities into one string with the 卍 character between
		// them, so "A" and "B" become "A卍B". Java string concatenation writes a null part as the
		// text "null".
		params.put("description", positionInfo.getDescription()+"卍"+positionInfo.getResponsibilities());
		requestPost("http://api.jobs.example/Api/Position/Position.ashx", "editposition",params);
	}

	/**
	 * 发布职位
	 * @param key
	 * 用户key
	 * @param positionInfo
	 * 页面数据
	 */
	public void sendv1Position(String key, PositionInfo positionInfo) {
		Map<String, Object> params = new HashMap<>();
		// Builds a map identical to sendPosition entry for entry, and only the v1 URL differs. Any
		// change to one field list has to be mirrored in the other.
		params.put("key", key);
		params.put("cid", positionInfo.getCid());
		params.put("pid", positionInfo.getPid());
		params.put("name", positionInfo.getName());
		params.put("nature", positionInfo.getNature());
		params.put("provice", positionInfo.getProvice());
		params.put("city", positionInfo.getCity());
		params.put("area", positionInfo.getArea());
		params.put("address", positionInfo.getAddress());
		params.put("education", positionInfo.getEducation());
		params.put("educationid", positionInfo.getEducationid());
		params.put("pay", positionInfo.getPay());
		params.put("payid", positionInfo.getPayid());
		params.put("exp", positionInfo.getExp());
		params.put("expid", positionInfo.getExpid());
		params.put("type", positionInfo.getTypeid());
		params.put("types", positionInfo.getSubtypeid());
		params.put("people", positionInfo.getRequsetnum());
		params.put("temptation", positionInfo.getTemptation());
		params.put("endd", positionInfo.getDeadline());
		params.put("description", positionInfo.getDescription()+"卍"+positionInfo.getResponsibilities());
		requestPost("http://api.jobs.example/v1/Api/Position/Position.ashx", "editposition",params);
	}

	/**
	 *  get查看职位记录列表
	 * @param srid
	 * 记录id(获取最新数据，填小于零的数字)
	 * @param top
	 * 取几条数据
	 */
	public void getSeeRecordList(String key,int srid,int top) {
		Map<String, Object> params = new HashMap<>();
		// This is the personal form of the view-record list. Its company counterpart,
		// getSeeRecordListqy, adds "cid" and uses "getseerecordlistc".
		params.put("key", key);
		params.put("srid", srid);
		params.put("top", top);
		requestPost("http://api.jobs.example/Api/SeeRecord/SeeRecord.ashx", "getseerecordlistp",params);
	}

	/**
	 * post查看职位记录总数
	 */
	public void getSeeRecordListCount(String key) {
		Map<String, Object> params = new HashMap<>();
		// Fetches the personal view count. setSeeRecordListCount posts "updrecordseep" with the
		// same single key to reset it.
		params.put("key",key);
		requestPost("http://api.jobs.example/Api/SeeRecord/SeeRecord.ashx", "getseerecordcountp",params);
	}

	/**
	 * 重置已读查看次数
	 * @param key
	 */
	public void setSeeRecordListCount(String key) {
		Map<String, Object> params = new HashMap<>();
		// Same URL and single key as getSeeRecordListCount; only the operation string differs.
		params.put("key",key);
		requestPost("http://api.jobs.example/Api/SeeRecord/SeeRecord.ashx", "updrecordseep",params);
	}

	/**
	 * 企业查看职位记录列表
	 * @param cid
	 * @param srid
	 * @param top
     */
	public void getSeeRecordListqy(String key, int cid,int srid,int top) {
		Map<String, Object> params = new HashMap<>();
		// Adds the company id to the personal list's keys and uses the "c"-suffixed operation
		// name.
		params.put("key", key);
		params.put("cid", cid);
		params.put("srid", srid);
		params.put("top", top);
		requestPost("http://api.jobs.example/Api/SeeRecord/SeeRecord.ashx", "getseerecordlistc", params);
	}

	/**
	 * 企业查看职位记录总数
	 * @param cid
     */
	public void getSeeRecordListCountqy(String key, int cid) {
		Map<String, Object> params = new HashMap<>();
		// Company counterpart of getSeeRecordListCount, sending key and cid.
		params.put("key", key);
		params.put("cid", cid);
		requestPost("http://api.jobs.example/Api/SeeRecord/SeeRecord.ashx", "getseerecordcountc", params);
	}

	/**
	 * 重置企业查看职位记录总数
	 * @param cid
     */
	public void setSeeRecordListCountqy(String key, int cid) {
		Map<String, Object> params = new HashMap<>();
		// Resets the company count with the same two keys that getSeeRecordListCountqy reads with.
		params.put("key", key);
		params.put("cid", cid);
		requestPost("http://api.jobs.example/Api/SeeRecord/SeeRecord.ashx", "updrecordseec", params);
	}

	/**
	 * 个人查看面试列表
	 * @param key
	 * @param arid
	 * 需要进行查询的条目 查询最新数据传 小于0的数字
	 * @param pid
	 * @param top
	 * @param status
	 * 简历申请状态  0待沟通 1沟通中 2邀请面试 3已入职
	 * @param type
	 * 要查询的job类型 1待查看  0已查看
     */
	public void getarlist(String key, int arid, int pid, int top, int status, int type) {
		Map<String, Object> params = new HashMap<>();
		// Sent with requestGet and a parameter map, unlike most calls here, which post. The
		// seven-argument overload below adds "cid" and switches the operation to "getrslist".
		params.put("key", key);
		params.put("arid", arid);
		params.put("pid", pid);
		params.put("top", top);
		params.put("status", status);
		params.put("type", type);
		requestGet("http://api.jobs.example/Api/ApplyRecord/ApplyRecord.ashx", "getarlist",params);
	}
	/**
	 * 获取简历投递状态未读数量（个人）
	 * @param key
     */
	public void getstatuscount(String key){
		Map<String, Object> params = new HashMap<>();
		// Posts "getapprecordcountp" with the key alone; the company version, getstatuscountqy,
		// adds "cid".
		params.put("key", key);
		requestPost("http://api.jobs.example/Api/ApplyRecord/ApplyRecord.ashx", "getapprecordcountp",params);
	}

	/**
	 * 重置投递简历状态未读数量
	 * @param key
	 * @param back
	 * 是否还有未联系的 0无 1有
     */
	public void setstatuscount(String key, int back){
		Map<String, Object> params = new HashMap<>();
		// back is sent as an int exactly as passed, with no check that it is 0 or 1.
		params.put("key", key);
		params.put("back", back);
		requestPost("http://api.jobs.example/Api/ApplyRecord/ApplyRecord.ashx", "updrecordappp",params);
	}

	/**
	 * 获取企业简历投递记录
	 * @param key
	 * @param cid
	 * @param arid
	 * @param pid
	 * @param top
	 * @param status
	 * @param type
     */
	public void getarlist(String key, int cid, int arid, int pid, int top, int status, int type) {
		Map<String, Object> params = new HashMap<>();
		// Same GET form as the personal overload, with "cid" added; Java picks between the two by
		// the number of int arguments.
		params.put("key", key);
		params.put("cid", cid);
		params.put("arid", arid);
		params.put("pid", pid);
		params.put("top", top);
		params.put("status", status);
		params.put("type", type);
		requestGet("http://api.jobs.example/Api/ApplyRecord/ApplyRecord.ashx", "getrslist",params);
	}

	/**
	 * 企业获取简历匹配列表
	 * @param key
	 * @param cid
	 * @param arid
	 * 需要进行查询的条目 查询最新数据传 小于0的数字
	 * @param pid
	 * @param top
	 * @param type
     */
	public void getComArList(String key, int cid, int arid, int pid, int top,int type){
		Map<String,Object> params =  new HashMap<>();
		params.put("key",key);
		params.put("cid",cid);
		params.put("arid",arid);
		params.put("pid",pid);
		params.put("top",top);
		params.put("type",type);
		// status is fixed at 0, so this equals getarlist(key, cid, arid, pid, top, 0, type): the
		// same URL, the same "getrslist" operation and the same keys.
		params.put("status",0);
		requestGet("http://api.jobs.example/Api/ApplyRecord/ApplyRecord.ashx","getrslist",params);
	}

	/**
	 * 获取简历投递状态未读数量（企业）
	 * @param key
	 * @param cid
     */
	public void getstatuscountqy(String key, int cid){
		Map<String, Object> params = new HashMap<>();
		// Company version of getstatuscount; it adds "cid" and uses "getapprecordcountc".
		params.put("key", key);
		params.put("cid", cid);
		requestPost("http://api.jobs.example/Api/ApplyRecord/ApplyRecord.ashx", "getapprecordcountc",params);
	}

	/**
	 *  重置投递简历未联系数量（企业）
	 * @param key
	 * @param cid
	 * @param back
	 * 是否还有未联系的 0无 1有
     */
	public void setstatuscountqy(String key, int cid, int back){
		Map<String, Object> params = new HashMap<>();
		// Company version of setstatuscount, sending key, cid and back.
		params.put("key", key);
		params.put("cid", cid);
		params.put("back", back);
		requestPost("http://api.jobs.example/Api/ApplyRecord/ApplyRecord.ashx", "updrecordappc",params);
	}

	/**
	 *  更改简历申请状态
	 * @param key
	 * @param arid
	 * @param cid
	 * @param status
	 * 状态（2沟通中，3已入职,4拒绝） 传0后台按忽略处理
	 * @param message
     */
	public void setAriStatus(String key, int arid, int cid, int status,String message,
							 String name, String jobdate, String jobadress, String moblie) {
		Map<String, Object> params = new HashMap<>();
		// All nine values are sent for every status. name, jobdate, jobadress and moblie are put
		// even when the chosen status has no use for them, as null or whatever the caller
		// supplies.
		params.put("key", key);
		params.put("arid", arid);
		params.put("cid", cid);
		params.put("status", status);
		params.put("message", message);
		params.put("name", name);
		params.put("jobdate", jobdate);
		params.put("jobadress", jobadress);
		params.put("moblie", moblie);
		requestPost("http://api.jobs.example/Api/ApplyRecord/ApplyRecord.ashx", "updarstatus",params);
	}

	/***
	 * 获得企业邀面试列表
	 *
	 * @param key
	 * @param piid
	 * 需要进行查询的面试邀请id 查询最新消息传0 查询下一条是piid小于上条数据最小id的值
	 * @param status
	 * 面试状态 0 等待对方回复 1已同意 2已拒绝 3已过期
	 * @param top
	 * 查询数据的数量 此条件必须
     */
	public void getPiList(String key, int piid, int status,int top) {
		Map<String, Object> params = new HashMap<>();
		// Sent with requestGet, the same as the apply-record lists. top is always put in the map,
		// but nothing here checks it is positive.
		params.put("key", key);
		params.put("piid", piid);
		params.put("status", status);
		params.put("top", top);
		requestGet("http://api.jobs.example/Api/PositionInvite/PositionInvite.ashx", "getpilist", params);
	}

	/**
	 * 获取企业给个人发出的邀请面试记录
	 * @param key
	 * @param pid
	 * 职位id
	 * @param cid
	 * 选择查询的条件 参数无效
	 * @param piid
	 * 需要进行查询的面试邀请id 查询最新消息传-1 查询下一条是piid-1=上条数据的值
	 * @param status
	 * 简历申请状态  0待沟通 1沟通中 2邀请面试 3已入职
	 * @param top
	 * 查询数据的数量 此条件必须
     */
	public void getPiListQY(String key, int pid, int cid, int piid, int status,int top) {
		Map<String, Object> params = new HashMap<>();
		// cid is still put in the map although the javadoc calls it ineffective, so callers must
		// pass some int value.
		params.put("key", key);
		params.put("pid", pid);
		params.put("cid", cid);
		params.put("piid", piid);
		params.put("status", status);
		params.put("top", top);
		requestGet("http://api.jobs.example/Api/PositionInvite/PositionInvite.ashx", "getpilistc", params);
	}

	/**
	 * 获取记录数量（个人）
	 * @param key
     */
	public void getIntitecount(String key){
		Map<String, Object> params = new HashMap<>();
		// Personal invite count, posted with the key alone; getIntitecountQY adds "cid".
		params.put("key", key);
		requestPost("http://api.jobs.example/Api/PositionInvite/PositionInvite.ashx", "getinvrecordcountp", params);
	}

	/**
	 * 获取邀请面试状态未读数量（企业）
	 * @param key
	 * @param cid
     */
	public void getIntitecountQY(String key, int cid) {
		Map<String, Object> params = new HashMap<>();
		// Company version of getIntitecount, sent under "getinvrecordcountc".
		params.put("key", key);
		params.put("cid", cid);
		requestPost("http://api.jobs.example/Api/PositionInvite/PositionInvite.ashx", "getinvrecordcountc", params);
	}

	/**
	 * 重置已读消息数量
	 * @param key
     */
	public void setIntitecount(String key){
		Map<String, Object> params = new HashMap<>();
		// Resets the personal invite count with the same single key used to read it.
		params.put("key", key);
		requestPost("http://api.jobs.example/Api/PositionInvite/PositionInvite.ashx", "updrecordinvp", params);
	}

	/**
	 * 重置已读消息数量（企业）
	 * @param key
	 * @param cid
	 * @param status
	 * 是否还有未读的面试  0无 1有
     */
	public void setIntitecountQY(String key, int cid, int status) {
		Map<String, Object> params = new HashMap<>();
		// Unlike the personal reset, this one also sends a "status" flag next to the company id.
		params.put("key", key);
		params.put("cid", cid);
		params.put("status", status);
		requestPost("http://api.jobs.example/Api/PositionInvite/PositionInvite.ashx", "updrecordinvc", params);
	}


	/**
	 * 通过或者拒绝面试邀请
	 * @param key
	 * @param id
	 * 面试邀请列表中的每条数据主键id
	 * @param message
	 * 附加留言
	 * @param status
	 * 是否同意
     */
	public void upDpiStatus(String key, int id, String message, int status){
		Map<String, Object> params = new HashMap<>();
		// The status int is passed through unchanged; nothing here restricts which values mean
		// agree or refuse.
		params.put("key", key);
		params.put("id", id);
		params.put("message", message);
		params.put("status", status);
		requestPost("http://api.jobs.example/Api/PositionInvite/PositionInvite.ashx", "updpi", params);
	}

	/***
	 * 企业发送职位邀请面试
	 * @param key
	 * @param uid
	 * @param rid
	 * @param cid
	 * @param pid
     */
	public void sendDpi(String key, int uid, int rid, int cid, int pid) {
		Map<String, Object> params = new HashMap<>();
		// Sends all five identifiers together; nothing here checks that rid belongs to uid or pid
		// to cid.
		params.put("key", key);
		params.put("uid", uid);
		params.put("rid", rid);
		params.put("cid", cid);
		params.put("pid", pid);
		requestPost("http://api.jobs.example/Api/PositionInvite/PositionInvite.ashx", "sendpi", params);
	}

	/**
	 * 查看简历详情
	 * @param key
	 * @param cid
	 * @param rid
     */
	public void getresumem(String key, int cid, int rid) {
		Map<String, Object> params = new HashMap<>();
		// Company-side resume detail, sent under "getresumem", different from the personal
		// "getresumess" used by getResumeInfoDetails.
		params.put("key", key);
		params.put("cid", cid);
		params.put("rid", rid);
		requestPost("http://api.jobs.example/Api/Resume/Resume.ashx", "getresumem", params);
	}

	/**
	 * 更新企业信息
	 * @param key
	 * @param companyInfo2
     */
	public void setCompanyinfo(String key, CompanyInfo2 companyInfo2) {
		Map<String, Object> params = new HashMap<>();
		// Posts "perfect" to the Company handler, the same operation sethrCompanyinfo uses with a
		// different field set. The welfare and bpath values are sent as the object holds them.
		params.put("key", key);
		params.put("name", companyInfo2.getName());
		params.put("nickname", companyInfo2.getNickname());
		params.put("mail", companyInfo2.getMail());
		params.put("province", companyInfo2.getProvince());
		params.put("city", companyInfo2.getCity());
		params.put("area", companyInfo2.getArea());
		params.put("address", companyInfo2.getAddress());
		params.put("industry", companyInfo2.getIndustry());
		params.put("scale", companyInfo2.getScale());
		params.put("scaleid", companyInfo2.getScaleid());
		params.put("introdution", companyInfo2.getIntrodution());
		params.put("welfare", companyInfo2.getWelfare());
		params.put("bpath",companyInfo2.getBpath());
		requestPost("http://api.jobs.example/Api/Company/Company.ashx", "perfect", params);
	}

	/**
	 * 更新HR用户信息
	 * @param key
	 * @param userInfo
	 */
	public void sethrCompanyinfo(String key, UserInfo userInfo) {
		Map<String, Object> params = new HashMap<>();
		params.put("key", key);
		params.put("cname", userInfo.getCom_name());
		params.put("mail", userInfo.getMail());
		params.put("province", userInfo.getProvince());
		params.put("city", userInfo.getCity());
		params.put("nature", userInfo.getCom_type());
		params.put("sex", userInfo.getSex());
		params.put("phone", userInfo.getUser_phone());
		params.put("qq", userInfo.getQq());
		// Reads the userName field directly instead of through a getter, unlike the other eight
		// UserInfo entries in this map.
		params.put("name", userInfo.userName);
		requestPost("http://api.jobs.example/Api/Company/Company.ashx", "perfect", params);
	}

	/**
	 * 上传企业logo
	 * @param key
	 * @param url
	 * 上传地址
	 * @param cid
	 * 公司关联id
     */
	public void setLogo(String key, String url, int cid) {
		Map<String, Object> params = new HashMap<>();
		params.put("key", key);
		params.put("url", url);
		params.put("cid", cid);
		requestPost("http://api.jobs.example/Api/Company/Company.ashx", "uploadcomlogo", params);
	}


	/**
	 * 更新企业全套详情信息
	 * @param key
	 * @param cid
	 * @param companyInfo2
     */
	public void editComDetail(String key,int cid, CompanyInfo2 companyInfo2) {
		Map<String, Object> params = new HashMap<>();
		// Two industry values go out: getIndustry_ID under "industry" and getIndustry_id under
		// "industrys". The getters differ only in letter case, so swapping them changes which
		// value goes under which key. getTime goes under "cldate" and getPay under "fund".
		params.put("key", key);
		params.put("cid", cid);
		params.put("cname", companyInfo2.getName());
		params.put("nickname", companyInfo2.getNickname());
		params.put("mail", companyInfo2.getMail());
		params.put("phone", companyInfo2.getPhone());
		params.put("cldate", companyInfo2.getTime());
		params.put("industry", companyInfo2.getIndustry_ID());
		params.put("industrys", companyInfo2.getIndustry_id());
		params.put("nature", companyInfo2.getType());
		params.put("scale", companyInfo2.getScale());
		params.put("scaleid", companyInfo2.getScaleid());
		params.put("fund", companyInfo2.getPay());
		requestPost("http://api.jobs.example/Api/Company/Company.ashx", "editcompany", params);
	}

	/**
	 * 获取个人接收邀请面试记录的数量（未读）
	 * @param key
     */
	public void getResumeStatus(String key){
		Map<String, Object> params = new HashMap<>();
		// Sent with requestGet to the Resume handler under "getmeetc", not to the PositionInvite
		// handler that the other invite counts use.
		params.put("key", key);
		requestGet("http://api.jobs.example/Api/Resume/Resume.ashx", "getmeetc", params);
	}

	/**
	 *  获取公司详情
	 * @param cid
     */
	public void getCompanyinfo(int cid) {
		Map<String, Object> params = new HashMap<>();
		// Needs only the company id; no user key is sent.
		params.put("cid", cid);
		requestPost("http://api.jobs.example/Api/Company/Company.ashx", "getcompanys", params);
	}

	/**
	 *  获取福利列表
	 * @param cid
	 * 企业id
     */
	public void getCompanywel(int cid) {
		Map<String, Object> params = new HashMap<>();
		// Same single "cid" entry as getCompanyinfo, on the ComWelfare handler.
		params.put("cid", cid);
		requestPost("http://api.jobs.example/Api/ComWelfare/ComWelfare.ashx", "getwelfarelist", params);
	}

	/**
	 *  编辑福利
	 * @param key
	 * @param cid
	 * @param id
	 * 福利id
	 * @param companyWelfare
	 * 福利数据
     */
	public void uploadwel(String key, int cid, int id, CompanyWelfare companyWelfare) {
		Map<String, Object> params = new HashMap<>();
		// The welfare name goes under "type" and its image under "path". The record id comes from
		// the argument, not from the CompanyWelfare object.
		params.put("key",key);
		params.put("cid", cid);
		params.put("id", id);
		params.put("type", companyWelfare.getWelname());
		params.put("path", companyWelfare.getWelimg());
		requestPost("http://api.jobs.example/Api/ComWelfare/ComWelfare.ashx", "editwelfare", params);
	}

	/**
	 * 删除福利
	 * @param key
	 * @param cid
	 * @param id
     */
	public void deletewel(String key, int cid, int id) {
		Map<String, Object> params = new HashMap<>();
		// Identifies the welfare record by company id and record id alongside the user key.
		params.put("key",key);
		params.put("cid", cid);
		params.put("id", id);
		requestPost("http://api.jobs.example/Api/ComWelfare/ComWelfare.ashx", "delwelfare", params);
	}

	/**
	 * 激活用户状态
	 * @param id
     */
	public void setMessage(int id){
		Map<String, Object> params = new HashMap<>();
		// Sends only the numeric id, with no user key.
		params.put("id",id);
		requestPost("http://api.jobs.example/Api/LeanCloud/LeanCloud.ashx", "leancloud", params);
	}
	/**
	 * 获取软件版本
	 *
	 */
	public void getVersionFromNet() {
		// Uses the two-argument requestPost with no parameter map, the only post in this class
		// without one.
		requestPost("http://api.jobs.example/Api/Version/Version.ashx", "version");
	}

	/**
	 * 职位收藏
	 * @param key
	 * @param pid
	 * 职位id
     */
	public void jobCollected(String key, int pid){
		Map<String,Object> params = new HashMap<>();
		// Adds one position to the collection, keyed by the user key and the position id.
		params.put("pid",pid);
		params.put("key",key);
		requestPost("http://api.jobs.example/Api/Collection/Collection.ashx","collections",params);
	}

	/**
	 * 多个删除职位功能
	 * @param key
	 * @param pid
     */
	public void jobDelete(String key, String pid){
		Map<String,Object> params = new HashMap<>();
		// pid is a String here, not an int, so several position ids can travel in one value; how
		// they are joined is up to the caller.
		params.put("key",key);
		params.put("pid",pid);
		requestPost("http://api.jobs.example/Api/Position/Position.ashx","delposition",params);
	}


	/**
	 * 职位取消收藏
	 *
	 * @param pid
	 * 职位id
	 */
	public void cancelCollected(String key, int pid,String id){
		Map<String,Object> params = new HashMap<>();
		// id is a String while pid is an int, and both are sent alongside the key to
		// "cancelcollection".
		params.put("pid",pid);
		params.put("key",key);
		params.put("id",id);
		requestPost("http://api.jobs.example/Api/Collection/Collection.ashx","cancelcollection",params);
	}

	/**
	 * 获取收藏列表
	 * @param key
	 * 用户key
	 * @param top
	 * 查询最新传 负数
	 * @param id
	 * 	查询收藏最小id
	 */
	public void getCollectedList(String key, int top, int id){
		Map<String,Object> params = new HashMap<>();
		// Same URL, operation and keys as getCollection above.
		params.put("top",top);
		params.put("key",key);
		params.put("id",id);
		requestPost("http://api.jobs.example/Api/Collection/Collection.ashx","collectionlist",params);
	}

	/**
	 * 发送到职场
	 * @param wtype
	 * 1为个人，2为公司
	 * @param  key
	 * @param id
	 * 职场ID
	 *@param  title
	 * @param contents
     */
	public void sendarToCareer(String key, int wtype, int id, String title, String contents){
		Map<String,Object> params = new HashMap<>();
		// wtype and id are sent as ints next to the free-text title and contents, none of which
		// are length-checked here.
		params.put("wtype",wtype);
		params.put("key",key);
		params.put("id",id);
		params.put("title",title);
		params.put("contents",contents);
		requestPost("http://api.jobs.example/Api/WorkPlace/WorkPlace.ashx","editwplace",params);
	}

	/**
	 * Posts "seerecordp" to the SeeRecord handler with key, cid, uid and rid. setSeeRecordList
	 * below sends pid instead of rid and uses "seerecordc".
	 */
	public void setSeeRecordListqy(String key, int cid, int uid, int rid) {
		Map<String, Object> params = new HashMap<>();
		params.put("key",key);
		params.put("cid",cid);
		params.put("uid",uid);
		params.put("rid",rid);
		requestPost("http://api.jobs.example/Api/SeeRecord/SeeRecord.ashx","seerecordp",params);

	}

	/**
	 * 企业查看我的简历
	 * @param cid
	 * @param pid
	 * @param uid
     */
	public void setSeeRecordList(String key, int cid, int pid, int uid) {
		Map<String, Object> params = new HashMap<>();
		// Same handler as setSeeRecordListqy, but it carries a position id rather than a resume
		// id.
		params.put("key",key);
		params.put("cid",cid);
		params.put("pid",pid);
		params.put("uid",uid);
		requestPost("http://api.jobs.example/Api/SeeRecord/SeeRecord.ashx","seerecordc",params);
	}

	/**
	 * 简历收藏（企业）
	 * @param key
	 * @param cid
	 * @param rid
     */
	public void resumeCollection(String key, int cid, int rid) {
		Map<String, Object> params = new HashMap<>();
		// Posts "collection" to the CollectionR handler, separate from the position-collection
		// handler used by jobCollected.
		params.put("cid",cid);
		params.put("rid",rid);
		params.put("key",key);
		requestPost("http://api.jobs.example/Api/CollectionR/CollectionR.ashx","collection",params);
	}

	/**
	 * 简历收藏列表（企业）
	 * @param key
	 * @param cid
	 * @param crid
	 * @param top
     */
	public void getResumeCollectionList(String key, int cid, int crid, int top) {
		Map<String, Object> params = new HashMap<>();
		// crid and top are sent as given and give the paging position for the company's resume
		// collection.
		params.put("cid",cid);
		params.put("key",key);
		params.put("crid",crid);
		params.put("top",top);
		requestPost("http://api.jobs.example/Api/CollectionR/CollectionR.ashx","collectionlist",params);
	}

	/**
	 * 取消简历收藏
	 * @param key
	 * @param cid
	 * @param rid
	 * @param id
     */
	public void delResumeCollectionList(String key, int cid, int rid, int id) {
		Map<String, Object> params = new HashMap<>();
		// Cancels by sending both the resume id and the collection record id together with cid and
		// key.
		params.put("cid",cid);
		params.put("rid",rid);
		params.put("key",key);
		params.put("id",id);
		requestPost("http://api.jobs.example/Api/CollectionR/CollectionR.ashx","cancelcollection",params);
	}

	/**
	 * 意见反馈
	 * @param key
	 * @param mail
	 * @param contents
     */
	public void feedBack(String key, String mail, String contents) {
		Map<String, Object> params = new HashMap<>();
		// The mail string is sent as given and is not checked against the account's stored mail.
		params.put("key",key);
		params.put("mail",mail);
		params.put("contents",contents);
		requestPost("http://api.jobs.example/Api/Advice/Advice.ashx","advice",params);
	}

	/**
	 * 获取消息
	 * @param top
	 * 查询条目 最新消息传小于0的数字
	 * @param nid
	 * 查询参数 id（发 -1）
     */
	public void getDidi(int top, int nid) {
		Map<String, Object> params = new HashMap<>();
		// The request carries no user key, only the paging values top and nid.
		params.put("top",top);
		params.put("nid",nid);
		requestPost("http://api.jobs.example/Page/Notice/Notice.ashx","noticeslist",params);
	}

	/**
	 * 切换消息列表的数据接口
	 * @param top
	 * 查询条目 最新消息传小于0的数字
	 * @param nid
	 * 查询参数 id（发 -1）
	 * @param type
	 * 查询类型（1 系统消息列表 2 职位推送列表）
     */
	public void getDidiList(int top, int nid,int type) {
		Map<String, Object> params = new HashMap<>();
		// Same keys as getDidi plus "type", posted to the same Notice handler under "nlists".
		params.put("top",top);
		params.put("nid",nid);
		params.put("type",type);
		requestPost("http://api.jobs.example/Page/Notice/Notice.ashx","nlists",params);
	}

	/**
	 * 添加 联系人接口
	 * @param key
	 * 用户key
	 * @param cid
	 * 公司id
	 * @param rid
	 * 简历id
	 * @param pid
	 * 职位id
     */
	public void getcontacts(String key, int cid, int rid, int pid) {
		Map<String,Object> params =  new HashMap<>();
		// Although named like a getter, it posts "contacts" with key, cid, rid and pid together.
		params.put("key",key);
		params.put("cid",cid);
		params.put("rid",rid);
		params.put("pid",pid);
		requestPost("http://api.jobs.example/Api/ContactInfo/ContactInfo.ashx","contacts",params);
	}

	/***
	 * 获取总未读个数（个人）
	 * @param key
	 * 用户key
     */
	public void getTotalCount(String key) {
		Map<String,Object> params =  new HashMap<>();
		// The personal unread total; the overload below adds "cid" and uses "getnoreadc".
		params.put("key",key);
		requestPost("http://api.jobs.example/Api/NoRead/NoRead.ashx","getnoreadp",params);
	}

	/**
	 * 获取总未读个数（企业）
	 * @param key
	 * 用户key
	 * @param cid
	 * 公司id
     */
	public void getTotalCount(String key, int cid) {
		Map<String,Object> params =  new HashMap<>();
		// Company overload of getTotalCount, chosen by Java when the int cid argument is given.
		params.put("key",key);
		params.put("cid",cid);
		requestPost("http://api.jobs.example/Api/NoRead/NoRead.ashx","getnoreadc",params);
	}

	/**
	 * 获取职位名称
     */
	public void getPosition() {
		Map<String,Object> params =  new HashMap<>();
		// Sends an empty map to the PositionType handler; the request carries no search input.
		requestPost("http://api.jobs.example/Page/PositionType/PositionType.ashx","getpositiontypels",params);
	}

	/***
	 * 关闭职位
	 * @param status
	 * 1上线 2下线
	 * @param cid
	 * 公司id
	 * @param pid
	 * 职位id
     */
	public void setPositionStatus(int status,int cid, int pid) {
		Map<String,Object> params =  new HashMap<>();
		// Posted to the Page/Position path, not the Api/Position path used by the other position
		// calls, and without a user key.
		params.put("cid",cid);
		params.put("pid",pid);
		params.put("status",status);
		requestPost("http://api.jobs.example/Page/Position/Position.ashx","updpstatus",params);
	}

	/**
	 *  查询职位邀请情况，企业端
	 * @param key
	 * 用户key
	 * @param cid
	 * 公司id
	 * @param rid
	 * 简历id
     */
	public void getResumeForJob(String key, int cid,int rid) {
		Map<String,Object> params =  new HashMap<>();
		// Sends cid, key and rid to "getrpi"; no position id is included.
		params.put("cid",cid);
		params.put("key",key);
		params.put("rid",rid);
		requestPost("http://api.jobs.example/Api/PositionInvite/PositionInvite.ashx","getrpi",params);
	}

	/**
	 * 获取搜索栏信息
	 * @param htype  1个人找公司搜索栏  2公司找个人搜索栏
     */
	public void gethotSearch(int htype) {
		Map<String,Object> params =  new HashMap<>();
		// htype is passed through unchecked, so values other than 1 or 2 are sent as they are.
		params.put("htype",htype);
		requestPost("http://api.jobs.example/Api/HotSearch/HotSearch.ashx","gethotslist",params);
	}

	/**
	 *  工作经验
	 *
     */
	public void getWorkexperience() {
		Map<String,Object> params =  new HashMap<>();
		// The four Public lookups that follow each send an empty map and differ only in the
		// operation name.
		requestPost("http://api.jobs.example/Api/Public/Public.ashx","wexpers",params);
	}

	/***
	 * 薪水
	 */
	public void getSalary() {
		Map<String,Object> params =  new HashMap<>();
		// Same empty-map request as getWorkexperience, under "salaryss".
		requestPost("http://api.jobs.example/Api/Public/Public.ashx","salaryss",params);

	}

	/***
	 *  招聘要求
	 */
	public void getCompanyEduRequest() {
		Map<String,Object> params =  new HashMap<>();

		// Same empty-map request under "educations", distinct from the "reducation" operation used
		// by getPersonEdu.
		requestPost("http://api.jobs.example/Api/Public/Public.ashx","educations",params);

	}

	/***
	 * 教育经验
	 */
	public void getPersonEdu() {
		Map<String,Object> params =  new HashMap<>();
		// Same empty-map request under "reducation".
		requestPost("http://api.jobs.example/Api/Public/Public.ashx","reducation",params);
	}

}
