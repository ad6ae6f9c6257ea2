// Stand-in for the app's backend: the SkillCert service (/Api/SkillCert/SkillCert.ashx): a job seeker's
// certificates (rows S_*; S_Path holds comma-separated image URLs; read back in datas4 of Resume getresumes).
package backend;

final class SkillCertActions {
    static void install(BackendServer s) {
        s.on("SkillCert/editskillcert", p -> ResumeActions.savePart(s, p, "SkillCert", "SCID", "stitle", "S_Title",
                "contents", "S_Contents", "spath", "S_Path"));
        s.on("SkillCert/delskillcert", p -> ResumeActions.deletePart(s, p, "SkillCert"));
    }
}
