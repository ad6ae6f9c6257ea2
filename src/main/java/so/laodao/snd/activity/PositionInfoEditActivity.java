/*
 * Edits a job position's basic details (category, salary range, degree, experience, work nature
 * and headcount) and saves them into a PositionInfo record. onCreate sets up a custom title bar
 * and binds the views. It then calls loadData, which reads the pid extra and fills the picker
 * lists, and loadPosition, which fills the form from a stored record or starts a blank one.
 * Pickers and the salary slider write each choice into both a label and the matching name and id
 * fields, and the plus and minus buttons edit the headcount text. Saving reads the labels back,
 * checks each one, copies everything into positionInfo, saves it and finishes with result code
 * 200.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import so.laodao.snd.R;
import so.laodao.snd.catalog.JobParser;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.seekbar.RangeSeekBar;

/**
 * 职位基本信息编辑页面
 */
public class PositionInfoEditActivity extends AppCompatActivity  {
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;


    /**
     * These are parallel lists from JobParser. categoryIds.get(i) is the id of
     * categoryList.get(i), and subCategoryList.get(i) and subCategoryIds.get(i) hold the
     * second-level names and ids under category i, so all four must stay index-aligned.
     */
    ArrayList<String> categoryList;
    ArrayList<Integer> categoryIds;
    ArrayList<ArrayList<String>> subCategoryList;
    ArrayList<ArrayList<Integer>> subCategoryIds;
    ArrayList<String> salaryList;
    ArrayList<String> degreeList;
    ArrayList<String> experienceList;
    ArrayList<String> natureList;
    TextView tvExtra;
    String categoryType;
    String subCategoryName;
    Integer subCategoryId;
    Integer categoryId;
    String degreeName;
    String experienceName;
    /**
     * Both hold picker row indexes rather than separate codes: the pickers store options1 here,
     * and loadPosition restores them from the record.
     */
    int experienceId;
    int degreeId;
    /**
     * loadData overwrites this with the intent's pid extra; it stays 0 when the extra is absent.
     */
    int positionId = 0;
    /**
     * loadPosition sets this, and it is never null afterwards because a missing record is replaced
     * with a new one. The save branch writes into it.
     */
    PositionInfo positionInfo = null;
    @Bind(R.id.tv_work_nature)
    TextView tv_work_nature;
    @Bind(R.id.tv_degree_name)
    TextView tv_degree_name;
    @Bind(R.id.moneyRangeSeekBar)
    RangeSeekBar moneyRangeSeekBar;
    @Bind(R.id.tv_monthly_salary)
    TextView tv_monthly_salary;
    @Bind(R.id.tv_work_experience)
    TextView tv_work_experience;
    @Bind(R.id.tv_position_name)
    TextView tvPositonName;
    @Bind(R.id.tv_demand_number)
    EditText numPersion;
    String workNature = null;

    /**
     * Salary bounds in thousands, matching the K suffix on the label. The values 3 and 7 match the
     * default text 3K - 7K that loadPosition shows when no pay is stored. The slider listener
     * replaces them with rounded whole numbers.
     */
    private BigDecimal minSalary = new BigDecimal(3);
    private BigDecimal maxSalary= new BigDecimal(7);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default action bar content with the custom title layout and hides the home
        // icon.
        ActionBar abBar = getSupportActionBar();
        abBar.setDisplayShowCustomEnabled(true);
        abBar.setDisplayShowHomeEnabled(false);
        abBar.setCustomView(R.layout.activty_title);

        setContentView(R.layout.activity_position_info_edit);
        ButterKnife.bind(this);
        //初始化Title
        initTitle();

        // loadData must run first because it sets positionId from the intent, and that field is
        // then passed to loadPosition. Swapping the two calls would always load pid 0.
        loadData();
        loadPosition(positionId);
    }

    private void initTitle(){
        tvTitleCenter.setText(R.string.baseinfo);
        tvRead.setText(R.string.save);
    }

    /**
     * Fills the form from the record for positionId. When none is found, it creates an empty
     * PositionInfo carrying that pid and leaves the labels at their layout defaults. In both cases
     * it then wires the slider listener and schedules the slider to show minSalary..maxSalary.
     */
    private void loadPosition(int positionId){
        positionInfo = PositionInfo.getRandom(positionId);
        if (positionInfo == null){
            positionInfo = new PositionInfo();
            positionInfo.setPid(positionId);
        }
        else {
            tvPositonName.setText(positionInfo.getName());
            categoryType = positionInfo.getType();
            categoryId = positionInfo.getTypeid();
            subCategoryName = positionInfo.getSubtype();
            subCategoryId = positionInfo.getSubtypeid();
            degreeName = positionInfo.getEducation();
            degreeId = positionInfo.getEducationid();
            experienceName = positionInfo.getExp();
            experienceId = positionInfo.getExpid();
            tv_degree_name.setText(degreeName);
            tv_work_experience.setText(experienceName);

            // Separate pays and paye values take priority; the combined pay string is parsed only
            // when either one is missing. Example: pay "5K-10K" gives payemin = the text before
            // the first K = "5", and payemax = the text between the dash and the last K = "10",
            // shown as "5K - 10K".
            String payemin = positionInfo.getPays();
            String payemax = positionInfo.getPaye();
            if (payemin == null || payemin.isEmpty() || payemax == null || payemax.isEmpty()){
                String pay = positionInfo.getPay();
                if (pay == null || pay.isEmpty()){
                    // With no stored salary at all, minSalary and maxSalary keep their 3 and 7
                    // defaults to match this text.
                    tv_monthly_salary.setText("3K - 7K");
                }
                else {
                    payemin = pay.substring(0,pay.indexOf("K"));
                    payemax = pay.substring(pay.indexOf("-")+1,pay.lastIndexOf("K"));
                    tv_monthly_salary.setText(payemin+"K - "+payemax+"K");
                    minSalary = new BigDecimal(payemin);
                    maxSalary = new BigDecimal(payemax);
                }

            }
            else {
                tv_monthly_salary.setText(payemin+"K - "+payemax+"K");
                minSalary = new BigDecimal(payemin);
                maxSalary = new BigDecimal(payemax);
            }

            // When checkNullPoint accepts the stored nature, it is kept in workNature; otherwise
            // workNature falls back to a fixed default label. The save branch re-reads the nature
            // from the label.
            String natrue = positionInfo.getNature();
            if (NullCheckUtils.checkNullPoint(natrue)){
                workNature = natrue;
            }else {
                workNature = "全职";
            }
            tv_work_nature.setText(natrue);
            // A stored headcount is shown with the cursor after its last digit; otherwise the
            // field starts at 1.
            String requnum = positionInfo.getRequsetnum();
            if (NullCheckUtils.checkNullPoint(requnum)){
              numPersion.setText(requnum);
              numPersion.setSelection(requnum.length());
            }else {
                numPersion.setText("1");
                numPersion.setSelection(1);
            }

        }

        // Each slider move rounds both floats half-up to whole thousands and rewrites the label,
        // which save later parses back. Example: min 4.5 and max 12.3 become 5 and 12, shown as
        // "5K - 12K".
        moneyRangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(float min, float max) {
                minSalary = new BigDecimal(min).setScale(0,BigDecimal.ROUND_HALF_UP);
                maxSalary = new BigDecimal(max).setScale(0,BigDecimal.ROUND_HALF_UP);
                tv_monthly_salary.setText(String.valueOf(minSalary)+"K - "+String.valueOf(maxSalary)+"K");
            }
        });

        // 延迟设置滑块范围，限制在 0~35 之间
        new Handler().postDelayed(new Runnable() {
            // minSalary and maxSalary are read when the runnable fires, so the values set above
            // are used. Each bound is clamped on its own and then swapped if inverted: stored 40
            // and 10 become 35 and 10, then 10 and 35.
            public void run() {
                float min = minSalary.floatValue();
                float max = maxSalary.floatValue();

                if( min < 0)
                    min = 0;
                if(min > 35)
                    min = 35;

                if(max < 0)
                    max = 0;
                if(max > 35)
                    max = 35;

                if(min > max) {
                    float temp = max;
                    max = min;
                    min = temp;
                }

                moneyRangeSeekBar.setRange(min,max);
            }
        }, 50);
    }

    /**
     * Reads the pid extra (0 when absent) and builds every picker list. Salary, nature, degree and
     * experience come from string-array resources; categories and their ids come from JobParser.
     */
    private void loadData(){
        Intent i =getIntent();
        positionId = i.getIntExtra("pid",0);

        String[] salary = getResources().getStringArray(R.array.salary);
        salaryList = new ArrayList<>();
        Collections.addAll(salaryList,salary);

        String[] natures = getResources().getStringArray(R.array.workingproperty);
        natureList = new ArrayList<>();
        Collections.addAll(natureList,natures);


        JobParser parser = new JobParser(this);
        categoryList = parser.getJobCategoryList();
        subCategoryList = parser.getJobSubCategoryList();
        categoryIds = parser.getJobCategoryList_id();
        subCategoryIds = parser.getJobSubCategoryList_id();

        String[] degree = getResources().getStringArray(R.array.edureq);
        degreeList = new ArrayList<>();
        Collections.addAll(degreeList, degree);

        String[] experience = getResources().getStringArray(R.array.experience);
        experienceList = new ArrayList<>();
        Collections.addAll(experienceList, experience);
    }
    /**
     * Single handler for all clickable views; the generated binder forwards each of these ids
     * here.
     */
    @OnClick({R.id.rl_work_nature,R.id.tv_read,R.id.rl_work_experience,R.id.rl_degree,R.id.rl_position_name,R.id.left_reduce_img,R.id.right_plus_img,R.id.title_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_work_nature:
                showNaturePicker();
                break;

            case R.id.rl_work_experience:
                showExperiencePicker();
                break;

            case R.id.rl_degree:
                showDegreePicker();
                break;

            case R.id.rl_position_name:
                // Hides the soft keyboard, which the headcount field may have opened, before the
                // category picker appears.
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                showCategoryPicker();
                break;


            // The checks run in order, and the first failure shows a toast and returns. Nothing is
            // saved until every label and the headcount are filled and the headcount is above
            // zero.
            case R.id.tv_read:

                String position = tvPositonName.getText().toString().trim();
                if(position.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请填写职位名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                String salary = tv_monthly_salary.getText().toString().trim();
                if(salary.isEmpty()){
                    Toast.makeText(getApplicationContext(), "请选择月薪范围", Toast.LENGTH_SHORT).show();
                    return;
                }

                degreeName = tv_degree_name.getText().toString().trim();
                if (!NullCheckUtils.checkNullPoint(degreeName)){
                    Toast.makeText(getApplicationContext(), "请选择学历", Toast.LENGTH_SHORT).show();
                    return;
                }

                experienceName = tv_work_experience.getText().toString().trim();
                if (!NullCheckUtils.checkNullPoint(experienceName)){
                    Toast.makeText(getApplicationContext(), "请选择工作经验", Toast.LENGTH_SHORT).show();
                    return;
                }
                workNature = tv_work_nature.getText().toString().trim();
                if(workNature == null || workNature.isEmpty()){
                    Toast.makeText(getApplicationContext(), "请选择工作性质", Toast.LENGTH_SHORT).show();
                    return;
                }
                String requsetnum = numPersion.getText().toString().trim();
                if(requsetnum.isEmpty()){
                    Toast.makeText(getApplicationContext(), "请填写需求人数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: "0" parses to 0 and is rejected below, while "12" passes.
                int num = Integer.parseInt(requsetnum);
                if (num <= 0){
                    Toast.makeText(getApplicationContext(), "请填写正确需求人数", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Category and subcategory values come from the picker or the loaded record; if
                // neither set them, they are copied as null.
                positionInfo.setType(categoryType);
                positionInfo.setTypeid(categoryId);
                positionInfo.setSubtype(subCategoryName);
                positionInfo.setEducation(degreeName);
                positionInfo.setEducationid(degreeId);
                positionInfo.setExp(experienceName);
                positionInfo.setExpid(experienceId);
                positionInfo.setSubtypeid(subCategoryId);
                positionInfo.setName(position);
                // A label without K, such as one taken straight from the salary array, is stored
                // whole in pay; otherwise it is split into pays and paye. Example: "3K - 7K" gives
                // "3" (the text before the first K) and " 7" (the text between the dash and the
                // last K), trimmed to "7".
                if (!salary.contains("K")){
                    positionInfo.setPay(salary);
                }
                else {
                    String payemin = salary.substring(0,salary.indexOf("K"));
                    String payemax = salary.substring(salary.indexOf("-")+1,salary.lastIndexOf("K"));
                    positionInfo.setPays(payemin.trim());
                    positionInfo.setPaye(payemax.trim());
                }
                positionInfo.setNature(workNature);
                positionInfo.setRequsetnum(requsetnum);
                positionInfo.save();
                // Result code 200 tells the caller the record was saved; the back button finishes
                // without setting a result.
                setResult(200);
                finish();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.right_plus_img:
                // Raises the count by one and caps it at 9999. A negative value is reset to 0, and
                // an empty field counts as 0.
                int currentPersionNum  = numPersion.getText().toString().isEmpty() ? 0 : Integer.parseInt(numPersion.getText().toString());
                if (currentPersionNum < 0){
                    currentPersionNum = 0;
                }else {
                    if (currentPersionNum >= 9999){
                        currentPersionNum = 9999;
                    }else {
                        currentPersionNum++;
                    }
                }
                String temp0 = ""+currentPersionNum;
                numPersion.setText(temp0);
                numPersion.setSelection(temp0.length());
                break;
            // Lowers the count by one but never below 0: 1 becomes 0, while 0, any negative value
            // or an empty field becomes 0.
            case R.id.left_reduce_img:
                int currentPersionNum1  = numPersion.getText().toString().isEmpty() ? 0 : Integer.parseInt(numPersion.getText().toString());
                if (currentPersionNum1 < 1){
                    currentPersionNum1 = 0;
                }else {
                    currentPersionNum1--;
                }
                String   temp1 = ""+currentPersionNum1;
                numPersion.setText(temp1);
                numPersion.setSelection(temp1.length());
                break;
            default:break;
        }
    }

    /**
     * Single-column picker starting at row 0. The chosen row index becomes experienceId, so ids
     * are positions in the experience array.
     */
    private void showExperiencePicker() {
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(experienceList);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                experienceName = experienceList.get(options1);
                experienceId = options1;
                tv_work_experience.setText(experienceName);
            }
        });
        pvOptions.show();
    }

    /**
     * Same pattern as the experience picker; degreeId is the row index in the edureq array.
     */
    private void showDegreePicker() {  //选择学历
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(degreeList);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                degreeName =degreeList.get(options1);
                degreeId = options1;
                tv_degree_name.setText(degreeName);
            }
        });

        pvOptions.show();
    }


    /**
     * Two-level picker in which option2 indexes the sublist of the category picked in options1.
     * The same indexes read the id lists, which is why those lists must stay aligned with the name
     * lists. The chosen subcategory name becomes the position name label.
     */
    private void showCategoryPicker() {  //选择职位分类
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView(this);
        pvNoLinkOptions.setPicker(categoryList, subCategoryList, true);
        pvNoLinkOptions.setCyclic(false);
        pvNoLinkOptions.setSelectOptions(0);
        pvNoLinkOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                categoryType = categoryList.get(options1);
                subCategoryName = subCategoryList.get(options1).get(option2);
                subCategoryId = subCategoryIds.get(options1).get(option2);
                categoryId = categoryIds.get(options1);
                tvPositonName.setText(subCategoryName);

            }
        });

        pvNoLinkOptions.show();
    }

    /**
     * Writes the choice to the label and straight into positionInfo. Save then reads the label
     * again and overwrites the nature with the same text.
     */
    private void showNaturePicker() {  //选择工作性质
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView(this);
        pvNoLinkOptions.setPicker(natureList);
        pvNoLinkOptions.setCyclic(false);
        pvNoLinkOptions.setSelectOptions(0);
        pvNoLinkOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                    String temp = natureList.get(options1);
                tv_work_nature.setText(temp);
                if (positionInfo != null) {
                    positionInfo.setNature(temp);
                }

            }
        });

        pvNoLinkOptions.show();
    }

    /**
     * Puts the chosen salary array entry into the label and its row index into payid. On save, a
     * label without K is stored whole in pay.
     */
    private void showSalaryPicker() {  //选择月薪
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView(this);
        pvNoLinkOptions.setPicker(salaryList);
        pvNoLinkOptions.setCyclic(false);
        pvNoLinkOptions.setSelectOptions(0);
        pvNoLinkOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tv_monthly_salary.setText(salaryList.get(options1));

                if (positionInfo != null) {
                    positionInfo.setPayid(options1);
                }
            }
        });

        pvNoLinkOptions.show();
    }




}
