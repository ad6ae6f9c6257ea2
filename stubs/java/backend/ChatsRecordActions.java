// Stand-in for the app's backend: the ChatsRecord service (/Api/ChatsRecord/ChatsRecord.ashx): one chat
// room per pair of users (ChatsRoom: UID, UIDS), its messages (ChatsRecord: CMID, UID sender, UIDS
// receiver, CR_Contents, CR_Type, CreateDate), each pushed to the receiver's device (Command 2), the
// users a user has blocked (ChatShiled: UID, UIDS, Role), and the chat partner's name and avatar.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;


import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ChatsRecordActions {
    static void install(BackendServer s) {
        s.on("ChatsRecord/addchatsroom", p -> {
            JSONObject user = s.me(p), other = s.find("User", "ID", p.get("uids"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (other == null) {
                return fail("该用户不存在");
            }
            JSONObject room = room(s, user.get("ID"), other.get("ID"));
            if (room == null) {
                room = new JSONObject(true);
                room.put("UID", user.getIntValue("ID"));
                room.put("UIDS", other.getIntValue("ID"));
                room.put("Name", p.get("name"));
                room.put("CreateDate", now());
                s.insert("ChatsRoom", room);
            }
            JSONObject o = ok();
            o.put("CMID", room.getIntValue("ID"));
            return o;
        });
        s.on("ChatsRecord/addchatsrecord", p -> {
            JSONObject user = s.me(p), other = s.find("User", "ID", p.get("uids"));
            JSONObject room = s.find("ChatsRoom", "ID", p.get("cmid"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (other == null || room == null || room != room(s, user.get("ID"), other.get("ID"))) {
                return fail("会话不存在");
            }
            if (p.get("contents") == null || p.get("contents").trim().isEmpty()) {
                return fail("请输入要发送的内容");
            }
            if (shield(s, other.get("ID"), user.get("ID")) != null) {
                JSONObject refused = fail("对方已屏蔽你的消息");
                refused.put("code", -102);
                return refused;
            }
            JSONObject msg = new JSONObject(true);
            msg.put("CMID", room.getIntValue("ID"));
            msg.put("UID", user.getIntValue("ID"));
            msg.put("UIDS", other.getIntValue("ID"));
            msg.put("CR_Contents", p.get("contents"));
            msg.put("CR_Type", Integer.parseInt(p.getOrDefault("type", "0")));
            msg.put("CreateDate", now());
            s.insert("ChatsRecord", msg);

            JSONObject push = new JSONObject(true); // as MessageReceiver reads Command 2
            push.put("Command", 2);
            push.put("CRID", msg.get("ID"));
            push.put("UID", msg.get("UID"));
            push.put("UIDS", msg.get("UIDS"));
            push.put("Contents", msg.get("CR_Contents"));
            push.put("Type", msg.get("CR_Type"));
            push.put("CMID", msg.get("CMID"));
            push.put("CreateDate", msg.get("CreateDate"));
            push.put("Head", user.getString("U_Head"));
            push.put("Name", user.getString("U_Name"));
            Push.toUser(other, push);
            JSONObject o = ok();
            o.put("CRID", msg.getIntValue("ID"));
            return o;
        });
        s.on("ChatsRecord/getchatsrecord", p -> {
            JSONObject user = s.me(p), room = s.find("ChatsRoom", "ID", p.get("cmid"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (room == null || (user.getIntValue("ID") != room.getIntValue("UID") && user.getIntValue("ID") != room.getIntValue("UIDS"))) {
                return fail("会话不存在");
            }
            // the newest `top` messages before the cursor (the ID of the oldest one received; 0: the newest)
            int crid = Integer.parseInt(p.getOrDefault("crid", "0")), top = Integer.parseInt(p.getOrDefault("top", "20"));
            JSONArray page = new JSONArray();
            JSONArray all = s.table("ChatsRecord");
            for (int i = all.size() - 1; i >= 0 && page.size() < top; i--) {
                JSONObject msg = all.getJSONObject(i);
                if (msg.getIntValue("CMID") == room.getIntValue("ID") && (crid == 0 || msg.getIntValue("ID") < crid)) {
                    page.add(0, msg);
                }
            }
            return ok(page);
        });
        s.on("ChatsRecord/chatuserinfo", p -> {
            JSONObject other = s.find("User", "ID", p.get("id"));
            if (other == null) {
                return fail("该用户不存在");
            }
            JSONObject info = new JSONObject(true);
            info.put("ID", other.getIntValue("ID"));
            info.put("U_Name", other.getString("U_Name"));
            info.put("U_Head", other.getString("U_Head"));
            JSONArray datas = new JSONArray();
            datas.add(info);
            return ok(datas);
        });
        s.on("ChatsRecord/getchatshiled", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            JSONObject row = shield(s, user.get("ID"), p.get("uids"));
            return ok(row == null ? 0 : row.getIntValue("ID"));
        });
        s.on("ChatsRecord/addchatshiled", p -> {
            JSONObject user = s.me(p), other = s.find("User", "ID", p.get("uids"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (other == null) {
                return fail("该用户不存在");
            }
            if (shield(s, user.get("ID"), other.get("ID")) != null) {
                return fail("已屏蔽该用户的消息");
            }
            JSONObject row = new JSONObject(true);
            row.put("UID", user.getIntValue("ID"));
            row.put("UIDS", other.getIntValue("ID"));
            row.put("Role", Integer.parseInt(p.getOrDefault("role", "0")));
            row.put("CreateDate", now());
            return ok(s.insert("ChatShiled", row).getIntValue("ID"));
        });
        s.on("ChatsRecord/delchatshiled", p -> {
            JSONObject user = s.me(p), row = s.find("ChatShiled", "ID", p.get("id"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (row == null || row.getIntValue("UID") != user.getIntValue("ID")) {
                return fail("未屏蔽该用户的消息");
            }
            s.table("ChatShiled").remove(row);
            return ok();
        });
    }

    /** The room of these two users, whichever of them opened it, or null. */
    private static JSONObject room(BackendServer s, Object a, Object b) {
        for (Object o : s.table("ChatsRoom")) {
            JSONObject room = (JSONObject) o;
            String from = room.getString("UID"), to = room.getString("UIDS");
            if (from.equals(String.valueOf(a)) && to.equals(String.valueOf(b)) || from.equals(String.valueOf(b)) && to.equals(String.valueOf(a))) {
                return room;
            }
        }
        return null;
    }

    /** The row by which this user blocks the other's messages, or null. */
    private static JSONObject shield(BackendServer s, Object userId, Object otherId) {
        for (Object o : s.table("ChatShiled")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("UID").equals(String.valueOf(userId)) && row.getString("UIDS").equals(String.valueOf(otherId))) {
                return row;
            }
        }
        return null;
    }

}
