/*
 * Shows and edits a company's basic profile. onCreate reads the token and company id from
 * preferences, loads the local CompanyInfo2 record and fills the form, and initMoth loads the
 * nature and industry lists. Taps on the type, industry, size and date fields hide the keyboard
 * and open a popup, whose listener writes the choice into the field and, for type and industry,
 * straight into company. Save checks the fields in a fixed order, copies them into company, saves
 * it locally and sends it with ApiClient. On code 200 it reloads the record, posts it on EventBus
 * and closes. Both popup classes dim the activity window while open and restore it on dismiss.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.view.WheelOptions;
import com.bigkoo.pickerview.view.WheelTime;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.model.CompanyInfo2;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.catalog.IndustryParser;
import so.laodao.snd.catalog.NatureParser;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.WheelTimePicker;

/**
 * Views are injected by the generated ViewBinder when ButterKnife.bind is called, so no bound
 * field may be used before that call in onCreate.
 */
public class ComBaseInfoActivity extends AppCompatActivity {


    /**
     * Holds the founding date as yyyy-MM-dd text. Both showTimePicker and the save check parse it
     * back with that pattern.
     */
    @Bind(R.id.EvComTime)
    TextView EvComTime;

    @Bind(R.id.evComEmail)
    EditText evComEmail;
    @Bind(R.id.evComInd)
    TextView evComInd;
    @Bind(R.id.evComName)
    EditText evComName;
    @Bind(R.id.evComPay)
    EditText evComPay;
    @Bind(R.id.evComPhone)
    EditText evComPhone;
    @Bind(R.id.evComSName)
    EditText evComSName;
    /**
     * Its text must equal an entry of sizeOptions for the save step to work out scaleId.
     */
    @Bind(R.id.evComSize)
    TextView evComSize;
    @Bind(R.id.evComType)
    TextView evComType;

    @Bind(R.id.img_edit_1)
    ImageView imgEdit1;
    @Bind(R.id.img_edit_2)
    ImageView imgEdit2;
    @Bind(R.id.img_edit_3)
    ImageView imgEdit3;
    @Bind(R.id.img_edit_4)
    ImageView imgEdit4;
    @Bind(R.id.img_edit_5)
    ImageView imgEdit5;
    @Bind(R.id.img_edit_6)
    ImageView imgEdit6;
    @Bind(R.id.img_edit_7)
    ImageView imgEdit7;
    @Bind(R.id.img_edit_8)
    ImageView imgEdit8;
    @Bind(R.id.img_edit_9)
    ImageView imgEdit9;

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;

    /**
     * Set in onCreate and used by both popup constructors and by every showAtLocation call, so no
     * popup may be built before onCreate.
     */
    LayoutInflater inflater;
    /**
     * Display width in pixels. TimePickerPopup uses it for its width.
     */
    int screenWidth;
    /**
     * Read from the "key" preference, with an empty default, and passed to editComDetail on save.
     */
    String token;
    int userId;
    /**
     * Defaults to -1 when the preference is absent. It picks the local record in onCreate and is
     * used again to reload it after a good save.
     */
    int companyId;
    String companyName;
    String phone;
    String establishTime;
    /**
     * Loaded from company.getType and changed only by the nature picker, using the natureIds entry
     * at the same index as the chosen name.
     */
    int natureId;
    String natureName;
    String email;
    String shortName;
    String industry;
    String scale;
    /**
     * A value of 0 leaves the capital field empty in onCreate and is rejected on save.
     */
    int registeredCapital;//注册资金
    /**
     * Position of the chosen size in sizeOptions plus one. It is worked out only during save.
     */
    int scaleId;
    /**
     * The local company record. The pickers change it right away, and save changes it further and
     * stores it.
     */
    CompanyInfo2 company;
    int placeholderInt;
    String placeholderName;
    String placeholderText;
    /**
     * Set fresh in each showTimePicker call and used only for the current year there.
     */
    Calendar calendar;

    String[] placeholderStrings = null;

    String[] sizeArray = null;
    /**
     * Final, and filled once from R.array.comSize in onCreate. The size picker shows it and save
     * looks up indices in it.
     */
    final ArrayList<String> sizeOptions = new ArrayList<>();
    /**
     * natureNames and natureIds are parallel lists, so an index chosen in the name picker also
     * picks the id.
     */
    ArrayList<String> natureNames = null;
    ArrayList<Integer> natureIds = null;

    //行业默认数据库，获取行业
    ArrayList<String> industryNames;
    /**
     * Holds one list of sub-industry names for each top-level index in industryNames. An inner
     * list may be empty.
     */
    ArrayList<ArrayList<String>> industrySubNames;

    /**
     * industryIds matches industryNames by index, and industrySubIds matches industrySubNames by
     * both indices.
     */
    ArrayList<Integer> industryIds;
    ArrayList<ArrayList<Integer>> industrySubIds;///二级id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // Puts the activty_title layout into the action bar in place of the home display.
            // tvRead and tvTitleCenter are looked up in that custom title.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setCustomView(R.layout.activty_title);
            setContentView(R.layout.activity_com_base_info);
            // Must follow setContentView and setCustomView, because binding looks up views that
            // only exist once both layouts are in place.
            ButterKnife.bind(this);

            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // getSize writes the display size in pixels into the Point, and only its x value is kept.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        token =  PrefUtil.getStringPref(getApplicationContext(),
                "key", "");
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", -1);
        companyId = PrefUtil.getIntPref(getApplicationContext(), "Com_ID", -1);


        // The array order sets scaleId, so the first entry maps to 1.
        sizeArray = this.getResources().getStringArray(R.array.comSize);
        Collections.addAll(sizeOptions, sizeArray);
            // Loads the record for companyId. Each form field starts from that record, not from
            // the server.
            company=CompanyInfo2.getRandombyCid(companyId);
            companyName=company.getName();
            phone=company.getPhone();
            establishTime=company.getTime();
            natureId=company.getType();
            String typeName=company.getTypename();
        evComType.setText(typeName);
            email=company.getMail();
            shortName=company.getNickname();
            industry=company.getIndustry();
            scale=company.getScale();
            registeredCapital=company.getPay();
        evComEmail.setText(email);
        evComPhone.setText(phone);
        evComName.setText(companyName);
        EvComTime.setText(establishTime);

        // Loads the picker lists during onCreate, so they are ready before any picker can be
        // opened.
        initMoth();

        // The literal string "null" is treated like a real null, so a stored "null" shows as an
        // empty field. The same check is used for industry and scale.
        if ("null".equals(shortName)||shortName==null) {
            evComSName.setText("");
        } else {

            evComSName.setText(shortName);
        }


        if ("null".equals(industry)||industry==null) {

            evComInd.setText("");

        } else {

            evComInd.setText(industry);

        }
        if ("null".equals(scale)||scale==null) {
            evComSize.setText("");
        } else {
            evComSize.setText(scale);
        }

        // An empty field is left for 0, so the save check asks the user to enter a capital.
        if (registeredCapital!=0){
            evComPay.setText(registeredCapital+"");
        }
        // The right title text serves as the save button, and its click runs the tv_read case of
        // onClick.
        tvRead.setText("保存");
        tvTitleCenter.setText("基本信息");
        }


    /**
     * Fills the nature and industry lists from their parsers. The industry getters differ only in
     * letter case: getIndustry_ID returns the top-level ids and getIndustry_id the nested
     * sub-level ids.
     */
    public void initMoth() {

        IndustryParser industryParser = new IndustryParser(this);
        NatureParser nature = new NatureParser(this);

        //行业默认数据库，获取行业
        industryNames = industryParser.getIndustryCategory();
        industrySubNames = industryParser.getIndustryCategory2();
        natureNames = nature.getNatureCategory();
        natureIds = nature.getNature_ID();

        industryIds = industryParser.getIndustry_ID();
        industrySubIds = industryParser.getIndustry_id();
    }
    /**
     * One handler for all six clickable views, dispatched on the view id. The four picker cases
     * hide the keyboard before a popup opens.
     */
    @OnClick({R.id.EvComTime,R.id.evComInd, R.id.evComType, R.id.evComSize,R.id.title_back,R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evComInd://所属行业
               hideSoftInput();
                showIndustryPicker();
                break;
            case R.id.evComType://企业类型

                hideSoftInput();
               final OptionsPickerView natupop = new OptionsPickerView(ComBaseInfoActivity.this);
                natupop.setPicker(natureNames);
                natupop.setCyclic(false);
                natupop.setSelectOptions(0);

           natupop.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3) {
                    String str = natureNames.get(option1);
                    company.setTypename(str);
                    natureId=natureIds.get(option1);
                    evComType.setText(str);
                }
            });
                // Opens the nature popup, whose listener sets company's type name, natureId and
                // the evComType text.
                showNaturePicker();
                break;
            case R.id.evComSize://公司规模

                hideSoftInput();
                showSizePicker();
                break;

            case R.id.EvComTime://成立时间
                hideSoftInput();
                showTimePicker();
                break;

            case R.id.title_back:

                // Closes without saving. Choices made in the type or industry picker are only in
                // the in-memory company and are not stored here.
                finish();
                break;
            case R.id.tv_read:


                // Checks run in a fixed order. The first one that fails shows a toast and returns,
                // so company is neither changed nor saved, and the request is not sent.
                companyName = evComName.getText().toString();
                if (companyName.isEmpty()) {
                    ToastUtil.show(this, "请输入企业全称！",Toast.LENGTH_SHORT);
                    return;
                }
                // The length is counted in chars: 4 to 20 passes, so a 3-char name is rejected and
                // so is a 21-char name.
                if (companyName.length() < 4) {
                    ToastUtil.show(this, "企业全称最少输入4个字",Toast.LENGTH_SHORT);
                    return;
                }
                if (companyName.length() > 20) {
                    ToastUtil.show(this, "企业全称不能超过20个字",Toast.LENGTH_SHORT);
                    return;
                }

                phone = evComPhone.getText().toString();
                // A false result from NullCheckUtils.checkNullPoint rejects the phone and moves
                // focus back to that field.
                if (!NullCheckUtils.checkNullPoint(phone)){
                    ToastUtil.show(this, "请输入正确的电话号码！",Toast.LENGTH_SHORT);
                    evComPhone.requestFocus();
                    return;
                }

                establishTime = EvComTime.getText().toString();
                if (establishTime.trim().isEmpty()) {
                    ToastUtil.show(this, "请输入企业成立时间！",Toast.LENGTH_SHORT);
                    return;
                } else {
                    // The typed date parses to midnight of that day. Today therefore passes, since
                    // midnight is not after now, and tomorrow is rejected. If parsing throws, the
                    // trace is printed and the checks go on.
                    Date date = new Date();
                    SimpleDateFormat  sdf1= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    try {
                        Date date2  = sdf1.parse(establishTime);
                        if (date.before(date2)){
                            ToastUtil.show(this, "企业成立时间大于今天",Toast.LENGTH_SHORT);
                            return;
                }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                // Only checks that a type name is shown. The id sent is natureId, which was set on
                // load or by the picker.
                natureName = evComType.getText().toString();
                if (natureName.isEmpty()) {
                    ToastUtil.show(this, "请输入企业类型！",Toast.LENGTH_SHORT);
                    return;
                }
                email = evComEmail.getText().toString();
                // ValidateUtil.isEmail decides the format, and a rejected address puts focus back
                // on the email field.
                if (!ValidateUtil.isEmail(email)) {
                    ToastUtil.show(this, "请输入正确的邮箱！",Toast.LENGTH_SHORT);
                    evComEmail.requestFocus();
                    return;
                }

                shortName = evComSName.getText().toString();
                if (shortName.isEmpty()) {
                    ToastUtil.show(this, "请输入企业简称！",Toast.LENGTH_SHORT);
                    return;
                }

                // Only checks the text. The industry names and ids were already written into
                // company by the industry picker.
                industry = evComInd.getText().toString();
                if (industry.isEmpty()) {
                    ToastUtil.show(this, "请选择企业所属行业！",Toast.LENGTH_SHORT);
                    return;
                }

                scale = evComSize.getText().toString();
                if (scale.isEmpty()) {
                    ToastUtil.show(this, "请选择企业规模！",Toast.LENGTH_SHORT);
                    return;
                }
                // indexOf returns -1 when the text is not in sizeOptions, which gives a scaleId of
                // 0. The first option gives 1.
                scaleId = sizeOptions.indexOf(scale);
                scaleId = scaleId + 1;

                String registeredCapitalString = evComPay.getText().toString();//企业注册资金
                if (!NullCheckUtils.checkNullPoint(registeredCapitalString)){
                    ToastUtil.show(this, "请输入企业注册资金！",Toast.LENGTH_SHORT);
                    return;
                }

                // parseInt throws for text such as "12a" or a value above the int range. That is
                // caught and shows the same toast as an empty field. A parsed 0 is rejected too.
                try {
                    registeredCapital = Integer.parseInt(registeredCapitalString);//注册资金
                    if (registeredCapital == 0) {
                        ToastUtil.show(this, "请输入企业注册资金！",Toast.LENGTH_SHORT);
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.show(this, "请输入企业注册资金！",Toast.LENGTH_SHORT);
                    return;
                }

            // Every value is copied in and the record is saved locally before the request, so the
            // local row is updated whatever the server later answers.
            company.setName(companyName);
            company.setType(natureId);
            company.setTime(establishTime);
            company.setPhone(phone);
            company.setMail(email);
            company.setNickname(shortName);
            company.setScale(scale);
            company.setScaleid(scaleId);
            company.setPay(registeredCapital);
            company.save();

            // Turns the save button off while the request is running, which stops a second submit.
            // Both callbacks turn it back on.
            tvRead.setEnabled(false);
            tvRead.setClickable(false);
                ApiClient api = new ApiClient(ComBaseInfoActivity.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        try {
                            JSONObject objJson = new JSONObject(result);
                            int code = objJson.getInt("code");
                            // Code 200 reloads the saved record by companyId, posts it on the
                            // default EventBus and closes the screen. Code -1 shows the server's
                            // message. Any other code only turns the button back on.
                            if (code==200){

                                CompanyInfo2 company = CompanyInfo2.getRandombyCid(companyId);
                                EventBus.getDefault().post(company);
                               finish();
                            }else if (code==-1){
                                ToastUtil.show(ComBaseInfoActivity.this, objJson.getString("message"),Toast.LENGTH_SHORT);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {

                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        ToastUtil.show(ComBaseInfoActivity.this, "请检查您的网络是否连接",Toast.LENGTH_SHORT);
                    }
                });
                // Sends the token, the company id and the updated record. The VolleyCallback above
                // handles the result.
                api.editComDetail(token,companyId, company);
                break;

        }
    }

    //公司规模
    private void showSizePicker() {
        // Offers the sizeOptions entries with the first one selected. The choice only sets the
        // evComSize text, and scaleId is worked out later during save.
        final OptionsPickerPopup sizePop = new OptionsPickerPopup(ComBaseInfoActivity.this);
        sizePop.setPicker(sizeOptions);
        sizePop.setCyclic(false);
        sizePop.setSelectOptions(0);

        sizePop.setTitle("请选择公司规模");
        sizePop.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                String str = sizeOptions.get(option1);
                evComSize.setText(str);
            }
        });
        // Centres the popup with zero offsets, passing a newly inflated copy of the activity
        // layout as the parent view.
        sizePop.showAtLocation(inflater.inflate(R.layout.activity_com_base_info, null), Gravity.CENTER, 0, 0);
    }

    //公司性质
    private void showNaturePicker() {
        // Unlike the size picker, the choice here changes company's type name at once. natureId
        // also changes, and that is what save sends.
        final OptionsPickerPopup natuPop = new OptionsPickerPopup(ComBaseInfoActivity.this);
        natuPop.setPicker(natureNames);
        natuPop.setCyclic(false);
        natuPop.setSelectOptions(0);
        natuPop.setTitle("请选择企业性质");
        natuPop.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                String str = natureNames.get(option1);
                company.setTypename(str);
                natureId=natureIds.get(option1);
                evComType.setText(str);
            }
        });
        natuPop.showAtLocation(inflater.inflate(R.layout.activity_com_base_info, null), Gravity.CENTER, 0, 0);
    }

    //行业弹出
    private void showIndustryPicker() {
            final OptionsPickerPopup industryPop = new OptionsPickerPopup(ComBaseInfoActivity.this);
            // Passing true links the two wheels, so the second wheel shows the sub-list of the
            // current top-level row.
            industryPop.setPicker(industryNames, industrySubNames, true);
            industryPop.setCyclic(false);
            industryPop.setSelectOptions(0);
            industryPop.setTitle("请选择所属行业");
            industryPop.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3) {

                    // A category with no sub-entries stores its own name with a sub id of 0 and an
                    // empty sub name. Otherwise the two names are joined with two spaces, so "A"
                    // and "B" give "A  B", and both ids are stored.
                    if (industrySubNames.get(option1).size() == 0) {
                        evComInd.setText(industryNames.get(option1));
                        company.setIndustry(industryNames.get(option1));
                        company.setIndfuName(industryNames.get(option1));
                        company.setIndziName("");

                        company.setIndustry_ID(industryIds.get(option1));
                        company.setIndustry_id(0);

                    } else {

                        evComInd.setText((industryNames.get(option1)+ "  " + industrySubNames.get(option1).get(option2)));
                        company.setIndustry((industryNames.get(option1)+ "  " + industrySubNames.get(option1).get(option2)));
                        company.setIndfuName(industryNames.get(option1));
                        company.setIndziName(industrySubNames.get(option1).get(option2));

                        company.setIndustry_ID(industryIds.get(option1));
                        company.setIndustry_id(industrySubIds.get(option1).get(option2));
                    }

                }
            });
            industryPop.showAtLocation(inflater.inflate(R.layout.activity_com_base_info, null), Gravity.CENTER, 0, 0);

    }

    private void showTimePicker() {
        // Makes a fresh Calendar so the year range ends at the current year.
        calendar = Calendar.getInstance();

        String starString = EvComTime.getText().toString();
        Date date = new Date();
        // Starts the wheels on the date already in the field. An empty field, or text that fails
        // to parse, leaves the start at now.
        if (!starString.trim().isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                date = sdf.parse(starString);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int year = calendar.get(Calendar.YEAR);
        TimePickerPopup timePickerPopup = new TimePickerPopup(ComBaseInfoActivity.this,
                EducationExperitionActivity.TimeType.YEAR_MONTH_DAY, 1970, year);
        // The constructor has already set the 1970 to current-year range, so this repeats it.
        // setTime then moves the wheels from now to the chosen start date.
        timePickerPopup.setRange(1970, year);
        timePickerPopup.setCyclic(false);
        timePickerPopup.setTime(date);
        timePickerPopup.setTitle("请选择成立时间");
        timePickerPopup.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Formats with the same yyyy-MM-dd pattern that the save check and this method
                // parse, so the value reads back the same way.
                String timeString = new SimpleDateFormat("yyyy-MM-dd").format(date);
                EvComTime.setText(timeString);
            }
        });
        View rootView = inflater.inflate(R.layout.activity_com_base_info, null);
        timePickerPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * A centred popup holding a WheelOptions picker with confirm and cancel buttons. Each button
     * is told apart by its string tag, and the confirm button passes the current wheel indices to
     * the listener.
     */
    class OptionsPickerPopup extends PopupWindow implements View.OnClickListener {

        WheelOptions pickerView;
        private Button btnSubmit, btnCancel;
        private TextView tvTitle;
        private static final String TAG_SUBMIT = "submit";
        private static final String TAG_CANCEL = "cancel";
        private OptionsPickerView.OnOptionsSelectListener listener;

        public OptionsPickerPopup(Context context) {
            super(context);
            View view = inflater.inflate(R.layout.custom_picker_options, null);
            view.getLayoutParams();
            // These locals hide the activity's screenWidth, so the popup is 240dp by 214dp (480
            // and 428 halved) whatever the display size.
            int screenWidth = DisplayUtils.dipToPx(ComBaseInfoActivity.this, 480);
            int screenHeight = DisplayUtils.dipToPx(ComBaseInfoActivity.this, 428);
            View linearLayout = view.findViewById(R.id.moptionspicker);
            pickerView = new WheelOptions(linearLayout);
            setContentView(view);
            btnCancel = (Button) view.findViewById(R.id.btn_no);
            btnSubmit = (Button) view.findViewById(R.id.btn_yes);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.moptionspicker);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            // Sets the wheel area to 129dp, half of 258dp.
            params.height = DisplayUtils.dipToPx(ComBaseInfoActivity.this, 258) / 2;
            layout.setLayoutParams(params);

            Drawable dw = getResources().getDrawable(R.drawable.round_pop_border);
            setBackgroundDrawable(dw);
            setWidth(screenWidth / 2);
            setHeight(screenHeight / 2);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            setFocusable(true);
            setOutsideTouchable(false);

            // PopupWindow has no getWindow, so this is the activity's window. It is dimmed to 0.8
            // alpha here, and the dismiss listener sets it back to 1.
            final WindowManager.LayoutParams layoutParams2 = getWindow().getAttributes();
            layoutParams2.alpha = 0.8f;
            getWindow().setAttributes(layoutParams2);
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }

        //不联动的一级选择器
        public void setPicker(ArrayList<String> optionsItems) {
            // Sets up one wheel with no second or third level and no linkage.
            pickerView.setPicker(optionsItems, null, null, false);
        }

        //相关联 两个级别设置
        public void setPicker(ArrayList<String> optionsItems, ArrayList<ArrayList<String>> options2Items, boolean linkage) {
            pickerView.setPicker(optionsItems, options2Items, null, linkage);
        }

        //相关联 三个级别的设置
        public void setPicker(ArrayList<String> optionsItems, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
            pickerView.setPicker(optionsItems, options2Items, options3Items, linkage);
        }


        //单选 一级的选择
        public void setSelectOptions(int option1) {
            // Fills the unused levels with 0.
            pickerView.setCurrentItems(option1, 0, 0);
        }

        //二级联动的二级选择
        public void setSelectOptions(int option1, int option2) {
            pickerView.setCurrentItems(option1, option2, 0);
        }

        //三级联动的三级选择
        public void setSelectOptions(int option1, int option2, int option3) {
            pickerView.setCurrentItems(option1, option2, option3);
        }

        //级别名称
        public void setLabels(String label1) {
            pickerView.setLabels(label1, null, null);
        }

        //级别名称
        public void setLabels(String label1, String label2) {
            pickerView.setLabels(label1, label2, null);
        }

        //级别名称
        public void setLabels(String label1, String label2, String label3) {
            pickerView.setLabels(label1, label2, label3);
        }

        //是否循环滚动
        public void setCyclic(boolean cyclic) {
            pickerView.setCyclic(cyclic);
        }

        //是否循环滚动
        public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            pickerView.setCyclic(cyclic1, cyclic2, cyclic3);
        }


        /**
         * Cancel only dismisses. Confirm reads all three current indices, sends them to the
         * listener if one is set, and dismisses either way. Levels that are not used are passed
         * along too.
         */
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            if (tag.equals(TAG_CANCEL)) {
                dismiss();
                return;
            } else {
                if (listener != null) {
                    int[] optionsCurrentItems = pickerView.getCurrentItems();
                    listener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
                }
                dismiss();
                return;
            }
        }

        public void setOnoptionsSelectListener(OptionsPickerView.OnOptionsSelectListener optionsListener) {
            this.listener = optionsListener;
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }
    }

    /**
     * A centred date popup built on WheelTimePicker. The constructor sets the year range and
     * starts at now, and confirm parses the wheel's text into a Date for the listener.
     */
    public class TimePickerPopup extends PopupWindow implements View.OnClickListener {

        WheelTimePicker wheelPicker;
        private View btnSubmit, btnCancel;
        private TextView tvTitle;
        private static final String TAG_SUBMIT = "submit";
        private static final String TAG_CANCEL = "cancel";
        private TimePickerView.OnTimeSelectListener timeListener;

        public TimePickerPopup(Context context, EducationExperitionActivity.TimeType type, int startYear, int endYear) {
            super(context);
            View view = inflater.inflate(R.layout.custom_picker_time, null);
            int screenHeight = DisplayUtils.dipToPx(ComBaseInfoActivity.this, 428);
            btnSubmit = view.findViewById(R.id.btn_yes);
            btnCancel = view.findViewById(R.id.btn_no);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            View timepickerview = view.findViewById(R.id.custom_timepicker);
            // The type value sets which wheels the picker shows. showTimePicker passes
            // YEAR_MONTH_DAY.
            wheelPicker = new WheelTimePicker(timepickerview, type);
            wheelPicker.setStartYear(startYear);
            wheelPicker.setEndYear(endYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            // Starts at the current time. Calendar months count from 0, so a January date sets
            // month 0.
            wheelPicker.setPicker(year, month, day, hour, min);
            setContentView(view);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.custom_timepicker);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = DisplayUtils.dipToPx(ComBaseInfoActivity.this, 258) / 2;
            layout.setLayoutParams(params);
            Drawable dw = getResources().getDrawable(R.drawable.round_pop_border);
            setBackgroundDrawable(dw);
            // Uses the activity's display width, so a 1080-pixel display gives an 864-pixel popup.
            setWidth(screenWidth * 4 / 5);
            setHeight(screenHeight / 2);
            setFocusable(true);
            setOutsideTouchable(false);
            // Dims the activity window the same way OptionsPickerPopup does, and the listener
            // below restores it.
            WindowManager.LayoutParams layoutParams = ComBaseInfoActivity.this.getWindow().getAttributes();
            layoutParams.alpha = 0.8f;
            ComBaseInfoActivity.this.getWindow().setAttributes(layoutParams);
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams firlayoutParams = ComBaseInfoActivity.this.getWindow().getAttributes();
                    firlayoutParams.alpha = 1f;
                    ComBaseInfoActivity.this.getWindow().setAttributes(firlayoutParams);
                }
            });
        }


        //设置可以选择的时间范围
        public void setRange(int startYear, int endYear) {
            wheelPicker.setStartYear(startYear);
            wheelPicker.setEndYear(endYear);
        }

        //设置选中时间
        public void setTime(Date date) {
            // A null date falls back to the current time. Only year, month and day are seen when
            // the YEAR_MONTH_DAY type is in use.
            int year, month, day, hours, min;
            Calendar calendar = Calendar.getInstance();
            if (date == null) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(date);
            }
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            min = calendar.get(Calendar.MINUTE);
            wheelPicker.setPicker(year, month, day, hours, min);
        }

        //是否循环滚动
        public void setCyclic(boolean cyclic) {
            wheelPicker.setCyclic(cyclic);
        }

        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            if (tag.equals(TAG_CANCEL)) {
                dismiss();
                return;
            } else {
                if (timeListener != null) {
                    try {
                        // Parses the wheel text with WheelTime.dateFormat. If that fails, the
                        // trace is printed, no date is passed on, and the popup still closes.
                        Date date = WheelTime.dateFormat.parse(wheelPicker.getTime());
                        timeListener.onTimeSelect(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
                return;
            }
        }

        public void setOnTimeSelectListener(TimePickerView.OnTimeSelectListener listener) {
            this.timeListener = listener;
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }
    }

    /**
     * getInstance is called with this activity before the static hide, and hide takes the decor
     * view.
     */
    public void hideSoftInput() {
        InputMethodHelper.getInstance(this);
        InputMethodHelper.hide(getWindow().getDecorView());
    }
}
