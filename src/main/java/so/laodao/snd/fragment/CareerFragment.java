/*
 * Shows a pageable list of workplace posts from WorkplaceApi in an XListView and keeps it in step
 * with EventBus events. onCreateView binds views, registers for events and requests the first page
 * through init(0); pull-to-refresh asks for page zero again, and load-more passes the last shown
 * item's ID so init appends. The adapter clAdapter is the shared state: it is created from the
 * first non-empty page, and afterwards refresh, paging and the two subscriber methods edit its
 * list in place. onDestroyView unbinds and unregisters, and init's callback checks for the cleared
 * list view.
 */
package so.laodao.snd.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.activity.ActivitySendArt;
import so.laodao.snd.activity.RoleChooseLoginActivity;
import so.laodao.snd.adapter.CareerlistAdapter;
import so.laodao.snd.api.WorkplaceApi;
import so.laodao.snd.data.CareerArt;
import so.laodao.snd.data.WorkplaceDate;
import so.laodao.snd.entity.EventData;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.XListView;

public class CareerFragment extends Fragment {

    @Bind(R.id.add_carrerart)
    ImageView addCarrerart;
    @Bind(R.id.career_list)
    XListView careerList;
    @Bind(R.id.default_page)
    RelativeLayout defaultPage;
    /**
     * Null until a page with at least one item arrives; the handlers check it before reading the
     * list.
     */
    private CareerlistAdapter clAdapter;
    /**
     * Holds the adapter's list as taken by onLoadMore and the event handlers; their edits are
     * handed back through setDatas.
     */
    private List<WorkplaceDate.DatasBean> datas;
    private Context mcontext;
    private List<CareerArt> mdata = null;
    /**
     * Index of the item named by the latest getzanoreply event.
     */
    int position;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_career, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        // Paired with the unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this);
        mdata = new LinkedList<>();
        careerList.setPullLoadEnable(true);
        // The default page stays visible until init gets a 200 reply, which hides it even when
        // that page is empty.
        defaultPage.setVisibility(View.VISIBLE);
        init(0);

        careerList.setXListViewListener(new XListView.ListViewListener() {
            @Override
            public void onRefresh() {
                // Waits one second off the main thread before issuing the request; onPostExecute
                // then ends the indicators and re-enables paging, which init turns off after an
                // empty page.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        new WorkplaceApi(getActivity(), new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                WorkplaceDate workplaceDate = JSON.parseObject(result, WorkplaceDate.class);
                                if (workplaceDate.getCode() == 200) {
                                    List<WorkplaceDate.DatasBean> datas = workplaceDate.getDatas();
                                    // A successful refresh replaces the adapter's list with page
                                    // zero; with no adapter yet, one is made only when the page
                                    // has items, as init does.
                                    if (clAdapter != null) {
                                        clAdapter.setDatas(datas);
                                        clAdapter.notifyDataSetChanged();
                                    } else if (datas.size() > 0) {
                                        clAdapter = new CareerlistAdapter(mcontext, datas);
                                        careerList.setAdapter(clAdapter);
                                    }
                                } else {
                                    ToastUtil.show(getActivity(), workplaceDate.getMessge(), Toast.LENGTH_SHORT);
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                            }
                        }).getWplaceList(PrefUtil.getStringPref(mcontext, "key", ""), 0, 5);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void newsItems) {
                        if (clAdapter != null) {
                            clAdapter.notifyDataSetChanged();
                        }
                        careerList.setPullLoadEnable(true);
                        onLoad();
                    }
                }.execute((Void) null, (Void) null, (Void) null);

            }

            @Override
            public void onLoadMore() {
                // After one second, loads the first page if nothing is shown yet; otherwise the
                // last item's ID becomes wpid. Example: with a list whose last ID is 120,
                // init(120) runs and a non-empty reply is appended through addDatas.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clAdapter == null) {
                            init(0);
                            onLoad();
                            return;
                        }
                        datas = clAdapter.getDatas();
                        int pid = datas.get(datas.size() - 1).getID();
                        init(pid);
                        onLoad();
                    }
                }, 1000);
            }
        });
        return view;
    }

    /**
     * Ends both the refresh and load-more indicators and stamps the header with the current local
     * time; callers run it right after issuing a request, not from the request's callback.
     */
    private void onLoad() {
        careerList.stopRefresh();
        careerList.stopLoadMore();
        careerList.setRefreshTime(new Date().toLocaleString());
    }

    /**
     * Requests posts with the stored "key" preference, wpid and 5. A wpid of 0 builds a new
     * adapter from the reply, replacing the old one; any other value appends to the existing
     * adapter, so callers pass a nonzero wpid only once clAdapter exists.
     */
    private void init(final int wpid) {
        new WorkplaceApi(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // unbind in onDestroyView nulls the views, so a reply landing after that returns
                // here instead of touching released views.
                if (careerList == null) {
                    return;
                }
                WorkplaceDate workplaceDate = JSON.parseObject(result, WorkplaceDate.class);
                if (workplaceDate.getCode() == 200) {
                    List<WorkplaceDate.DatasBean> datas = workplaceDate.getDatas();
                    defaultPage.setVisibility(View.GONE);
                    // An empty page turns load-more off so the list stops asking for more; refresh
                    // turns it back on.
                    if (datas.size() < 1) {
                        careerList.setPullLoadEnable(false);
                    } else {
                        if (wpid == 0) {
                            clAdapter = new CareerlistAdapter(mcontext, datas);
                            careerList.setAdapter(clAdapter);
                        } else {
                            clAdapter.addDatas(datas);
                            clAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), workplaceDate.getMessge(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).getWplaceList(PrefUtil.getStringPref(mcontext, "key", ""), wpid, 5);
    }

    /**
     * Puts the received item at the head of the current list at once, and also starts init(0),
     * whose reply later replaces the list with a fresh first page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getselfsend(WorkplaceDate.DatasBean data) {
        init(0);
        if (clAdapter == null) {
            return;
        }
        datas = clAdapter.getDatas();
        datas.add(0, data);
        clAdapter.setDatas(datas);
        clAdapter.notifyDataSetChanged();
    }
    /**
     * Updates the like or comment count of the item at the position carried by the event.
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getzanoreply(EventData event){
        if (clAdapter == null) {
            return;
        }
        datas= clAdapter.getDatas();
        // The event's object is the item's list index. Type 58 adds one to W_Zambia, type 59 adds
        // one to W_CommentNum, type 3 subtracts one from W_CommentNum, and other types change
        // nothing. Example: type 59 with index 2 and a count of 4 leaves that item at 5.
        switch (event.getType()){
            case 58:
                position = (int) event.getObject();
                int newZamNum = datas.get(position).getW_Zambia() + 1;
                datas.get(position).setW_Zambia(newZamNum);
                clAdapter.setDatas(datas);
                clAdapter.notifyDataSetChanged();
                break;
            case 59:
                position = (int) event.getObject();
                int newCommentNum = datas.get(position).getW_CommentNum() + 1;
                datas.get(position).setW_CommentNum(newCommentNum);
                clAdapter.setDatas(datas);
                clAdapter.notifyDataSetChanged();
                break;
            case 3:
                position = (int) event.getObject();
                int newComNum = datas.get(position).getW_CommentNum() - 1;
                datas.get(position).setW_CommentNum(newComNum);
                clAdapter.setDatas(datas);
                clAdapter.notifyDataSetChanged();
                break;
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.add_carrerart)
    public void onClick() {
        // When the stored "key" preference is empty, RoleChooseLoginActivity opens instead of
        // ActivitySendArt; the same key is sent with each list request.
        if (PrefUtil.getStringPref(getActivity(), "key", "").isEmpty()){
            IntentUtil.start(getActivity(),RoleChooseLoginActivity.class);
        }
        else {
            IntentUtil.start(mcontext,ActivitySendArt.class);
        }

    }
}
