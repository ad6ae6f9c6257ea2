/*
 * Edits the expected-job part of a resume: a job nature chosen with three radio buttons, an
 * expected pay chosen from a fixed list, and a set of expected cities. On start, the cities are
 * copied from CityChosen into the scratch table HopeTempCity, and the grid and the city chooser
 * work on that copy. Saving checks all three inputs, writes them into the local ResumeExpect and
 * uploads them through ResumeApi. Only a reply code of 200 copies the scratch cities back into
 * CityChosen, posts the re-read ResumeExpect on EventBus and closes the screen.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CityGridAdapter;
import api.ResumeApi;
import callback.VolleyCallback;
import so.laodao.snd.model.CityChosen;
import so.laodao.snd.model.HopeTempCity;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollGridView;

public class WorkHopeActivity extends AppCompatActivity {


    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.evHopecity)
    TextView evHopecity;
    @Bind(R.id.evHopMoney)
    TextView evHopMoney;
    @Bind(R.id.title_back)
    LinearLayout titleBack;

    /**
     * The record being edited. After onCreate it is either the stored record for resId or a new
     * one that is stored only when the user saves, so it is never null.
     */
    ResumeExpect workHope;
    @Bind(R.id.quanZhi)
    RadioButton quanZhi;
    @Bind(R.id.jianZhi)
    RadioButton jianZhi;
    @Bind(R.id.shiXi)
    RadioButton shiXi;

    /**
     * The "rid" extra, or 0 when the extra is absent. It is used to look up the record, is written
     * into the record on save, and is passed on to the city chooser.
     */
    int resId;

    /**
     * Holds the list the grid shows. Tapping a city removes that city from this list directly.
     */
    CityGridAdapter cityAdapter;
    @Bind(R.id.hopecitygirdview)
    NoScrollGridView hopecitygirdview;
    /**
     * Read from the "key" preference, with an empty default, and sent with the upload.
     */
    String userKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_work_hope);
        ButterKnife.bind(this);
        userKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        Intent dataIntent = getIntent();
        resId = dataIntent.getIntExtra("rid", 0);
        cityAdapter = new CityGridAdapter(WorkHopeActivity.this);;
        // For an existing record, the radio button whose label matches the stored nature is
        // checked. A nature that matches none of the three labels leaves all buttons unchecked, so
        // the user must choose one before saving.
        workHope = ResumeExpect.getRandom(resId);
        if (workHope != null) {
            String nature = workHope.getNature();
            if ("全职".equals(nature)) {
                quanZhi.setChecked(true);
            }
            if ("兼职".equals(nature)) {
                jianZhi.setChecked(true);
            }
            if ("实习".equals(nature)) {
                shiXi.setChecked(true);
            }
            evHopMoney.setText(workHope.getPay());

        } else {
            // This new record is not stored until the save branch of onClick calls save().
            workHope = new ResumeExpect();
        }

        tvTitleCenter.setText("期望工作");
        tvRead.setText("保存");

        // The scratch table is emptied and refilled from CityChosen. CityChosen itself is changed
        // only after a 200 reply, so leaving through title_back throws away any city edits.
        List<CityChosen> ielist = CityChosen.getAll();
        new Delete().from(HopeTempCity.class).execute();
        // The inserts run in one transaction. If a save throws before setTransactionSuccessful,
        // endTransaction in the finally block commits none of them.
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < ielist.size(); i++) {
                final HopeTempCity temp = new HopeTempCity();
                final CityChosen cityTemp = ielist.get(i);
                temp.city = cityTemp.getCity();
                temp.province = cityTemp.getProvion();
                temp.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        List<HopeTempCity> tempList = HopeTempCity.getAll();
        // The count comes from the table just filled. For example, three rows give "3个期望城市".
        evHopecity.setText(tempList.size() + "个期望城市");
        showCities(tempList);
        hopecitygirdview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell after the last city opens the city chooser; a city cell removes that city
                if (position == HopeTempCity.getAll().size()) {
                    openCityChooser();
                } else {
                    List<HopeTempCity> tempList2 = cityAdapter.getList();
                    String hopeCityName = tempList2.get(position).getCity();
                    // The delete removes every table row with that city name, while the list loses
                    // only the entry at position.
                    new Delete().from(HopeTempCity.class).where("City=?", hopeCityName).execute();
                    tempList2.remove(position);
                    cityAdapter.notifyDataSetChanged();
                    evHopecity.setText(tempList2.size() + "个期望城市");
                }
            }
        });
    }

    /**
     * Attaches the adapter again on each call. This runs at startup and after the chooser returns.
     */
    private void showCities(List<HopeTempCity> list) {
        cityAdapter.setList(list);
        hopecitygirdview.setAdapter(cityAdapter);
        hopecitygirdview.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.evHopecity, R.id.evHopMoney, R.id.evType,R.id.evHopeJob})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read: {
                // The inputs are checked in this order: nature, cities, then pay. The first one
                // missing shows a toast and returns, so nothing is stored or uploaded.
                if (!quanZhi.isChecked() && !jianZhi.isChecked() && !shiXi.isChecked()) {
                    ToastUtil.show(this, "请选择职位类型！", Toast.LENGTH_SHORT);
                    return;
                }

                // When more than one button is checked, the later test wins: shiXi over jianZhi
                // over quanZhi.
                String nature = quanZhi.isChecked() ? "全职" : "";
                nature = jianZhi.isChecked() ? "兼职" : nature;
                nature = shiXi.isChecked() ? "实习" : nature;

                List<HopeTempCity> hopeList = HopeTempCity.getAll();
                if (hopeList == null || hopeList.size() == 0) {
                    ToastUtil.show(this, "请选择期望城市！", Toast.LENGTH_SHORT);
                    return;
                }
                int length = hopeList.size();
                String rcity = "", rprovince = "";
                // Joins the values in table order with commas and no trailing comma. For example,
                // cities A and B in provinces P and Q give rcity "A,B" and rprovince "P,Q".
                for (int i = 0; i < length; i++) {
                    if (i != length - 1) {
                        rcity += hopeList.get(i).getCity() + ",";
                        rprovince += hopeList.get(i).getProvion() + ",";
                    } else {
                        rcity += hopeList.get(i).getCity();
                        rprovince += hopeList.get(i).getProvion();
                    }
                }
                // Holds either the stored pay from onCreate or the picker's choice.
                String pay = evHopMoney.getText().toString();
                if (pay.isEmpty()) {
                    ToastUtil.show(this, "请选择期望月薪！", Toast.LENGTH_SHORT);
                    return;
                }
                // The record is stored locally before the upload, so the local copy keeps the new
                // values even if the request fails or returns a code other than 200.
                workHope.setResid(resId);
                workHope.setNature(nature);
                workHope.setPay(pay);
                workHope.setRprovince(rprovince);
                workHope.setRcity(rcity);
                workHope.save();
                // Disabling the save view stops a second upload while one is in flight. Both
                // callbacks turn it back on.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                new ResumeApi(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        try {
                            JSONObject js = new JSONObject(result);
                            // Unparsable JSON or a missing or non-integer code falls through to
                            // the catch, which asks the user to save again.
                            int code = js.getInt("code");
                            if (code == 200) {
                                ToastUtil.show(WorkHopeActivity.this, "保存成功", Toast.LENGTH_SHORT);
                                // This is the reverse of the copy in onCreate: CityChosen is
                                // cleared and refilled from the scratch table inside one
                                // transaction.
                                List<HopeTempCity> htlist = HopeTempCity.getAll();
                                new Delete().from(CityChosen.class).execute();
                                ActiveAndroid.beginTransaction();
                                try {
                                    for (int i = 0; i < htlist.size(); i++) {
                                        final CityChosen temp = new CityChosen();
                                        final HopeTempCity cityTemp = htlist.get(i);
                                        temp.city = cityTemp.getCity();
                                        temp.provion = cityTemp.getProvion();
                                        temp.save();
                                    }
                                    ActiveAndroid.setTransactionSuccessful();
                                } finally {
                                    ActiveAndroid.endTransaction();
                                }
                                // The record is read again from storage, so subscribers receive
                                // the stored version rather than the in-memory object.
                                ResumeExpect Workyexp = ResumeExpect.getRandom(resId);
                                EventBus.getDefault().post(Workyexp);
                                finish();
                            } else if (code == -1) {
                                // Codes -1 and -100 show the server's message and keep the screen
                                // open so the user can try again.
                                ToastUtil.show(WorkHopeActivity.this, js.getString("message"), Toast.LENGTH_SHORT);
                            } else if (code == -100) {
                                ToastUtil.show(WorkHopeActivity.this, js.getString("message"), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            ToastUtil.show(WorkHopeActivity.this, "请再次保存", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtil.show(WorkHopeActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                }).uploadResumeWork(userKey, nature, pay, 0, rprovince, rcity);
            }
            break;
            case R.id.evHopecity:
                openCityChooser();
                break;
            case R.id.evHopMoney: {
                // The soft keyboard is hidden before the picker opens.
                hideSoftInput();
                final ArrayList<String> items = new ArrayList<>();
                items.add("2k以下");
                items.add("2k-5k");
                items.add("5k-10k");
                items.add("10k-15k");
                items.add("15k-25k");
                items.add("25k-50k");
                items.add("50k以上");
                final OptionsPickerView pvOptions = new OptionsPickerView(this);
                pvOptions.setPicker(items);
                pvOptions.setCyclic(false);
                pvOptions.setTitle("请选择期望月薪");
                // The picker always opens on the first item, whatever pay is currently shown.
                pvOptions.setSelectOptions(0);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes items. For example, options1 = 2 gives "5k-10k".
                        String money = items.get(options1);
                        evHopMoney.setText(money);
                    }
                });
                pvOptions.show();
            }
            break;

            // evType and evHopeJob are bound to this handler, but their cases do nothing.
            case R.id.evType:
                break;
            case R.id.evHopeJob:
                break;



        }
    }

    /**
     * Request code 306 must match the check in onActivityResult. The rid extra passes the same
     * resume id to the chooser.
     */
    private void openCityChooser() {
        Intent resumeIntent = new Intent();
        resumeIntent.setClass(WorkHopeActivity.this, ChoserHopeCityActivity.class);
        resumeIntent.putExtra("rid", resId);
        startActivityForResult(resumeIntent, 306);
    }

    public void hideSoftInput() {
        // getInstance is called with this activity before the static hide call.
        InputMethodHelper.getInstance(WorkHopeActivity.this);
        InputMethodHelper.hide(getWindow().getDecorView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid and the count are refreshed from the scratch table only when the chooser
        // returns result 307 for request 306. Any other result leaves the display as it was.
        if (resultCode == 307 && requestCode == 306) {
            List<HopeTempCity> temp = HopeTempCity.getAll();
            evHopecity.setText(temp.size() + "个期望城市");
            showCities(temp);
        }
    }


}
