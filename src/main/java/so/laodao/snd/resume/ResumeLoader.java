/*
 * Fetches a resume from the server through ApiClient and mirrors the JSON reply into local
 * ActiveAndroid tables, then reports the outcome through ResumeCallback. Both public methods
 * follow the same path: they build an ApiClient around a VolleyCallback, send the request, and
 * parse a reply holding a "code" and the arrays "datas0" to "datas4". Those arrays hold profile
 * rows, work experience, education, projects and certificates. Each record is looked up by its id
 * with getRandom, created when absent, filled and saved. getResumeInfo also rebuilds the
 * CityChosen and HopeJob tables and stores the "Resume_ID" preference. getResumeInfoDetails
 * withholds contact fields for the signed-in user's own resume.
 */
package so.laodao.snd.resume;

import android.content.Context;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.VolleyCallback;
import so.laodao.snd.model.CityChosen;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.model.ProjectExperience;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.SelfDescribe;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;

/********
 * 
 * 获得简历中各个对象的连接
 * ***/
public class ResumeLoader {
	
	/**
	 * Passed to every ApiClient and used to read the "User_ID" preference and, in getResumeInfo,
	 * to write "Resume_ID".
	 */
	Context context;
	public ResumeLoader(Context context) {
		this.context=context;
	}
	
	/**
	 * Results of a load: onSuccess carries "success"; onError carries "error" for a network
	 * failure or a reply code other than 200, or "Exception e" when parsing or saving fails.
	 */
	public interface ResumeCallback {
		void onSuccess(String result);
		void onError(String result);
	}
	
	//获得简历中消息列表
	public void getResumeInfo(final int uid,final ResumeCallback callback){
	
		// Loads the resume list for user uid. The callback below does all the parsing and saving,
		// and the request is sent only at the end of this method.
		ApiClient apiClient=new ApiClient(context, new VolleyCallback() {
			
			@Override
			public void onSuccess(String result) {
				// Any missing key makes org.json's getString/getInt throw, which jumps to the
				// outer catch and reports onError("Exception e"). Rows saved before that point
				// stay in the database.
				try {
						JSONObject obj=new JSONObject(result);
						int code=obj.getInt("code");
						// This is the signed-in user's id, 0 when none is stored. It is compared
						// with the resume owner's id further down.
						int user_id=PrefUtil.getIntPref(context,"User_ID",0);
						// A non-200 code reports onError and skips all parsing. With a null
						// callback it ends silently.
						if(code!=200&&callback!=null)
							callback.onError("error");
					    if(code==200){
					    	JSONArray datas0=obj.getJSONArray("datas0");
							// An empty datas0 skips the profile, expectation, image and message
							// steps, but datas1 to datas4 are still read and saved.
							if(datas0.length()>=1){
								// Only the first entry supplies the profile. Every entry is used
								// later for ResumeMessage rows.
								JSONObject userinfo=datas0.getJSONObject(0);
							int userid=userinfo.getInt("U_ID");
									
									// Reuses the stored UserInfo for this U_ID so the save updates
									// it rather than adding a duplicate.
									UserInfo user=UserInfo.getRandom(userid);
									if(user==null){
										user=new UserInfo();
									}
								    
								    if(NullCheckUtils.checkNullPoint(userinfo.getString("U_Birthday"))){
								    	// Takes the current year from the calendar. Age is that year
								    	// minus the first four characters of U_Birthday; any
								    	// non-numeric prefix throws and aborts the whole load with
								    	// onError.
								    	int now_year=Calendar.getInstance().get(Calendar.YEAR);
								    	String age_year=userinfo.getString("U_Birthday").substring(0,4);								    	
								    	user.setAge(""+(now_year-Integer.parseInt(age_year)));
								    }
								    if(NullCheckUtils.checkNullPoint(userinfo.getString("R_Majorse"))){
								    	user.setMajar(userinfo.getString("R_Majorse"));
								    }
								    
									user.setUser_id(userinfo.getInt("U_ID"));
									user.setUser_name(userinfo.getString("U_Name"));
									user.setUser_phone(userinfo.getString("U_Lphone"));
									user.setSex(userinfo.getString("U_Sex"));	
									user.setMail(userinfo.getString("U_Email"));	
									user.setEducation(userinfo.getString("R_Education"));
									// An empty R_WorkDate gets the fixed fresh-graduate label.
									// Otherwise the years since the first four characters are
									// stored with a "年" suffix.
									String workdate=userinfo.getString("R_WorkDate");
									if(!NullCheckUtils.checkNullPoint(workdate)){
										user.setWorktime("应届毕业生");
									}else{
										
										// A non-numeric year here only prints a trace, so the
										// worktime keeps whatever the reused record already held.
										try {
											int now_year=Calendar.getInstance().get(Calendar.YEAR);
											int age_year=Integer.parseInt(workdate.substring(0,4));								    	
											user.setWorktime(""+(now_year-age_year)+"年");		
										} catch (Exception e) {
											e.printStackTrace();
										}
										}
									
									user.setProvince(userinfo.getString("U_Province"));
									user.setCity(userinfo.getString("U_City"));
									
								    if(NullCheckUtils.checkNullPoint(userinfo.getString("U_Area"))){
								    	user.setArea(userinfo.getString("U_Area"));
								    }
								    if(NullCheckUtils.checkNullPoint(userinfo.getString("P_Name"))){
								    	user.setPosition(userinfo.getString("P_Name"));
								    }
								    user.setNature(userinfo.getString("R_Nature"));
								    user.setPay(userinfo.getString("R_Pay"));
								    user.setRprovince(userinfo.getString("R_Province"));
								    user.setRcity(userinfo.getString("R_City"));
								    // RID is the resume id. It keys the ResumeExpect,
								    // SelfDescribe, ResumeImage and ResumeMessage records below.
								    int resume_id=userinfo.getInt("RID");
								    LogUtil.e("srg",resume_id+"rid");
									user.setRid(resume_id);	
								    if(NullCheckUtils.checkNullPoint(userinfo.getString("U_Head"))){
								    	user.setHeadpath(userinfo.getString("U_Head"));			
								    }
								    // The profile is saved before the child tables are touched, so
								    // it survives a later parse failure.
								    user.save();
								    
								    // Clears this user's work, education, certificate and image
								    // rows so that entries removed on the server disappear.
								    // datas1, datas2, datas4 and R_Lifeimg then write them again.
								    // A failed delete only prints a trace and loading continues.
								    try {
								    	new Delete().from(WorkExperience.class).where("User_id= ?",userid).execute();
								    	new Delete().from(EducationExp.class).where("Uid= ?",userid).execute();
								    	new Delete().from(ResumeCertificate.class).where("Useer_ID= ?",userid).execute();
								    	new Delete().from(ResumeImage.class).where("User_ID= ?",userid).execute();
									} catch (Exception e2) {
										e2.printStackTrace();
									}

								    //获得期望职位
								    ResumeExpect resumeexpect=ResumeExpect.getRandom(resume_id);
								    if(resumeexpect==null){
								    	resumeexpect=new ResumeExpect();
								    }									    
									resumeexpect.setResid(resume_id);
									resumeexpect.setPosition(userinfo.getString("P_Name"));
									resumeexpect.setNature(userinfo.getString("R_Nature"));
									resumeexpect.setPay(userinfo.getString("R_Pay"));
									
								    String prove_temp=userinfo.getString("R_Province");
									resumeexpect.setRprovince(prove_temp);
									
								    String city_temp=userinfo.getString("R_City");
									resumeexpect.setRcity(city_temp);								
									// Cities and provinces are paired by position. For example,
									// R_City "A,B" with R_Province "P" saves A with P, and B with
									// null because cities[1] is out of range and the catch sets
									// null.
									String[] city=city_temp.split(",");
									String[] cities=prove_temp.split(",");
									if(city.length>0){
										// Every CityChosen row is removed, not only this user's,
										// before the chosen cities are saved again. An empty
										// R_City still splits into one empty element, so one row
										// with an empty name is saved.
										new Delete().from(CityChosen.class).execute();
									for (int i=0;i<city.length;i++) {
										String city_name=city[i];											
										
										    CityChosen cityChosen=CityChosen.getRandom(city_name);
											if(cityChosen==null){
												cityChosen=new CityChosen();
											}
											cityChosen.setCity(city_name);	
											cityChosen.setChosed("true");
										String name=null;
										try {
											name=cities[i];
										} catch (Exception e) {
											name=null;
											e.printStackTrace();	
										}
										
										cityChosen.setProvion(name);									
										cityChosen.save();									
									}
									}									
									
									try {										
										// If either key is missing, getInt throws before any
										// setter runs, so type, types and explain keep their
										// previous values. For example, type 3 and types 12 give
										// the explain text "[{rtype:3,rtypes:12}]".
										int type=userinfo.getInt("R_Type");
										int types=userinfo.getInt("R_Types");	
										
										resumeexpect.setType(type);
										resumeexpect.setTypes(types);											
										resumeexpect.setExplain("[{rtype:"+type+",rtypes:"+types+"}]");
									} catch (Exception e) {
										e.printStackTrace();
									}									
								    resumeexpect.save();

									//获得自我描述
								    SelfDescribe selfDescribe=SelfDescribe.getRandom(resume_id);
								    if(selfDescribe==null)
								    	selfDescribe=new SelfDescribe();
									selfDescribe.setResumid(resume_id);
									selfDescribe.setDescribe(userinfo.getString("R_SelfEvaluation"));
									selfDescribe.setPhoto(userinfo.getString("R_SelfEimg"));
									selfDescribe.save();
									
									//获得生活照片
									PrefUtil.savePref(context,"Resume_ID",resume_id);
									// Resum_ID is set only on a new record, because a found record
									// already matches resume_id. The user id and life photo are
									// refreshed every time.
									ResumeImage resumeImage=ResumeImage.getRandom(resume_id);									
									if(resumeImage==null){
										resumeImage=new ResumeImage();
										resumeImage.setResum_ID(resume_id);
									}	
									resumeImage.setUser_ID(userid);
									resumeImage.setCom_photo(userinfo.getString("R_Lifeimg"));
									resumeImage.save();
									
									try {									
										// The whole HopeJob table is emptied so that the loop
										// below holds only the jobs from this reply.
										new Delete().from(HopeJob.class).execute();
									} catch (Exception e1) {
										e1.printStackTrace();
									}									
									//获得消息列表
									for(int i=0;i<datas0.length();i++){
									    JSONObject jsondata=datas0.getJSONObject(i);
										ResumeMessage message=ResumeMessage.getRandom(jsondata.getInt("RID"));
										 if(message==null){
											 message=new ResumeMessage();
										 }									
										message.setResid(jsondata.getInt("RID"));
										
										// dump a stack trace when the own phone number comes back masked
										if((user_id==userid)&&userinfo.getString("R_Phone").startsWith("*")){
											Exception e=new Exception();
											e.printStackTrace();
										}
										message.setPhone(jsondata.getString("R_Phone"));

										message.setMail(jsondata.getString("R_Email"));										
									    message.setName(jsondata.getString("U_Name"));
									    message.setSex(jsondata.getString("U_Sex"));
									    // Birthday and work date are cut to their first seven
									    // characters. A ten-character value keeps characters 0 to
									    // 6, and a value of seven characters or fewer is kept
									    // whole.
									    String birthday=jsondata.getString("U_Birthday");
									    if(birthday.length()>7){      
									    	birthday=birthday.substring(0,7);
									    }
									    message.setBirthday(birthday);
									    message.setQq(jsondata.getString("U_QQ"));
									    message.setEducation(jsondata.getString("R_Education"));
									    String worktime=jsondata.getString("R_WorkDate");
									    if(worktime.length()>7){
									    	worktime=worktime.substring(0,7);
									    }
									    message.setWorktime(worktime);									    
										message.setProvince(jsondata.getString("U_Province"));
										message.setCity(jsondata.getString("U_City"));
										message.setHeadimg(jsondata.getString("U_Head"));
										message.setMajor(jsondata.getString("R_Majorse"));
										message.setDescription(jsondata.getString("R_Description"));
										message.save();
										

										// A missing type or name field only skips this entry's
										// hope job. Its ResumeMessage has already been saved.
										try {
											
											int type=jsondata.getInt("R_Type");
											int types=jsondata.getInt("R_Types");									
											String fu_name=jsondata.getString("P_Namep");
										    String zi_name=jsondata.getString("P_Name");	
										    // The hope job is keyed by R_Types. The requested uid
										    // is stamped only on a new record.
										    HopeJob hopeJob=HopeJob.getRandom(types);
											if(hopeJob==null){
												hopeJob=new HopeJob();
												hopeJob.setUserId(uid);
												}		
											hopeJob.setType(type);
											hopeJob.setTypes(types);
											hopeJob.setFu_name(fu_name);
										    hopeJob.setZi_mame(zi_name);										    
										    // The job is saved only when both type codes are
										    // non-zero, so an entry with a zero code adds no row.
										    if((type!=0)&&(types!=0))
										       hopeJob.save();
										} catch (Exception e) {
											e.printStackTrace();
										}																				
									}

							}
							    							    
							    //获得工作经验
								JSONArray datas1=obj.getJSONArray("datas1");
								// Work entries are keyed by their ID. R_ID and U_ID come from each
								// entry, not from the profile.
								if(datas1.length()>=1){
								for(int i=0;i<datas1.length();i++){
									JSONObject jsontag=datas1.getJSONObject(i);	
									int id=jsontag.getInt("ID");								
									WorkExperience workExperience=WorkExperience.getRandom(id);
									if(workExperience==null){
										workExperience=new WorkExperience();
									}									
									workExperience.setWork_id(id);
									workExperience.setResid(jsontag.getInt("R_ID"));
									workExperience.setUser_id(jsontag.getInt("U_ID"));
									workExperience.setComname(jsontag.getString("W_ComName"));
									workExperience.setPosition(jsontag.getString("W_Position"));
									
									String entryd=jsontag.getString("W_EntryD");
									if(entryd.length()>7){
										entryd=entryd.substring(0,7);
									}
									workExperience.setEntryd(entryd);
									
									// Unlike the entry date, a quit date of seven or fewer
									// characters, including empty, is stored as null rather than
									// kept.
									String quitd=jsontag.getString("W_QuitD");
									if(quitd.length()>7){
										quitd=quitd.substring(0,7);
									}else{
										quitd=null;
									}
									workExperience.setQuitd(quitd);
									
									workExperience.setContent(jsontag.getString("W_Content"));
									workExperience.save();									
								}
								}
								

						        //获得教育经历						        
								JSONArray datas2=obj.getJSONArray("datas2");
								if(datas2.length()>=1){
								for(int i=0;i<datas2.length();i++){	
									JSONObject jsontag=datas2.getJSONObject(i);	
									int id=jsontag.getInt("ID");	
									EducationExp experience=EducationExp.getRandom(id);
									if(experience==null)
										experience=new EducationExp();									
									experience.setEduId(id);
									experience.setResid(jsontag.getInt("R_ID"));
									experience.setUid(jsontag.getInt("U_ID"));
									experience.setSchool(jsontag.getString("E_School"));
									experience.setMajor(jsontag.getString("E_Major"));
									
									// Start and end dates are cut to seven characters. Short
									// values are kept as they are.
									String startd=jsontag.getString("E_StartD");
									if(startd.length()>7){
										startd=startd.substring(0,7);										
									}
									experience.setStartd(startd);
									
									String endd=jsontag.getString("E_EndD");
									if(endd.length()>7){
										endd=endd.substring(0,7);										
									}
									experience.setEndd(endd);
									experience.setDegree(jsontag.getString("E_Degree"));
									experience.save();									
								}
								}
								

								//获得项目经验
								JSONArray datas3=obj.getJSONArray("datas3");
								// Project rows are upserted by ID but never deleted beforehand, so
								// projects removed on the server stay stored.
								if(datas3.length()>=1){
								for(int i=0;i<datas3.length();i++){									
									JSONObject jsontag=datas3.getJSONObject(i);	
									int id=jsontag.getInt("ID");																											
									ProjectExperience experience=ProjectExperience.getRandom(id);
									if(experience==null)
										experience=new ProjectExperience();
									experience.setPro_id(id);
									experience.setResid(jsontag.getInt("R_ID"));
									experience.setUid(jsontag.getInt("U_ID"));
									experience.setName(jsontag.getString("P_Name"));
									experience.setDuty(jsontag.getString("P_Duty"));
									
									String startd=jsontag.getString("P_StartD");
									if(startd.length()>7){
										startd=startd.substring(0,7);
									}
									experience.setStartd(startd);
									
									String endd=jsontag.getString("P_EndD");
									if(endd.length()>7){
										endd=endd.substring(0,7);										
									}
									experience.setEndd(endd);
									
									experience.setDescription((jsontag.getString("P_Description")));
									experience.setHurl(jsontag.getString("P_Url"));
									experience.save();									
								}
								}

								//获得证书
								JSONArray datas4=obj.getJSONArray("datas4");
								// This loop has its own catch, so a bad certificate stops the
								// remaining certificates but the load still reports success.
								try {
								for(int i=0;i<datas4.length();i++){	
									JSONObject certificates=datas4.getJSONObject(i);		
									int skiid=certificates.getInt("ID");
									int resume_id2=certificates.getInt("R_ID");
									
									// A new certificate gets its Skill_ID from the entry ID. A
									// found one already matches it.
									ResumeCertificate certificate=ResumeCertificate.getRandom(skiid);
										if(certificate==null){
										certificate=new ResumeCertificate();	
										certificate.setSkill_ID(skiid);
										}	
									
									certificate.setResum_ID(resume_id2);
									certificate.setUseer_ID(certificates.getInt("U_ID"));
									
									// the image is set only when the certificate has one
									String path=certificates.getString("S_Path");
									if(NullCheckUtils.checkNullPoint(path)){
										certificate.setSkillimg(path);
									}
									certificate.save();
								}
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								
								// Success is reported only when the code is 200 and all five
								// arrays were read without an uncaught exception.
								if (callback != null)
									callback.onSuccess("success");
					    }					
					
				} catch (Exception e) {
					// Reports a parse or save failure as the fixed text "Exception e".
					e.printStackTrace();					
					if (callback != null)
						callback.onError("Exception e");
				}
			}
			
			// A network-level failure from Volley is reported as "error", the same text used for a
			// non-200 code.
			@Override
			public void onError(VolleyError error) {
				if (callback != null)
					callback.onError("error");
			}
		});
		
		// Sends the request for uid. The VolleyCallback above handles the reply.
		apiClient.getResumeInfo(uid);
	}
	
	//获得简历中详细列表
	public void getResumeInfoDetails(final int resumeid,final ResumeCallback callback){
		
		// Loads one resume's details by resume id into the same tables. This path skips
		// CityChosen, HopeJob and the "Resume_ID" preference, and it leaves phone and mail
		// unchanged for the signed-in user.
		ApiClient apiClient=new ApiClient(context, new VolleyCallback() {
			
			@Override
			public void onSuccess(String result) {
				try {							
						JSONObject obj=new JSONObject(result);
						int code=obj.getInt("code");
						int user_id=PrefUtil.getIntPref(context,"User_ID",0);
						if(code!=200&&callback!=null)
							callback.onError("error");
					    if(code==200){			    						    	
								JSONArray datas0=obj.getJSONArray("datas0");
								// Starts at 0, so when datas0 is empty the work and education
								// deletes further down run with user id 0.
								int userid=0;
								if(datas0.length()>=1){
									JSONObject userinfo=datas0.getJSONObject(0);
									userid=userinfo.getInt("U_ID");
									
									UserInfo user=UserInfo.getRandom(userid);
									if(user==null){
										user=new UserInfo();
									}
								    
								    if(NullCheckUtils.checkNullPoint(userinfo.getString("U_Birthday"))){
								    	int now_year=Calendar.getInstance().get(Calendar.YEAR);
								    	String age_year=userinfo.getString("U_Birthday").substring(0,4);								    	
								    	user.setAge(""+(now_year-Integer.parseInt(age_year)));
								    }
								    if(NullCheckUtils.checkNullPoint(userinfo.getString("R_Majorse"))){
								    	user.setMajar(userinfo.getString("R_Majorse"));
								    }
								    
									user.setUser_id(userinfo.getInt("U_ID"));
									user.setUser_name(userinfo.getString("U_Name"));
									// Phone and mail are refreshed only when the resume belongs to
									// someone other than the signed-in user. For the own resume,
									// the stored values are left untouched.
									if(user_id!=userid){
										String mail=userinfo.getString("U_Email");
										user.setUser_phone(userinfo.getString("U_Lphone"));
										user.setMail(mail);
									}
									
									user.setSex(userinfo.getString("U_Sex"));	
									user.setEducation(userinfo.getString("R_Education"));																			
									String workdate=userinfo.getString("R_WorkDate");
									if(!NullCheckUtils.checkNullPoint(workdate)){
										user.setWorktime("应届毕业生");
									}else{
										
										try {
											int now_year=Calendar.getInstance().get(Calendar.YEAR);
											int age_year=Integer.parseInt(workdate.substring(0,4));								    	
											user.setWorktime(""+(now_year-age_year)+"年");	
										} catch (Exception e) {
											e.printStackTrace();
										}
										}
									
									user.setProvince(userinfo.getString("U_Province"));
									user.setCity(userinfo.getString("U_City"));
									
								    if(NullCheckUtils.checkNullPoint(userinfo.getString("U_Area"))){
								    	user.setArea(userinfo.getString("U_Area"));
								    }
								    String post=userinfo.getString("P_Name");
								    if(NullCheckUtils.checkNullPoint(post)){
								    	user.setPosition(post);
								    }
								    // U_CadStatus is read with getInt, so a reply without it
								    // aborts the whole load with onError.
								    user.setIdentifyStatus(userinfo.getInt("U_CadStatus"));
								    user.setNature(userinfo.getString("R_Nature"));
								    user.setPay(userinfo.getString("R_Pay"));
								    user.setRprovince(userinfo.getString("R_Province"));
								    user.setRcity(userinfo.getString("R_City"));
								    int resume_id=userinfo.getInt("RID");
									user.setRid(resume_id);
								    if(NullCheckUtils.checkNullPoint(userinfo.getString("U_Head")))
								    	user.setHeadpath(userinfo.getString("U_Head"));			
								    user.save();
								    
								    // Only certificates and images are cleared here. Work and
								    // education are cleared just before their arrays are read.
								    try {
								    	new Delete().from(ResumeCertificate.class).where("Useer_ID= ?",userid).execute();
								    	new Delete().from(ResumeImage.class).where("User_ID= ?",userid).execute();
									} catch (Exception e2) {
										e2.printStackTrace();
									}
								    
								    //获得期望职位
								    ResumeExpect resumeexpect=ResumeExpect.getRandom(resume_id);
								    if(resumeexpect==null){
								    	resumeexpect=new ResumeExpect();
								    }									    
									resumeexpect.setResid(resume_id);
									
									String position=userinfo.getString("P_Name");
								    // The check reads post, which came from the same P_Name key as
								    // position, so an empty name leaves the stored position
								    // unchanged.
								    if(NullCheckUtils.checkNullPoint(post)){
								    	resumeexpect.setPosition(position);
								    }
									resumeexpect.setNature(userinfo.getString("R_Nature"));
									resumeexpect.setPay(userinfo.getString("R_Pay"));
								    resumeexpect.setRprovince(userinfo.getString("R_Province"));
									resumeexpect.setRcity(userinfo.getString("R_City"));
									// The explain text is taken from R_Explain as sent, instead of
									// being built from the type codes.
									resumeexpect.setExplain(userinfo.getString("R_Explain"));
								    resumeexpect.save();

									//获得自我描述
								    SelfDescribe selfDescribe=SelfDescribe.getRandom(resume_id);
								    if(selfDescribe==null)
								    	selfDescribe=new SelfDescribe();
									selfDescribe.setResumid(resume_id);
									selfDescribe.setDescribe(userinfo.getString("R_SelfEvaluation"));
									selfDescribe.setPhoto(userinfo.getString("R_SelfEimg"));
									selfDescribe.save();
									
									//获得生活照片
									ResumeImage resumeImage=ResumeImage.getRandom(resume_id);									
									if(resumeImage==null){
										resumeImage=new ResumeImage();
										resumeImage.setResum_ID(resume_id);
									}	
									resumeImage.setUser_ID(userid);
									resumeImage.setCom_photo(userinfo.getString("R_Lifeimg"));
									resumeImage.save();
									
									//获得消息列表								
									int resume_ID=userinfo.getInt("RID");											
									ResumeMessage message=ResumeMessage.getRandom(resume_ID);
									if(message==null){
										message=new ResumeMessage();
									}									
									message.setResid(resume_ID);
									// Contact details on the message follow the same own-resume
									// rule as the profile above.
									if(user_id!=userid){
										message.setPhone(userinfo.getString("R_Phone"));
										message.setMail(userinfo.getString("R_Email"));
									}										
								    message.setName(userinfo.getString("U_Name"));
								    message.setSex(userinfo.getString("U_Sex"));
								    String birthday=userinfo.getString("U_Birthday");
								    if(birthday.length()>7){      
								    	birthday=birthday.substring(0,7);
								    }
								    message.setBirthday(birthday);
								    message.setEducation(userinfo.getString("R_Education"));
								    String worktime=userinfo.getString("R_WorkDate");
								    if(worktime.length()>7){
								    	worktime=worktime.substring(0,7);
								    }
								    message.setWorktime(worktime);									    
									message.setProvince(userinfo.getString("R_Province"));
									message.setCity(userinfo.getString("R_City"));
									message.setHeadimg(userinfo.getString("U_Head"));
									message.setMajor(userinfo.getString("R_Majorse"));
									message.setDescription(userinfo.getString("R_Description"));
									message.save();
							    }
									
							    //获得工作经验
								    new Delete().from(WorkExperience.class).where("User_id= ?",userid).execute();
									JSONArray datas1=obj.getJSONArray("datas1");
									if(datas1.length()>=1){
									for(int i=0;i<datas1.length();i++){
										JSONObject jsontag=datas1.getJSONObject(i);	
										int id=jsontag.getInt("ID");								
										WorkExperience workExperience=WorkExperience.getRandom(id);
										if(workExperience==null){
											workExperience=new WorkExperience();
										}									
										workExperience.setWork_id(id);
										workExperience.setResid(jsontag.getInt("R_ID"));
										workExperience.setUser_id(jsontag.getInt("U_ID"));
										workExperience.setComname(jsontag.getString("W_ComName"));
										workExperience.setPosition(jsontag.getString("W_Position"));
										
										String entryd=jsontag.getString("W_EntryD");
										if(entryd.length()>7){
											entryd=entryd.substring(0,7);
										}
										workExperience.setEntryd(entryd);
										
										String quitd=jsontag.getString("W_QuitD");
										if(quitd.length()>7){
											quitd=quitd.substring(0,7);
										}else{
											quitd=null;
										}
										workExperience.setQuitd(quitd);
										
										workExperience.setContent(jsontag.getString("W_Content"));
										workExperience.save();									
									}
									}
									

							        //获得教育经历						        
								new Delete().from(EducationExp.class).where("Uid= ?",userid).execute();									
									JSONArray datas2=obj.getJSONArray("datas2");
									if(datas2.length()>=1){
									for(int i=0;i<datas2.length();i++){	
										JSONObject jsontag=datas2.getJSONObject(i);	
										int id=jsontag.getInt("ID");	
										EducationExp experience=EducationExp.getRandom(id);
										if(experience==null)
											experience=new EducationExp();									
										experience.setEduId(id);
										experience.setResid(jsontag.getInt("R_ID"));
										experience.setUid(jsontag.getInt("U_ID"));
										experience.setSchool(jsontag.getString("E_School"));
										experience.setMajor(jsontag.getString("E_Major"));
										
										String startd=jsontag.getString("E_StartD");
										if(startd.length()>7){
											startd=startd.substring(0,7);										
										}
										experience.setStartd(startd);
										
										String endd=jsontag.getString("E_EndD");
										if(endd.length()>7){
											endd=endd.substring(0,7);										
										}
										experience.setEndd(endd);
										experience.setDegree(jsontag.getString("E_Degree"));
										experience.save();									
									}
									}
									

									//获得项目经验
									JSONArray datas3=obj.getJSONArray("datas3");
									if(datas3.length()>=1){
									for(int i=0;i<datas3.length();i++){									
										JSONObject jsontag=datas3.getJSONObject(i);	
										int id=jsontag.getInt("ID");																											
										ProjectExperience experience=ProjectExperience.getRandom(id);
										if(experience==null)
											experience=new ProjectExperience();
										experience.setPro_id(id);
										experience.setResid(jsontag.getInt("R_ID"));
										experience.setUid(jsontag.getInt("U_ID"));
										experience.setName(jsontag.getString("P_Name"));
										experience.setDuty(jsontag.getString("P_Duty"));
										
										String startd=jsontag.getString("P_StartD");
										if(startd.length()>7){
											startd=startd.substring(0,7);
										}
										experience.setStartd(startd);
										
										String endd=jsontag.getString("P_EndD");
										if(endd.length()>7){
											endd=endd.substring(0,7);										
										}
										experience.setEndd(endd);
										
										experience.setDescription((jsontag.getString("P_Description")));
										experience.setHurl(jsontag.getString("P_Url"));
										experience.save();									
									}
									}

									//获得证书
									JSONArray datas4=obj.getJSONArray("datas4");
									// A failing certificate ends this loop early, but success is
									// still reported afterwards.
									try {
									for(int i=0;i<datas4.length();i++){	
										JSONObject certificates=datas4.getJSONObject(i);		
										int skill_ID=certificates.getInt("ID");
										ResumeCertificate certificate=ResumeCertificate.getRandom(skill_ID);
										if(certificate==null){
											certificate=new ResumeCertificate();	
											certificate.setSkill_ID(skill_ID);
										}	
										
										certificate.setResum_ID(certificates.getInt("R_ID"));
										certificate.setUseer_ID(certificates.getInt("U_ID"));
										
										// Content and title overwrite stored values only when
										// checkNullPoint passes, so empty fields keep what the
										// record already held.
										if(NullCheckUtils.checkNullPoint(certificates.getString("S_Contents"))){
											certificate.setSkillcontent(certificates.getString("S_Contents"));
											}											
										if(NullCheckUtils.checkNullPoint(certificates.getString("S_Title"))){
												certificate.setSkillname(certificates.getString("S_Title"));
										}
										// the image is set only when the certificate has one
										String path=certificates.getString("S_Path");
										if(NullCheckUtils.checkNullPoint(path)){
											certificate.setSkillimg(path);
										}
										certificate.save();
									}
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									// Success is reported once every array has been processed and
									// the code was 200.
									if (callback != null)
										callback.onSuccess("success");			
					    }					
					
				} catch (Exception e) {
					e.printStackTrace();					
					if (callback != null)
						callback.onError("Exception e");
				}
			}
			
			@Override
			public void onError(VolleyError error) {
				if (callback != null)
					callback.onError("error");
			}
		});
		
		// Sends the details request for resumeid. The callback above handles the reply.
		apiClient.getResumeInfoDetails(resumeid);
	}
}
