/*
 * Collects the first page of a company profile (logo, full name, nature, industry and city), saves
 * it on the company record and then opens ComSecondPageActivity. onCreate reads the user id,
 * company id and key from preferences, loads the stored CompanyInfo2 for that company id or
 * creates a new one, fills the views from it, and then loads the nature and industry lists that
 * the pickers read. The nature and city pickers write into activity fields, while the industry
 * picker writes straight into company. The logo goes from photo picker to crop screen to a
 * background upload, and the upload callback sets logoUrl. Tapping tv_read checks the inputs in
 * order, copies the fields into company and saves it, and the back key is blocked with a prompt.
 */
package so.laodao.snd.loginlead;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import so.laodao.snd.R;
import so.laodao.snd.activity.CropViewActivity;
import so.laodao.snd.api.OssUploader;
import callback.UploadListener;
import so.laodao.snd.catalog.IndustryParser;
import so.laodao.snd.catalog.NatureParser;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.util.AddressData;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class ComFirstPageActivity extends AppCompatActivity {

    /**
     * Request codes that tell onActivityResult whether a result came from the photo picker or from
     * the crop screen.
     */
    private static final int PickPhoto = 303;
    private static final int ToCrop = 304;

    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.img_head)
    SimpleDraweeView img_head;
    @Bind(R.id.et_names)
    EditText etNames;
    @Bind(R.id.et_type)
    TextView etType;
    @Bind(R.id.et_introu)
    TextView etIntrou;
    @Bind(R.id.et_comCity)
    TextView etComCity;

    /**
     * Parallel lists: the name at index i belongs to the id at index i, so one picker index
     * selects both.
     */
    ArrayList<String> natureNames = null;
    ArrayList<Integer> natureIds = null;

    /**
     * Top-level industry names and ids are parallel, and the child lists are indexed as
     * [parent][child] in step with them.
     */
    ArrayList<String> industryNames;
    ArrayList<ArrayList<String>> industryChildNames;

    ArrayList<Integer> industryIds;
    ArrayList<ArrayList<Integer>> industryChildIds;

    /**
     * userId and comId default to -1 when the preference is missing.
     */
    int userId, comId;
    /**
     * These hold the values being edited. They reach company only when tv_read passes its checks,
     * except industry, which the picker writes to company directly.
     */
    String authKey, tag, typeName, logoUrl, companyName, province, city;
    int typeId;
    CompanyInfo2 company;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom bar layout replaces the default title, and the home icon is hidden.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setCustomView(R.layout.actionbar_new_title);

        setContentView(R.layout.activity_com_first_page);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);


        tvBack.setText("登录页");
        // The title's back row is hidden, so this page gives no way back. onKeyDown blocks the
        // back key as well.
        tvBack.setVisibility(View.GONE);
        titleBack.setVisibility(View.GONE);
        tvRead.setText("下一页");

        userId = PrefUtil.getIntPref(this, "User_ID", -1);
        comId = PrefUtil.getIntPref(getApplicationContext(),"Com_ID",-1);
        authKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        // A null result means no stored company for comId, so a new one is made carrying both ids
        // and saved later.
        company = CompanyInfo2.getRandombyCid(comId);
        if (company == null){
            company = new CompanyInfo2();
            company.setCom_ID(comId);
            company.setUser_ID(userId);
        }else {
            companyName = company.getName();
            if(NullCheckUtils.checkNullPoint(companyName)){//判断企业名称是否为空，有名称则show
                etNames.setText(companyName);
            }
            typeName = company.getTypename();
            if (NullCheckUtils.checkNullPoint(typeName)){
                etType.setText(typeName);
            }
            typeId = company.getType();
            // The industry text is only shown here. It is not copied into a field, because
            // industry already lives on company.
            if (NullCheckUtils.checkNullPoint(company.getIndustry())){
                etIntrou.setText(company.getIndustry());
            }
            province = company.getProvince();
            city = company.getCity();
            // The city is shown alone when it equals the province. Otherwise both are joined by
            // two spaces; for example, province "A" and city "B" display as "A  B".
            if(!city .equals(province)){
                etComCity.setText(province + "  " +city);
            }else {
                etComCity.setText(city);
            }
            logoUrl = company.getLogo();
            if (NullCheckUtils.checkNullPoint(logoUrl)){
                img_head.setImageURI(Uri.parse(logoUrl));
            }
        }
        // The lists must be loaded before any picker opens, because the pickers and their
        // callbacks read them by index.
        initMoth();
    }

    /**
     * Fills the nature lists and the two-level industry lists from their parsers, keeping names
     * and ids at matching positions.
     */
    public void initMoth() {

        NatureParser natureParser = new NatureParser(this);
        natureNames = natureParser.getNatureCategory();
        natureIds = natureParser.getNature_ID();

        IndustryParser industryParser = new IndustryParser(this);
        industryNames = industryParser.getIndustryCategory();
        industryChildNames = industryParser.getIndustryCategory2();
        industryIds = industryParser.getIndustry_ID();
        industryChildIds = industryParser.getIndustry_id();
    }


    /**
     * One handler serves all six bound clicks and dispatches on the view id.
     */
    @OnClick({R.id.img_head, R.id.et_type, R.id.et_introu, R.id.et_comCity, R.id.tv_read, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // Only one photo can be chosen and the camera is allowed. The result comes back to
                // onActivityResult under PickPhoto.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, PickPhoto);

                break;
            case R.id.et_type://选择企业属性
                // The keyboard is hidden first so it does not stay open over the picker.
                hideSoftInput();
                OptionsPickerView typePicker = new OptionsPickerView<String>(this);
                typePicker.setPicker(natureNames);
                typePicker.setCyclic(false);
                // The picker always opens on the first entry, whatever was chosen before.
                typePicker.setSelectOptions(0);
                typePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The selected index options1 reads both parallel lists, so the shown name
                        // and the stored id always match.
                        typeName = natureNames.get(options1);
                        typeId = natureIds.get(options1);
                        etType.setText(typeName);
                    }
                });
                typePicker.show();
                break;
            case R.id.et_introu:
                hideSoftInput();
                showIndustryPicker();
                break;
            case R.id.et_comCity:
                // cities.get(i) holds the cities of provinces.get(i), which is what makes the two
                // wheels line up.
                final ArrayList<String> provinces = new AddressData().ChosePro();
                final ArrayList<ArrayList<String>> cities = new AddressData().getChoseCity();
                OptionsPickerView picker =  new OptionsPickerView<String>(this);
                // The final true links the wheels, so the city wheel follows the chosen province.
                picker.setPicker(provinces,cities, null, true);
                picker.setCyclic(false);
                picker.setTitle("请选择城市");
                picker.setSelectOptions(0, 0);
                picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        province = provinces.get(options1);
                        city = cities.get(options1).get(options2);
                        // Uses the same display rule as onCreate, so a restored city and a newly
                        // picked city look the same.
                        if(!city .equals(province)){
                            etComCity.setText(province + "  " +city);
                        }else {
                            etComCity.setText(city);
                        }
                    }
                });
                picker.show();
                break;
            case R.id.tv_read:
                // logoUrl is set only by a restored company or by a successful upload, so "next"
                // is refused until the upload has finished.
                if(!NullCheckUtils.checkNullPoint(logoUrl)){
                    ToastUtil.show(this,"请上传企业LOGO",Toast.LENGTH_SHORT);
                    return;
                }

                companyName = etNames.getText().toString();
                if(!NullCheckUtils.checkNullPoint(companyName)){
                    ToastUtil.show(this,"请输入企业全称",Toast.LENGTH_SHORT);
                    return;
                }
                // Lengths from 4 to 20 characters inclusive pass. For example, 3 is rejected, 20
                // is accepted and 21 is rejected.
                if(companyName.length()<4){
                    ToastUtil.show(this,"企业全称最少输入4个字",Toast.LENGTH_SHORT);
                    return;
                }
                if(companyName.length()>20){
                    ToastUtil.show(this,"企业全称不能超过20个字",Toast.LENGTH_SHORT);
                    return;
                }
                if (!NullCheckUtils.checkNullPoint(typeName)){
                    ToastUtil.show(this,"请选择企业性质",Toast.LENGTH_SHORT);
                    return;
                }
                // Industry is checked through the text of etIntrou, because the picker stored its
                // values on company rather than in a field.
                if(!NullCheckUtils.checkNullPoint(etIntrou.getText().toString())){
                    ToastUtil.show(this,"请选择企业所属行业",Toast.LENGTH_SHORT);
                    return;
                }
                if(!NullCheckUtils.checkNullPoint(etComCity.getText().toString())){
                    ToastUtil.show(this,"请选择企业所在城市",Toast.LENGTH_SHORT);
                    return;
                }
                // Only at this point are the edited fields copied onto company.
                company.setName(companyName);
                company.setTypename(typeName);
                company.setType(typeId);
                company.setProvince(province);
                company.setCity(city);
                company.setLogo(logoUrl);

                // The activity is not finished, so it stays under ComSecondPageActivity.
                company.save();
                startActivity(new Intent(this, ComSecondPageActivity.class));
                break;
            case R.id.title_back://响应点击事件

                finish();
                break;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//重写方法，点击返回键提示请完善企业信息

        // Only the first press is consumed and answered with a prompt, and returning true keeps
        // the activity open. Repeats from a held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            ToastUtil.show(this, "请完善企业信息", Toast.LENGTH_SHORT);
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * The cropped image is written to external storage under a name from PhotoUtil. The crop
     * screen returns this path as saveImgPath.
     */
    private void startCrop(String uri) {
        String imagePath = Environment.getExternalStorageDirectory().getPath() + File.separator
                + PhotoUtil.getPhotoFileName();

        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", uri);
        intent.putExtra("saveImgPath", imagePath);
        startActivityForResult(intent, ToCrop);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The first selected path goes to the crop screen. A null intent is ignored.
        if (resultCode == RESULT_OK && requestCode == PickPhoto) {
            if (intent != null) {

                ArrayList<String> photos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                String photo = photos.get(0);
                startCrop(photo);

            }
        } else if (resultCode == RESULT_OK && requestCode == ToCrop) {
            if (intent != null) {
                String saveImgPath = intent.getStringExtra("saveImgPath");

                PhotoUtil.galleryAddPic(this, saveImgPath);
                img_head.setImageURI(Uri.parse("file://" + saveImgPath));
                uploadHeader(saveImgPath);
            }

        }
    }

    /**
     * The upload runs on a new thread. On success, logoUrl becomes a fixed file host followed by
     * the returned fileUrl. Failure and progress do nothing, so logoUrl keeps its earlier value
     * and tv_read still asks for a logo.
     */
    public void uploadHeader(final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                OssUploader ossUploader = new OssUploader(ComFirstPageActivity.this);
                ossUploader.upLoadFileByAsync(filePath, new UploadListener() {
                    @Override
                    public void onSuccess(String filename, String fileUrl) {

                        logoUrl = "http://files.example/" + fileUrl;
                    }

                    @Override
                    public void onFailed(String errMsg) {

                    }

                    @Override
                    public void onProgress(long curSize, long totalSize) {

                    }
                });
            }
        }).start();
    }

    /**
     * A linked two-level picker over industry parents and their children. Each choice is written
     * straight to company along with both ids.
     */
    private void showIndustryPicker() {

        OptionsPickerView indPicker = new OptionsPickerView<String>(this);
        indPicker.setPicker(industryNames, industryChildNames, true);
        indPicker.setCyclic(false);
        indPicker.setSelectOptions(0);
        indPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // With an empty child list, option2 is not used. This avoids an index error and
                // clears the child name and id of an earlier pick.
                if (industryChildNames.get(options1).size() == 0) {
                    etIntrou.setText(industryNames.get(options1));
                    company.setIndustry(industryNames.get(options1));
                    company.setIndfuName(industryNames.get(options1));
                    company.setIndziName("");
                    company.setIndustry_ID(industryIds.get(options1));
                    company.setIndustry_id(0);
                }else {
                    // The display and stored text join parent and child with two spaces; for
                    // example, parent "P" and child "C" become "P  C".
                    etIntrou.setText(industryNames.get(options1) + "  " + industryChildNames.get(options1).get(option2));
                    company.setIndustry(industryNames.get(options1) + "  " + industryChildNames.get(options1).get(option2));
                    company.setIndfuName(industryNames.get(options1));
                    company.setIndziName(industryChildNames.get(options1).get(option2));
                    company.setIndustry_ID(industryIds.get(options1));
                    company.setIndustry_id(industryChildIds.get(options1).get(option2));
                }
            }
        });
        indPicker.show();
    }



    /**
     * getInstance is called before the static hide, and its return value is not used.
     */
    public void hideSoftInput() {

        InputMethodHelper.getInstance(this);
        InputMethodHelper.hide(getWindow().getDecorView());

    }

}
