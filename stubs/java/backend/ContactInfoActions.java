// Stand-in for the app's backend: the ContactInfo service (/Api/ContactInfo/ContactInfo.ashx): a company
// asks for a resume's contacts (datas {R_Phone, R_Email}); opening a resume it has not viewed uses up one
// of its resume views, as SeeRecord seerecordp does.
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ContactInfoActions {
    static void install(BackendServer s) {
        s.on("ContactInfo/contacts", p -> {
            JSONObject company = PositionActions.company(s, p);
            JSONObject resume = s.find("Resume", "ID", p.get("rid"));
            String refused = company == null ? "请先完善公司信息" : SeeRecordActions.view(s, company, resume);
            return refused == null ? ok(ResumeActions.contacts(s, resume)) : fail(refused);
        });
    }
}
