/*
 * Second page of a company setup flow, collecting a resume mail, a phone, a company size and a
 * founding date. onCreate reads the ids and token from preferences and loads the stored
 * CompanyInfo2 record for the company id, or creates one, then prefills the fields from it.
 * onClick opens a date picker or a size picker. On next page it validates each field, saves the
 * record and starts ComThreePageActivity; the back bar finishes the activity. The mail, phone,
 * scale, scaleId and time fields are shared between the prefill and the save path.
 */
package so.laodao.snd.loginlead;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import so.laodao.snd.R;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

public class ComSecondPageActivity extends AppCompatActivity {

	@Bind(R.id.tvBack)
	TextView tvBack;
	@Bind(R.id.title_back)
	LinearLayout titleBack;
	@Bind(R.id.tv_read)
	TextView tvRead;
	@Bind(R.id.et_comMail)
	EditText etComMail;
	@Bind(R.id.et_comPhone)
	EditText etComPhone;
	@Bind(R.id.et_comSize)
	TextView etComSize;
	@Bind(R.id.et_comTime)
	TextView etComTime;

	// 取出本地的存储值
	int userId, comId;
	String token;
	/**
	 * Either the stored record for comId or a new one with only the company id set; the next-page
	 * branch writes into and saves this instance.
	 */
	CompanyInfo2 companyInfo;
	String mail, phone, scale, time;
	/**
	 * One-based position of scale in scaleOptions; text not in the list gives indexOf -1 + 1 = 0.
	 */
	int scaleId;
	Calendar calendar;
	String[] scaleArray = null;
	/**
	 * Filled once in onCreate from the comSize array; its order defines both the picker indices
	 * and scaleId.
	 */
	final ArrayList<String> scaleOptions = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setCustomView(R.layout.actionbar_new_title);
		setContentView(R.layout.activity_com_second_page);
		ButterKnife.bind(this);

		// Missing preferences fall back to -1 for the ids and an empty token, so comId -1 becomes
		// the lookup key and the id set on a new record.
		userId = PrefUtil.getIntPref(this, "User_ID", -1);
		comId = PrefUtil.getIntPref(getApplicationContext(), "Com_ID", -1);
		token = PrefUtil.getStringPref(getApplicationContext(), "key", "");

		tvBack.setText("上一页");
		tvRead.setText("下一页");

		scaleArray = getResources().getStringArray(R.array.comSize);
		Collections.addAll(scaleOptions, scaleArray);

		companyInfo = CompanyInfo2.getRandombyCid(comId);

		if (companyInfo == null) {
			companyInfo = new CompanyInfo2();
			companyInfo.setCom_ID(comId);
		} else {
			mail = companyInfo.getMail();
			// checkNullPoint acts as a has-value test: fields are filled only when it returns
			// true, and the next-page checks reject when it returns false.
			if (NullCheckUtils.checkNullPoint(mail)) {
				etComMail.setText(mail);
			}

			phone = companyInfo.getPhone();
			if (NullCheckUtils.checkNullPoint(phone)) {
				etComPhone.setText(phone);
			}

			scale = companyInfo.getScale();
			if (NullCheckUtils.checkNullPoint(scale)) {
				etComSize.setText(scale);
			}
			scaleId = companyInfo.getScaleid();
			// A stored 0 is treated as unset and mapped to the first size.
			if (scaleId == 0)
				scaleId = 1;

			time = companyInfo.getTime();
			if (NullCheckUtils.checkNullPoint(time)) {
				etComTime.setText(time);
			}
		}
	}

	@OnClick({R.id.title_back, R.id.tv_read, R.id.et_comSize, R.id.et_comTime})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.et_comTime:
				// 公司成立时间，以已填写的日期作为初始值
				calendar = Calendar.getInstance();

				// When the field holds a date such as "2015-3-8" the picker starts on it; an
				// unparseable text is only logged and the picker starts on today.
				String startTime = etComTime.getText().toString();
				if (!startTime.trim().isEmpty()) {
					try {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
						Date startDate = sdf.parse(startTime);
						calendar.setTime(startDate);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				int year = calendar.get(Calendar.YEAR);
				// One-based month only for the title text; the picker gets the zero-based
				// Calendar.MONTH.
				int month = calendar.get(Calendar.MONTH) + 1;
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minute = calendar.get(Calendar.MINUTE);

				// For a parsed date the title reads like "2015-3-8 0:0", since parsing leaves hour
				// and minute at zero.
				setTitle(year + "-" + month + "-" + day + " " + hour + ":" + minute);

				DatePickerDialog picker = new DatePickerDialog(this, R.style.Theme_Alert_Dialog, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// Written without zero padding, e.g. "2015-3-8", which the yyyy-MM-dd
						// parsing here and in the next-page check still accepts.
						etComTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
					}
				}, year, calendar.get(Calendar.MONTH), day);
				picker.show();
				break;

			case R.id.et_comSize:
				// Keeps the keyboard from the mail or phone field from covering the picker.
				hideSoftInput();

				OptionsPickerView options1 = new OptionsPickerView(this);
				options1.setPicker(scaleOptions);
				options1.setCyclic(false);

				// 初始化选中的条目
				options1.setSelectOptions(0);

				options1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3) {
						// options1 here is the picked index (it shadows the picker variable) and
						// indexes scaleOptions directly.
						String sizeS = scaleOptions.get(options1);
						etComSize.setText(sizeS);
					}
				});
				options1.show();
				break;

			case R.id.tv_read: // 下一页
				// Checks run in order: mail present, mail format, phone, size, date; the first
				// failure shows a toast and returns without saving.
				mail = etComMail.getText().toString();
				if (!NullCheckUtils.checkNullPoint(mail)) {
					ToastUtil.show(this, "请输入简历邮箱", Toast.LENGTH_SHORT);
					return;
				}
				// 判定输入邮箱是否合法
				if (!ValidateUtil.isEmail(mail)) {
					ToastUtil.show(this, "请输入正确的简历邮箱", Toast.LENGTH_SHORT);
					return;
				}

				phone = etComPhone.getText().toString();
				if (!NullCheckUtils.checkNullPoint(phone)) {
					ToastUtil.show(this, "请输入企业电话", Toast.LENGTH_SHORT);
					return;
				}

				scale = etComSize.getText().toString();
				if (!NullCheckUtils.checkNullPoint(scale)) {
					ToastUtil.show(this, "请选择企业的规模", Toast.LENGTH_SHORT);
					return;
				}
				// Example: picking the third entry gives scaleId 3.
				scaleId = scaleOptions.indexOf(scale) + 1;

				time = etComTime.getText().toString();
				if (!NullCheckUtils.checkNullPoint(time)) {
					ToastUtil.show(this, "请选择企业的成立时间", Toast.LENGTH_SHORT);
					return;
				}
				try {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
					Date startDate = sdf.parse(time);
					Date date = new Date();
					// A date after now is rejected, while today passes because midnight is before
					// the current time; an unparseable date is only logged and the save goes
					// ahead.
					if (date.before(startDate)) {
						ToastUtil.show(this, "公司成立时间不能大于当前时间", Toast.LENGTH_SHORT);
						return;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				companyInfo.setMail(mail);
				companyInfo.setPhone(phone);
				companyInfo.setScale(scale);
				companyInfo.setScaleid(scaleId);
				companyInfo.setTime(time);
				// The record is stored before the next page starts.
				companyInfo.save();

				startActivity(new Intent(this, ComThreePageActivity.class));
				break;

			case R.id.title_back:   // 上一页
				// Closes only this page; edits not yet saved through next page are dropped.
				finish();
				break;
		}
	}

	public void hideSoftInput() {
		// Gives the helper this context before hide is called on the window's root view.
		InputMethodHelper.getInstance(this);
		View topView = getWindow().getDecorView();
		InputMethodHelper.hide(topView);
	}
}
