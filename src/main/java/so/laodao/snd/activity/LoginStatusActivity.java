/*
 * Second sign-up step: receives name, sex, phone, email and invitation code from
 * LoginInfoActivity. It lets the user pick highest education, work start date and province plus
 * city, then passes everything to LoginHopeActivity as Intent extras. Picker callbacks write
 * choices into the labels and, for location, into the provition and city fields, and the next
 * button reads them back and validates. The city can also arrive as a String posted on the default
 * EventBus, so the activity registers in onCreate and unregisters in onDestroy.
 */
package so.laodao.snd.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;

import so.laodao.snd.R;
import so.laodao.snd.util.AddressData;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.ToastUtil;

public class LoginStatusActivity extends AppCompatActivity {

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    /**
     * Values from the first step, held only to be forwarded unchanged.
     */
    String name;
    String sex;
    String email;
    /**
     * Set by the location picker or by getCityEventBus; the next-step check tests this field, not
     * the label text.
     */
    String city;
    String invitationCode;
    String phone;
    /**
     * Current date and time parts, refreshed on each rl_2 tap; month here is one-based.
     */
    private int year;
    private int month;
    private int day;
    private int minute;
    private int hour;
    Calendar cal;
    /**
     * Province of the picked location; only the picker sets it, so if the city came only through
     * EventBus it is forwarded as null.
     */
    String provition;
    @Bind(R.id.tv_next_state)
    TextView tvNextState;
    @Bind(R.id.title_back_login)
    LinearLayout titleBackLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_status);
        ButterKnife.bind(this);
        //获取上一页传递的信息
        Intent intent = getIntent();
        name = intent.getStringExtra("Name");
        sex = intent.getStringExtra("Sex");
        phone = intent.getStringExtra("Phone");
        email = intent.getStringExtra("Email");
        invitationCode = intent.getStringExtra("invitationCode");
        //因为城市是EventBus传送过来的，所以在此进行注册并且在onDestroy()中解除注册
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every String posted to the default bus, delivered on the main thread so tvCity can
     * be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getCityEventBus(String city) {
        //将EventBus传送过来的城市赋值设置在tvCity上
        this.city = city;
        tvCity.setText(city);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除EventBus注册，防止内存泄漏
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.title_back_login, R.id.tv_next_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_login:
                //返回键
                finish();
                break;
            case R.id.tv_next_state:
                //点击下一步
                String education = tvSchool.getText().toString();
                // Each check stops at the first missing value with a toast; a label counts as
                // filled once a picker has written to it.
                if(education.isEmpty()){
                    ToastUtil.show(this,"请选择最高学历！",Toast.LENGTH_SHORT);
                    break;
                }
                String jontima = tvJob.getText().toString();
                if(jontima.isEmpty()){
                    ToastUtil.show(this,"请选择工作时间！",Toast.LENGTH_SHORT);
                    break;
                }
                String cityt = tvCity.getText().toString();
                // The null test is needed because city stays null until a picker or an event sets
                // it.
                if(city == null || city.isEmpty()){
                    ToastUtil.show(this,"请选择所在城市！",Toast.LENGTH_SHORT);
                    break;
                }
                Intent it1 = new Intent();
                // Keys sent to LoginHopeActivity; the first four repeat those read in onCreate,
                // and invitationCode is forwarded as well.
                it1.putExtra("Name", name);
                it1.putExtra("Sex", sex);
                it1.putExtra("Phone", phone);
                it1.putExtra("Email", email);
                it1.putExtra("Education", education);
                it1.putExtra("Jontima", jontima);
                it1.putExtra("City", city);
                it1.putExtra("Pro", provition);
                it1.putExtra("invitationCode", invitationCode);
                it1.setClass(this, LoginHopeActivity.class);
                startActivity(it1);
                break;
            case R.id.rl_1:
                // Five fixed choices with index 0 preselected; the callback maps options1 back
                // into this list, e.g. 2 gives the third entry.
                final ArrayList<String> str_edu = new ArrayList<>();
                str_edu.add("专科");
                str_edu.add("本科");
                str_edu.add("硕士");
                str_edu.add("博士");
                str_edu.add("其它");
                OptionsPickerView optionsPickerView = new OptionsPickerView(this);
                optionsPickerView.setPicker(str_edu);
                optionsPickerView.setCyclic(false);
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String Education_selected = str_edu.get(options1);
                        tvSchool.setText(Education_selected);
                    }
                });
                optionsPickerView.show();
                break;
            case R.id.rl_2:
                cal = Calendar.getInstance();
                year = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so one is added for the title text, while the
                // dialog below gets the raw zero-based value that DatePickerDialog expects.
                month = cal.get(Calendar.MONTH) + 1;
                day = cal.get(Calendar.DATE);
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);
                // Parts are not zero-padded, so 9:05 shows as 9:5.
                setTitle(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                DatePickerDialog dateDig = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // Only year and month are kept, with monthOfYear shifted to one-based:
                        // monthOfYear 0 shows as month 1.
                        tvJob.setText(year + "-" + (monthOfYear + 1));
                    }
                }, year, cal.get(Calendar.MONTH), day);
                dateDig.show();
                break;
            case R.id.rl_3:
                InputMethodHelper.getInstance(this);
                // Hides the keyboard first so it does not cover the location picker.
                InputMethodHelper.hide(getWindow().getDecorView());
                // 选项1
                final ArrayList<String> str_pro = new AddressData().ChosePro();
                // 选项2
                final ArrayList<ArrayList<String>> str_city = new AddressData().getChoseCity();
                OptionsPickerView optionsPickerView2 = new OptionsPickerView(this);
                // The callback indexes str_city by the province position, so str_city.get(i) must
                // hold the cities of str_pro.get(i).
                optionsPickerView2.setPicker(str_pro, str_city, null, true);
                optionsPickerView2.setCyclic(false);
                optionsPickerView2.setTitle("请选择所在城市");
                // Both wheels start at index 0.
                optionsPickerView2.setSelectOptions(0, 0);
                optionsPickerView2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    //返回的分别是二个级别的选中位置
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 picks the province and option2 a city within it, e.g. 2 and 0
                        // give the first city of the third province; the label joins both with two
                        // spaces.
                        provition = str_pro.get(options1);
                        city = str_city.get(options1).get(option2);
                        tvCity.setText(provition + "  " + city);
                    }
                });
                optionsPickerView2.show();
                break;
            default:
                break;
        }
    }
}
