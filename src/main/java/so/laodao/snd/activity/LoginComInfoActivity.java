/*
 * First registration step: collects the company name, nature, city and email. onCreate reads
 * User_ID, loads or creates the user's UserInfo, and loads the nature names and ids from
 * NatureParser. The pickers store their choices in fields and views. The next button validates,
 * copies the values into both UserInfo and a new CompanyInfo2, saves them and starts
 * LoginComHrActivity. The back key is disabled, so the form can only be left forward.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.data.CompNature;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.AddressData;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;
import so.laodao.snd.catalog.NatureParser;

/**
 * 用户第一次 注册 资料 企业 接口
 */
public class LoginComInfoActivity extends AppCompatActivity {
    @Bind(R.id.tv_next_state)
    TextView tvNextState;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_type)
    TextView etType;
    @Bind(R.id.et_city)
    TextView etCity;
    @Bind(R.id.et_email)
    EditText etEmail;
    List<CompNature> natures;
    /**
     * Parallel lists: the name at an index in comNature has its id at the same index in
     * comNature_ID.
     */
    ArrayList<String> comNature=null;
    ArrayList<Integer> comNature_ID=null;
    CompanyInfo2 companyInfo;
    /**
     * Set only by the city picker; they stay null until a city is chosen.
     */
    String chose_pro,chose_city;
    UserInfo userInfo;
    int User_ID;
    /**
     * Stays 0 until a nature is picked; it is saved as the company type on both records.
     */
    int comNature_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        User_ID= PrefUtil.getIntPref(getApplicationContext(),"User_ID", 0);
        //通过本地用户id 与user——info  匹配出唯一用户信息
        userInfo= UserInfo.getRandom(User_ID);
        //用户信息储存
        if (userInfo==null){
            userInfo=new UserInfo();
            userInfo.setUser_id(User_ID);
        }
        // A fresh CompanyInfo2 is made each time the activity is created, and the nature picker
        // writes its type name into it.
        companyInfo=new CompanyInfo2();
        natures=new LinkedList<CompNature>();
        inintMonth();
    }

    /**
     * Fills both nature lists from NatureParser before any picker opens.
     */
    public void inintMonth(){
        NatureParser comNatureCategotyConfig=new NatureParser(this);
        comNature=comNatureCategotyConfig.getNatureCategory();
        comNature_ID=comNatureCategotyConfig.getNature_ID();
    }

    @OnClick({R.id.tv_next_state, R.id.et_type, R.id.et_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_state://下一步操作  跳转HR信息页面
                String com_Name=etName.getText().toString();
                if(com_Name.isEmpty()){
                    ToastUtil.show(this, "请输入企业全称！", Toast.LENGTH_SHORT);
                    etName.requestFocus();
                    return;
                }
                String type=etType.getText().toString();
                if(type.isEmpty()){
                    ToastUtil.show(this, "请选择企业性质！", Toast.LENGTH_SHORT);
                    return;
                }
                String city=etCity.getText().toString();
                if(city.isEmpty()){
                    ToastUtil.show(this, "请选择所在城市！", Toast.LENGTH_SHORT);
                    return;
                }
                String email=etEmail.getText().toString();
                if(!ValidateUtil.isEmail(email)){
                    ToastUtil.show(this,"请输入正确的邮箱！",Toast.LENGTH_SHORT);
                    etEmail.requestFocus();
                    return;
                }
                //保存到本地数据库
                userInfo.setProvince(chose_pro);
                userInfo.setCity(chose_city);
                userInfo.setCom_name(com_Name);
                userInfo.setMail(email);
                userInfo.setCom_type(comNature_id);
                userInfo.setUser_id(User_ID);
                userInfo.save();
                companyInfo.setProvince(chose_pro);
                companyInfo.setCity(chose_city);
                companyInfo.setName(com_Name);
                companyInfo.setMail(email);
                companyInfo.setType(comNature_id);
                companyInfo.setUser_ID(User_ID);
                companyInfo.save();
                Intent it=new Intent();
                it.setClass(this,LoginComHrActivity.class);
                // This activity is not finished; it stays under LoginComHrActivity, whose back row
                // returns here.
                startActivity(it);
                break;
            case R.id.et_type:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                OptionsPickerView natureOptionsPickerView=new OptionsPickerView(this);
                natureOptionsPickerView.setPicker(comNature);
                natureOptionsPickerView.setCyclic(false);
                natureOptionsPickerView.setSelectOptions(0);
                natureOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String sex_selected=comNature.get(options1);
                        companyInfo.setTypename(sex_selected);
                        // One picker index selects from both lists. Picking the third entry, index
                        // 2, shows comNature.get(2) and stores comNature_ID.get(2).
                        comNature_id=comNature_ID.get(options1);
                        etType.setText(sex_selected);
                    }
                });
                natureOptionsPickerView.show();
                break;
            case R.id.et_city:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                final ArrayList<String> str_pro=new AddressData().ChosePro();
                final ArrayList<ArrayList<String>> str_city=new AddressData().getChoseCity();
                OptionsPickerView cityOptionsPickerView=new OptionsPickerView(this);
                // Linked two-level picker: the city column shows str_city.get(province index). For
                // example, options1 = 1 and option2 = 3 gives str_pro.get(1) and
                // str_city.get(1).get(3).
                cityOptionsPickerView.setPicker(str_pro,str_city,null,true);
                cityOptionsPickerView.setCyclic(false);
                cityOptionsPickerView.setTitle("请选择所在城市");
                cityOptionsPickerView.setSelectOptions(0,0);
                cityOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        chose_pro=str_pro.get(options1);
                        chose_city=str_city.get(options1).get(option2);
                        // The province and city are shown joined by two spaces, but they are saved
                        // separately from chose_pro and chose_city.
                        etCity.setText(chose_pro+"  "+chose_city);
                    }
                });
                cityOptionsPickerView.show();
                break;
        }
    }

    /**
     * Left empty so the back key is swallowed and the user cannot leave this step with it.
     */
    @Override
    public void onBackPressed() {
        //不能再返回了
    }
}
