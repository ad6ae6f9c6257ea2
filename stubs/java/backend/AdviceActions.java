// Stand-in for the app's backend: the Advice service (/Api/Advice/Advice.ashx): keeps the feedback
// a user sends (rows U_ID, A_Mail, A_Contents, CreateDate); nothing reads it back.
package backend;

import com.alibaba.fastjson.JSONObject;


import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class AdviceActions {
    static void install(BackendServer s) {
        s.on("Advice/advice", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            if (p.get("contents") == null || p.get("contents").trim().isEmpty()) {
                return fail("请输入您的宝贵意见");
            }
            JSONObject row = new JSONObject(true);
            row.put("U_ID", user.getIntValue("ID"));
            row.put("A_Mail", p.getOrDefault("mail", ""));
            row.put("A_Contents", p.get("contents"));
            row.put("CreateDate", now());
            s.insert("Advice", row);
            return ok();
        });
    }
}
