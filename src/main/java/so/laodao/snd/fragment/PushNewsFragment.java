/*
 * Shows a list of VivArticle items and opens a tapped item's article page. onCreateView inflates
 * the layout, binds views, attaches a ViviAdapter and registers on the default EventBus.
 * onActivityCreated then fills the adapter from VivArticle.getAll(). Any later VivArticle event
 * reloads the whole list on the main thread. The bus registration lasts only as long as the view:
 * it is made in onCreateView and undone in onDestroyView.
 */
package so.laodao.snd.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.activity.ArtShowActivity;
import so.laodao.snd.adapter.ViviAdapter;
import so.laodao.snd.model.VivArticle;
import so.laodao.snd.util.ToastUtil;

public class PushNewsFragment extends Fragment implements AdapterView.OnItemClickListener{

    /**
     * Created in onCreateView, so it is null until the view exists; onActivityCreated and
     * helloVivi both depend on it.
     */
    ViviAdapter adapter;
    @Bind(R.id.vivi_back)
    RelativeLayout viviBack;
    @Bind(R.id.txt_topbar)
    TextView txtTopbar;
    @Bind(R.id.vivi_help)
    TextView viviHelp;
    @Bind(R.id.ly_top_bar)
    RelativeLayout lyTopBar;
    @Bind(R.id.vivi_art_list)
    ListView viviArtList;

    List<VivArticle> articles = null;

    public PushNewsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_vivi, container, false);
        ButterKnife.bind(this, rootView);
        adapter = new ViviAdapter(getActivity());
        viviArtList.setAdapter(adapter);
        // Registration is paired with the unregister in onDestroyView, so each created view
        // registers exactly once.
        EventBus.getDefault().register(this);
        viviArtList.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter gets the full list from VivArticle.getAll(), and notifyDataSetChanged
        // redraws it.
        articles = VivArticle.getAll();
        adapter.setMdata(articles);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // View注销，在View结构视图被移除时调用，防止内存泄漏
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * The posted article itself is ignored; any VivArticle event just reloads the whole list from
     * VivArticle.getAll().
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloVivi(VivArticle articleNew) {
        adapter.getMdata().clear();
        articles = VivArticle.getAll();
        adapter.setMdata(articles);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current data list, so it matches the row that was
        // drawn.
        String url = adapter.getMdata().get(position).getUrl();
        // An empty URL counts as a page that is not ready yet: only a toast is shown and no screen
        // opens.
        if (url.isEmpty()) {
            ToastUtil.show(getActivity(), "后续页面，我们正在努力完善当中", Toast.LENGTH_SHORT);
        } else {
            VivArticle vivArticle = (VivArticle) adapter.getItem(position);
            Intent intent = new Intent();
            // ArtShowActivity reads these extra keys: "Url", "Title" and "Content".
            intent.putExtra("Url", url);
            intent.putExtra("Title", vivArticle.getArttitil());
            intent.putExtra("Content", vivArticle.getContent());
            intent.setClass(getActivity(), ArtShowActivity.class);
            startActivity(intent);
        }
    }
}
