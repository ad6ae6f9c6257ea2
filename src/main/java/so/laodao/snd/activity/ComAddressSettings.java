/*
 * Lets the user set a company or work address on a map, then stores it or hands it back. onCreate
 * loads any stored record for the cid extra, prefills the text and centers the map on the record's
 * coordinate or a fallback. Each time the camera settles, the listener records the map center and
 * starts two independent searches: a nearby-place search that fills the list, and a reverse
 * geocode that fills province, city and district. Check geocodes the typed text and moves the map,
 * and tapping a row moves it too, so both feed that same listener. Done posts event 65 in opt 1
 * mode; otherwise it saves the record and sends it through CompanyApi2.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.laodao.snd.R;
import api.CompanyApi2;
import so.laodao.snd.adapter.AddrAdapt;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.LocationData;
import so.laodao.snd.model.PoiInfo;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class ComAddressSettings extends AppCompatActivity implements AdapterView.OnItemClickListener {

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
    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.addrlistview)
    ListView addrlistview;
    @Bind(R.id.lab_comadd)
    TextView labComadd;
    /**
     * These hold the stored record's coordinate only during onCreate; done reads center instead.
     */
    double latitude=0.0;
    double longitude=0.0;
    int opt;
    TencentMap map;
    TencentSearch search;
    AddrAdapt adapter;
    /**
     * Either the stored record for companyId or a new record that carries only that id; done
     * writes into it before saving.
     */
    CompanyInfo2 companyAddress;
    /**
     * Map center used by done. It is set from the stored or fallback coordinate in onCreate and
     * replaced each time the camera settles.
     */
    LatLng center;
    int companyId=0;
    private String province;
    private String city;
    private String district;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        actionBar.setCustomView(R.layout.activty_title);

        setContentView(R.layout.activity_com_address_settings);
        ButterKnife.bind(this);
        opt = getIntent().getIntExtra("opt", -1);
        if (opt == 1) {
            tvTitleCenter.setText("选择工作地址");
            tvRead.setText("完成");
            labComadd.setText("工作地址：");
        } else {
            tvTitleCenter.setText("公司地址");
            tvRead.setText("完成");
        }

        adapter = new AddrAdapt(this);
        addrlistview.setAdapter(adapter);
        addrlistview.setOnItemClickListener(this);

        // The MapView receives onCreate before getMap is called; the lifecycle overrides below
        // forward its remaining callbacks.
        mapview.onCreate(savedInstanceState);

        map = mapview.getMap();


//初始化SDK类
        search = new TencentSearch(this);

        // Defaults to 0 when the extra is missing, and a new record gets this same id.
        companyId = getIntent().getIntExtra("cid",0);
        /**
         * 判断公司是否已有地址记录,有就显示地址并把地图移到其坐标,没有坐标时用定位坐标或默认坐标
         */
        companyAddress = CompanyInfo2.getRandombyCid(companyId);
        if (companyAddress != null) {
            String randomCompanyAdrress = companyAddress.getAddress();
            // A null, an empty or a literal 'null' string all count as no address, so the box
            // starts empty.
            if (randomCompanyAdrress == null || "null".equals(randomCompanyAdrress) || randomCompanyAdrress.isEmpty()) {
                etComadd.setText("");
            } else {
                etComadd.setText(randomCompanyAdrress);
            }
            //设置公司坐标，地图中心
            latitude = companyAddress.getLatitude();
            longitude = companyAddress.getLongitude();
            // A zero in either coordinate counts as unset. In that case the coordinate from
            // LocationData.getRandom(1) is used if it exists, and a fixed coordinate otherwise.
            if (latitude == 0 || longitude == 0) {
                LocationData randomLocationData = LocationData.getRandom(1);
                if(randomLocationData!=null){
                    center = new LatLng(randomLocationData.getLatitude(), randomLocationData.getLongitude());
                }else{
                    center = new LatLng(36.705839,  119.175592);
                }
            } else {
                center = new LatLng(latitude, longitude);
            }
            // The map is centered, animated to the same point and zoomed to level 16; check and
            // row taps use the same three steps.
            map.setCenter(center);
            map.animateTo(center);
            map.setZoom(16);
        } else {
            // With no stored record, center stays null until the camera first settles. Tapping
            // done before that saves the address without a coordinate.
            companyAddress = new CompanyInfo2();
            companyAddress.setCom_ID(companyId);
        }


        map.setOnMapCameraChangeListener(new TencentMap.OnMapCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The center is taken from the map, not from the camera position argument, and it
                // overwrites any earlier value, so done saves the point where the map comes to
                // rest.
                center = map.getMapCenter();
                LogUtil.e("Latitude:" + center.getLatitude() + ";Longitude: " + center.getLongitude());
                // The search parameters take float coordinates, so the double center is narrowed
                // here for both requests.
                Location location = new Location().lat((float) center.getLatitude()).
                        lng((float) center.getLongitude());
                SearchParam.Nearby nearby = new SearchParam.Nearby().point(location);
                nearby.r(1000);
                // Searches around the center with radius 1000 for the keyword shown; the reply
                // replaces the list only when its data is non-null.
                SearchParam param = new SearchParam().keyword("公司").boundary(nearby);
                search.search(param, new HttpResponseListener() {
                    @Override
                    public void onSuccess(int i, BaseObject baseObject) {
                        SearchResultObject searchResultObject = (SearchResultObject) baseObject;
                        if (searchResultObject.data != null) {
                            List<PoiInfo> pois = new ArrayList<PoiInfo>();
                            // Each result is copied into a PoiInfo with its title, address and
                            // location, which AddrAdapt displays and onItemClick reads back.
                            for (SearchResultObject.SearchResultData dt : searchResultObject.data) {
                                LogUtil.e(dt.title + ";" + dt.address);
                                PoiInfo pi = new PoiInfo();
                                pi.setTitle(dt.title);
                                pi.setAddress(dt.address);
                                pi.setLocation(dt.location);
                                pois.add(pi);
                            }
                            adapter.setPoiAddDataList(pois);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    // Failures are ignored, leaving the previous list in place.
                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {

                    }
                });


                //逆向地址解析
                Geo2AddressParam param2 = new Geo2AddressParam().location(location);
                // Only the reply's ad_info region fields are read; a null result or a failure
                // keeps the earlier province, city and district.
                param2.get_poi(true);
                search.geo2address(param2, new HttpResponseListener() {
                    @Override
                    public void onSuccess(int i, BaseObject baseObject) {
                        Geo2AddressResultObject geo2AddressResultObject = (Geo2AddressResultObject) baseObject;
                        if (geo2AddressResultObject.result != null) {
                            LogUtil.e("demo", "address:" + geo2AddressResultObject.result.ad_info.province + ":"+geo2AddressResultObject.result.ad_info.city
                                    +":"+geo2AddressResultObject.result.ad_info.district);
                            province = geo2AddressResultObject.result.ad_info.province;
                            city = geo2AddressResultObject.result.ad_info.city;
                            district = geo2AddressResultObject.result.ad_info.district;
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {

                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle override forwards to the MapView before calling super.
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        mapview.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        mapview.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }


    @OnClick({R.id.title_back, R.id.tv_read, R.id.check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                // The trimmed text is what is checked, saved and posted; for example, ' Road 5 '
                // is sent as 'Road 5'.
                String keyword = etComadd.getText() + "";
                keyword = keyword.trim();
                if (!NullCheckUtils.checkNullPoint(keyword)) {
                    ToastUtil.show(this, "地址不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                // Declared final so the request callback can post the same map after the server
                // replies; latitude and longitude are present only when a center exists.
                final Map<String, Object> result = new HashMap<>();
                result.put("address", keyword);
                if (center != null) {
                    result.put("latitude", center.getLatitude());
                    result.put("longitude", center.getLongitude());
                }
                // Mode 1 only posts and closes, without touching the stored record or the server.
                if (opt == 1) {
                    EventBus.getDefault().post(new Event(65, result));
                    finish();
                } else {
                    companyAddress.setAddress(keyword);
                    // Before the camera first settles there is no center, so no coordinate is
                    // set.
                    if (center != null) {
                        companyAddress.setLatitude(center.getLatitude());
                        companyAddress.setLongitude(center.getLongitude());
                    }
                    // The region names come from the latest successful reverse-geocode reply and
                    // are null if none has succeeded yet.
                    companyAddress.setProvince(province);
                    companyAddress.setCity(city);
                    companyAddress.setArea(district);
                    // The record is saved before the request is sent, so it is stored whatever the
                    // server answers.
                    companyAddress.save();
                    String key = PrefUtil.getStringPref(this, "key", "");
                    // Done is disabled while the request is pending, so repeated taps cannot send
                    // it twice; both callbacks enable it again.
                    tvRead.setEnabled(false);
                    tvRead.setClickable(false);
                    new CompanyApi2(this, new VolleyCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // Event 4 is posted only after the server accepts the address, and
                            // then the screen closes.
                            EventBus.getDefault().post(new Event(4, result));
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                            finish();
                        }

                        @Override
                        public void onError(VolleyError error) {
                            // On error the screen stays open with done enabled again, so the user
                            // can retry.
                            ToastUtil.show(ComAddressSettings.this,"位置保存失败",Toast.LENGTH_SHORT);
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                        }
                    }).editComAddress(key, companyAddress);
                }


                break;

            case R.id.check:
                //搜索前隐藏键盘
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());

                String address = etComadd.getText().toString();
                // The untrimmed text is geocoded, and it is not checked for emptiness here.
                Address2GeoParam param = new Address2GeoParam().address(address);

                search.address2geo(param, new HttpResponseListener() {
                    @Override
                    public void onSuccess(int i, BaseObject baseObject) {
                        Address2GeoResultObject address2GeoResultObject = (Address2GeoResultObject) baseObject;
                        if (address2GeoResultObject.result != null) {
                            LogUtil.e("demo", "location:" + address2GeoResultObject.result.location.toString());
                            Location location = address2GeoResultObject.result.location;
                            LatLng llc = new LatLng(location.lat, location.lng);
                            // Moving the map fires the camera listener once the camera settles,
                            // which refreshes the center, the list and the region from the new
                            // point.
                            map.setCenter(llc);
                            map.animateTo(llc);
                            map.setZoom(16);
                        } else {
                            // A reply with no result shows the same message as a failure.
                            ToastUtil.show(ComAddressSettings.this, "没有搜到相应地址,请补全省市再搜", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
                        LogUtil.e("demo", "location:failed");
                        ToastUtil.show(ComAddressSettings.this, "没有搜到相应地址,请补全省市再搜", Toast.LENGTH_SHORT);
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row's PoiInfo supplies both the address and the location. center is not set here; it
        // is updated when the camera settles after the move.
        String addr = ((PoiInfo) adapter.getItem(position)).getAddress();
        Location loc = ((PoiInfo) adapter.getItem(position)).getLocation();
        LatLng llc = new LatLng(loc.lat, loc.lng);
        map.setCenter(llc);
        map.animateTo(llc);
        map.setZoom(16);
        etComadd.setText(addr);
    }
}
