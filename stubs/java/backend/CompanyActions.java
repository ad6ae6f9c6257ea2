// Stand-in for the app's backend: the Company service (/Api/Company/Company.ashx): the company an HR
// creates and edits (base info, logo, address, introductions, photos), its certification, its view
// quota and completeness prompt, and its HR accounts. A user belongs to the company of its U_ComID;
// the company's UID is its main HR (the admin).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class CompanyActions {
    private static final String[] HR_FIELDS = {"U_Name", "U_Head", "U_Position", "U_Age", "U_QQ", "U_Email", "U_Sex", "U_NickName"};

    static void install(BackendServer s) {
        s.on("Company/editcompanys", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            if (text(p, "cname").isEmpty()) {
                return fail("请输入企业全称");
            }
            JSONObject company = s.find("Company", "ID", user.getIntValue("U_ComID"));
            if (company == null) {
                company = newCompany(s, user);
            }
            company.put("C_Name", text(p, "cname"));
            company.put("C_Logo", text(p, "clogo"));
            company.put("C_Nature", number(p, "nature"));
            JSONObject nature = s.find("Nature", "ID", number(p, "nature"));
            company.put("W_Name", nature == null ? "" : nature.getString("W_Name"));
            company.put("C_Industry", number(p, "industry"));
            company.put("C_Industrys", number(p, "industrys"));
            JSONObject industry = s.find("Industry", "ID", number(p, "industry"));
            JSONObject sub = s.find("Industry", "ID", number(p, "industrys"));
            company.put("I_Name", industry == null ? "" : industry.getString("I_Name"));
            company.put("I_NameP", sub == null ? null : sub.getString("I_Name"));
            company.put("C_Scale", text(p, "scale"));
            company.put("C_ScaleID", number(p, "scaleid"));
            company.put("C_Mails", text(p, "mail"));
            company.put("C_Phone", text(p, "cphone"));
            company.put("C_Province", text(p, "province"));
            company.put("C_City", text(p, "city"));
            company.put("C_Area", text(p, "area"));
            company.put("C_Address", text(p, "address"));
            company.put("C_Longitude", decimal(p, "longitude"));
            company.put("C_Latitude", decimal(p, "latitude"));
            if (!text(p, "name").isEmpty()) {
                user.put("U_Name", text(p, "name"));
            }
            JSONObject o = ok();
            o.put("CID", company.getIntValue("ID"));
            return o;
        });
        s.on("Company/getcompanys", p -> {
            JSONObject company = s.find("Company", "ID", p.get("cid"));
            if (company == null) {
                return fail("该企业不存在");
            }
            JSONArray welfare = new JSONArray();
            for (Object o : s.table("ComWelfare")) {
                if (company.getIntValue("ID") == ((JSONObject) o).getIntValue("C_ID")) {
                    welfare.add(o);
                }
            }
            // The names are stored when the company is saved; a row put in by a test may lack them.
            JSONObject row = new JSONObject(true);
            row.putAll(company);
            if (!row.containsKey("I_Name")) {
                JSONObject industry = s.find("Industry", "ID", company.get("C_Industry"));
                JSONObject sub = s.find("Industry", "ID", company.get("C_Industrys"));
                row.put("I_Name", industry == null ? "" : industry.getString("I_Name"));
                row.put("I_NameP", sub == null ? null : sub.getString("I_Name"));
            }
            JSONObject o = ok();
            o.put("datas0", new JSONArray().fluentAdd(row));
            o.put("datas1", welfare);
            return o;
        });
        s.on("Company/uploadcompicture", p -> {
            JSONObject company = ownCompany(s, p);
            if (company == null) {
                return fail(EXPIRED);
            }
            // Only what the caller sends is changed: the rich-text editor sends just introdutions.
            String[][] fields = {{"url", "C_Path"}, {"introdution", "C_Introdution"}, {"introdutions", "C_Introdutions"}};
            for (String[] f : fields) {
                if (!text(p, f[0]).isEmpty()) {
                    company.put(f[1], text(p, f[0]));
                }
            }
            return ok();
        });
        s.on("Company/editcomintro", p -> {
            JSONObject company = ownCompany(s, p);
            if (company == null) {
                return fail(EXPIRED);
            }
            company.put("C_Paths", text(p, "introdution")); // the strength photos (ComPowActivity)
            return ok();
        });
        s.on("Company/cpapply", p -> {
            JSONObject company = ownCompany(s, p);
            if (company == null) {
                return fail("请先完善企业信息");
            }
            if (text(p, "cbuspath").isEmpty()) {
                return fail("请上传营业执照");
            }
            company.put("C_AduitStatus", 1);
            company.put("C_BusinessPath", text(p, "cbuspath"));
            return ok();
        });
        s.on("Company/cpaduits", p -> companyRow(s, p, "C_AduitStatus", "C_BusinessPath"));
        s.on("Company/comseenum", p -> companyRow(s, p, "C_SeeNumAll", "C_SeeNumUsed", "C_SeeNum"));
        s.on("Company/getcpromt", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            JSONObject company = s.find("Company", "ID", user.getIntValue("U_ComID"));
            int flag = 0;
            String message = "";
            // Complete: every field the base-info form asks for, and an introduction.
            for (String f : new String[]{"C_Name", "C_Logo", "W_Name", "C_Scale", "C_Phone", "C_Mails", "C_Address"}) {
                if (company == null || blank(company, f) || company.getIntValue("C_Industry") == 0) {
                    flag = 1;
                    message = "公司信息不完善,请先完善信息";
                }
            }
            if (flag == 0 && blank(company, "C_Introdution") && blank(company, "C_Introdutions")) {
                flag = 2;
                message = "公司简介信息异常,请先修改信息";
            }
            JSONObject o = ok(flag);
            o.put("messge", message);
            return o;
        });

        // ---- HR accounts of a company ----
        s.on("Company/comuserlist", p -> {
            JSONObject company = ownCompany(s, p);
            if (company == null) {
                return fail(EXPIRED);
            }
            JSONArray list = new JSONArray();
            list.add(s.find("User", "ID", company.getIntValue("UID")));
            for (Object o : s.table("User")) {
                JSONObject u = (JSONObject) o;
                if (u.getIntValue("U_ComID") == company.getIntValue("ID") && u.getIntValue("ID") != company.getIntValue("UID")) {
                    list.add(u);
                }
            }
            return ok(list);
        });
        s.on("Company/checkphone", p -> {
            if (s.me(p) == null) {
                return fail(EXPIRED);
            }
            JSONObject user = s.find("User", "U_Lphone", p.get("phone"));
            if (user == null) {
                return fail("该手机号未注册，保存后将以此号码开通HR账号");
            }
            if (user.getIntValue("U_ComID") != 0) {
                JSONObject o = fail("该手机号已是企业HR");
                o.put("code", -300);
                return o;
            }
            JSONArray datas = new JSONArray();
            datas.add(user);
            return ok(datas);
        });
        s.on("Company/addcomuser", p -> {
            JSONObject company = ownCompany(s, p);
            if (company == null) {
                return fail(EXPIRED);
            }
            int id = number(p, "id");
            JSONObject hr = id != 0 ? s.find("User", "ID", id) : s.find("User", "U_Lphone", p.get("phone"));
            if (hr == null && id != 0) {
                return fail("该HR不存在");
            }
            if (hr == null) {
                if (!text(p, "phone").matches("1\\d{10}")) {
                    return fail("手机号不正确");
                }
                hr = newUser(s, text(p, "phone"));
            } else if (hr.getIntValue("U_ComID") != 0 && hr.getIntValue("U_ComID") != company.getIntValue("ID")) {
                return fail("该手机号已是其他企业的HR");
            }
            hr.put("U_ComID", company.getIntValue("ID"));
            String[][] fields = {{"name", "U_Name"}, {"position", "U_Position"}, {"mail", "U_Email"}, {"qq", "U_QQ"}, {"url", "U_Head"}};
            for (String[] f : fields) {
                if (!text(p, f[0]).isEmpty()) {
                    hr.put(f[1], text(p, f[0]));
                }
            }
            JSONObject o = ok();
            o.put("HRID", hr.getIntValue("ID"));
            return o;
        });
        s.on("Company/deluserinfo", p -> {
            JSONObject company = ownCompany(s, p);
            if (company == null) {
                return fail(EXPIRED);
            }
            JSONObject admin = s.me(p);
            JSONObject hr = s.find("User", "ID", p.get("ucid"));
            if (admin.getIntValue("ID") != company.getIntValue("UID")) {
                return fail("只有主HR可以解除HR账号");
            }
            if (hr == null || hr.getIntValue("U_ComID") != company.getIntValue("ID")) {
                return fail("该HR不存在");
            }
            if (hr.getIntValue("ID") == company.getIntValue("UID")) {
                return fail("不能删除管理员账号");
            }
            hr.put("U_ComID", 0);
            return ok();
        });
        s.on("Company/transferhr", p -> {
            JSONObject admin = s.me(p);
            JSONObject company = admin == null ? null : s.find("Company", "ID", admin.getIntValue("U_ComID"));
            if (company == null) {
                return fail(EXPIRED);
            }
            JSONObject hr = s.find("User", "ID", p.get("usid"));
            if (admin.getIntValue("ID") != company.getIntValue("UID")) {
                return fail("只有主HR可以移交");
            }
            if (hr == null || hr == admin || hr.getIntValue("U_ComID") != company.getIntValue("ID")) {
                return fail("该HR不存在");
            }
            company.put("UID", hr.getIntValue("ID"));
            return ok();
        });
        s.on("Company/editcuser", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            String[][] fields = {{"uhead", "U_Head"}, {"name", "U_Name"}, {"mail", "U_Email"}, {"qq", "U_QQ"}, {"position", "U_Position"}};
            for (String[] f : fields) {
                user.put(f[1], text(p, f[0]));
            }
            JSONObject o = ok();
            o.put("HRID", user.getIntValue("ID"));
            return o;
        });
    }

    /** The caller's company when the key is live and cid (if sent) is that company, else null. */
    private static JSONObject ownCompany(BackendServer s, Map<String, String> p) {
        JSONObject user = s.me(p);
        JSONObject company = user == null ? null : s.find("Company", "ID", user.getIntValue("U_ComID"));
        return company == null || (p.containsKey("cid") && number(p, "cid") != company.getIntValue("ID")) ? null : company;
    }

    /** {code:200, datas:[{those fields of the caller's company}]}. */
    private static JSONObject companyRow(BackendServer s, Map<String, String> p, String... fields) {
        JSONObject company = ownCompany(s, p);
        if (company == null) {
            return fail("请先完善企业信息");
        }
        JSONObject row = new JSONObject(true);
        for (String f : fields) {
            row.put(f, company.get(f) != null ? company.get(f) : f.endsWith("Path") ? "" : 0);
        }
        JSONArray datas = new JSONArray();
        datas.add(row);
        return ok(datas);
    }

    private static JSONObject newCompany(BackendServer s, JSONObject user) {
        JSONObject c = new JSONObject(true);
        c.put("UID", user.getIntValue("ID"));
        for (String f : new String[]{"C_NickName", "C_ClDate", "C_BusinessPath", "C_Welfare", "C_Introdution",
                "C_Introdutions", "C_Path", "C_Paths", "C_Video", "C_Vcover"}) {
            c.put(f, "");
        }
        for (String f : new String[]{"C_Fund", "C_AduitStatus", "C_SeeNumAll", "C_SeeNumUsed", "C_SeeNum", "CyNum"}) {
            c.put(f, 0);
        }
        c.put("CreateDate", now());
        s.insert("Company", c);
        user.put("U_ComID", c.getIntValue("ID"));
        return c;
    }

    /** An account made for an HR added by phone: it has no password until one is set through "forgot password". */
    private static JSONObject newUser(BackendServer s, String phone) {
        JSONObject user = new JSONObject(true);
        for (String f : HR_FIELDS) {
            user.put(f, "");
        }
        user.put("U_Lphone", phone);
        user.put("U_IsNick", 0);
        user.put("U_ComID", 0);
        user.put("U_ResID", 0);
        user.put("CreateDate", now());
        return s.insert("User", user);
    }


    private static boolean blank(JSONObject row, String field) {
        return row.getString(field) == null || row.getString(field).isEmpty();
    }

    /** The parameter as text; a value the client sent as null ("null") is empty. */
    static String text(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    private static int number(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(text(p, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double decimal(Map<String, String> p, String name) {
        try {
            return Double.parseDouble(text(p, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
