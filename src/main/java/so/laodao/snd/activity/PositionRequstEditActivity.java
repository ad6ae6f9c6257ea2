/*
 * Edits one position's requirements (work experience, education level, wished-for work cities and
 * address) and saves them to a PositionInfo record. onCreate binds the views, builds the picker
 * option lists and loads the record for the pid intent extra, copying any saved cities into the
 * HopeTempCity table and the grid. The HopeTempCity table is shared scratch state: the grid's taps
 * delete rows from it, the rows are read back when the city chooser returns 307, and the table is
 * rewritten from the grid when the chooser returns anything else. Save checks the three choices,
 * stores the cities both as JSON and as a comma-joined string, and returns result 200.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CityGridAdapter;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.HopeTempCity;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.NoScrollGridView;

public class PositionRequstEditActivity extends AppCompatActivity {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.lab_workexp)
    TextView lab_workexp;
    @Bind(R.id.lab_educationrequireq)
    TextView labeducationrequireq;
    @Bind(R.id.lab_workcity)
    TextView labworkcity;
    @Bind(R.id.lab_edt_addr)
    EditText labedtaddr;
    @Bind(R.id.hopecitygirdview)
    NoScrollGridView hopecitygirdview;
    /**
     * The position being edited. It is 0 when the intent carries no pid extra, and 0 is still
     * passed to loadRequirement like any other pid.
     */
    int pid = 0;
    /**
     * The record that save writes. loadRequirement always sets it, either to the stored record or
     * to a new one with pid already set.
     */
    PositionInfo requirement = null;
    ArrayList<String> workExpOptions;
    ArrayList<String> educationOptions;
    String exp, education, citys;
    /**
     * Indexes of the picked rows in workExpOptions and educationOptions, saved next to the label
     * text. They stay 0 until a picker selection or a stored record sets them.
     */
    int expId, educationId;

    CityGridAdapter cityAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);

        setContentView(R.layout.activity_position_requst_edit);
        // bind must come after setContentView, because it looks the views up in the window's
        // hierarchy. Until it runs, every bound field is null.
        ButterKnife.bind(this);

        // The adapter has to be attached before loadRequirement runs, because loadRequirement
        // fills it with the saved cities.
        cityAdapter = new CityGridAdapter(this);
        hopecitygirdview.setAdapter(cityAdapter);
        hopecitygirdview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<HopeTempCity> list = cityAdapter.getList();
                // Position list.size(), one past the last city, opens the chooser. For example,
                // with 3 cities, taps at positions 0 to 2 remove that city and a tap at position 3
                // opens the chooser.
                if (i == list.size()) {
                    openCityChooser();
                } else {
                    String city = list.get(i).getCity();
                    // The city is removed from both the scratch table and the adapter list so the
                    // two stay in step. The delete matches by name, so every row with that city
                    // name goes.
                    new Delete().from(HopeTempCity.class).where("City=?", city).execute();
                    list.remove(i);
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
        int _pid = getIntent().getIntExtra("pid", 0);
        if (_pid == 0) {
            pid = 0;
        } else {
            pid = _pid;
        }
        // initOptions must run before any picker can open. loadRequirement needs the bound labels
        // and the adapter, so it runs last.
        initOptions();
        loadRequirement(pid);
        tvTitleCenter.setText(R.string.jobrequirements);
        tvRead.setText(R.string.save);
    }

    /**
     * Clears the scratch city table first, so cities left over from another position never show
     * up. When nothing is stored for pid, a blank PositionInfo is created and the form stays
     * empty. Both educationId and expId are restored from storage.
     */
    private void loadRequirement(int pid) {
        new Delete().from(HopeTempCity.class).execute();
        requirement = PositionInfo.getRandom(pid);
        if (requirement == null) {
            requirement = new PositionInfo();
            requirement.setPid(pid);
        } else {
            exp = requirement.getExp();
            expId = requirement.getExpid();
            lab_workexp.setText(exp);

            education = requirement.getEducation();
            educationId = requirement.getEducationid();
            labeducationrequireq.setText(education);

            citys = requirement.getCitys();
            // citys holds the JSON array that save wrote, parsed back into HopeTempCity objects.
            // They are saved to the table so it holds the same cities the grid shows.
            if (citys != null) {
                List<HopeTempCity> cities = JSON.parseArray(citys, HopeTempCity.class);
                ActiveAndroid.beginTransaction();
                try {
                    for (HopeTempCity q : cities) {
                        q.save();
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } finally {
                    ActiveAndroid.endTransaction();
                }
                cityAdapter.setList(cities);
                cityAdapter.notifyDataSetChanged();
            }

            String address = requirement.getAddress();
            // The literal text "null" counts as no address, just like an empty string, before the
            // company fallback is tried.
            if (address != null && !"null".equals(address) && !address.isEmpty()) {
                labedtaddr.setText(address);
            } else {
                // fall back to the company's address
                int cid = PrefUtil.getIntPref(this, "Com_ID", 0);
                // A Com_ID of 0 means no company id is stored, so the address field is left as it
                // is.
                if (cid != 0) {
                    CompanyInfo2 info = CompanyInfo2.getRandombyCid(cid);
                    if (info != null) {
                        address = info.getAddress();
                        labedtaddr.setText(address);
                    }
                }
            }
        }
    }

    /**
     * Both option lists come from string-array resources. The index picked in each list is the id
     * that is saved alongside the text.
     */
    private void initOptions() {
        String experiences[] = getResources().getStringArray(R.array.experience);
        workExpOptions = new ArrayList<>();
        Collections.addAll(workExpOptions, experiences);
        String[] educations = getResources().getStringArray(R.array.edureq);

        educationOptions = new ArrayList<>();
        Collections.addAll(educationOptions, educations);
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.rl_workcity, R.id.rl_workexp, R.id.rl_educationrequireq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_workexp:
                showWorkExpPicker();
                break;
            case R.id.rl_educationrequireq:
                showEducationPicker();
                break;
            case R.id.rl_workcity:

                break;
            case R.id.tv_read:
                // Save checks the labels' text rather than the exp and education fields, so a
                // value shown from storage counts as chosen. Each failed check shows a short toast
                // and returns without saving.
                exp = lab_workexp.getText().toString().trim();
                if (exp.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请选择工作经验", Toast.LENGTH_SHORT).show();
                    return;
                }

                education = labeducationrequireq.getText().toString().trim();
                if (education.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请选择学历要求", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The adapter's list, not the scratch table, is what gets saved. An empty grid
                // blocks the save.
                List<HopeTempCity> cities = cityAdapter.getList();
                if (cities.size() < 1) {
                    Toast.makeText(getApplicationContext(), "请选择工作城市", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Cities are stored as a JSON array of objects with "provice" and "city" keys. A
                // put that throws skips only that city.
                JSONArray array = new JSONArray();
                for (HopeTempCity hope : cities) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("provice", hope.getProvion());
                        object.put("city", hope.getCity());
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                }
                citys = array.toString();
                requirement.setCitys(citys);

                // Names are joined with commas and the trailing comma is cut off: cities A and B
                // give "A,B," and then "A,B". The isEmpty guard keeps substring away from an empty
                // string.
                String sCity = "";
                for (HopeTempCity c : cities) {
                    sCity += c.getCity() + ",";
                }
                if (!sCity.isEmpty()) {
                    sCity = sCity.substring(0, sCity.length() - 1);
                }

                requirement.setExp(exp);
                requirement.setExpid(expId);
                requirement.setEducation(education);
                requirement.setEducationid(educationId);
                requirement.setCity(sCity);
                requirement.setAddress(labedtaddr.getText().toString().trim());
                // The edited address field is copied into requirement along with experience,
                // education and cities. Result code 200 tells the caller a save
                // happened.
                requirement.save();
                setResult(200);
                finish();
                break;
        }
    }

    /**
     * Request code 306 is what onActivityResult matches to recognise the chooser's reply.
     */
    private void openCityChooser() {
        Intent intent = new Intent();
        intent.setClass(this, ChoserHopeCityActivity.class);
        startActivityForResult(intent, 306);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 306:
                switch (resultCode) {
                    // Result 307 replaces the grid's list with every row now in the scratch table,
                    // so after this the table decides which cities are shown.
                    case 307:
                        List<HopeTempCity> chosen = HopeTempCity.getAll();
                        JSONArray array = new JSONArray();
                        for (HopeTempCity hope : chosen) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("provice", hope.getProvion());
                                object.put("city", hope.getCity());
                                array.put(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        citys = array.toString();
                        String sCity = "";
                        for (HopeTempCity c : chosen) {
                            sCity += c.getCity() + ",";
                        }
                        cityAdapter.setList(chosen);
                        cityAdapter.notifyDataSetChanged();
                        break;

                    // chooser closed without a selection: restore the table to the grid's cities
                    default:
                        // Everything is deleted first, then a fresh row is saved for each grid
                        // city, so the table ends up holding exactly the grid's cities.
                        new Delete().from(HopeTempCity.class).execute();
                        ActiveAndroid.beginTransaction();
                        try {
                            for (HopeTempCity hope : cityAdapter.getList()) {
                                HopeTempCity hopeTempCity = new HopeTempCity();
                                hopeTempCity.setProvion(hope.getProvion());
                                hopeTempCity.setCity(hope.getCity());
                                hopeTempCity.save();
                            }
                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * The picker starts on the first option each time. The selected row index becomes educationId
     * and its text goes to the label, which save later reads.
     */
    private void showEducationPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(educationOptions);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                education = educationOptions.get(options1);
                educationId = options1;
                labeducationrequireq.setText(education);
            }
        });
        pvOptions.show();
    }

    /**
     * Works the same way as the education picker: options1 is the row index into workExpOptions,
     * so picking the third row sets expId to 2 and shows that row's string in the label.
     */
    private void showWorkExpPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(workExpOptions);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                exp = workExpOptions.get(options1);
                expId = options1;
                lab_workexp.setText(exp);
            }
        });
        pvOptions.show();
    }

}
