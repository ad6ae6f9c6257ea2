// Stand-in for the app's backend: the User service (/Api/User/User.ashx): SMS codes, accounts,
// passwords (kept as the client sends them), one live session key per user, the user profile.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class UserActions {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void install(BackendServer s) {
        Map<String, String> codes = new HashMap<>(); // "phone/type" -> code sent
        s.on("User/smscode", p -> {
            String phone = p.get("phone"), type = p.get("type");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail("手机号不正确");
            }
            JSONObject user = s.find("User", "U_Lphone", phone);
            if ("reg".equals(type) && user != null) {
                return fail("该手机号已注册");
            }
            if (!"reg".equals(type) && user == null) {
                return fail("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(phone + "/" + type, code);
            s.sms(phone, code);
            return ok(code);
        });
        s.on("User/judgecode", p -> codeOk(codes, p, p.get("type")) ? ok() : fail("验证码错误"));
        s.on("User/register", p -> {
            String phone = p.get("phone");
            if (s.find("User", "U_Lphone", phone) != null) {
                return fail("该手机号已注册");
            }
            if (!codeOk(codes, p, "reg")) {
                return fail("验证码错误");
            }
            if (p.get("pwd") == null || p.get("pwd").isEmpty()) {
                return fail("密码不能为空");
            }
            codes.remove(phone + "/reg");
            JSONObject user = new JSONObject(true);
            for (String f : new String[]{"U_Name", "U_Head", "U_Position", "U_Age", "U_QQ", "U_Email", "U_Sex", "U_NickName"}) {
                user.put(f, "");
            }
            user.put("U_Lphone", phone);
            user.put("U_IsNick", 0);
            user.put("U_ComID", 0);
            user.put("U_ResID", 0);
            user.put("CreateDate", now());
            user.put("_pwd", p.get("pwd"));
            user.put("_invitcode", p.get("invitcode"));
            return session(s.insert("User", user));
        });
        s.on("User/forgetpwd", p -> {
            JSONObject user = s.find("User", "U_Lphone", p.get("phone"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!codeOk(codes, p, "forget")) {
                return fail("验证码错误");
            }
            codes.remove(p.get("phone") + "/forget");
            user.put("_pwd", p.get("pwd"));
            return ok();
        });
        s.on("User/login", p -> {
            String phone = p.get("phone");
            JSONObject user = s.find("User", phone != null && phone.contains("@") ? "U_Email" : "U_Lphone", phone);
            if (user == null || p.get("pwd") == null || !p.get("pwd").equals(user.getString("_pwd"))) {
                return fail("账号或密码错误");
            }
            return session(user);
        });
        s.on("User/judekey", p -> ok(s.me(p) == null ? 0 : 1));
        s.on("User/binddevice", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            String bound = user.getString("_equimenum"), device = p.get("equimenum");
            if (bound != null && !bound.isEmpty() && device != null && !device.isEmpty() && !bound.equals(device)) {
                Push.toUser(user, new JSONObject(Collections.singletonMap("Command", 0))); // logged in on another phone
            }
            user.put("_equimenum", p.get("equimenum"));
            user.put("_equimetype", p.get("equimetype"));
            return ok();
        });
        BackendServer.Action userinfo = p -> {
            JSONObject user = p.containsKey("id") ? s.find("User", "ID", p.get("id")) : s.me(p);
            return user == null ? fail(EXPIRED) : ok(user);
        };
        s.on("User/userinfo", userinfo);
        s.on("User/getuserinfo", userinfo);
        s.on("User/uploaduserhead", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            user.put("U_Head", p.get("url"));
            return ok();
        });

        // ---- the referral programme and the wallet's User actions (wallet job) ----
        s.on("User/applyextension", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            if (user.getIntValue("U_Role") == 1 || user.getIntValue("U_Role") == 2) {
                return fail("您已申请过人才大使");
            }
            user.put("U_Role", 1); // the operator's review sets 2 (approved) or 3 (refused)
            user.put("U_ExtenCode", String.valueOf(100000 + user.getIntValue("ID")));
            return ok();
        });
        s.on("User/walletb", p -> {
            JSONObject user = s.me(p);
            return user == null ? fail(EXPIRED) : WalletActions.walletInfo(s, user);
        });
        s.on("User/bindwx", p -> {
            JSONObject user = s.me(p);
            if (user == null || p.get("openid") == null || p.get("openid").isEmpty()) {
                return fail(user == null ? EXPIRED : "微信授权失败");
            }
            user.put("_openid", p.get("openid")); // WeChat's sign-in can't be had: the auth code stands for the openid
            return ok();
        });
        s.on("User/cashpwdset", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            if (!user.getString("U_Lphone").equals(p.get("phone"))) {
                return fail("请输入本账号绑定的手机号");
            }
            if (!codeOk(codes, p, "bindwx")) {
                return fail("验证码错误");
            }
            if (p.get("cashpwd") == null || !p.get("cashpwd").matches("\\d{6}")) {
                return fail("提现密码为6位数字");
            }
            codes.remove(p.get("phone") + "/bindwx");
            user.put("_cashpwd", p.get("cashpwd"));
            return ok();
        });

        // ---- job settings: account (e-mail, password) and nickname privacy ----
        s.on("User/updmail", p -> {
            JSONObject user = s.me(p), other = s.find("User", "U_Email", p.get("mail"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (other != null && other != user) {
                return fail("该邮箱已被使用");
            }
            user.put("U_Email", p.get("mail"));
            return ok();
        });
        s.on("User/updpwd", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            if (!user.getString("_pwd").equals(p.get("oldpwd"))) {
                return fail("原密码错误");
            }
            user.put("_pwd", p.get("newpwd"));
            return ok();
        });
        s.on("User/pbnick", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            user.put("U_NickName", p.get("nickname"));
            user.put("U_IsNick", "1".equals(p.get("isnick")) ? 1 : 0);
            return ok();
        });

        // ---- certification: the ID-card photo goes under review (U_CadStatus 1) ----
        s.on("User/cardapply", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            if (CompanyActions.text(p, "cardpath").isEmpty()) {
                return fail("请上传证件");
            }
            user.put("U_CadStatus", 1);
            user.put("U_CardPath", CompanyActions.text(p, "cardpath"));
            return ok();
        });
    }

    private static boolean codeOk(Map<String, String> codes, Map<String, String> p, String type) {
        String code = codes.get(p.get("phone") + "/" + type);
        return code != null && code.equals(p.get("smscode"));
    }

    /** A new session key replaces the user's old one: {code:200, datas:key, UID:id}. */
    private static JSONObject session(JSONObject user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        user.put("_key", key);
        JSONObject o = ok(key);
        o.put("UID", user.getIntValue("ID"));
        return o;
    }
}
