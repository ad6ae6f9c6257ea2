// Stand-in for the app's backend: the WorkExp service (/Api/WorkExp/WorkExp.ashx): a job seeker's
// work experience (rows W_*, read back in datas1 of Resume getresumes).
package backend;

final class WorkExpActions {
    static void install(BackendServer s) {
        s.on("WorkExp/editworkexp", p -> ResumeActions.savePart(s, p, "WorkExp", "WEID", "comname", "W_ComName",
                "position", "W_Position", "entryd", "W_EntryD", "quitd", "W_QuitD", "content", "W_Content"));
        s.on("WorkExp/delworkexp", p -> ResumeActions.deletePart(s, p, "WorkExp"));
    }
}
