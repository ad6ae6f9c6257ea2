/*
 * Shows a pull-to-refresh, load-more article list filled from a paged network call, with each
 * page's raw JSON kept in a disk cache keyed by the paging cursor. onCreateView wires the
 * XListView callbacks and starts the first load. loadArtList picks cache or network,
 * requestArtList fetches and caches, and parseArtList turns the JSON into Article items for
 * ArtAdapter. Every path ends in finishLoading so the list's refresh and load-more indicators
 * stop. The paging cursor is the ID of the last item shown, with 0 meaning the first page.
 */
package so.laodao.snd.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.FundApi2;
import so.laodao.snd.adapter.ArtAdapter;
import event.Article;
import callback.VolleyCallback;
import so.laodao.snd.util.DataCache;
import so.laodao.snd.util.Md5Util;
import so.laodao.snd.util.NetworkUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.XListView;

/**
 * 发现
 */
public class FindFragment extends Fragment {

    /**
     * Filled by ButterKnife in onCreateView and set back to null on unbind, which is why the
     * network callbacks check it before touching the UI.
     */
    @Bind(R.id.art_list)
    XListView artList;
    /**
     * Holds the Articles on screen; its last item's ID is the cursor for the next page.
     */
    ArtAdapter artAdapter;
    /**
     * Must be set before the first loadArtList call, since both cache lookup and storing read it.
     */
    private DataCache dataCache;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_findart, container,false);
        // Binding must come before artList is used below, since it is what assigns the field from
        // the inflated view.
        ButterKnife.bind(this, view);
        artAdapter = new ArtAdapter(getActivity());
        artList.setAdapter(artAdapter);
        artList.setPullLoadEnable(true);
        artList.setPullRefreshEnable(true);
        artList.setXListViewListener(new XListView.ListViewListener() {
            @Override
            public void onRefresh() {
                loadArtList(0);
            }

            @Override
            public void onLoadMore() {
                List<Article> artInfoList = artAdapter.getLists();
                // An empty list has no last ID to page from, so the indicators are just stopped.
                if (artInfoList.isEmpty()) {
                    finishLoading();
                    return;
                }
                // Example: if the last shown item has ID 57, the next request and its cache key
                // both use 57.
                int lastId = artInfoList.get(artInfoList.size() - 1).getID();
                loadArtList(lastId);
            }
        });
        // Obtained here, after the listener is set but before the first load below reads it.
        dataCache = DataCache.get(getActivity());
        loadArtList(0);
        return view;
    }

    //加载发现列表数据，lastId：分页，lastId==0代表刷新
    private void loadArtList(int lastId) {
        // Offline, every page, including the first, comes only from the cache; a missing entry or
        // a parse failure just stops the indicators.
        if (NetworkUtil.isNetworkAvailable(getActivity()) == false) {//无网络
            try {
                // The key is the MD5 of "loadArtList" plus the cursor, e.g. "loadArtList0" for the
                // first page, and matches the key requestArtList stores under.
                String dataKey = Md5Util.getMD5("loadArtList"+lastId);
                String cache = dataCache.getAsString(dataKey);
                if (cache == null) {//无缓存
                    finishLoading();
                    return;
                }
                parseArtList(cache, lastId);
            } catch (Exception e) {
                e.printStackTrace();
                finishLoading();
            }
            return;
        }
        // Online, the first page always goes to the network, so a refresh is never served from the
        // cache.
        if (lastId == 0) {//刷新
            requestArtList(lastId);//请求网络
        } else {
            // Later pages prefer the cache: once a page for a given cursor has been stored, it is
            // not fetched again while that entry exists.
            try {
                String dataKey = Md5Util.getMD5("loadArtList"+lastId);
                String cache = dataCache.getAsString(dataKey);
                if (cache != null) {//有缓存
                    parseArtList(cache, lastId);
                } else {//无缓存
                    requestArtList(lastId);//请求网络
                }
            } catch (Exception e) {
                // A cache read or parse failure falls back to the network.
                e.printStackTrace();
                requestArtList(lastId);//请求网络
            }

        }
    }

    //请求网络数据
    void requestArtList(final int lastId) {
        // Asks for 20 items after the cursor; both callbacks run asynchronously, possibly after
        // the view is gone.
        new FundApi2(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String jsonStr) {

                try {
                    String dataKey = Md5Util.getMD5("loadArtList"+lastId);
                    // The response is cached before the view check, so a reply that arrives after
                    // the view is destroyed still fills the cache.
                    dataCache.put(dataKey, jsonStr);
                    // artList is null after unbind, so no UI work is done for a destroyed view.
                    if (artList == null) {
                        return;
                    }
                    parseArtList(jsonStr, lastId);
                } catch (Exception e) {
                    // A malformed reply is only logged; finishLoading below still stops the
                    // indicators.
                    e.printStackTrace();
                }
                finishLoading();
            }

            @Override
            public void onError(VolleyError error) {
                // Errors leave the list as it was, with no cache fallback.
                if (artList != null) {
                    finishLoading();
                }
            }
        }).getArtListInfo(lastId, 20);
    }

    //解析列表数据
    private void parseArtList(String jsonStr,int lastId) throws JSONException {
        // A missing key or wrong type makes org.json throw JSONException, which each caller
        // catches.
        JSONObject jsonObject = new JSONObject(jsonStr);
        int code = jsonObject.getInt("code");
        // Any other code leaves the adapter untouched and only stops the indicators.
        if (code == 200){
            List<Article> atmList = new ArrayList<>();
            atmList.clear();
            // Only the first page carries "datas0". Its entries are gathered into one grouping
            // Article with F_ImgT 3, placed ahead of the "datas1" items.
            if (lastId == 0){//第一页数据有特殊结构，类型为3的需要放在list里面
                JSONArray datas0 = jsonObject.getJSONArray("datas0");
                Article atmGroup = new Article();
                List<Article> atmList0 = new ArrayList<>();
                for (int i = 0; i < datas0.length(); i++) {
                    Article atm0 = new Article();
                    JSONObject object = (JSONObject) datas0.get(i);
                    int id = object.getInt("ID");
                    atm0.setID(id);
                    String f_Title = object.getString("F_Title");
                    atm0.setF_Title(f_Title);
                    int f_Class = object.getInt("F_Class");
                    atm0.setF_Class(f_Class);
                    String img = object.getString("F_Img");
                    // Only the first comma-separated image is kept, e.g. "a.jpg,b.jpg" gives
                    // "a.jpg".
                    String[] imgs = img.split(",");
                    if (imgs!=null && imgs.length>=1){
                        atm0.setF_Img(imgs[0]);
                        int f_ImgT = object.getInt("F_ImgT");
                        atm0.setF_ImgT(f_ImgT);
                        String f_Description = object.getString("F_Description");
                        atm0.setF_Description(f_Description);
                        String f_Sources = object.getString("F_Sources");
                        // F_Sources is set only when NullCheckUtils.checkNullPoint accepts it;
                        // otherwise the Article keeps its default.
                        if (NullCheckUtils.checkNullPoint(f_Sources))
                            atm0.setF_Sources(f_Sources);
                        String f_Tag = object.getString("F_Tag");
                        atm0.setF_Tag(f_Tag);
                        String f_Url = object.getString("F_Url");
                        atm0.setF_Url(f_Url);
                        int f_UrlT = object.getInt("F_UrlT");
                        atm0.setF_UrlT(f_UrlT);
                        String f_Author = object.getString("F_Author");
                        atm0.setF_Author(f_Author);
                        String createDate = object.getString("CreateDate");
                        atm0.setCreateDate(createDate);
                        int CID = object.getInt("CID");
                        atm0.setCom_id(CID);
                        atmList0.add(atm0);
                    }
                }
                // No group entry is added when datas0 yields no items.
                if (atmList0.size()>0){
                    atmGroup.setArtDataList(atmList0);
                    atmGroup.setF_ImgT(3);
                    atmList.add(atmGroup);
                }
            }
            // datas1 is required on every page, the first one included; its absence throws.
            JSONArray datas1 = jsonObject.getJSONArray("datas1");
            Article atm1 = null;
            for (int i = 0; i < datas1.length(); i++) {
                atm1 = new Article();
                JSONObject object = (JSONObject) datas1.get(i);
                int id = object.getInt("ID");
                atm1.setID(id);
                String f_Title = object.getString("F_Title");
                atm1.setF_Title(f_Title);
                int f_Class = object.getInt("F_Class");
                atm1.setF_Class(f_Class);
                String img = object.getString("F_Img");
                // Unlike datas0, the F_Img string is kept whole here.
                atm1.setF_Img(img);
                int f_ImgT = object.getInt("F_ImgT");
                // Entries whose F_ImgT is not 0, 1 or 2 are skipped entirely, so a page can yield
                // fewer Articles than datas1 holds.
                if (f_ImgT==1 || f_ImgT==2 || f_ImgT==0){
                    atm1.setF_ImgT(f_ImgT);
                    String f_Description = object.getString("F_Description");
                    atm1.setF_Description(f_Description);
                    String f_Sources = object.getString("F_Sources");
                    if (NullCheckUtils.checkNullPoint(f_Sources))
                        atm1.setF_Sources(f_Sources);
                    String f_Tag = object.getString("F_Tag");
                    atm1.setF_Tag(f_Tag);
                    int f_UrlT = object.getInt("F_UrlT");
                    String f_Url = object.getString("F_Url");
                    atm1.setF_Url(f_Url);
                    atm1.setF_UrlT(f_UrlT);
                    String f_Author = object.getString("F_Author");
                    atm1.setF_Author(f_Author);
                    String createDate = object.getString("CreateDate");
                    atm1.setCreateDate(createDate);
                    int CID = object.getInt("CID");
                    atm1.setCom_id(CID);
                    atmList.add(atm1);
                }
            }
            // The first page replaces the adapter's list; later pages append to it.
            if (lastId==0){
                artAdapter.setLists(atmList);
            }else {
                artAdapter.addLists(atmList);
            }
            // The list view is hidden when the adapter holds nothing, e.g. a first page with no
            // usable entries.
            if (artAdapter.getLists().size()>0){
                artList.setVisibility(View.VISIBLE);
            }else{
                artList.setVisibility(View.GONE);
            }
            artAdapter.notifyDataSetChanged();
        }

        // Reached for any response code, so the indicators stop even on a non-200 reply.
        finishLoading();
    }

    //刷新、获取更多数据后关闭刷新、加载头
    private void finishLoading() {
        // Both indicators are stopped whichever one was active, and the shown refresh time becomes
        // the current time in locale format.
        artList.stopRefresh();
        artList.stopLoadMore();
        artList.setRefreshTime(new Date().toLocaleString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated unbind sets artList to null, which the pending network callbacks check.
        ButterKnife.unbind(this);

        // 通过反射清空 mChildFragmentManager
        try {
            // Clears Fragment's private mChildFragmentManager field by reflection; if the field
            // does not exist or cannot be written, the fragment fails with a RuntimeException.
            Field childFragmentManagerField = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManagerField.setAccessible(true);
            childFragmentManagerField.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
