/*
 * Shows a company's job postings in a paged list, with a grid of category tips above it.
 * onCreateView builds the tips and the adapter and sends the first request. getCompJobs fetches a
 * page using the shared cid and pid cursor fields and appends the parsed postings to the adapter.
 * Load-more advances the cursor from the last loaded item, while refresh and choosing a tip reset
 * it. Tapping the error or no-more view resumes loading. The first request reads cid as it stands
 * when the view is created.
 */
package so.laodao.snd.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.activity.ActivityJobdetails;
import so.laodao.snd.adapter.CompJobsAdapter;
import so.laodao.snd.adapter.SoildTipAdapter;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import so.laodao.snd.holder.JobViewHolder;
import so.laodao.snd.model.JobPosting;
import so.laodao.snd.model.Tip;
import so.laodao.snd.util.NetworkUtil;

public class CompJobsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @Bind(R.id.rv_comp_joblist)
    EasyRecyclerView recyclerView;
    @Bind(R.id.fg_comp_jobtip)
    GridView fgCompJobtip;
    /**
     * Company id sent with each request. Paging overwrites it with the last item's C_ID, and
     * refresh resets it to the company set through setCID.
     */
    private int cid;
    /**
     * Keeps the company from setCID so refresh can restore cid after paging has overwritten it.
     */
    private int companyId;

    public int getCID() {
        return cid;
    }

    /**
     * Sets both the working cursor and the saved company; a call after onCreateView affects only
     * later requests.
     */
    public void setCID(int cid) {
        this.cid = cid;
        this.companyId = cid;
    }

    /**
     * Row cursor for paging, taken from the last loaded item's "row" field. It starts at 0 and is
     * reset on refresh and when a tip is chosen.
     */
    private int pid;
    /**
     * Holds the batch parsed from the latest successful response before it is appended to the
     * adapter.
     */
    List<JobPosting> jobs;
    private RecyclerArrayAdapter adapter;

    private List<Tip> tips;
    private List<JobPosting> jobItems;
    private CompJobsAdapter compJobsAdapter;
    private Context context;
    /**
     * Category filter sent with load-more, retry and tip requests; refresh sends an empty tip
     * without changing this field.
     */
    private String currentTip = "";

    private int pageNo = 1;
    /**
     * Handler bound to the thread that creates the fragment; it runs the delayed load-more and
     * refresh work.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comp_job, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        jobItems = new LinkedList<>();
        tips = new LinkedList<>();
        initTips();
        // The first page is requested before the adapter below exists; the callback reads the
        // adapter field only when the response arrives.
        getCompJobs(currentTip);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerArrayAdapter<JobPosting>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new JobViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Reaching the footer calls onLoadMore on this fragment.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                // The no-more view stays until tapped; tapping it goes back to the load-more state.
            }

            @Override
            public void onNoMoreClick() {
                // resumeMore switches the footer back to load-more, so the next scroll to it
                // fetches again.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // Returning true consumes the long press with no further action.
                return true;
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item's job id is passed as the ID extra to the details screen.
                int jobid = ((JobPosting) adapter.getItem(position)).getJobid();
                Intent intent = new Intent();
                intent.putExtra("ID", jobid);
                intent.setClass(context, ActivityJobdetails.class);
                startActivity(intent);
            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // The error view stays until tapped; tapping it tries again.
            }

            @Override
            public void onErrorClick() {
                // When the list is empty, onLoadMore has no last item to page from, so the first
                // page is requested here directly.
                adapter.resumeMore();
                if (adapter.getAllData().isEmpty()) {
                    getCompJobs(currentTip);
                }
            }
        });
        SoildTipAdapter tipAdapter = new SoildTipAdapter(context, tips);
        fgCompJobtip.setAdapter(tipAdapter);
        fgCompJobtip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a tip clears the adapter and requests that category from the first row.
                currentTip = tips.get(position).getTip();
                adapter.clear();
                pid = 0;
                // Marks only the tapped cell as selected, so the grid highlights the chosen
                // category.
                for (int i = 0; i < parent.getCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (position == i) {
                        v.setSelected(true);
                    } else {
                        v.setSelected(false);
                    }
                }
                getCompJobs(currentTip);
                if (currentTip.equals("文职")) {

                }
            }
        });
        return view;
    }

    /**
     * Fetches up to 20 postings for cid after row pid, filtered by tip, and appends them. An empty
     * tip is sent for refresh.
     */
    public void getCompJobs(final String tip) {
        ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Responses with any other code add nothing to the list.
                    if (jsonObject.optInt("code") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("datas");
                        jobs = new LinkedList<>();
                        int length = jsonArray.length();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = (JSONObject) jsonArray.get(i);
                            JobPosting jobPosting = new JobPosting();
                            jobPosting.setCjid(json.getInt("C_ID"));
                            jobPosting.setPid(json.getInt("row"));
                            jobPosting.setJobid(json.getInt("ID"));
                            jobPosting.setName(json.getString("P_Name"));
                            String city = json.getString("P_City");
                            String exp = json.getString("P_Exp");
                            String edu = json.getString("P_Education");
                            // Parts join with slashes, and the text "null" counts as missing. Exp
                            // and edu are added only after a city, so city "A", exp "null" and edu
                            // "B" give "A/B", while an empty city gives the fallback even when exp
                            // and edu are set.
                            String req = "";
                            if (city != null && !city.isEmpty() && !city.equals("null")) {
                                req += city;
                            }
                            if (exp != null && !exp.isEmpty() && !exp.equals("null") && !req.isEmpty()) {
                                req += "/" + exp;
                            }
                            if (edu != null && !edu.isEmpty() && !edu.equals("null") && !req.isEmpty()) {
                                req += "/" + edu;
                            }
                            if (!req.isEmpty()) {
                                jobPosting.setReq(req);
                            } else {
                                // Fixed fallback requirement text, used whenever no city is
                                // present.
                                jobPosting.setReq("全国/无学历要求/无经验要求");
                            }
                            jobPosting.setSal(json.getString("P_Pay"));
                            jobs.add(jobPosting);
                        }
                        // The whole batch is appended after the loop, so a parse error in any item
                        // drops that page entirely.
                        adapter.addAll(jobs);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure pauses load-more, which shows the error view set in
                // onCreateView.
                adapter.pauseMore();
            }
        });
        // Reads cid and pid at call time, so callers update them before calling; 20 is the page
        // size.
        apiClient.getPositionByCom(cid, pid, tip, 20);
    }

    /**
     * Fills the tip list in display order; the grid adapter created in onCreateView is given this
     * same list.
     */
    private void initTips() {
        Tip tip1 = new Tip("研发生产");
        Tip tip2 = new Tip("市场服务");
        Tip tip3 = new Tip("销售代表");
        Tip tip4 = new Tip("人事行政");
        Tip tip5 = new Tip("文职");
        Tip tip6 = new Tip("电商部");
        Tip tip7 = new Tip("其他");

        tips.add(tip1);
        tips.add(tip2);
        tips.add(tip3);
        tips.add(tip4);
        tips.add(tip5);
        tips.add(tip6);
        tips.add(tip7);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment does not keep the destroyed layout.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // The fetch runs 200 ms after the footer is reached.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<JobPosting> data = adapter.getAllData();
                // An empty list has no cursor to page from, so nothing is fetched; the error
                // view's retry covers that case.
                if (data.size() >= 1) {
                    // The last item's C_ID and row become the cursor; for example, a last row of
                    // 40 makes the next request start after row 40.
                    cid = data.get(data.size() - 1).getCjid();
                    pid = data.get(data.size() - 1).getPid();
                    getCompJobs(currentTip);
                }
            }
        }, 200);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is cleared before the network check, so an offline refresh leaves an
                // empty list with the error view.
                adapter.clear();
                try {
                    if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                        adapter.pauseMore();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Refresh goes back to the company set through setCID and the first row.
                cid = companyId;
                pid = 0;
                // An empty tip is sent here while currentTip keeps its value, so later pages still
                // use the chosen category.
                getCompJobs("");
            }
        }, 200);
    }
}
