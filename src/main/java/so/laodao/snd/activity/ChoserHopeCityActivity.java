/*
 * Shows an eight-group sticky list of cities for multiple choice and, on leaving, reconciles the
 * current picks with the stored value. onCreate reads the role, user and intent extras, configures
 * the list, then posts loadCityGroups. That method reads grouped CityHope rows from the database
 * or, when fewer than ten exist, calls getCity to parse JSON text, save the rows and build the
 * same groups. The current picks are read from the HopeTempCity table. The back image compares
 * them with the stored value and may prompt, save or restore them. The save text only checks that
 * at least one pick exists before finishing with result 307.
 */
package so.laodao.snd.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CityHopeGroupAdapter;
import so.laodao.snd.model.CityData;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.model.ProvinceChoice;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.CityHope;
import so.laodao.snd.model.HopeTempCity;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.LogUtil;

public class ChoserHopeCityActivity extends AppCompatActivity implements StickyListHeadersListView.OnHeaderClickListener,StickyListHeadersListView.OnStickyHeaderChangedListener {


    /**
     * Comes from the "remain" extra, defaulting to 0, and is only passed to the adapter's
     * constructor.
     */
    int remainCount;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.stickylistheaders)
    StickyListHeadersListView stickyList;

    /**
     * Holds eight groups in a fixed order: the province group, then ABC through YZ. Both load
     * paths clear and refill this same list and hand it to the adapter.
     */
    List<ProvinceChoice> cityGroups;
    CityHopeGroupAdapter cityAdapter;

    int userId;
    int regionId;
    /**
     * Comes from the "tag" extra, -1 when absent, and is handed to the adapter.
     */
    int tag;
    /**
     * Comes from the "role_id" preference, -1 when unset. 1 selects the work-city flow and 0 the
     * expected-city flow. Any other value gets neither a title nor a back-image action.
     */
    int roleId;
    /**
     * The default of 0 is replaced by the "pid" extra in onCreate, and that value is the lookup
     * key for savedHope.
     */
    int provinceId = 0;
    UserInfo userInfo;
    /**
     * Comma-separated stored cities from the user's rcity. The role-0 back flow compares it with
     * the picks and splits it to rebuild the temp table. It is refreshed in onResume and after a
     * confirmed save.
     */
    String hopeCity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choser_hope_city);
        ButterKnife.bind(this);
        roleId = PrefUtil.getIntPref(this, "role_id", -1);
        if (roleId == 1) {
            tvTitle.setText("工作城市（多选）");
        } else if (roleId == 0) {
            tvTitle.setText("期望城市（多选）");
        }
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        // The user record is looked up once by the stored User_ID (0 when missing) and kept for
        // reading and writing rcity.
        userInfo = UserInfo.getRandom(userId);
        hopeCity = userInfo.getRcity();
        regionId = getIntent().getIntExtra("rid", 0);
        provinceId = getIntent().getIntExtra("pid", 0);
        remainCount = getIntent().getIntExtra("remain", 0);

        tag = getIntent().getIntExtra("tag", -1);
        cityGroups = new ArrayList<>();
        // The adapter starts without group data and gets it only when a load path calls
        // setProData.
        cityAdapter = new CityHopeGroupAdapter(this, remainCount, tag);

        // This record's city is what the role-1 back flow compares against the joined temp picks.
        savedHope = PositionInfo.getRandom(provinceId);
        // Listeners and header style are set before loadCityGroups attaches the adapter.
        setupStickyList();
        loadCityGroups();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads rcity from the held userInfo object, so the back comparison uses its current
        // value.
        hopeCity = userInfo.getRcity();
    }

    /**
     * Chooses the data source by row count. With fewer than ten rows from CityHope.getAll() it
     * defers to getCity. Otherwise it rebuilds the eight groups with getCityListBylabel. Either
     * way the adapter is attached only after the groups are filled.
     */
    private void loadCityGroups() {
        //本地城市数据不足时重新解析，否则直接从数据库读取
        Handler handler = new Handler();
        // A Handler created in onCreate is bound to the main looper, so this runs on the main
        // thread just after onCreate returns, not in the background.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // For example, 9 stored rows trigger a full reparse and save, while 10 or more
                // skip it.
                if (CityHope.getAll().size() < 10) {
                    getCity();
                } else {
                    // Labels and their order must match the types getCity stores, since each group
                    // is fetched by that same label string.
                    cityGroups.clear();
                    ProvinceChoice ag1 = new ProvinceChoice();
                    ag1.setType("省份");
                    ag1.setCityHopes(CityHope.getCityListBylabel("省份"));
                    cityGroups.add(ag1);

                    ProvinceChoice ag2 = new ProvinceChoice();
                    ag2.setType("ABC");
                    ag2.setCityHopes(CityHope.getCityListBylabel("ABC"));
                    cityGroups.add(ag2);

                    ProvinceChoice ag3 = new ProvinceChoice();
                    ag3.setType("DEFG");
                    ag3.setCityHopes(CityHope.getCityListBylabel("DEFG"));
                    cityGroups.add(ag3);

                    ProvinceChoice ag4 = new ProvinceChoice();
                    ag4.setType("HJ");
                    ag4.setCityHopes(CityHope.getCityListBylabel("HJ"));
                    cityGroups.add(ag4);

                    ProvinceChoice ag5 = new ProvinceChoice();
                    ag5.setType("KLMN");
                    ag5.setCityHopes(CityHope.getCityListBylabel("KLMN"));
                    cityGroups.add(ag5);

                    ProvinceChoice ag6 = new ProvinceChoice();
                    ag6.setType("PQRS");
                    ag6.setCityHopes(CityHope.getCityListBylabel("PQRS"));
                    cityGroups.add(ag6);

                    ProvinceChoice ag7 = new ProvinceChoice();
                    ag7.setType("TWX");
                    ag7.setCityHopes(CityHope.getCityListBylabel("TWX"));
                    cityGroups.add(ag7);

                    ProvinceChoice ag8 = new ProvinceChoice();
                    ag8.setType("YZ");
                    ag8.setCityHopes(CityHope.getCityListBylabel("YZ"));
                    cityGroups.add(ag8);

                    // setProData comes before setAdapter so the list's first layout already has
                    // all eight groups.
                    cityAdapter.setProData(cityGroups);
                    stickyList.setAdapter(cityAdapter);
                }
            }
        });
    }

    PositionInfo savedHope;

    /**
     * For each of eight top-level JSON arrays, every entry becomes a CityHope. An existing row is
     * reused when the lookup finds one, otherwise a new one is created. Type, city and province
     * are then set and the row saved, so rows already found are updated in place. The groups are
     * built in the same order and labels that loadCityGroups reads back.
     */
    public void getCity() {
        cityGroups.clear();
        String city = CityData.getJSONCITY();
        try {
            JSONObject jsonObject = new JSONObject(city);
            //获取所有省份信息
            JSONArray jsonProvinceArray = jsonObject.getJSONArray("省份");
            ProvinceChoice ag1 = new ProvinceChoice();
            ag1.setType("省份");
            List<CityHope> agList1 = new ArrayList<>();

            CityHope cityHope1 = null;
            for (int i = 0; i < jsonProvinceArray.length(); i++) {
                JSONObject jsonCity = (JSONObject) jsonProvinceArray.get(i);
                cityHope1 = CityHope.getPro(jsonCity.getString("province"));
                if (cityHope1 == null) {
                    cityHope1 = new CityHope();
                }
                cityHope1.setType("省份");
                cityHope1.setCityname(jsonCity.getString("city"));
                cityHope1.setProname(jsonCity.getString("province"));
                agList1.add(cityHope1);
                // Rows are saved one at a time, each as its own write, with no enclosing
                // transaction.
                cityHope1.save();
            }

            ag1.setCityHopes(agList1);
            cityGroups.add(ag1);

            // The remaining seven groups repeat the same steps, using their key as both the JSON
            // array name and the stored type.
            JSONArray jsonProvinceArray2 = jsonObject.getJSONArray("ABC");
            ProvinceChoice ag2 = new ProvinceChoice();
            ag2.setType("ABC");
            List<CityHope> agList2 = new ArrayList<>();

            CityHope cityHope2 = null;
            for (int i = 0; i < jsonProvinceArray2.length(); i++) {
                JSONObject jsonCity = (JSONObject) jsonProvinceArray2.get(i);
                cityHope2 = CityHope.getRandom(jsonCity.getString("city"));
                if (cityHope2 == null) {
                    cityHope2 = new CityHope();
                }
                cityHope2.setType("ABC");
                cityHope2.setCityname(jsonCity.getString("city"));
                cityHope2.setProname(jsonCity.getString("province"));
                agList2.add(cityHope2);
                cityHope2.save();
            }
            ag2.setCityHopes(agList2);
            cityGroups.add(ag2);

            JSONArray jsonProvinceArray3 = jsonObject.getJSONArray("DEFG");
            ProvinceChoice ag3 = new ProvinceChoice();
            ag3.setType("DEFG");
            List<CityHope> agList3 = new ArrayList<>();

            CityHope cityHope3 = null;
            for (int i = 0; i < jsonProvinceArray3.length(); i++) {
                JSONObject jsonCity = (JSONObject) jsonProvinceArray3.get(i);
                cityHope3 = CityHope.getRandom(jsonCity.getString("city"));
                if (cityHope3 == null) {
                    cityHope3 = new CityHope();
                }
                cityHope3.setType("DEFG");
                cityHope3.setCityname(jsonCity.getString("city"));
                cityHope3.setProname(jsonCity.getString("province"));
                agList3.add(cityHope3);
                cityHope3.save();
            }
            ag3.setCityHopes(agList3);
            cityGroups.add(ag3);

            JSONArray jsonProvinceArray4 = jsonObject.getJSONArray("HJ");
            ProvinceChoice ag4 = new ProvinceChoice();
            ag4.setType("HJ");
            List<CityHope> agList4 = new ArrayList<>();

            CityHope cityHope4 = null;
            for (int i = 0; i < jsonProvinceArray4.length(); i++) {
                JSONObject jsonCity = (JSONObject) jsonProvinceArray4.get(i);
                cityHope4 = CityHope.getRandom(jsonCity.getString("city"));
                if (cityHope4 == null) {
                    cityHope4 = new CityHope();
                }
                cityHope4.setType("HJ");
                cityHope4.setCityname(jsonCity.getString("city"));
                cityHope4.setProname(jsonCity.getString("province"));
                agList4.add(cityHope4);
                cityHope4.save();
            }
            ag4.setCityHopes(agList4);
            cityGroups.add(ag4);

            JSONArray jsonProvinceArray5 = jsonObject.getJSONArray("KLMN");
            ProvinceChoice ag5 = new ProvinceChoice();
            ag5.setType("KLMN");
            List<CityHope> agList5 = new ArrayList<>();

            CityHope cityHope5 = null;
            for (int i = 0; i < jsonProvinceArray5.length(); i++) {
                JSONObject jsonCity = (JSONObject) jsonProvinceArray5.get(i);
                cityHope5 = CityHope.getRandom(jsonCity.getString("city"));
                if (cityHope5 == null) {
                    cityHope5 = new CityHope();
                }
                cityHope5.setType("KLMN");
                cityHope5.setCityname(jsonCity.getString("city"));
                cityHope5.setProname(jsonCity.getString("province"));
                agList5.add(cityHope5);
                cityHope5.save();
            }
            ag5.setCityHopes(agList5);
            cityGroups.add(ag5);

            JSONArray jsonProvinceArray6 = jsonObject.getJSONArray("PQRS");
            ProvinceChoice ag6 = new ProvinceChoice();
            ag6.setType("PQRS");
            List<CityHope> agList6 = new ArrayList<>();

            CityHope cityHope6 = null;
            for (int i = 0; i < jsonProvinceArray6.length(); i++) {
                JSONObject jsonCity = (JSONObject) jsonProvinceArray6.get(i);
                cityHope6 = CityHope.getRandom(jsonCity.getString("city"));
                if (cityHope6 == null) {
                    cityHope6 = new CityHope();
                }
                cityHope6.setType("PQRS");
                cityHope6.setCityname(jsonCity.getString("city"));
                cityHope6.setProname(jsonCity.getString("province"));
                agList6.add(cityHope6);
                cityHope6.save();
            }
            ag6.setCityHopes(agList6);
            cityGroups.add(ag6);

            JSONArray jsonProvinceArray7 = jsonObject.getJSONArray("TWX");
            ProvinceChoice ag7 = new ProvinceChoice();
            ag7.setType("TWX");
            List<CityHope> agList7 = new ArrayList<>();

            CityHope cityHope7 = null;
            for (int i = 0; i < jsonProvinceArray7.length(); i++) {
                JSONObject jsonCity = (JSONObject) jsonProvinceArray7.get(i);
                cityHope7 = CityHope.getRandom(jsonCity.getString("city"));
                if (cityHope7 == null) {
                    cityHope7 = new CityHope();
                }
                cityHope7.setType("TWX");
                cityHope7.setCityname(jsonCity.getString("city"));
                cityHope7.setProname(jsonCity.getString("province"));
                agList7.add(cityHope7);
                cityHope7.save();
            }
            ag7.setCityHopes(agList7);
            cityGroups.add(ag7);

            JSONArray jsonProvinceArray8 = jsonObject.getJSONArray("YZ");
            ProvinceChoice ag8 = new ProvinceChoice();
            ag8.setType("YZ");
            List<CityHope> agList8 = new ArrayList<>();

            CityHope cityHope8 = null;
            for (int i = 0; i < jsonProvinceArray8.length(); i++) {
                JSONObject jsonCity = (JSONObject) jsonProvinceArray8.get(i);
                cityHope8 = CityHope.getRandom(jsonCity.getString("city"));
                if (cityHope8 == null) {
                    cityHope8 = new CityHope();
                }
                cityHope8.setType("YZ");
                cityHope8.setCityname(jsonCity.getString("city"));
                cityHope8.setProname(jsonCity.getString("province"));
                agList8.add(cityHope8);
                cityHope8.save();
            }
            ag8.setCityHopes(agList8);
            cityGroups.add(ag8);

            // This line is reached only if all eight arrays parse. A missing key or malformed
            // entry jumps to the catch, leaving the list without an adapter, although rows saved
            // before the failure stay in the database.
            cityAdapter.setProData(cityGroups);
            stickyList.setAdapter(cityAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by the listener interface; header clicks have no effect.
     */
    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

    }

    /**
     * Required by the listener interface; sticky-header changes have no effect.
     */
    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {

    }


    @OnClick({R.id.tv_save, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Joins every temp city with a trailing comma. Picks Beijing and Shanghai give
                // "Beijing,Shanghai,", and no picks give an empty string.
                String chose_city = "";
                List<HopeTempCity> temps = HopeTempCity.getAll();
                for (HopeTempCity cities : temps) {
                    chose_city += cities.getCity() + ",";
                }
                if (roleId == 1) {
                    // The joined string, trailing comma included, is compared with savedHope's
                    // city. The prompt opens only when they differ and at least one pick exists.
                    if (!chose_city.equals(savedHope.getCity()) && temps!=null && temps.size()>0) {
                        new AlertDialog.Builder(this)
                                .setMessage("您的工作城市没有保存，是否保存后退出？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel leaves without setting a result code and without
                                        // touching the temp picks.
                                        finish();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirm only sets result 307 and finishes. Nothing is
                                        // written to userInfo or savedHope in this branch.
                                        setResult(307);
                                        finish();
                                    }
                                }).create().show();
                    } else {
                        //返回上一界面
                        backCity();
                    }
                } else if (roleId == 0) {
                    // A length above one means at least one pick was joined.
                    if (chose_city.length() > 1) {
                        // Drops the trailing comma, so "Beijing,Shanghai," becomes
                        // "Beijing,Shanghai", the same comma-separated form hopeCity uses.
                        String s = chose_city.substring(0, chose_city.lastIndexOf(","));
                        Log.e("ssssss","userInfo.getRcity() = "+userInfo.getRcity()+"\nhopeCity = "+hopeCity+"\nchose_city = "+chose_city+"\ns = "+s);
                        // If the picks match the stored list, the prompt is skipped and the screen
                        // simply closes.
                        if (!s.equals(hopeCity) && temps!=null && temps.size()>0) {
                            new AlertDialog.Builder(this)
                                    .setMessage("您的期望城市没有保存，是否保存后退出？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel discards the edits by emptying the temp table
                                            // and refilling it from hopeCity, so the temp picks
                                            // again match the stored selection.
                                            new Delete().from(HopeTempCity.class).execute();

                                            String[] ss = hopeCity.split(",");
                                            // The inserts share one transaction. endTransaction in
                                            // finally closes it even if a save throws, and without
                                            // setTransactionSuccessful the inserts are rolled
                                            // back.
                                            ActiveAndroid.beginTransaction();
                                            try {
                                                for (String city:ss){
                                                    HopeTempCity temp = new HopeTempCity();
                                                    temp.city = city;
                                                    temp.save();
                                                }
                                                ActiveAndroid.setTransactionSuccessful();
                                            } finally {
                                                ActiveAndroid.endTransaction();
                                            }

                                            finish();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Confirm writes the trimmed picks into the user
                                            // record, then reloads hopeCity from it before
                                            // finishing with 307.
                                            userInfo.setRcity(s);
                                            userInfo.save();

                                            hopeCity = userInfo.getRcity();
                                            LogUtil.e("123456","hopeCity = "+hopeCity);

                                            setResult(307);
                                            finish();
                                        }
                                    }).create().show();
                        } else {
                            //返回上一界面
                            backCity();
                        }
                    } else {
                        //临时城市数据库清空，将记录在角色信息的期望城市在数据库临时重新保存一遍
                        new Delete().from(HopeTempCity.class).execute();
                        // Each comma-separated stored city becomes one temp row, inside the same
                        // transaction pattern as the cancel path above.
                        String[] ss = hopeCity.split(",");
                        ActiveAndroid.beginTransaction();
                        try {
                            for (String city:ss){
                                HopeTempCity temp = new HopeTempCity();
                                temp.city = city;
                                temp.save();
                            }
                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }
                        //返回上一界面
                        backCity();
                    }
                }
                // Roles other than 0 and 1 reach here directly, so for them the back image does
                // nothing.
                break;
            case R.id.tv_save:
                // Save only requires at least one temp pick. It writes nothing to userInfo and
                // compares nothing, for either role.
                List<HopeTempCity> saved = HopeTempCity.getAll();
                if (saved != null && saved.size() > 0) {
                    setResult(307);
                    finish();
                } else {
                    // With no picks the screen stays open and only shows this message.
                    ToastUtil.show(this, "请选择工作城市", Toast.LENGTH_SHORT);
                }
                break;

        }
    }

    /**
     * Both listeners point at this activity's empty callbacks. Headers are not sticky, so they
     * scroll away with their rows, and rows are drawn beneath the header area.
     */
    private void setupStickyList() {
        stickyList.setOnHeaderClickListener(this);
        stickyList.setOnStickyHeaderChangedListener(this);
        stickyList.setDrawingListUnderStickyHeader(true);
        stickyList.setAreHeadersSticky(false);
    }

    /**
     * A back key press with repeat count 0 goes straight to backCity and is consumed. It never
     * shows the unsaved-changes prompt or restores the temp table the way the back image does.
     * Held-key repeats and all other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    backCity();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only finishes, without setting a result code. The back key and the unchanged-picks paths of
     * the back image both end here.
     */
    public void backCity() {
        finish();
    }
}
