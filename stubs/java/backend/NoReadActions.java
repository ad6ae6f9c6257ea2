// Stand-in for the app's backend: the NoRead service (/Api/NoRead/NoRead.ashx): all the unread counts of
// the message centre in one answer, from the SeeRecord, ApplyRecord and PositionInvite rows.
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class NoReadActions {
    static void install(BackendServer s) {
        // datas0 who viewed me, datas1..4 news of my applications (in progress, unsuitable, 0, 0), datas5 new invitations.
        s.on("NoRead/getnoreadp", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            int[] counts = {SeeRecordActions.unreadViews(s, user), ApplyRecordActions.news(s, user, 1), ApplyRecordActions.news(s, user, 2), 0, 0,
                    PositionInviteActions.unread(s, i -> i.getIntValue("U_ID") == user.getIntValue("ID"), "_NewP")[0]};
            return counts(counts);
        });
        // datas0 who viewed our positions, datas1 new applications, datas2 confirmations, datas3/4 invitations accepted/refused.
        s.on("NoRead/getnoreadc", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            int[] answers = PositionInviteActions.unread(s, i -> i.getIntValue("C_ID") == company.getIntValue("ID"), "_NewC");
            return counts(new int[]{SeeRecordActions.unreadViewers(s, company), ApplyRecordActions.newApplications(s, company),
                    ApplyRecordActions.newConfirmations(s, company), answers[1], answers[2]});
        });
    }

    private static JSONObject counts(int[] counts) {
        JSONObject o = ok();
        for (int i = 0; i < counts.length; i++) {
            o.put("datas" + i, counts[i]);
        }
        return o;
    }
}
