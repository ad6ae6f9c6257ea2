/*
 * Shows a company's welfare section: a column of welfare pictures and a grid of welfare tags.
 * onCreateView binds the layout, builds the image options, sends the request for the id given to
 * setCID, and attaches the tag adapter to the grid. The reply callback adds one ImageView per
 * picture URL to img_pic and refills tips for the adapter. It also shows or hides ll_bottom by the
 * picture count. onDestroyView unbinds the views and clears the image loader's memory cache.
 */
package so.laodao.snd.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CompJobTipAdapter;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.Tip;
import so.laodao.snd.util.NullCheckUtils;

public class CompWelFragment extends Fragment {
    @Bind(R.id.img_pic)
    LinearLayout img_pic;

    @Bind(R.id.fg_comp_jobtip)
    GridView fgCompJobtip;
    @Bind(R.id.ll_bottom)
    View ll_bottom;
    private List<Tip> tips;
    private CompJobTipAdapter tipAdapter;
    private DisplayImageOptions imageOptions;
    Context context;
    /**
     * Stays 0 unless setCID is called before onCreateView, where the request reads it.
     */
    private int companyId;

    public int getCID(){
        return companyId;
    }

    public void setCID(int id){
        companyId=id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comp_welf, container, false);
        ButterKnife.bind(this, rootView);
        context = getActivity();
        tips = new LinkedList<>();
        // One placeholder covers loading, failure and empty URLs. Images are cached in memory and
        // on disk and scaled exactly. RGB_565 decoding uses two bytes per pixel instead of four.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg)
                .cacheInMemory(true)
                .showImageOnFail(R.drawable.defalt_bg)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        // The request goes out before tipAdapter exists. This works because Volley delivers the
        // reply on the main thread after onCreateView has returned, when the adapter is already
        // set.
        getCompWel();
        tipAdapter  =new CompJobTipAdapter(context, tips);
        fgCompJobtip.setAdapter(tipAdapter);
        return rootView;
    }

    public void getCompWel(){
        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive after onDestroyView has nulled the fields or after the
                // fragment has left its activity. In that case the callback returns without
                // touching any view.
                if (img_pic == null || getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("datas");
                        // Only the first record of datas is used. An empty array leaves every view
                        // as laid out.
                        if(jsonArray.length()>0){
                            JSONObject resultObject = (JSONObject) jsonArray.get(0);
                            String path=resultObject.getString("CW_Path");//福利图片
                            int count=0;
                            if(NullCheckUtils.checkNullPoint(path)){
                                // Each comma-separated URL becomes one full-width ImageView with
                                // 30 px side margins and 15 px top and bottom margins, so a,b adds
                                // two images. Each URL gets @1000w_600h_1e appended before
                                // loading.
                                String paths[] =path.split(",");
                                count = paths.length;
                                for (String item : paths) {
                                    CompanyWelfare imgItem = new CompanyWelfare();
                                    imgItem.setWelimg(item);
                                    ImageView imageView=new ImageView(getActivity());
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(30, 15, 30, 15);
                                    ImageLoader.getInstance().displayImage(item + "@1000w_600h_1e", imageView, imageOptions);
                                    img_pic.addView(imageView, layoutParams);
                                }
                                img_pic.setVisibility(View.VISIBLE);
                            }else{
                                img_pic.setVisibility(View.GONE);
                            }
                            // Tag parsing has its own try, so a missing or bad CW_Type does not
                            // skip the ll_bottom update below.
                            try {
                                String typeS=resultObject.getString("CW_Type");
                                // a,b,c gives three tags. An empty string still gives one tag with
                                // empty text.
                                String typeSs[]=typeS.split(",");
                                tips.clear();
                                for (String each:typeSs){
                                    Tip item=new Tip();
                                    item.setTip(each);
                                    tips.add(item);
                                }
                                tipAdapter.setMdata(tips);
                                tipAdapter.notifyDataSetChanged();
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // ll_bottom follows only the picture count. Zero pictures hides it
                            // even when tags exist.
                            if(count>0){
                                ll_bottom.setVisibility(View.VISIBLE);
                            }else{
                                ll_bottom.setVisibility(View.GONE);
                            }
                        }
                    }
                }catch (JSONException ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };
        // Reads getActivity() and companyId at the moment the request is made.
        ApiClient client = new ApiClient(getActivity(), callback);
        client.getCompanywel(companyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The ImageLoader instance is shared, so clearing its memory cache drops cached bitmaps
        // for all its users, not only this fragment.
        ImageLoader.getInstance().clearMemoryCache();
    }
}
