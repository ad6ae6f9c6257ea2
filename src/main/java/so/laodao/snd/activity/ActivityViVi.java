/*
 * Lists the articles stored for the current role and refreshes them from the server. onCreate
 * shows the stored rows at once, posts an event with code 146 and starts a download. Each
 * downloaded item is merged into a stored VivArticle, and the list is then reloaded from storage.
 * Any VivArticle posted on EventBus also triggers that reload. The bus registration in onCreate is
 * paired with unregistering in onDestroy.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Update;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ViviAdapter;
import so.laodao.snd.model.VivArticle;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ClickListener;

public class ActivityViVi extends AppCompatActivity implements ClickListener {

    Context context;

    @Bind(R.id.vivi_back)
    RelativeLayout viviBack;
    @Bind(R.id.vivi_help)
    TextView viviHelp;
    @Bind(R.id.vivi_art_list)
    ListView viviArtList;

    ViviAdapter adapter;

    List<VivArticle> articleList;
    List<VivArticle> articles;
    int roleId;
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vivi);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;

        if (PrefUtil.getStringPref(getApplicationContext(), "key", "").isEmpty()) {
            IntentUtil.start(this, LoginActivity.class);
            // finish does not end this method, so the reads, the adapter setup and the download
            // below still run.
            this.finish();
        }

        articles = new ArrayList<>();
        // A missing role_id or User_ID reads as 0. That 0 then filters the stored rows and is
        // written onto every downloaded row.
        roleId = PrefUtil.getIntPref(getApplicationContext(), "role_id", 0);
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        adapter = new ViviAdapter(this, this);
        refreshArticles();
        EventBus.getDefault().post(new Event(146, null));
        fetchArticles();

        viviArtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VivArticle article = adapter.getMdata().get(i);
                String articleUrl = article.getUrl();
                if (articleUrl.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Url", articleUrl);
                intent.putExtra("Title", article.getArttitil());
                intent.putExtra("Content", article.getContent());
                intent.setClass(ActivityViVi.this, ArtShowActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void click(View v) {

    }

    @Override
    public void updata() {

    }

    @Override
    public void click(int position) {

    }

    @Override
    public void click(int potion, int article) {

    }

    private void refreshArticles() {
        List<VivArticle> all = VivArticle.getAll(roleId);
        // The rows are read before they are marked read, so the list given to the adapter keeps
        // the IsRead values it had before this call. Afterwards, every stored row with this
        // identity has IsRead 1.
        new Update(VivArticle.class).set("IsRead= ?", 1).where(" identity= ?", roleId).execute();
        adapter.setMdata(all);
        viviArtList.setAdapter(adapter);
    }

    private void fetchArticles() {
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray datas = jsonObject.getJSONArray("datas");
                        // The lists are cleared only after a 200 reply arrives, so a failed or
                        // rejected request leaves the stored rows on screen.
                        articles.clear();
                        adapter.getMdata().clear();
                        for (int i = 0; i < datas.length(); i++) {
                            JSONObject temp = datas.getJSONObject(i);
                            int vivId = temp.getInt("ID");
                            // getRandom gets the server ID. A null result leads to a new article;
                            // a returned article has its fields overwritten and is saved again.
                            VivArticle article = VivArticle.getRandom(vivId);
                            if (article == null) {
                                article = new VivArticle();
                            }
                            article.setUserID(userId);
                            article.setIdentity(roleId);
                            article.setVivID(vivId);
                            article.setArtimg(temp.getString("N_Img"));
                            article.setArttitil(temp.getString("N_Title"));
                            article.setContent(temp.getString("N_Description"));
                            article.setUrl(temp.getString("N_Url"));
                            article.setIsRead(1);
                            article.setSendtime(temp.getString("CreateDate"));
                            // Each item is saved as soon as it is filled in. If a later item lacks
                            // a field and parsing throws, the earlier items stay stored, but the
                            // list is not reloaded.
                            article.save();
                            articles.add(article);
                        }
                        refreshArticles();
                    }
                } catch (Exception e) {
                    // A parse error only prints a stack trace and shows no toast, unlike a
                    // transport error in onError.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(ActivityViVi.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).getDidi(10, 0);
    }


    @OnClick({R.id.vivi_back, R.id.vivi_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vivi_back:
                this.finish();
                break;
            case R.id.vivi_help:
                Intent intent = new Intent();
                intent.setClass(this, HistoricalArticlesActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloVivi(VivArticle article) {
        refreshArticles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
