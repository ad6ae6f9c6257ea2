/*
 * Lets the user fill in and save a company's basic profile: logo, name, type, industry, size,
 * email, phone and address. onCreate binds the views, registers with EventBus, loads the option
 * lists, then pre-fills the form from the locally stored company whose id is kept in preferences.
 * Pickers, the photo pick-crop-upload chain and address events from the bus write into the
 * activity's fields, which serve as form state alongside the input views. saveCompany validates
 * the form, copies that state into the company model and sends it. On a 200 response it stores the
 * returned id, saves the model, posts it on the bus and closes.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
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
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.CompanyApi2;
import callback.UploadListener;
import callback.VolleyCallback;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.catalog.IndustryParser;
import so.laodao.snd.catalog.NatureParser;
import event.Event;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

public class CompanyBaseInfoEditActivity extends AppCompatActivity {
    /**
     * Request codes that let onActivityResult tell the photo picker's result from the crop
     * screen's; the flow runs pick, then crop, then upload.
     */
    public static final int PICK_PHOTO_REQUEST = 303;
    public static final int CROP_PHOTO_REQUEST = 304;

    /**
     * Model that saveCompany fills and, after a successful request, saves locally. loadCompany
     * always sets it, either to a stored record or to a new one.
     */
    CompanyInfo2 company;
    /**
     * Company id read from preferences under Com_ID; -1 (the default) or 0 means no company has
     * been saved yet.
     */
    int comId;

    /**
     * Location parts of the address, taken from the stored company or from a type 4 event, and
     * sent unchanged with the save request.
     */
    private double latitude;
    private double longitude;
    private String city;
    private String district;
    private String province;

    @Bind(R.id.company_logo)
    SimpleDraweeView company_logo;
    @Bind(R.id.company_name)
    EditText company_name;
    @Bind(R.id.company_nature)
    TextView company_nature;
    @Bind(R.id.company_industry)
    TextView company_industry;
    @Bind(R.id.company_scale)
    TextView company_scale;
    @Bind(R.id.company_email)
    EditText company_email;
    @Bind(R.id.company_phone)
    EditText company_phone;
    @Bind(R.id.company_address)
    TextView company_address;

    @Bind(R.id.rl_company_info)
    RelativeLayout rl_company_info;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;

    /**
     * Form state that loadCompany seeds from the stored company and that pickers and events
     * update; saveCompany rereads the text fields before sending. The ids have no input view and
     * come only from stored data or picker choices.
     */
    String logoUrl;
    String companyName;
    String natureName;
    int natureId;
    String industryName;
    String industryCategory;
    String industryDetail;
    int industryId;
    int industryDetailId;
    /**
     * Current picker positions in the industry lists. While either is 0, the picker recomputes
     * both from the stored category and detail names.
     */
    int industryIndex;
    int industryDetailIndex;
    String scale;
    int scaleId;
    String email;
    String phone;
    String address;

    /**
     * Parallel lists: industryIds.get(i) is the id of industryCategories.get(i), and
     * industrySubIds.get(i).get(j) is the id of industrySubCategories.get(i).get(j). The picker
     * returns positions and these lists turn them into ids.
     */
    ArrayList<String> industryCategories;
    ArrayList<ArrayList<String>> industrySubCategories;
    ArrayList<Integer> industryIds;
    ArrayList<ArrayList<Integer>> industrySubIds;
    /**
     * natureIds.get(i) is the id of natureOptions.get(i); initData fills both before any picker
     * can open.
     */
    ArrayList<String> natureOptions = null;
    ArrayList<Integer> natureIds = null;
    /**
     * Size labels from the comSize array resource; the chosen position in this list is what gets
     * stored as scaleId.
     */
    ArrayList<String> scaleOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        // The layout must be set before ButterKnife.bind, which needs every required view to
        // exist.
        setContentView(R.layout.activity_company_base_info_edit);

        ButterKnife.bind(this);

        // Registering here lets address events reach mapUpdate for as long as the activity lives;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        initTitle();

        // initData must run before loadCompany, which reads the comId it sets.
        initData();

        loadCompany();

        // Gives focus to the container layout instead of the first input field.
        focusView(rl_company_info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus would keep a reference to the destroyed activity and keep
        // calling mapUpdate.
        EventBus.getDefault().unregister(this);
    }

    private void initTitle() {
        tvTitleCenter.setText("基本信息");
        tvRead.setText("保存");
    }

    private void initData() {
        // A missing preference yields -1, which loadCompany treats as no company.
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);

        // Parse Industries
        IndustryParser industryParser = new IndustryParser(this);
        industryCategories = industryParser.getIndustryCategory();
        industrySubCategories = industryParser.getIndustryCategory2();
        industryIds = industryParser.getIndustry_ID();
        industrySubIds = industryParser.getIndustry_id();

        // Parse Nature
        NatureParser natureParser = new NatureParser(this);
        natureOptions = natureParser.getNatureCategory();
        natureIds = natureParser.getNature_ID();
        // Parse Scale
        String[] comSizeChecked = this.getResources().getStringArray(R.array.comSize);
        // Copies the resource array into the list so showScalePicker can use indexOf and get on
        // it.
        Collections.addAll(scaleOptions, comSizeChecked);

    }

    private void loadCompany() {
        // Both -1 and 0 count as no stored company, so the form starts empty.
        if (comId == -1 || comId == 0) {
            //there is no company info in local storage, so it should be empty
            this.company = new CompanyInfo2();
        } else {
            //company may exist in local storage, load it
            this.company = CompanyInfo2.getRandombyCid(comId);
            if (company != null) {

                logoUrl = company.getLogo();
                companyName = company.getName();
                natureName = company.getTypename();
                natureId = company.getType();
                industryName = company.getIndustry();
                scale = company.getScale();
                scaleId = company.getScaleid();
                email = company.getMail();
                phone = company.getPhone();
                address = company.getAddress();
                industryId = company.getIndustry_ID();
                industryDetailId = company.getIndustry_id();
                industryCategory = company.getIndfuName();
                industryDetail = company.getIndziName();

                province = company.getProvince();
                city = company.getCity();
                district = company.getArea();
                latitude = company.getLatitude();
                longitude = company.getLongitude();


                // Only values that pass checkNullPoint are written to the views; the others keep
                // the layout's own text. The stored logo URL gets a fixed suffix appended before
                // it is loaded.
                if (NullCheckUtils.checkNullPoint(logoUrl)) {
                    company_logo.setImageURI(Uri.parse(logoUrl + "@300w_300h_1e_1c"));
                }
                if (NullCheckUtils.checkNullPoint(companyName)) {
                    company_name.setText(companyName);
                }
                if (NullCheckUtils.checkNullPoint(natureName)) {
                    company_nature.setText(natureName);
                }
                if (NullCheckUtils.checkNullPoint(industryName)) {
                    company_industry.setText(industryName);
                }
                if (NullCheckUtils.checkNullPoint(scale)) {
                    company_scale.setText(scale);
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
            } else {
                //cid not in local storage, start an empty company with this cid
                company = new CompanyInfo2();
                // The new empty model keeps the id from preferences until a successful save
                // replaces it with the server's CID.
                company.setCom_ID(comId);
            }
        }
    }


    /**
     * In touch mode requestFocus fails on a view that is not focusable in touch mode, so both
     * flags are set first.
     */
    private void focusView(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }


    @OnClick({R.id.rl_company_logo, R.id.rl_company_name, R.id.rl_company_nature, R.id.rl_industry,
            R.id.rl_scale, R.id.rl_email, R.id.rl_phone, R.id.company_address, R.id.title_back, R.id.tv_read})
    public void onClick(View v) {

        // All bound clicks arrive here and the id picks the action. Pickers and the logo and
        // address actions first hide the keyboard, while the name, email and phone rows focus
        // their field and then show it.
        switch (v.getId()) {
            case R.id.tv_read:
                saveCompany();
                break;
            case R.id.rl_company_logo:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                pickPhoto();
                break;
            case R.id.rl_company_name:
                company_name.requestFocus();
                // The keyboard is requested 100 ms after the focus request, so the field has taken
                // focus before the keyboard is shown for it.
                company_name.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(CompanyBaseInfoEditActivity.this).show(company_name);
                    }
                }, 100);
                break;
            case R.id.rl_company_nature:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                showNaturePicker();
                break;
            case R.id.rl_industry:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                showIndustryPicker();
                break;
            case R.id.rl_scale:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                showScalePicker();
                break;
            case R.id.rl_email:
                company_email.requestFocus();
                company_email.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(CompanyBaseInfoEditActivity.this).show(company_email);
                    }
                }, 100);
                break;
            case R.id.rl_phone:
                company_phone.requestFocus();
                company_phone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(CompanyBaseInfoEditActivity.this).show(company_phone);
                    }
                }, 100);
                break;
            case R.id.company_address:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                // Opens the address screen prefilled with the current address.
                openAddressEdit(this.address);
                break;
            case R.id.title_back:
                finish();
                break;
            default:

        }
    }

    /**
     * Checks run in form order, and the first failure shows a toast and returns without touching
     * the model. For the name, 3 characters fail, 4 through 20 pass and 21 fail.
     */
    private void saveCompany() {

        // logoUrl is set only by a stored company or a finished upload, so a new company cannot be
        // saved before its logo upload succeeds.
        if (!NullCheckUtils.checkNullPoint(logoUrl)) {
            ToastUtil.show(this, "请上传企业头像！", Toast.LENGTH_SHORT);
            return;
        }

        companyName = company_name.getText().toString();
        if (companyName.isEmpty()) {
            ToastUtil.show(this, "请输入企业全称！", Toast.LENGTH_SHORT);
            return;
        }
        if (companyName.length() < 4) {
            ToastUtil.show(this, "企业全称最少输入4个字", Toast.LENGTH_SHORT);
            return;
        }
        if (companyName.length() > 20) {
            ToastUtil.show(this, "企业全称不能超过20个字", Toast.LENGTH_SHORT);
            return;
        }

        natureName = company_nature.getText().toString();
        if (natureName.isEmpty()) {
            ToastUtil.show(this, "请输入企业类型！", Toast.LENGTH_SHORT);
            return;
        }

        industryName = company_industry.getText().toString();
        if (industryName.isEmpty()) {
            ToastUtil.show(this, "请选择企业所属行业！", Toast.LENGTH_SHORT);
            return;
        }

        scale = company_scale.getText().toString();
        if (scale.isEmpty()) {
            ToastUtil.show(this, "请选择企业规模！", Toast.LENGTH_SHORT);
            return;
        }

        email = company_email.getText().toString();
        // Email must pass ValidateUtil.isEmail, while phone and address only need to pass
        // checkNullPoint.
        if (!ValidateUtil.isEmail(email)) {
            ToastUtil.show(this, "请输入正确的邮箱！", Toast.LENGTH_SHORT);
            company_email.requestFocus();
            return;
        }

        phone = company_phone.getText().toString();
        if (!NullCheckUtils.checkNullPoint(phone)) {
            ToastUtil.show(this, "请输入正确的电话号码！", Toast.LENGTH_SHORT);
            company_phone.requestFocus();
            return;
        }

        address = company_address.getText().toString();
        if (!NullCheckUtils.checkNullPoint(address)) {
            ToastUtil.show(this, "请输入公司地址！", Toast.LENGTH_SHORT);
            return;
        }


        // The text checks above do not cover the ids. natureId, industryId, industryDetailId and
        // scaleId go out as stored or last picked, and are 0 if never set.
        company.setLogo(logoUrl);
        company.setName(companyName);
        company.setTypename(natureName);
        company.setType(natureId);
        company.setPhone(phone);
        company.setMail(email);
        company.setScale(scale);
        company.setScaleid(scaleId);
        company.setAddress(address);
        company.setIndustry(industryName);
        company.setIndfuName(industryCategory);
        company.setIndziName(industryDetail);
        company.setIndustry_ID(industryId);
        company.setIndustry_id(industryDetailId);
        company.setProvince(province);
        company.setCity(city);
        company.setArea(district);
        company.setLatitude(latitude);
        company.setLongitude(longitude);

        // Save stays disabled while the request is in flight. Every non-success path below turns
        // it back on, and success closes the screen instead.
        tvRead.setClickable(false);
        tvRead.setEnabled(false);

        String authKey = PrefUtil.getStringPref(this, "key", "");

        new CompanyApi2(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");

                    // A 200 code in the body means success; any other code shows the server's
                    // message.
                    if (code == 200) {
                        //success
                        int cid = jsonObject.getInt("CID");
                        company.setCom_ID(cid);
                        company.save();

                        PrefUtil.savePref(CompanyBaseInfoEditActivity.this, "Com_ID", cid);

                        // Posts the saved model on the bus so CompanyInfo2 subscribers get the new
                        // data before this screen finishes.
                        EventBus.getDefault().post(company);

                        finish();
                    } else {
                        String message = jsonObject.getString("message");
                        ToastUtil.show(getApplicationContext(), message, Toast.LENGTH_SHORT);
                        tvRead.setClickable(true);
                        tvRead.setEnabled(true);
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or that lacks CID or message where they are read,
                    // lands here and re-enables save.
                    e.printStackTrace();
                    tvRead.setClickable(true);
                    tvRead.setEnabled(true);
                }
            }

            // Volley network or HTTP failures re-enable save without showing a message.
            @Override
            public void onError(VolleyError error) {
                tvRead.setClickable(true);
                tvRead.setEnabled(true);
            }
        }).editCompanysBaseInfo(authKey, companyName, logoUrl, natureId, industryId, industryDetailId, scale, scaleId, email, phone, province, city,
                district, address, longitude, latitude, null);
    }

    private void showScalePicker() {
        OptionsPickerView picker = new OptionsPickerView(this);
        picker.setPicker(scaleOptions);
        picker.setCyclic(false);
        //set select item
        int selectIndex;
        // With a current label, the picker preselects its position in scaleOptions; otherwise it
        // starts at the first option.
        if (scale != null) {
            selectIndex = scaleOptions.indexOf(scale);
            picker.setSelectOptions(selectIndex);
        } else {
            picker.setSelectOptions(0);
        }
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int index1, int index2, int index3) {
                // The position doubles as scaleId: picking the third label gives scaleId 2.
                scaleId = index1;
                scale = scaleOptions.get(index1);
                company_scale.setText(scale);
            }
        });
        picker.show();
    }

    private void showIndustryPicker() {
        OptionsPickerView picker = new OptionsPickerView(this);
        // The true flag links the columns so the second column shows the sub list of the selected
        // category.
        picker.setPicker(industryCategories, industrySubCategories, true);
        picker.setCyclic(false);

        try {
            // On first open both positions are 0, so they are rebuilt from the stored names.
            // indexOf returns -1 for an unknown name, get(-1) then throws, and the catch falls
            // back to (0, 0).
            if (industryIndex == 0 || industryDetailIndex == 0) {
                industryIndex = industryCategories.indexOf(industryCategory);
                industryDetailIndex = industrySubCategories.get(industryIndex).indexOf(industryDetail);
                picker.setSelectOptions(industryIndex, industryDetailIndex);
            } else {
                picker.setSelectOptions(industryIndex, industryDetailIndex);
            }
        } catch (Exception e) {
            picker.setSelectOptions(0, 0);
        }

        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int index1, int index2, int index3) {
                // A category with no sub list stores the category alone with a detail id of 0.
                // Otherwise the label joins category and detail with two spaces, so A and B show
                // as "A  B".
                if (industrySubCategories.get(index1).size() == 0) {
                    industryName = industryCategories.get(index1);
                    company_industry.setText(industryName);

                    industryCategory = industryCategories.get(index1);
                    industryDetail = "";
                    industryIndex = index1;
                    industryDetailIndex = 0;

                    industryId = industryIds.get(index1);
                    industryDetailId = 0;
                } else {
                    industryCategory = industryCategories.get(index1);
                    industryDetail = industrySubCategories.get(index1).get(index2);

                    industryName = industryCategory + "  " + industryDetail;
                    company_industry.setText(industryName);

                    industryIndex = index1;
                    industryDetailIndex = index2;

                    industryId = industryIds.get(index1);
                    industryDetailId = industrySubIds.get(index1).get(index2);
                }

            }
        });
        picker.show();
    }

    private void showNaturePicker() {
        OptionsPickerView picker = new OptionsPickerView(this);
        picker.setPicker(natureOptions);
        picker.setCyclic(false);
        //set select item
        if (natureId != 0) {
            picker.setSelectOptions(natureIds.indexOf(natureId));
        } else {
            picker.setSelectOptions(0);
        }
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int index1, int index2, int index3) {
                // Label and id come from the same position in the parallel lists.
                natureName = natureOptions.get(index1);
                natureId = natureIds.get(index1);

                company_nature.setText(natureName);
            }
        });
        picker.show();

    }


    /**
     * Asks for one photo, with camera and GIFs offered and preview off; the choice returns to
     * onActivityResult under PICK_PHOTO_REQUEST.
     */
    private void pickPhoto() {
        PhotoPicker
                .builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PICK_PHOTO_REQUEST);
    }

    /**
     * Runs on the main thread, so the address view can be set here. Only type 4 events are used,
     * each carrying a Map with address, province, city, district and Float latitude and longitude.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void mapUpdate(Event event) {
        if (event.getType() == 4) {
            address = (String) ((Map) event.getObject()).get("address");
            province = (String) ((Map) event.getObject()).get("province");
            city = (String) ((Map) event.getObject()).get("city");
            district = (String) ((Map) event.getObject()).get("district");
            try {
                // Going from Float through its string keeps the float's printed digits: 0.1f
                // becomes 0.1 rather than the 0.10000000149011612 a direct widening gives. If a
                // value is missing or not a Float, the exception leaves the previous coordinates
                // while the text fields above have already changed.
                latitude = Double.parseDouble(String.valueOf(((Float) ((Map) event.getObject()).get("latitude")).floatValue()));
                longitude = Double.parseDouble(String.valueOf(((Float) ((Map) event.getObject()).get("longitude")).floatValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            company_address.setText(address);
        }
    }

    /**
     * Started with startActivity, so nothing comes back through onActivityResult; in this class
     * the address changes only in mapUpdate.
     */
    private void openAddressEdit(String add) {
        Intent intent = new Intent();
        intent.putExtra("address", add);
        intent.setClass(this, ComAddressEdit.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PICK_PHOTO_REQUEST:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // The picker was limited to one photo, so the first path is the selection,
                        // and it goes to cropping before any upload.
                        cropPhoto(photos.get(0));
                    }
                }
                break;
            case CROP_PHOTO_REQUEST:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String saveImgPath = data.getStringExtra("saveImgPath");
                        //refresh the path lib
                        PhotoUtil.galleryAddPic(this, saveImgPath);
                        // show the cropped image as logo
                        company_logo.setImageURI(Uri.parse("file://" + saveImgPath));
                        //upload to server
                        uploadLogo(saveImgPath);
                    }
                }
                break;

        }
    }

    private void uploadLogo(String photoPath) {
        // The upload starts from a new thread. Failure and progress are ignored, so a failed
        // upload leaves logoUrl at its previous value and saveCompany still sees that value.
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                OssUploader uploader = new OssUploader(CompanyBaseInfoEditActivity.this);
                uploader.upLoadFileByAsync(photoPath, new UploadListener() {
                    @Override
                    public void onSuccess(String local, String ossUrl) {
                        // Prefixes the returned object key with the file host to form the URL that
                        // is saved with the company.
                        logoUrl = "http://files.example/" + ossUrl;

                    }

                    @Override
                    public void onFailed(String local) {
                    }

                    @Override
                    public void onProgress(long progress, long max) {
                    }
                });
            }

        });

        t.start();
    }


    /**
     * The crop output is a new file name at the external storage root. CropViewActivity receives
     * both paths, and its result arrives under CROP_PHOTO_REQUEST, where the saved path is read
     * back from the returned intent.
     */
    private void cropPhoto(String photoPath) {
        String filename = PhotoUtil.getPhotoFileName();
        File path = Environment.getExternalStorageDirectory();
        String saveImgPath = path.getPath() + File.separator + filename;

        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", photoPath);
        intent.putExtra("saveImgPath", saveImgPath);
        startActivityForResult(intent, CROP_PHOTO_REQUEST);
    }
}
