/*
 * Supplies a ListView with one row per Resume from a shared LinkedList, using two row layouts.
 * Status 2 rows get item_lv_resumehandle with ViewHolder1, and all other rows get
 * item_resume_status_qy with ViewHolder. getView inflates a row, or reuses one whose tag holds the
 * matching holder, then fills it: inline for type 1, through bindViewHolder for type 0. Both paths
 * format photo, sex, experience, city, education, salary, job, school and major, and age the same
 * way. Type 1 buttons report to the ClickListener callback, while the type 0 select button toggles
 * isSelect in the model and redraws.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.Resume;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.ReselectRadioButton;

public class ResumeStatusQYAdapter extends BaseAdapter {
	// primary data
	private LinkedList<Resume> mdata;
	// 0:企业收到简历
	private int commingstatus = 0;

	private Context context;

	public static int count;
	/**
	 * Receives taps on type 1 rows as click(position, 0) for cancelCollect and click(position, 1)
	 * for sendColResume. The listeners dereference it directly, so it must be set through
	 * setCallback before such rows are tapped.
	 */
	ClickListener callback = null;

	public int getSew() {
		return sew;
	}

	public void setSew(int sew) {
		this.sew = sew;
	}

	public int sew;

	public ClickListener getCallback() {
		return callback;
	}

	public void setCallback(ClickListener callback) {
		this.callback = callback;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so changes made through either reference are
	 * seen by later getCount and getView calls.
	 */
	public ResumeStatusQYAdapter(Context context, LinkedList<Resume> data) {
		this.context = context;
		this.mdata = data;
	}

	/**
	 * The argument must actually be a LinkedList, or the cast throws ClassCastException. The list
	 * is stored without copying, and nothing is redrawn.
	 */
	public void setMdata(List<Resume> data) {
		this.mdata = (LinkedList<Resume>) data;
	}

	public LinkedList<Resume> getMdata() {
		return this.mdata;
	}

	/**
	 * Appends in place, so the list the caller passed in earlier grows too. The caller has to call
	 * notifyDataSetChanged to redraw.
	 */
	public void addMdata(List<Resume> data) {
		this.mdata.addAll(data);
	}

	public int getCommingstatus() {
		return commingstatus;
	}

	/**
	 * @param commingstatus
	 *            0:企业收到简历
	 */
	public void setCommingstatus(int commingstatus) {
		// Read only by bindViewHolder for pos_title and pos_des on type 0 rows. 0 selects the
		// received wording and 1 the invitation wording. Any other value sets neither view, so a
		// recycled row keeps its old text.
		this.commingstatus = commingstatus;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return mdata.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Must equal the number of values getItemViewType returns (0 and 1), so the ListView keeps
	 * separate recycle pools and only hands getView a convertView of the same type.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Status 2 selects type 1; every other status, for example 0 or 4, selects type 0. Because
		// status is read on each call, a resume whose status changes switches layout on the next
		// redraw.
		if (mdata.get(position).getStatus() == 2) {
			return 1;
		} else {
			return 0;
		}
	}

	// ViewHolder
	static class ViewHolder {
		@Bind(R.id.main_item_photo)
		ImageView mainItemPhoto;
		@Bind(R.id.main_item_name)
		TextView mainItemName;
		@Bind(R.id.jober_famale)
		ImageView joberFamale;
		@Bind(R.id.jober_male)
		ImageView joberMale;
		@Bind(R.id.identify_v)
		ImageView identifyV;
		@Bind(R.id.main_item_jobname)
		TextView mainItemJobname;
		@Bind(R.id.main_item_exp)
		TextView mainItemExp;
		@Bind(R.id.main_item_reqlvl)
		TextView mainItemReqlvl;
		@Bind(R.id.main_item_time)
		TextView mainItemTime;
		@Bind(R.id.main_item_sal)
		TextView mainItemSal;
		@Bind(R.id.main_item_complvl)
		TextView mainItemComplvl;
		@Bind(R.id.main_item_compnum)
		TextView mainItemCompnum;
		@Bind(R.id.main_item_comptip)
		TextView mainItemComptip;
		@Bind(R.id.main_item_age)
		TextView mainItemAge;

		@Bind(R.id.btnMan)
		ReselectRadioButton btnMan;
		@Bind(R.id.pos_title)
		TextView pos_title;
		@Bind(R.id.is_identify)
		ImageView is_idendify;
		@Bind(R.id.pos_des)
		TextView pos_des;
		@Bind(R.id.resume_status)
		TextView resumeStatus;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolder1 {
		@Bind(R.id.main_item_photo)
		ImageView mainItemPhoto;
		@Bind(R.id.main_item_name)
		TextView mainItemName;
		@Bind(R.id.jober_famale)
		ImageView joberFamale;
		@Bind(R.id.jober_male)
		ImageView joberMale;
		@Bind(R.id.main_item_jobname)
		TextView mainItemJobname;
		@Bind(R.id.main_item_exp)
		TextView mainItemExp;
		@Bind(R.id.main_item_reqlvl)
		TextView mainItemReqlvl;
		@Bind(R.id.main_item_time)
		TextView mainItemTime;
		@Bind(R.id.main_item_sal)
		TextView mainItemSal;
		@Bind(R.id.main_item_complvl)
		TextView mainItemComplvl;
		@Bind(R.id.main_item_compnum)
		TextView mainItemCompnum;
		@Bind(R.id.main_item_comptip)
		TextView mainItemComptip;
		@Bind(R.id.main_item_age)
		TextView mainItemAge;
		@Bind(R.id.cancel_collect)
		LinearLayout cancelCollect;
		@Bind(R.id.send_col_resume)
		LinearLayout sendColResume;
		@Bind(R.id.identify_v)
		ImageView identifyV;
		@Bind(R.id.pos_title)
		TextView pos_title;
		@Bind(R.id.pos_des)
		TextView pos_des;
		@Bind(R.id.is_identify)
		ImageView is_idendify;

		ViewHolder1(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// The type is computed first because it decides which holder class the tag is cast to.
		// Since reused views come from the same type's pool, the cast matches what was stored when
		// the row was inflated.
		int type = this.getItemViewType(position);
		ViewHolder holder = null;
		ViewHolder1 holder1 = null;
		if (convertView != null) {
			switch (type) {
			case 0:
				holder = (ViewHolder) convertView.getTag();
				break;
			case 1:
				holder1 = (ViewHolder1) convertView.getTag();
				break;
			default:
				break;
			}
		} else {
			switch (type) {
			case 0:
				// attachToRoot is false, so the parent only supplies layout params and the
				// ListView adds the row itself. Storing the holder as the tag lets a reused row
				// skip the id lookups.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_status_qy, viewGroup, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
				break;
			case 1:
				convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_resumehandle, viewGroup, false);
				holder1 = new ViewHolder1(convertView);
				convertView.setTag(holder1);
				break;
			default:

				break;
			}
		}
		// Type 0 rows are filled by bindViewHolder. Type 1 rows are filled inline below with the
		// same formatting rules, plus their own click handlers.
		switch (type) {
		case 0:
			bindViewHolder(position, holder);
			break;
		case 1:
			// A path that passes checkNullPoint is parsed as a URI. Otherwise the image is cleared
			// so a recycled row does not keep the previous resume's photo.
			if (NullCheckUtils.checkNullPoint(mdata.get(position).getHeadpath())) {
				holder1.mainItemPhoto.setImageURI(Uri.parse(mdata.get(position).getHeadpath()));
			} else {
				holder1.mainItemPhoto.setImageURI(null);
			}
			// 性别
			if ("男".equals(mdata.get(position).getSex())) {
				// Only the exact value 男 shows the male icon. Any other value, including null,
				// takes the else branch and shows the female icon.
				holder1.joberFamale.setVisibility(View.GONE);
				holder1.joberMale.setVisibility(View.VISIBLE);
			} else {
				holder1.joberFamale.setVisibility(View.VISIBLE);
				holder1.joberMale.setVisibility(View.GONE);
			}
			// 名字
			holder1.mainItemName.setText(mdata.get(position).getName());
			// 求职者工作经验
			String JYP_exp = mdata.get(position).getExp();
			if (NullCheckUtils.checkNullPoint(JYP_exp)) {

				// Every value other than 应届毕业生 is normalized to a year count. For example, 3年以上
				// has 年 at index 1, is cut to 3 and shown as 3年. A plain 5 parses to 5 and shows
				// 5年, while 0年 parses to 0 and shows 无.
				if (!"应届毕业生".equals(JYP_exp)) {
					try {
						int i = JYP_exp.indexOf("年");
						// When 年 is first (index 0) or absent (-1), the whole string is parsed as
						// is, so a value starting with 年 fails in Integer.valueOf and ends up as
						// 无.
						if (i == 0 || i == -1) {

						} else {
							JYP_exp = JYP_exp.substring(0, i);
						}
						int no = Integer.valueOf(JYP_exp);
						if (no <= 0) {
							JYP_exp = "无";
						} else {
							JYP_exp = (no + "年");
						}
					} catch (Exception e) {
						e.printStackTrace();
						JYP_exp = "无";
					}
				}
				holder1.mainItemExp.setText(JYP_exp);
				holder1.mainItemExp.setVisibility(View.VISIBLE);
			} else {
				holder1.mainItemExp.setVisibility(View.GONE);
			}
			// 期望工作地点
			String w_city = mdata.get(position).getWantedcity();
			// A null wanted city is treated as empty. split always returns at
			// least one element, so the else branch below never runs.
			String[] worky = (w_city == null ? "" : w_city).split(",");
			// Only the first comma-separated entry is shown, with each listed word removed
			// wherever it occurs. For example, X自治州,Y becomes X.
			String workCity = worky[0]
					.replaceAll(
							"朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔",
									"");
			if (worky.length >= 1) {
				holder1.mainItemReqlvl.setText(workCity);
				holder1.mainItemReqlvl.setVisibility(View.VISIBLE);
			} else {
				holder1.mainItemReqlvl.setText("");
				holder1.mainItemReqlvl.setVisibility(View.GONE);
			}
			// 职位标题
			String pos1_title = mdata.get(position).getToudijob();
			// Type 1 rows always use the received wording; commingstatus does not affect them.
			if (NullCheckUtils.checkNullPoint(pos1_title)) {
				holder1.pos_title.setText(pos1_title);
				holder1.pos_des.setText("职位收到一份简历");
			} else {
				holder1.pos_title.setText("");
				holder1.pos_des.setText("收到一份简历");
			}
			// 学历
			String status1_edu = mdata.get(position).getEdu();
			if (status1_edu == null || status1_edu.isEmpty()) {
				holder1.mainItemComptip.setVisibility(View.GONE);
			} else {
				holder1.mainItemComptip.setText(status1_edu);
				holder1.mainItemComptip.setVisibility(View.VISIBLE);
			}
			// 工作薪资
			holder1.mainItemSal.setText(mdata.get(position).getWantedsal());
			// 期望职位
			String wantedjob1 = mdata.get(position).getWantedjob();
			if (NullCheckUtils.checkNullPoint(wantedjob1)) {
				holder1.mainItemJobname.setText("期望职位 :" + wantedjob1);

			} else {
				holder1.mainItemJobname.setText("");
			}
			// 投递时间
			String thing_status1_date = mdata.get(position).getSendtime();
			holder1.mainItemTime.setText(thing_status1_date);

			// 性质/模式
			String status1_nature = mdata.get(position).getNature();
			if (status1_nature == null || status1_nature.isEmpty()) {
				holder1.mainItemComplvl.setVisibility(View.GONE);
			} else {
				holder1.mainItemComplvl.setText(status1_nature);
				holder1.mainItemComplvl.setVisibility(View.VISIBLE);
			}
			// 学校&专业
			String compnum = "";
			// School and major are joined with a middle dot: S and M give S · M, and only M gives
			// M. When neither passes checkNullPoint, the view is hidden.
			String edu = mdata.get(position).getE_School();// 学校名称
			if (NullCheckUtils.checkNullPoint(edu)) {
				compnum = edu;
			}
			String major = mdata.get(position).getMajor();// 专业
			if (NullCheckUtils.checkNullPoint(major)) {
				if (!compnum.isEmpty()) {
					compnum = compnum + " · " + major;
				} else {
					compnum = major;
				}
			}
			if (!compnum.isEmpty()) {
				holder1.mainItemCompnum.setText(compnum);
				holder1.mainItemCompnum.setVisibility(View.VISIBLE);
			} else {
				holder1.mainItemCompnum.setVisibility(View.GONE);
			}
			// 年龄
			String range = mdata.get(position).getAge();
			// A non-empty age gets 岁 appended, so 25 shows as 25岁. A null or empty age hides the
			// view.
			if (range != null && !range.isEmpty()) {
				holder1.mainItemAge.setText(range + "岁");
				holder1.mainItemAge.setVisibility(View.VISIBLE);
			} else {
				holder1.mainItemAge.setVisibility(View.GONE);
			}
			// Fresh listeners are attached on every bind, so the captured position is the row's
			// current one, not the position the recycled view showed before.
			holder1.cancelCollect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					callback.click(position, 0);
				}
			});
			holder1.sendColResume.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					callback.click(position, 1);
				}
			});

			// Both verification icons show only for the exact string 2. Null or any other value
			// hides them.
			if ("2".equals(mdata.get(position).getIsIdentify())) {
				holder1.identifyV.setVisibility(View.VISIBLE);
				holder1.is_idendify.setVisibility(View.VISIBLE);
			} else {
				holder1.identifyV.setVisibility(View.GONE);
				holder1.is_idendify.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Fills a type 0 row from mdata.get(position). It applies the type 1 formatting, plus the
	 * select button, the status label and the commingstatus-dependent wording.
	 */
	private void bindViewHolder(final int position, final ViewHolder holder) {
		// The select button shows only when isEdit is 1. Its selected flag and background are
		// reset so a recycled row never keeps the previous look; the background is set again from
		// isSelect further down.
		if (this.mdata.get(position).getIsEdit() == 1) {
			holder.btnMan.setVisibility(View.VISIBLE);
		} else {
			holder.btnMan.setVisibility(View.GONE);
		}
		holder.btnMan.setSelected(false);
		holder.btnMan.setBackgroundResource(R.mipmap.rbuncheck);

		// 状态
		int status = mdata.get(position).getStatus();
		// Each branch below sets a status text, but visibility is only ever set to GONE here, so
		// the label is not displayed for any status.
		holder.resumeStatus.setVisibility(View.GONE);
		if (mdata.get(position).getStatus() == 0) {
			holder.resumeStatus.setText("未查看");
		} else if (mdata.get(position).getStatus() == 1) {
			holder.resumeStatus.setText("已查看");
		} else if (mdata.get(position).getStatus() == 2) {
			holder.resumeStatus.setText("待处理");
		} else if (mdata.get(position).getStatus() == 5) {
			holder.resumeStatus.setText("不合适");
			holder.resumeStatus.setVisibility(View.GONE);
		} else if (mdata.get(position).getStatus() == 3) {
			holder.resumeStatus.setText("待确认");
		} else if (mdata.get(position).getStatus() == 4) {
			holder.resumeStatus.setText("已确认");
		} else {
			holder.resumeStatus.setVisibility(View.GONE);
		}
		if (NullCheckUtils.checkNullPoint(mdata.get(position).getHeadpath())) {
			holder.mainItemPhoto.setImageURI(Uri.parse(mdata.get(position).getHeadpath()));
		} else {
			holder.mainItemPhoto.setImageURI(null);
		}
		holder.mainItemName.setText(mdata.get(position).getName());
		if ("男".equals(mdata.get(position).getSex())) {
			holder.joberFamale.setVisibility(View.GONE);
			holder.joberMale.setVisibility(View.VISIBLE);
		} else {
			holder.joberFamale.setVisibility(View.VISIBLE);
			holder.joberMale.setVisibility(View.GONE);
		}
		// 名字
		holder.mainItemName.setText(mdata.get(position).getName());
		// 求职者工作经验
		String JYP_exp = mdata.get(position).getExp();
		if (NullCheckUtils.checkNullPoint(JYP_exp)) {

			if (!"应届毕业生".equals(JYP_exp)) {
				try {
					int i = JYP_exp.indexOf("年");
					if (i == 0 || i == -1) {

					} else {
						JYP_exp = JYP_exp.substring(0, i);
					}
					int no = Integer.valueOf(JYP_exp);
					if (no <= 0) {
						JYP_exp = "无";
					} else {
						JYP_exp = (no + "年");
					}
				} catch (Exception e) {
					e.printStackTrace();
					JYP_exp = "无";
				}
			}
			holder.mainItemExp.setText(JYP_exp);
			holder.mainItemExp.setVisibility(View.VISIBLE);
		} else {
			holder.mainItemExp.setVisibility(View.GONE);
		}
		// 期望工作地点
		String w_city = mdata.get(position).getWantedcity();
		String[] worky = (w_city == null ? "" : w_city).split(",");
		String workCity = worky[0]
				.replaceAll(
						"朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔",
								"");
		if (worky.length >= 1) {
			holder.mainItemReqlvl.setText(workCity);
			holder.mainItemReqlvl.setVisibility(View.VISIBLE);
		} else {
			holder.mainItemReqlvl.setText("");
			holder.mainItemReqlvl.setVisibility(View.GONE);
		}

		// 学历
		String status1_edu = mdata.get(position).getEdu();
		if (status1_edu == null || status1_edu.isEmpty()) {
			holder.mainItemComptip.setVisibility(View.GONE);
		} else {
			holder.mainItemComptip.setText(status1_edu);
			holder.mainItemComptip.setVisibility(View.VISIBLE);
		}
		// 工作薪资
		holder.mainItemSal.setText(mdata.get(position).getWantedsal());
		// 求职职位
		String wantedjob = mdata.get(position).getWantedjob();
		if (NullCheckUtils.checkNullPoint(wantedjob)) {
			holder.mainItemJobname.setText("期望职位 :" + wantedjob);
		} else {
			holder.mainItemJobname.setText("");
		}
		// 职位标题
		String pos_title = mdata.get(position).getToudijob();
		// With a job title, the title is shown and pos_des uses the received (0) or invited (1)
		// wording. Without one, the title is blanked and only pos_des is set.
		if (NullCheckUtils.checkNullPoint(pos_title)) {
			if (commingstatus == 0) {
				holder.pos_title.setText(pos_title);
				holder.pos_des.setText("职位收到一份简历");
				holder.pos_title.setVisibility(View.VISIBLE);
			} else if (commingstatus == 1) {
				holder.pos_title.setText(pos_title);
				holder.pos_des.setText("职位邀请一份简历");
				holder.pos_title.setVisibility(View.VISIBLE);
			}
		} else {
			if (commingstatus == 0) {
				holder.pos_des.setText("收到一份简历");
				holder.pos_title.setText("");
			}
			if (commingstatus == 1) {
				holder.pos_des.setText("邀请一份简历");
				holder.pos_title.setText("");
			}
		}
		// 投递时间
		String status1_date = mdata.get(position).getSendtime();
		holder.mainItemTime.setText(status1_date);

		// 性质/模式
		String status1_nature = mdata.get(position).getNature();
		if (status1_nature == null || status1_nature.isEmpty()) {
			holder.mainItemComplvl.setVisibility(View.GONE);
		} else {
			holder.mainItemComplvl.setText(status1_nature);
			holder.mainItemComplvl.setVisibility(View.VISIBLE);
		}

		// 学校&专业
		String compnum = "";
		String edu = mdata.get(position).getE_School();
		if (NullCheckUtils.checkNullPoint(edu)) {
			compnum = edu;
		}
		String major = mdata.get(position).getMajor();
		if (NullCheckUtils.checkNullPoint(major)) {
			if (!compnum.isEmpty()) {
				compnum = compnum + " · " + major;
			} else {
				compnum = major;
			}
		}
		if (!compnum.isEmpty()) {
			holder.mainItemCompnum.setText(compnum);
			holder.mainItemCompnum.setVisibility(View.VISIBLE);
		} else {
			holder.mainItemCompnum.setVisibility(View.GONE);
		}
		// 年龄
		String range = mdata.get(position).getAge();
		if (range != null && !range.isEmpty()) {
			holder.mainItemAge.setText(range + "岁");
			holder.mainItemAge.setVisibility(View.VISIBLE);
		} else {
			holder.mainItemAge.setVisibility(View.GONE);
		}
		if (this.mdata.get(position).getIsSelect() == 0) {
			holder.btnMan.setBackgroundResource(R.mipmap.rbuncheck);
		} else {
			holder.btnMan.setBackgroundResource(R.mipmap.rbcheck);
		}
		// The click flips isSelect in the Resume itself and calls notifyDataSetChanged. The list
		// then rebinds and the isSelect check above redraws the background; keeping the state in
		// the model lets it survive row recycling.
		holder.btnMan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mdata.get(position).getIsSelect() == 0) {
					mdata.get(position).setIsSelect(1);
				} else {
					mdata.get(position).setIsSelect(0);
				}
				ResumeStatusQYAdapter.this.notifyDataSetChanged();
			}
		});
		int sew = this.sew;
		if ("2".equals(mdata.get(position).getIsIdentify())) {
			holder.identifyV.setVisibility(View.VISIBLE);
			holder.is_idendify.setVisibility(View.VISIBLE);
		} else {
			holder.identifyV.setVisibility(View.GONE);
			holder.is_idendify.setVisibility(View.GONE);
		}
	}
}
