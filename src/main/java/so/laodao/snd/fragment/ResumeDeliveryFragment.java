/*
 * Lists resumes for one tab in a swipe-to-refresh, load-more list. The tab number comes from the
 * "index" argument, and the company id comes from preferences. onRefresh clears the list and loads
 * the first page. onLoadMore asks for the next page using the aid of the last loaded item.
 * loadData parses the server JSON into Resume objects and appends them to the adapter. Selected
 * EventBus event types trigger a fresh reload. Tapping a resume opens ActivityResumeDetails with
 * an "Opt" mode derived from its status; on tab 0 it also reports the view to the server first.
 */
package so.laodao.snd.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.activity.ActivityResumeDetails;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.holder.ResumeViewHolder;
import so.laodao.snd.model.Resume;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.NetworkUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;

public class ResumeDeliveryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
         RecyclerArrayAdapter.OnLoadMoreListener {
    private View rootView;
    private EasyRecyclerView recyclerView;
    /**
     * Holds the loaded Resume items; onLoadMore reads its last item to find the next page's
     * starting point.
     */
    private RecyclerArrayAdapter adapter;
    List<Resume> resumes;
    FloatingActionButton topButton;
    /**
     * Tab position taken from the arguments. tabType is always index + 1, so tab 0 asks the server
     * for type 1.
     */
    int index=0;
    /**
     * Read from the "Com_ID" preference, which defaults to -1 when absent.
     */
    int comId=0;
    int tabType=1;
    /**
     * Aid of the last loaded resume, used as the paging cursor. It is 0 for a fresh first page.
     */
    int lastId=0;

    /**
     * Main-thread handler used to delay refresh by 50 ms and load-more by 200 ms.
     */
    private Handler handler = new Handler();

    public ResumeDeliveryFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.resumedelivery_item, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check prevents a second registration if onActivityCreated runs again for the same
        // instance. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() must contain "index"; without arguments this call throws.
        index=getArguments().getInt("index");
        comId=PrefUtil.getIntPref(getActivity(),"Com_ID",-1);
        tabType=index+1;
        recyclerView=(EasyRecyclerView)rootView.findViewById(R.id.recyclerView) ;
        topButton = (FloatingActionButton)rootView.findViewById(R.id.top);
        topButton.setVisibility(View.GONE);

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The divider is configured here but never attached to the list
        DividerDecoration itemDecoration = new DividerDecoration(Color.GRAY,
                DisplayUtils.dipToPx(getActivity(), 0.5f),
                DisplayUtils.dipToPx(getActivity(), 72),
                0);
        itemDecoration.setDrawLastItem(false);
        // The adapter is created here and assigned in the same expression; every later call in
        // this method and in onRefresh relies on it being non-null.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<Resume>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ResumeViewHolder(parent);
            }

        });

        adapter.setMore(R.layout.view_more, this);//加载更多
        // Tapping the end-of-list footer re-enables loading; showing it alone does not, so an
        // empty page is not fetched again and again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {/*无更多数据*/
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            // Returning true consumes the long press, so it does nothing and no click follows.
            @Override
            public boolean onItemLongClick(int position) {
                return true;
            }
        });
        // Both showing and tapping the error footer resume loading, so a failed page is requested
        // again right away.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {/*错误时*/
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {/*点击数据项*/
            @Override
            public void onItemClick(int position) {

               final Resume resume = (Resume) adapter.getItem(position);
                // On tab 0, an unseen resume (status 0) is reported to the server as viewed before
                // opening. Both calls here ignore their responses.
                if (index==0&&resume.getStatus()==0) {
                    ApiClient client = new ApiClient(getActivity(), new VolleyCallback() {
                        @Override
                        public void onSuccess(String response) {

                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    });
                    client.setSeeRecordList(PrefUtil.getStringPref(getActivity(), "key", ""), PrefUtil.getIntPref(getActivity(), "Com_ID", -1), resume.getRid(), resume.getUserId());
                }
                if (index==0){
                    ApiClient client = new ApiClient(getActivity(), new VolleyCallback() {
                        @Override
                        public void onSuccess(String response) {

                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    });
                    // Every tap on tab 0 sends a status of 2 for this application aid, whatever
                    // its current status.
                    client.setAriStatus(PrefUtil.getStringPref(getActivity(), "key", ""), resume.getAid(),
                            PrefUtil.getIntPref(getActivity(), "Com_ID", -1), 2, "无", "", "", "", "");
                }
                Intent intent=new Intent();
                // Maps status to the detail screen's mode: 0 or 1 gives 1, 2 gives 3, 3 or 4 gives
                // 4, and 5 or more gives 5. For example, status 3 fails the first two checks,
                // passes status < 5, and opens with Opt 4.
                if(resume.getStatus()<2){
                    intent.putExtra("Opt",1);
                }else if(resume.getStatus()==2){
                    intent.putExtra("Opt",3);
                }else if(resume.getStatus()<5){
                    intent.putExtra("Opt",4);
                }else{
                    intent.putExtra("Opt",5);
                }
                intent.putExtra("PID",resume.getPid());
                intent.putExtra("aid",resume.getAid());
                intent.putExtra("ID",resume.getUserId());
                intent.putExtra("RID",resume.getRid());
                // The list position is passed along with the ids.
                intent.putExtra("position",position);
                intent.setClass(getActivity(), ActivityResumeDetails.class);
                startActivity(intent);
            }
        });
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
        recyclerView.setRefreshListener(this);
        onRefresh();
    }

    /**
     * Only these event types trigger a reload from the first page; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogEvent(Event msg) {
        switch (msg.getType()) {
            case 6:
            case 7:
            case 19:
            case 113:
            case 147:
            case 148:
            case 533:
                onRefresh();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // The list is emptied at once, and the fetch runs 50 ms later on the main thread.
        adapter.clear();
        handler.postDelayed(new Runnable() {
           @Override
            public void run() {
               try{
                   // With no network, loading is paused and the list stays empty. If the check
                   // itself throws, the exception is printed and loading continues anyway.
                   if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                       adapter.pauseMore();
                       return;
                   }
               }catch (Exception e){e.printStackTrace();}
                // Resetting the cursor makes the request start from the first page.
                lastId=0;

               loadData(lastId);
            }
       }, 50);
    }

    /**
     * Fetches up to one batch of resumes after the given aid for this company and tab, then
     * appends the parsed items to the adapter. With an empty token, no request is sent and only a
     * toast is shown.
     */
    private void loadData(final int lastId) {
      String token=PrefUtil.getStringPref(getActivity(),"key","");
        if (!token.isEmpty()) {
            ApiClient client = new ApiClient(getActivity(), new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // Any code other than 200 adds nothing and shows no message.
                        if (json.optInt("code") == 200) {
                            JSONArray mList = json.getJSONArray("datas");
                            JSONObject j;
                            // Items are collected in a new list and added in one call after the
                            // loop. An exception on any record skips the addAll, so that whole
                            // batch is dropped.
                            resumes = new ArrayList<>();
                            for (int i = 0; i < mList.length(); i++) {
                                j = (JSONObject) mList.get(i);
                                Resume resume = new Resume();
                                resume.setUserId(j.getInt("U_ID"));
                                resume.setAid(j.getInt("ID"));
                                resume.setRid(j.getInt("R_ID"));
                                resume.setPid(j.getInt("P_ID"));
                                resume.setStatus(j.getInt("A_Back"));
                                resume.setWantedsal(j.getString("R_Pay"));
                                resume.setWantedjob(j.getString("P_Name"));
                                resume.setToudijob(j.getString("P_Names"));
                                String jobTime = j.getString("CreateDate");
                                String time = DateUtils.getMonthday(jobTime);
                                // A blank result from DateUtils.getMonthday is stored as an empty
                                // send time.
                                if (NullCheckUtils.checkNullPoint(time)) {
                                    resume.setSendtime(time);
                                } else {
                                    resume.setSendtime("");
                                }
                                resume.setWantedcity(j.getString("R_City"));
                                resume.setName(j.getString("U_Name"));
                                if (NullCheckUtils.checkNullPoint(j.getString("U_Birthday"))) {
                                    String birthday = j.getString("U_Birthday");
                                    // Age is the current year minus the first four characters of
                                    // U_Birthday, parsed as an int. If the current year is 30
                                    // above that prefix, the age is "30". A blank birthday leaves
                                    // the age unset.
                                    int year = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
                                    resume.setAge(year + "");
                                }
                                // Work experience is computed the same way from R_WorkDate. A
                                // blank value marks the person as a new graduate.
                                if (NullCheckUtils.checkNullPoint(j.getString("R_WorkDate"))) {
                                    String birthday = j.getString("R_WorkDate");
                                    int year = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
                                    resume.setExp(year + "年");
                                } else {
                                    resume.setExp("应届毕业生");
                                }
                                resume.setHeadpath(j.getString("U_Head"));
                                resume.setEdu(j.getString("R_Education"));
                                // Major is set only when R_Majorse passes the null check;
                                // otherwise the Resume keeps its default.
                                if (NullCheckUtils.checkNullPoint(j.getString("R_Majorse"))) {
                                    resume.setMajor(j.getString("R_Majorse"));
                                }
                                resume.setNature(j.getString("R_Nature"));
                                resume.setSex(j.getString("U_Sex"));
                                resume.setIsIdentify(j.getString("U_CadStatus"));
                                resume.setE_School(j.getString("E_School"));
                                resumes.add(resume);
                            }
                            // addAll appends to the adapter, so a refresh must clear the list
                            // first, as onRefresh does.
                            adapter.addAll(resumes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    Toast.makeText(getActivity(), "请检查您的网络是否连接", Toast.LENGTH_SHORT).show();
                }
            });
            // The aid of the last shown item is passed as lastId. The fixed values 0 and 20 and
            // the tab type go with every request.
            client.getComArList(token, comId, lastId, 0, 20, tabType);
        } else {
            Toast.makeText(getActivity(), "请检查您的网络是否连接", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadMore() {
        // After 200 ms, the next request starts after the last loaded aid. If the list is empty,
        // nothing is requested and the footer is left as it was.
        handler.postDelayed(new Runnable() {
           @Override
            public void run() {
                List<Resume> all=adapter.getAllData();
                if (all.size() >=1) {
                    lastId=all.get(all.size() - 1).getAid();
                    loadData(lastId);
                }

            }
       }, 200);
    }
}
