/*
 * Lets the user type an address, search for matching suggestions and pick one, then hands the
 * address back through EventBus and closes. onCreate binds the views, sets the title from the opt
 * extra, creates the search client and prepares the list and the prefilled text. Tapping check
 * sends the typed text as a suggestion query, and the reply fills the list. Tapping a row copies
 * its address, coordinate and region into fields. Tapping done posts event 65 in opt 1 mode and
 * event 4 with the region names in any other mode.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.R;
import so.laodao.snd.adapter.AddressSearchResultAdapt;
import event.Event;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.ToastUtil;

public class ComAddressEdit extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.et_comadd)
    EditText etComadd;

    @Bind(R.id.addrlistview)
    ListView addrlistview;

    @Bind(R.id.clear)
    ImageView clear;
    AddressSearchResultAdapt adapter;
    TencentSearch search;
    /**
     * Read from the intent in initTitle; only the value 1 selects the interview-address path, and
     * the default -1 falls to the company-address path.
     */
    int opt;
    /**
     * Coordinate of the last tapped suggestion. It stays null until a row is tapped and is kept
     * when the text is edited later, so done sends it with whatever text is present.
     */
    Location selectedLocation;
    private String province;
    private String city;
    private String district;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        actionBar.setCustomView(R.layout.activty_title);

        setContentView(R.layout.activity_com_address_edit);
        ButterKnife.bind(this);
        initTitle();
        initSearch();
        initViews();
    }

    /**
     * A null reply leaves the list showing its previous results.
     */
    private void showSuggestions(SuggestionResultObject obj) {
        if (obj == null) {
            return;
        }
        adapter.setPoiAddDataList(obj.data);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        // The text watcher is installed before fillAddress, so setting the prefilled address also
        // updates the clear icon.
        initList();
        fillAddress();
    }

    private void fillAddress() {
        address = getIntent().getStringExtra("address");
        // When the address extra passes the check, the cursor is placed after its last character;
        // for example, a 12-character address gives selection 12.
        if (NullCheckUtils.checkNullPoint(address)) {
            etComadd.setText(address);
            etComadd.setSelection(address.length());
        } else {
            etComadd.setText("");
        }
    }

    private void initList() {
        adapter = new AddressSearchResultAdapt(this);
        addrlistview.setAdapter(adapter);
        addrlistview.setOnItemClickListener(this);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires for programmatic setText, so prefilling, clearing and tapping a
                // row all keep the clear icon in step with whether the box is empty.
                if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        //editText监听事件
        etComadd.addTextChangedListener(watcher);

    }

    private void initSearch() {
        //初始化SDK类
        search = new TencentSearch(this);

    }

    private void initTitle() {
        opt = getIntent().getIntExtra("opt", -1);
        if (opt == 1) {
            tvTitleCenter.setText("选择面试地址");
            tvRead.setText("完成");
        } else {
            tvTitleCenter.setText("公司地址");
            tvRead.setText("完成");
        }
    }

    @OnClick({R.id.title_back, R.id.clear, R.id.tv_read, R.id.check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.clear:
                etComadd.setText("");
                break;

            case R.id.check:
                //搜索前隐藏键盘
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());

                String address = etComadd.getText().toString();
                // The untrimmed text is sent as the keyword; the reply arrives on the listener and
                // is passed to showSuggestions.
                SuggestionParam param = new SuggestionParam().keyword(address);
                search.suggestion(param, new HttpResponseListener() {
                    @Override
                    public void onSuccess(int i, BaseObject baseObject) {
                        showSuggestions((SuggestionResultObject) baseObject);
                        //填充搜索结果列表
                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
                        //搜索失败
                        Toast.makeText(ComAddressEdit.this, "请手工输入详细公司地址点击完成", Toast.LENGTH_SHORT).show();
                        ToastUtil.show(ComAddressEdit.this, "没有搜到相应地址,请补全省市再搜", Toast.LENGTH_SHORT);
                    }
                });
                break;

            case R.id.tv_read:
                // Concatenating with an empty string turns the Editable into a String. The trimmed
                // value is both checked and sent, so ' Road 5 ' is sent as 'Road 5'.
                String keyword = etComadd.getText() + "";
                keyword = keyword.trim();
                if (!NullCheckUtils.checkNullPoint(keyword)) {
                    ToastUtil.show(this, "地址不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                Map<String, Object> result = new HashMap<>();
                result.put("address", keyword);
                // Latitude and longitude are added only after a suggestion has been tapped;
                // otherwise the map carries just the address.
                if (selectedLocation != null) {
                    result.put("latitude", selectedLocation.lat);
                    result.put("longitude", selectedLocation.lng);
                }
                // Interview-address mode posts without province, city or district; the other mode
                // adds them in returnResult.
                if (opt == 1) {
                    EventBus.getDefault().post(new Event(65, result));
                    finish();
                } else {
                    returnResult(keyword, result);
                }


                break;
        }
    }

    /**
     * Adds the region names from the last tapped suggestion, which are null if none was tapped,
     * posts event 4 and closes the screen.
     */
    private void returnResult(String keyword, Map<String, Object> result) {
        result.put("province", province);
        result.put("city", city);
        result.put("district", district);
        EventBus.getDefault().post(new Event(4, result));
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to the suggestion type that showSuggestions put in the adapter. Setting
        // the text afterwards runs the text watcher, so the clear icon appears.
        SuggestionResultObject.SuggestionData p = (SuggestionResultObject.SuggestionData) adapter.getItem(position);
        String addr = p.address;
        selectedLocation = p.location;
        province = p.province;
        city = p.city;
        district = p.district;
        etComadd.setText(addr);
    }
}
