// Stand-in for the app's backend: the EducationExp service (/Api/EducationExp/EducationExp.ashx): a job
// seeker's education (rows E_*, read back in datas2 of Resume getresumes).
package backend;

final class EducationExpActions {
    static void install(BackendServer s) {
        s.on("EducationExp/editeduexp", p -> ResumeActions.savePart(s, p, "EducationExp", "EEID", "school", "E_School",
                "major", "E_Major", "startd", "E_StartD", "endd", "E_EndD", "degree", "E_Degree"));
        s.on("EducationExp/deleduexp", p -> ResumeActions.deletePart(s, p, "EducationExp"));
    }
}
