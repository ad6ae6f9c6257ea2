/*
 * Edits a company's basic profile together with the HR contact's name, then submits it to the
 * server and stores the result locally. onCreate binds the views, reads saved ids and the option
 * lists, and fills the form from the locally stored company and user records. Field rows open
 * keyboards, wheel pickers, the address editor or a photo pick-then-crop flow whose cropped file
 * is uploaded in the background to set logoUrl. The address and map coordinates arrive later as an
 * EventBus event, so the activity stays registered from onCreate to onDestroy. Save validates
 * every field in a fixed order, copies the values into the shared CompanyInfo2 and UserInfo
 * objects, and, on a 200 reply, saves both, updates the stored company id, posts the company and
 * finishes.
 */
package so.laodao.snd.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.CompanyApi2;
import api.PublicApi2;
import callback.UploadListener;
import callback.VolleyCallback;
import so.laodao.snd.catalog.IndustryParser;
import so.laodao.snd.catalog.NatureParser;
import event.Event;
import so.laodao.snd.fragment.PersonCenterFragment;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

/**
 * Keeps the form state in fields shared by the click handlers, picker callbacks, upload callback
 * and event handler, and submitCompanyInfo reads them all at save time.
 */
public class CompanyInfoNewEditActivity extends AppCompatActivity {

    @Bind(R.id.tv_title_center) TextView tvTitleCenter;
    @Bind(R.id.company_logo) SimpleDraweeView company_logo;
    @Bind(R.id.tv_read) TextView tvRead;
    @Bind(R.id.company_name) EditText company_name;
    @Bind(R.id.company_industry) TextView company_industry;
    @Bind(R.id.company_email) EditText company_email;
    @Bind(R.id.company_phone) EditText company_phone;
    @Bind(R.id.company_address) TextView company_address;
    @Bind(R.id.company_scale) TextView companyScale;
    @Bind(R.id.company_property) TextView companyProperty;
    @Bind(R.id.rl_search_result) RelativeLayout rl_search_result;
    @Bind(R.id.list_search_result) ListView list_search_result;
    @Bind(R.id.rl_company_info) RelativeLayout rl_company_info;
    @Bind(R.id.hr_name) EditText hr_name;

    /**
     * Copied once in onCreate from PersonCenterFragment.isCompanyIdentified; when true only the
     * company name field is locked, and the other fields stay editable.
     */
    boolean isReadOnly;
    LayoutInflater inflater;
    int screenWidth;
    /**
     * Suppresses exactly one search request: choosing a suggestion sets it false so the text
     * change caused by setText skips the lookup, and that same change sets it back to true.
     */
    boolean searchEnabled = true;

    /**
     * Parallel lists from IndustryParser: industryCategories[i] is a parent name,
     * industryCategories2[i] holds its sub names, and industryIds and industryIds2 hold the
     * matching ids at the same positions.
     */
    ArrayList<String> industryCategories;
    ArrayList<ArrayList<String>> industryCategories2;

    /**
     * natureCategories[i] is shown in the property picker, and natureIds[i] is the type id stored
     * when that entry is chosen.
     */
    ArrayList<String> natureCategories = null;
    ArrayList<Integer> natureIds = null;

    ArrayList<Integer> industryIds;
    ArrayList<ArrayList<Integer>> industryIds2;

    /**
     * industry is the display text, either the parent name alone or the parent and sub names
     * joined by two spaces; the parent and sub names are also what the picker searches for to
     * restore its position.
     */
    String industry;
    String industryParentName;
    String industrySubName;

    String hrName;
    String email;
    String companyName;

    /**
     * Set from the stored company or from the map event, and sent unchanged on save; they are
     * never edited directly on this screen.
     */
    private String province, city, district;
    private double latitude, longitude;
    String phone, address, scale, propertyType;
    /**
     * Non-empty only once a stored logo exists or an upload has succeeded, and submitCompanyInfo
     * refuses to save while it is empty.
     */
    String logoUrl;

    /**
     * Read from preferences with -1 as the default, so -1 means no stored id; loadCompanyInfo
     * treats both -1 and 0 as no id.
     */
    int companyId;
    int userId;
    /**
     * industryOptionIndex and industrySubOptionIndex remember the last wheel positions so the
     * industry picker can reopen on them; a value of 0 in either makes it search by name again.
     */
    int industryId, industrySubId, industryOptionIndex, industrySubOptionIndex;
    int typeId;
    int scaleId;

    /**
     * Filled from the comSize string array; the chosen text's position in this list plus one
     * becomes scaleId at save time.
     */
    ArrayList<String> scaleOptions = new ArrayList<>();

    /**
     * The objects that are filled, saved and posted on a successful submit; loadCompanyInfo
     * guarantees both are non-null, creating empty ones when nothing is stored.
     */
    UserInfo userInfo;
    CompanyInfo2 companyInfo;

    /**
     * Request codes that route permission callbacks and activity results; PICK_PHOTO_REQUEST and
     * CROP_PHOTO_REQUEST select the two steps of the logo flow in onActivityResult.
     */
    private static final int PERMISSION_STORAGE_REQUEST = 3301;
    private static final int PERMISSION_CAMERA_REQUEST = 3302;
    public static final int PICK_PHOTO_REQUEST = 303;
    public static final int CROP_PHOTO_REQUEST = 304;

    /**
     * Order matters here: views must be bound before any field is touched, the screen width must
     * be known before a picker is built, and loadSelectData must run before loadCompanyInfo
     * because it reads the company and user ids that loadCompanyInfo checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_company_info_new_edit);
        // Fills every bound field and attaches the click listeners; until this runs, the view
        // fields are null.
        ButterKnife.bind(this);
        // Registration is needed so mapUpdate receives the address chosen in ComAddressEdit;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Only the company name is locked: disabling it and removing focusability keeps both
        // typing and the suggestion search from starting.
        isReadOnly = PersonCenterFragment.isCompanyIdentified;
        if (isReadOnly) {
            company_name.setEnabled(false);
            company_name.setFocusable(false);
        } else {
            company_name.setEnabled(true);
            company_name.setFocusable(true);
        }
        // inflater builds the picker popups, and screenWidth sizes them: OptionsPicker uses 0.667
        // and 0.358 of it.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        setTitles();

        loadSelectData();

        loadCompanyInfo();

        // Attached after loadCompanyInfo, so filling in a stored name does not start a search;
        // every later edit of the name does.
        company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An emptied name hides the suggestion panel and sends no request.
                String keyWord = s.toString();
                if (keyWord.length() <= 0) {
                    rl_search_result.setVisibility(View.GONE);
                } else {


                // Each keystroke sends a new lookup with the trimmed current text, authenticated
                // by the stored key, which defaults to an empty string.
                if (searchEnabled) {
                    try {
                        String key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
                        new PublicApi2(CompanyInfoNewEditActivity.this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int code = jsonObject.getInt("code");
                                    // Any reply other than a 200 code, a parse failure, or an
                                    // empty result list hides the panel; onError does nothing, so
                                    // a failed request leaves the panel as it was.
                                    if (code == 200) {
                                        JSONArray datas = jsonObject.getJSONArray("datas");
                                        final List<String> names = new ArrayList<>();
                                        names.clear();
                                        // Collects the C_Name of every returned entry in reply
                                        // order, which becomes the order of the list rows.
                                        for (int i = 0; i < datas.length(); i++) {
                                            JSONObject data = (JSONObject) datas.get(i);
                                            String name = data.get("C_Name").toString();
                                            names.add(name);
                                        }
                                        // The adapter and click listener are replaced on each
                                        // reply, so a tap always maps position to the names list
                                        // of the latest shown reply.
                                        if (names.size() > 0) {
                                            rl_search_result.setVisibility(View.VISIBLE);
                                            String[] _names = new String[names.size()];
                                            ArrayAdapter adapter = new ArrayAdapter(CompanyInfoNewEditActivity.this, android.R.layout.simple_list_item_1, names.toArray(_names));
                                            list_search_result.setAdapter(adapter);
                                            list_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    // Cleared before setText because setText runs
                                                    // onTextChanged again; with the flag false that
                                                    // second call skips the lookup and resets the flag
                                                    // instead of reopening the panel.
                                                    searchEnabled = false;
                                                    String companyName = names.get(position);

                                                    company_name.setText(companyName);
                                                    // Puts the cursor after the chosen name so further
                                                    // typing appends to it.
                                                    company_name.setSelection(companyName.length());

                                                    rl_search_result.setVisibility(View.GONE);
                                                }
                                            });
                                        } else {
                                            rl_search_result.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rl_search_result.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    rl_search_result.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(VolleyError volleyError) {

                            }
                        }).getCompanyNames(key, company_name.getText().toString().trim());
                    } catch (Exception e) {
                        // A failure while building or sending the request hides the panel instead
                        // of crashing the text watcher.
                        rl_search_result.setVisibility(View.GONE);
                    }
                } else {
                    searchEnabled = true;
                }
            }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the text to the main color once the content differs from the fixed
                // prompt string; nothing switches it back if the prompt returns.
                if (!company_name.getText().toString().equals("请填写")) {
                    company_name.setTextColor(getResources().getColor(R.color.main_color));
                }

            }
        });

        // The same color rule as the company name, applied to the HR name field; the email and
        // phone watchers below repeat it.
        hr_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!hr_name.getText().toString().equals("请填写")) {
                    hr_name.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });

        company_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!company_email.getText().toString().equals("请填写")) {
                    company_email.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });


        company_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!company_phone.getText().toString().equals("请填写")) {
                    company_phone.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });


        // Gives focus to the surrounding layout so no edit field grabs focus and opens the
        // keyboard when the screen appears.
        requestFocusOn(rl_company_info);
    }

    /**
     * Loads the saved ids and the option data the pickers and submitCompanyInfo rely on; it must
     * run before loadCompanyInfo.
     */
    private void loadSelectData() {
        companyId = PrefUtil.getIntPref(this, "Com_ID", -1);
        userId = PrefUtil.getIntPref(this, "User_ID", -1);
        IndustryParser industryParser = new IndustryParser(this);
        industryCategories = industryParser.getIndustryCategory();
        industryCategories2 = industryParser.getIndustryCategory2();
        industryIds = industryParser.getIndustry_ID();
        industryIds2 = industryParser.getIndustry_id();

        NatureParser natureParser = new NatureParser(this);
        natureCategories = natureParser.getNatureCategory();
        natureIds = natureParser.getNature_ID();

        // Copies the comSize array in its resource order, so positions here match the order of
        // that array.
        String[] _scaleOptions = getResources().getStringArray(R.array.comSize);
        Collections.addAll(scaleOptions, _scaleOptions);
    }

    /**
     * Fills both model objects and the form; a record found by id fills fields and views, while a
     * missing record gets a fresh object carrying only the id, so later saves still target it.
     */
    private void loadCompanyInfo() {
        // A user id of -1 (no preference) or 0 means no user, so an empty UserInfo is used and the
        // HR name stays blank.
        if (userId == -1 || userId == 0) {
            userInfo = new UserInfo();
        } else {
            userInfo = UserInfo.getRandom(userId);
            if (userInfo != null) {
                hrName = userInfo.getUser_name();
                // A view is only filled when the stored value passes the null check, so empty
                // stored values leave the layout's initial text in place.
                if (NullCheckUtils.checkNullPoint(hrName)) {
                    hr_name.setText(hrName);
                }
            } else {
                userInfo = new UserInfo();
                userInfo.setUser_id(userId);
            }
        }

        if (companyId == -1 || companyId == 0) {
            companyInfo = new CompanyInfo2();
        } else {
            // Copies every stored attribute into the activity fields first, because
            // submitCompanyInfo sends those fields, including coordinates and industry ids the
            // form never shows.
            companyInfo = CompanyInfo2.getRandombyCid(companyId);
            if (companyInfo != null) {
                logoUrl = companyInfo.getLogo();
                companyName = companyInfo.getName();
                industry = companyInfo.getIndustry();
                email = companyInfo.getMail();
                phone = companyInfo.getPhone();
                scale = companyInfo.getScale();
                propertyType = companyInfo.getTypename();
                typeId = companyInfo.getType();
                address = companyInfo.getAddress();
                industryId = companyInfo.getIndustry_ID();
                industrySubId = companyInfo.getIndustry_id();
                industryParentName = companyInfo.getIndfuName();
                industrySubName = companyInfo.getIndziName();
                province = companyInfo.getProvince();
                city = companyInfo.getCity();
                district = companyInfo.getArea();
                latitude = companyInfo.getLatitude();
                longitude = companyInfo.getLongitude();
                if (NullCheckUtils.checkNullPoint(logoUrl)) {
                    // The stored logo URL is shown with a fixed suffix appended, while logoUrl
                    // itself is kept without it for saving.
                    company_logo.setImageURI(Uri.parse(logoUrl + "@300w_300h_1e_1c"));
                }
                if (NullCheckUtils.checkNullPoint(companyName)) {
                    company_name.setText(companyName);
                }
                if (NullCheckUtils.checkNullPoint(industry)) {
                    company_industry.setText(industry);
                }
                if (NullCheckUtils.checkNullPoint(email)) {
                    company_email.setText(email);
                }
                if (NullCheckUtils.checkNullPoint(phone)) {
                    company_phone.setText(phone);
                }
                if (NullCheckUtils.checkNullPoint(address)) {
                    company_address.setText(address);
                }
                if (NullCheckUtils.checkNullPoint(scale)) {
                    companyScale.setText(scale);
                }
                if (NullCheckUtils.checkNullPoint(propertyType)) {
                    companyProperty.setText(propertyType);
                }
            } else {
                // Keeps the known id on the fresh object so the submitted record still has the
                // saved Com_ID until the server returns a CID.
                companyInfo = new CompanyInfo2();
                companyInfo.setCom_ID(companyId);
            }
        }

        // Runs after the views are filled so any loaded value is shown in the main color.
        updateColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep delivering map
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    private void setTitles() {
        tvTitleCenter.setText("基本信息");
        tvRead.setText("保存");
    }

    /**
     * Recolors each field whose text differs from its fixed prompt string; it is called after
     * clicks, picker launches, submits and map updates because the pickers and setText change text
     * without a watcher on those TextViews.
     */
    public void updateColor() {
        if (!company_name.getText().toString().equals("请填写")) {
            company_name.setTextColor(getResources().getColor(R.color.main_color));
        }
        if (!company_industry.getText().toString().equals("请选择")) {
            company_industry.setTextColor(getResources().getColor(R.color.main_color));
        }
        if (!companyScale.getText().toString().equals("请选择")) {
            companyScale.setTextColor(getResources().getColor(R.color.main_color));
        }
        if (!companyProperty.getText().toString().equals("请选择")) {
            companyProperty.setTextColor(getResources().getColor(R.color.main_color));
        }

        if (!hr_name.getText().toString().equals("请填写")) {
            hr_name.setTextColor(getResources().getColor(R.color.main_color));
        }
        if (!company_email.getText().toString().equals("请填写")) {
            company_email.setTextColor(getResources().getColor(R.color.main_color));
        }
        if (!company_phone.getText().toString().equals("请填写")) {
            company_phone.setTextColor(getResources().getColor(R.color.main_color));
        }
        if (!company_address.getText().toString().equals("请输入公司简称或地址关键字，点击检索")) {
            company_address.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Making the view focusable in touch mode is what lets a plain layout accept the focus
     * request.
     */
    private void requestFocusOn(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    /**
     * One handler for every clickable row; rows that open a picker or another screen hide the
     * keyboard first, and rows for text fields focus the field and show the keyboard.
     */
    @OnClick({R.id.title_back, R.id.tv_read, R.id.rl_company_logo, R.id.rl_company_name, R.id.rl_industry, R.id.rl_email,
            R.id.rl_phone, R.id.rl_scale, R.id.rl_property, R.id.company_address, R.id.rl_search_result})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;

            case R.id.rl_company_logo:
                // getInstance is called before the static hide, which suggests the helper needs
                // its instance set up first; the same pair appears before every picker.
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(this.getWindow().getDecorView());
                requestPhotoPermission();
                break;
            case R.id.rl_company_name:
                company_name.requestFocus();
                // The keyboard is shown 100 ms later, after the focus change has been processed,
                // so it attaches to the field that just took focus.
                company_name.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(CompanyInfoNewEditActivity.this).show(company_name);
                    }
                }, 100);
                break;

            case R.id.rl_industry:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(this.getWindow().getDecorView());
                showIndustryPicker();
                break;

            case R.id.rl_email:
                company_email.requestFocus();
                company_email.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(CompanyInfoNewEditActivity.this).show(company_email);
                    }
                }, 100);
                break;

            case R.id.rl_phone:
                company_phone.requestFocus();
                company_phone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(CompanyInfoNewEditActivity.this).show(company_phone);
                    }
                }, 100);
                break;

            case R.id.company_address:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(this.getWindow().getDecorView());
                // Passes the current address so the editor opens on it; the chosen result comes
                // back through mapUpdate, not through an activity result.
                openAddressEdit(address);
                break;

            case R.id.rl_scale:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(this.getWindow().getDecorView());
                showScalePicker();
                break;

            case R.id.rl_property:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(this.getWindow().getDecorView());
                showPropertyPicker();
                break;

            case R.id.tv_read:
                // Only this path saves; it validates first and may stop at the first invalid field
                // with a toast.
                submitCompanyInfo();
                break;

            case R.id.rl_search_result:
                rl_search_result.setVisibility(View.GONE);
                break;
        }
        // Runs after every click, including after finish, so text set directly by any branch gets
        // its color.
        updateColor();
    }

    /**
     * 企业性质
     */
    private void showPropertyPicker() {
        // A one-column picker over natureCategories that always opens on the first entry.
        OptionsPicker optionsPicker = new OptionsPicker(this);
        optionsPicker.setPicker(natureCategories);
        optionsPicker.setCyclic(false);
        optionsPicker.setSelectOptions(0);
        optionsPicker.setTitle("请选择企业性质");
        optionsPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The same index selects the label and its id, which relies on natureCategories
                // and natureIds being parallel; the label is also written into companyInfo at
                // once.
                String tx = natureCategories.get(options1);
                companyInfo.setTypename(tx);
                typeId = natureIds.get(options1);
                companyProperty.setText(tx);
            }
        });
        // A fresh copy of this screen's layout serves as the anchor view for showAtLocation,
        // centered with no offset.
        View parent = inflater.inflate(R.layout.activity_company_info_new_edit, null);
        optionsPicker.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Runs when the popup opens, not when a choice is made, so it colors fields as they were
        // before the selection.
        updateColor();
    }

    /**
     * 公司规模
     */
    private void showScalePicker() {
        // A one-column picker over scaleOptions that always opens on the first entry; only the
        // label is set here, and scaleId is derived from that label at save time.
        final OptionsPicker scaleOptionsPicker = new OptionsPicker(this);
        scaleOptionsPicker.setPicker(scaleOptions);
        scaleOptionsPicker.setCyclic(false);
        scaleOptionsPicker.setSelectOptions(0);
        scaleOptionsPicker.setTitle("请选择公司规模");
        scaleOptionsPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = scaleOptions.get(options1);
                companyScale.setText(tx);
            }
        });
        View parent = inflater.inflate(R.layout.activity_company_info_new_edit, null);
        scaleOptionsPicker.showAtLocation(parent, Gravity.CENTER, 0, 0);
        updateColor();
    }

    /**
     * 所属行业
     */
    private void showIndustryPicker() {
        // A linked two-column picker: the second wheel lists the sub-industries of the parent
        // chosen in the first.
        final OptionsPicker industryOptions = new OptionsPicker(this);
        industryOptions.setPicker(industryCategories, industryCategories2, true);
        industryOptions.setCyclic(false);
        industryOptions.setSelectOptions(0);
        industryOptions.setTitle("请选择所属行业");

        try {
            // With either remembered index at 0, the position is found again from the stored
            // names. Example: a parent at index 3 whose sub name sits at index 2 opens on (3, 2).
            if (industryOptionIndex == 0 || industrySubOptionIndex == 0) {
                industryOptionIndex = industryCategories.indexOf(industryParentName);
                // A parent name not in the list gives indexOf -1, so get(-1) throws and the catch
                // below opens the picker on (0, 0).
                industrySubOptionIndex = industryCategories2.get(industryOptionIndex).indexOf(industrySubName);
                industryOptions.setSelectOptions(industryOptionIndex, industrySubOptionIndex);
            } else {
                industryOptions.setSelectOptions(industryOptionIndex, industrySubOptionIndex);
            }
        } catch (Exception ex) {
            industryOptions.setSelectOptions(0, 0);
        }
        industryOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Parents without sub-industries are saved alone: sub name empty, sub index 0 and
                // sub id 0, and the shown text is just the parent name.
                if (industryCategories2.get(options1).size() == 0) {
                    industry = industryCategories.get(options1);
                    company_industry.setText(industry);

                    industryParentName = industryCategories.get(options1);
                    industrySubName = "";
                    industryOptionIndex = options1;
                    industrySubOptionIndex = 0;

                    industryId = industryIds.get(options1);
                    industrySubId = 0;

                } else {
                    industryParentName = industryCategories.get(options1);
                    industrySubName = industryCategories2.get(options1).get(option2);
                    // The shown text joins parent and sub with two spaces, for example parent
                    // index 1 and sub index 4 give the parent name, two spaces, then the sub name,
                    // with ids industryIds[1] and industryIds2[1][4].
                    industry = industryParentName + "  " + industrySubName;
                    company_industry.setText(industry);

                    industryOptionIndex = options1;
                    industrySubOptionIndex = option2;

                    industryId = industryIds.get(options1);
                    industrySubId = industryIds2.get(options1).get(option2);

                }

            }
        });
        View parent = inflater.inflate(R.layout.activity_company_info_new_edit, null);
        industryOptions.showAtLocation(parent, Gravity.CENTER, 0, 0);
        updateColor();
    }

    /**
     * Starts ComAddressEdit without a request code; the edited address returns as an Event through
     * mapUpdate.
     */
    private void openAddressEdit(String address) {
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.setClass(this, ComAddressEdit.class);
        startActivity(intent);
    }

    /**
     * With storage granted the photo picker starts at once for one photo with camera, GIFs allowed
     * and no preview; otherwise it starts from onRequestPermissionsResult after the grant.
     */
    private void requestPhotoPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_STORAGE_REQUEST);
        } else {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setShowGif(true)
                    .setPreviewEnabled(false)
                    .start(this, PICK_PHOTO_REQUEST);
        }

        // The camera check runs whichever storage branch was taken, so with neither granted both
        // requests are issued from one tap.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PERMISSION_CAMERA_REQUEST);
        }
    }

    /**
     * Only the first grant result is read, because each request asks for a single permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_STORAGE_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the same picker options as requestPhotoPermission, so granted and
                    // already-granted paths behave alike.
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(this, PICK_PHOTO_REQUEST);
                }
                return;
            }
            case PERMISSION_CAMERA_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // A denied camera only leaves the camera unavailable; the form and its entries
                    // stay open, and the gallery still serves the logo.
                    ToastUtil.show(this, "未获得相机权限，无法拍照", Toast.LENGTH_SHORT);
                }
                return;
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast, so the user
     * fixes one field per attempt; only when every check passes does it fill the models and send
     * the request.
     */
    private void submitCompanyInfo() {
        // A logo is required: logoUrl is set only by a stored company logo or a completed upload,
        // so a selected but not yet uploaded image does not count.
        if (!NullCheckUtils.checkNullPoint(logoUrl)) {
            ToastUtil.show(this, "请上传企业LOGO！", Toast.LENGTH_SHORT);
        } else {
            companyName = company_name.getText().toString();
            if (companyName.isEmpty()) {
                ToastUtil.show(this, "请输入企业全称！", Toast.LENGTH_SHORT);
            } else {
                // The length limits are counted in chars: a 3-character name is refused, 4 to 20
                // pass, and a 21-character name is refused.
                if (companyName.length() < 4) {
                    ToastUtil.show(this, "企业全称最少输入4个字", Toast.LENGTH_SHORT);
                } else {
                    if (companyName.length() > 20) {
                        ToastUtil.show(this, "企业全称不能超过20个字", Toast.LENGTH_SHORT);
                    } else {
                        industry = company_industry.getText().toString();
                        if (industry.isEmpty()) {
                            ToastUtil.show(this, "请选择企业所属行业！", Toast.LENGTH_SHORT);
                        } else {
                            //企业规模
                            scale = companyScale.getText().toString();
                            if (scale.isEmpty()) {
                                ToastUtil.show(this, "请选择企业规模！", Toast.LENGTH_SHORT);
                            } else {
                                // scaleId is the label's position in scaleOptions plus one, so the
                                // first option gives 1; a label not in the list gives -1 + 1 = 0.
                                scaleId = scaleOptions.indexOf(scale) + 1;
                                //企业性质
                                propertyType = companyProperty.getText().toString();
                                if (propertyType.isEmpty()) {
                                    ToastUtil.show(this, "请选择企业性质！", Toast.LENGTH_SHORT);
                                } else {
                                    hrName = hr_name.getText().toString();
                                    if (hrName.isEmpty()) {
                                        ToastUtil.show(this, "请填写HR姓名！", Toast.LENGTH_SHORT);
                                    } else {
                                        email = company_email.getText().toString();
                                        // Failed email and phone checks also move focus to that
                                        // field; the phone check only requires a non-empty value.
                                        if (!ValidateUtil.isEmail(email)) {
                                            ToastUtil.show(this, "请输入正确的邮箱！", Toast.LENGTH_SHORT);
                                            company_email.requestFocus();
                                        } else {
                                            phone = company_phone.getText().toString();
                                            if (!NullCheckUtils.checkNullPoint(phone)) {
                                                ToastUtil.show(this, "请输入正确的电话号码！", Toast.LENGTH_SHORT);
                                                company_phone.requestFocus();
                                            } else {
                                                address = company_address.getText().toString();
                                                if (!NullCheckUtils.checkNullPoint(address)) {
                                                    ToastUtil.show(this, "请输入公司地址！", Toast.LENGTH_SHORT);
                                                } else {
                                                    // The models are filled before the request but saved
                                                    // only after a 200 reply; the industry, address and
                                                    // type values come from the activity fields, not
                                                    // from the views.
                                                    companyInfo.setLogo(logoUrl);
                                                    companyInfo.setName(companyName);
                                                    companyInfo.setPhone(phone);
                                                    companyInfo.setMail(email);
                                                    companyInfo.setAddress(address);
                                                    companyInfo.setScale(scale);
                                                    companyInfo.setScaleid(scaleId);
                                                    companyInfo.setIndustry(industry);
                                                    companyInfo.setIndfuName(industryParentName);
                                                    companyInfo.setIndziName(industrySubName);
                                                    companyInfo.setIndustry_ID(industryId);
                                                    companyInfo.setIndustry_id(industrySubId);
                                                    companyInfo.setProvince(province);
                                                    companyInfo.setCity(city);
                                                    companyInfo.setArea(district);
                                                    companyInfo.setLatitude(latitude);
                                                    companyInfo.setLongitude(longitude);
                                                    companyInfo.setType(typeId);
                                                    companyInfo.setTypename(propertyType);

                                                    // The HR name lives on the user record, not the
                                                    // company, so both objects are saved on success.
                                                    userInfo.setUser_name(hrName);

                                                    // The save button stays disabled while the request
                                                    // runs and is re-enabled on a non-200 reply, a parse
                                                    // failure or a network error, so only one submit is
                                                    // in flight at a time.
                                                    tvRead.setClickable(false);
                                                    tvRead.setEnabled(false);

                                                    String key = PrefUtil.getStringPref(this, "key", "");

                                                    new CompanyApi2(this, new VolleyCallback() {
                                                        @Override
                                                        public void onSuccess(String result) {
                                                            try {
                                                                JSONObject jsonObject = new JSONObject(result);
                                                                // optInt gives 0 when code is missing, which takes
                                                                // the failure branch.
                                                                int code = jsonObject.optInt("code");
                                                                if (code == 200) {
                                                                    // The server's CID becomes the saved company id both
                                                                    // on the model and in preferences, so a company
                                                                    // created here is found on the next visit.
                                                                    int companyId = jsonObject.getInt("CID");
                                                                    companyInfo.setCom_ID(companyId);
                                                                    companyInfo.save();
                                                                    userInfo.save();
                                                                    PrefUtil.savePref(CompanyInfoNewEditActivity.this, "Com_ID", companyId);

                                                                    // Posts the saved CompanyInfo2 itself, so
                                                                    // subscribers to that type receive the updated
                                                                    // company before this screen closes.
                                                                    EventBus.getDefault().post(companyInfo);

                                                                    CompanyInfoNewEditActivity.this.finish();
                                                                } else {
                                                                    // A failure reply without a message makes getString
                                                                    // throw, which lands in the catch and still
                                                                    // re-enables the button.
                                                                    String message = jsonObject.getString("message");
                                                                    ToastUtil.show(getApplicationContext(), message, Toast.LENGTH_SHORT);
                                                                    tvRead.setClickable(true);
                                                                    tvRead.setEnabled(true);
                                                                }
                                                            } catch (Exception ex) {
                                                                ex.printStackTrace();
                                                                tvRead.setClickable(true);
                                                                tvRead.setEnabled(true);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(VolleyError volleyError) {
                                                            // A network error only re-enables the button; no
                                                            // message is shown.
                                                            tvRead.setClickable(true);
                                                            tvRead.setEnabled(true);
                                                        }
                                                    }).editCompanysBaseInfo(key, companyName, logoUrl, typeId, industryId, industrySubId, scale, scaleId, email, phone, province,
                                                            city, district, address, longitude, latitude, hrName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on every path, including after a failed check, to refresh the field colors.
        updateColor();
    }

    /**
     * 选择照片返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two steps chained here: a picked photo is sent to cropping, and the cropped file is
        // shown and uploaded.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_PHOTO_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> selectedPhotos =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // Only the first selected photo is used, matching the photo count of one set
                    // when the picker starts.
                    String cutphotopath = selectedPhotos.get(0);
                    cropPhoto(cutphotopath);
                }
                break;
            case CROP_PHOTO_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    // The saved file path is read back from the crop result under the same extra
                    // name cropPhoto used to pass it in.
                    String filePath = data.getStringExtra("saveImgPath");
                    PhotoUtil.galleryAddPic(this, filePath);
                    // The local file is shown at once; logoUrl changes only when the upload
                    // finishes.
                    company_logo.setImageURI(Uri.parse("file://" + filePath));

                    uploadLogo(filePath);
                }
                break;
        }
    }

    /**
     * The upload runs on a new thread, and its success callback sets logoUrl, which is the value
     * submitCompanyInfo checks and sends; failures and progress are ignored.
     */
    private void uploadLogo(final String path){
        new Thread(new Runnable() {
            @Override
            public void run() {
                new OssUploader(CompanyInfoNewEditActivity.this).upLoadFileByAsync(path, new UploadListener() {
                    @Override
                    public void onSuccess(String key, String result) {
                        // Builds the stored logo URL from a fixed prefix and the uploader's
                        // result.
                        logoUrl = "http://files.example/" + result;
                    }

                    @Override
                    public void onFailed(String message) {

                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }
                });
            }
        }).start();
    }

    /**
     * 裁剪所选图片
     *
     * @param fileName
     */
    private void cropPhoto(String fileName) {
        // The crop screen receives the source path and a new output path at the root of external
        // storage, named by PhotoUtil, and the result returns under CROP_PHOTO_REQUEST.
        String cutphotopath = fileName;
        String imgpath = Environment.getExternalStorageDirectory().getPath() + File.separator + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", cutphotopath);
        intent.putExtra("saveImgPath", imgpath);
        startActivityForResult(intent, CROP_PHOTO_REQUEST);
    }

    /*地图选择地址返回结果*/
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void mapUpdate(Event event) {
        // Only events of type 4 are handled; the object is expected to be a Map with address,
        // province, city, district and Float coordinates.
        if (event.getType() == 4) {
            // The text fields are read before the coordinate parsing, so they are updated even if
            // the coordinates fail.
            address = (String) ((Map) event.getObject()).get("address");
            province = (String) ((Map) event.getObject()).get("province");
            city = (String) ((Map) event.getObject()).get("city");
            district = (String) ((Map) event.getObject()).get("district");
            try {
                // Going through the float's String gives the short decimal, for example 30.1f
                // becomes 30.1 instead of the widened 30.100000381...; a missing or non-Float
                // value throws, and the catch keeps the previous coordinates.
                latitude = Double.parseDouble(String.valueOf(((Float) ((Map) event.getObject()).get("latitude")).floatValue()));
                longitude = Double.parseDouble(String.valueOf(((Float) ((Map) event.getObject()).get("longitude")).floatValue()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            company_address.setText(address);
            updateColor();
        }
    }

    /**
     * A popup wrapping the picker library's WheelOptions with its own title and OK and Cancel
     * buttons; the activity's click handlers build one per tap and show it centered.
     */
    class OptionsPicker extends PopupWindow implements View.OnClickListener {
        /**
         * Holds the wheels and their data; every setPicker, setSelectOptions, setLabels and
         * setCyclic call below delegates to it.
         */
        com.bigkoo.pickerview.view.WheelOptions pickerView;

        private static final String SUBMIT_TAG = "submit";
        private static final String CANCEL_TAG = "cancel";
        private Button cancelButton, submitButton;
        private TextView titleView;

        private OptionsPickerView.OnOptionsSelectListener optionsSelectListener;

        /**
         * Sizes the popup from the activity's screenWidth, so it must be built after onCreate has
         * measured the display.
         */
        public OptionsPicker(Context context) {
            super(context);
            View app_no = inflater.inflate(R.layout.custom_picker_options, null);
            app_no.getLayoutParams();
            DisplayUtils.dipToPx(CompanyInfoNewEditActivity.this, 480f);
            DisplayUtils.dipToPx(CompanyInfoNewEditActivity.this, 428f);
            View optionspickerview = app_no.findViewById(R.id.moptionspicker);
            pickerView = new com.bigkoo.pickerview.view.WheelOptions(optionspickerview);

            // The inflated custom_picker_options layout becomes the popup content; the buttons and
            // title are found in it.
            setContentView(app_no);
            cancelButton = (Button) app_no.findViewById(R.id.btn_no);
            submitButton = (Button) app_no.findViewById(R.id.btn_yes);
            titleView = (TextView) app_no.findViewById(R.id.tv_title);

            LinearLayout pickerViewLayout = (LinearLayout) app_no.findViewById(R.id.moptionspicker);
            ViewGroup.LayoutParams layoutParams = pickerViewLayout.getLayoutParams();
            // The wheel area's height is a fraction of the screen width, for example 1080 px gives
            // (int) 386.64 = 386 px.
            layoutParams.height = (int) (screenWidth * 0.358);
            pickerViewLayout.setLayoutParams(layoutParams);

            setBackgroundDrawable(getResources().getDrawable(R.drawable.round_pop_border));
            // The popup width is two thirds of the screen width, for example 1080 px gives 720 px,
            // with the height wrapping the content.
            setWidth((int) (screenWidth * 0.667));
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // The tags let onClick tell OK from Cancel without comparing views.
            submitButton.setTag(SUBMIT_TAG);
            cancelButton.setTag(CANCEL_TAG);
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            // Focusable with outside touches disabled, so taps outside the popup do not dismiss
            // it; it closes through its buttons.
            setFocusable(true);
            setOutsideTouchable(false);
//            popopwindow出现时的背景效果
            WindowManager.LayoutParams params = CompanyInfoNewEditActivity.this.getWindow().getAttributes();
            // Dims the activity window as soon as the popup is built, not when it is shown; the
            // dismiss listener restores full opacity.
            params.alpha = 0.8f;
            CompanyInfoNewEditActivity.this.getWindow().setAttributes(params);
            setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores alpha 1 on every dismissal, whether through OK or Cancel.
                    WindowManager.LayoutParams params = CompanyInfoNewEditActivity.this.getWindow()
                            .getAttributes();
                    params.alpha = 1f;
                    CompanyInfoNewEditActivity.this.getWindow().setAttributes(params);
                }
            });
        }

        // set options 1 items
        public void setPicker(ArrayList<String> optionsItems) {
            // Null second and third lists give a single wheel with no linkage.
            pickerView.setPicker(optionsItems, null, null, false);
        }

        /**
         * @param optionsItems
         * @param linkage      联动
         */
        public void setPicker(ArrayList<String> optionsItems, ArrayList<ArrayList<String>> options2Items,
                              boolean linkage) {
            // With linkage on, the second wheel's items follow the first wheel's position, as the
            // industry picker needs.
            pickerView.setPicker(optionsItems, options2Items, null, linkage);
        }

        /**
         * @param optionsItems
         * @param options2Items
         * @param linkage       联动
         */
        public void setPicker(ArrayList<String> optionsItems, ArrayList<ArrayList<String>> options2Items,
                              ArrayList<ArrayList<ArrayList<String>>> options3Items,
                              boolean linkage) {
            pickerView.setPicker(optionsItems, options2Items, options3Items, linkage);
        }

        /**
         * Unset wheels are placed at 0, so the one-argument form selects the first wheel only.
         */
        public void setSelectOptions(int option1) {
            pickerView.setCurrentItems(option1, 0, 0);
        }

        public void setSelectOptions(int option1, int option2) {
            pickerView.setCurrentItems(option1, option2, 0);
        }

        public void setSelectOptions(int option1, int option2, int option3) {
            pickerView.setCurrentItems(option1, option2, option3);
        }

        public void setLabels(String label1) {
            pickerView.setLabels(label1, null, null);
        }

        public void setLabels(String label1, String label2) {
            pickerView.setLabels(label1, label2, null);
        }

        public void setLabels(String label1, String label2, String label3) {
            pickerView.setLabels(label1, label2, label3);
        }

        public void setCyclic(boolean cyclic) {
            pickerView.setCyclic(cyclic);
        }

        public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            pickerView.setCyclic(cyclic1, cyclic2, cyclic3);
        }

        @Override
        public void onClick(View v) {
            // Any tag other than cancel counts as submit, and both buttons dismiss the popup.
            String tag = (String) v.getTag();
            if (tag.equals(CANCEL_TAG)) {
                dismiss();
                return;
            } else {
                if (optionsSelectListener != null) {
                    // The current positions of all three wheels are read, and index 0 goes to the
                    // listener's first argument; unused wheels report whatever WheelOptions
                    // returns for them.
                    int[] optionsCurrentItems = pickerView.getCurrentItems();
                    optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1],
                            optionsCurrentItems[2]);
                }
                dismiss();
                return;
            }
        }

        /**
         * Only one listener is kept; a later call replaces the earlier one, and without one OK
         * just dismisses.
         */
        public void setOnoptionsSelectListener(OptionsPickerView.OnOptionsSelectListener optionsSelectListener) {
            this.optionsSelectListener = optionsSelectListener;
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }


    }


}
