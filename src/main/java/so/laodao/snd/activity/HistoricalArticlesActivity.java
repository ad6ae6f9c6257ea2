/*
 * Lists past articles in a paged list and opens a tapped one in ArtShowActivity. onCreate sets up
 * the recycler and adapter, then requests the first page with cursor 0. Scrolling to the bottom
 * calls loadNextPage, which passes the last shown article's id as the cursor for the next request.
 * loadPage parses the JSON reply into VivArticle objects, replacing the list for cursor 0 and
 * appending otherwise. The loadingPage flag keeps at most one follow-up request in flight.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.HistoricalArticlesAdapt;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import so.laodao.snd.model.VivArticle;
import android.support.v7.widget.DividerItemDecoration;

public class HistoricalArticlesActivity extends AppCompatActivity {

    @Bind(R.id.history_recycler)
    RecyclerView historyRecycler;

    HistoricalArticlesAdapt adapter;

    /**
     * Set by loadNextPage when it sends a request and cleared by both onSuccess and onError. A
     * failed page can therefore be retried by scrolling again.
     */
    private boolean loadingPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_articles);
        ButterKnife.bind(this);

        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 1 equals DividerItemDecoration.VERTICAL, so a divider is drawn between stacked rows.
        historyRecycler.addItemDecoration(new DividerItemDecoration(this, 1));

        adapter = new HistoricalArticlesAdapt(this);
        historyRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new HistoricalArticlesAdapt.OnHistoricalArticleClickListener() {
            @Override
            public void onItemClick(View itemView, VivArticle data) {
                openArticle(data);
            }
        });

        historyRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires whenever the list can no longer scroll down, which can be many times
                // during one fling; loadNextPage ignores calls while a page is still loading.
                if (!recyclerView.canScrollVertically(1)) {
                    HistoricalArticlesActivity.this.loadNextPage();
                }
            }
        });
        // Cursor 0 requests the first page, and its reply replaces whatever the adapter holds.
        loadPage(0);
    }

    private void loadNextPage() {
        int itemCount = adapter.getItemCount();
        // An empty list has no last id to use as a cursor, so nothing loads here. The first page
        // only comes from onCreate.
        if (itemCount == 0 || loadingPage) {
            return;
        }
        loadingPage = true;
        // For example, with 15 rows loaded, the item at index 14 supplies the cursor.
        VivArticle lastItem = (VivArticle) adapter.getDatas().get(itemCount-1);
        // the id of the last loaded article marks where the next page starts
        loadPage(lastItem.getVivID());
    }

    private void loadPage(int loEnd){
        int pageSize = 15;
        ApiClient api = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // Cleared before parsing, so a malformed reply or a non-200 code still lets the
                // next scroll retry.
                loadingPage = false;
                try{
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("code");
                    // Any other code leaves the list unchanged.
                    if(code == 200) {

                        JSONArray jarry = obj.getJSONArray("datas");
                        List<VivArticle> articles = new ArrayList<VivArticle>();
                        for (int i = 0; i < jarry.length(); i++) {
                            JSONObject nobj = jarry.getJSONObject(i);
                            int id = nobj.getInt("ID");
                            VivArticle article = new VivArticle();
                            article.setVivID(id);
                            article.setArtimg(nobj.getString("N_Img"));
                            article.setArttitil(nobj.getString("N_Title"));
                            article.setContent(nobj.getString("N_Description"));
                            article.setUrl(nobj.getString("N_Url"));
                            article.setSendtime(nobj.getString("CreateDate"));
                            article.setReadNum(nobj.getInt("ReadNum"));
                            articles.add(article);
                        }

                        // loEnd is the cursor this request was sent with. Zero replaces the list;
                        // a nonzero last id appends the new page after the existing rows.
                        if(loEnd == 0) {
                            adapter.setDatas(articles);
                        } else {
                            adapter.addDatas(articles);
                        }

                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    // A parsing failure, such as a missing key, is only printed. Rows parsed
                    // before it are dropped too, because the list reaches the adapter only after
                    // the whole loop succeeds.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingPage = false;
            }
        });

        api.getDidiList(pageSize, loEnd, 0);
    }

    private void openArticle(VivArticle item) {
        String artUrl = item.getUrl();
        // Articles with an empty URL are not opened, so tapping them does nothing.
        if(artUrl.isEmpty()){
            return;
        }

        Intent intent = new Intent();
        // Hands the URL, title and description to ArtShowActivity under the keys Url, Title and
        // Content.
        intent.putExtra("Url",artUrl);
        intent.putExtra("Title", item.getArttitil());
        intent.putExtra("Content", item.getContent());
        intent.setClass(this,ArtShowActivity.class);
        startActivity(intent);
    }

    /**
     * Wired to the back view by the view binder, with repeat clicks debounced there.
     */
    @OnClick(R.id.vivi_back)
    public void onClick() {
        finish();
    }
}
