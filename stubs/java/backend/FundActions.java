// Stand-in for the app's backend: the Fund service (/Page/Fund/Fund.ashx): the Discover article feed
// from the seed table stubs/backend/Fund.json, newest first, paged by the last article ID the app
// holds; the banner articles (F_ImgT 3) come with the first page only. Each article's page (F_Url)
// is served on its host, made from the article's fields.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;

import static backend.BackendServer.ok;

final class FundActions {
    static void install(BackendServer s) {
        for (Object o : s.table("Fund")) {
            JSONObject art = (JSONObject) o;
            String url = art.getString("F_Url");
            String page = "<html><head><meta charset=\"utf-8\"><title>" + art.getString("F_Title") + "</title></head><body><h1>"
                    + art.getString("F_Title") + "</h1><p>" + art.getString("F_Author") + " · " + art.getString("F_Sources")
                    + "</p><p>" + art.getString("F_Description") + "</p></body></html>";
            s.serve(url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1), page.getBytes(StandardCharsets.UTF_8));
        }
        s.on("Fund/fapplist", p -> {
            int fid = Integer.parseInt(p.getOrDefault("fid", "0")), top = Integer.parseInt(p.getOrDefault("top", "20"));
            JSONArray all = new JSONArray(new ArrayList<>(s.table("Fund")));
            all.sort(Comparator.comparingInt(o -> -((JSONObject) o).getIntValue("ID")));
            JSONArray banner = new JSONArray(), list = new JSONArray();
            for (Object o : all) {
                JSONObject art = (JSONObject) o;
                if (art.getIntValue("F_ImgT") == 3) {
                    if (fid == 0) {
                        banner.add(art);
                    }
                } else if ((fid == 0 || art.getIntValue("ID") < fid) && list.size() < top) {
                    list.add(art);
                }
            }
            JSONObject answer = ok();
            answer.put("datas0", banner);
            answer.put("datas1", list);
            return answer;
        });
    }
}
