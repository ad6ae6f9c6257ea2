/*
 * Supplies rows for a list of collected resumes, each showing a photo, gender icon, name,
 * experience, city, education, salary, wanted job, send time, nature, school and major, age and
 * two actions. getView takes the ViewHolder from a recycled row's tag or inflates
 * item_lv_resumecollect. It then fills every view from the Resume at that position and hides
 * optional ones that are absent. The actions report through the shared ClickListener: cancel calls
 * click(position), invite calls click(position, 1), and an already-applied resume shows a toast
 * instead.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;

import so.laodao.snd.R;
import so.laodao.snd.model.Resume;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.NullCheckUtils;

public class ResumeCollectAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference: the constructor and setMdata store the caller's list, and addMdata
     * appends to that same object.
     */
    LinkedList<Resume> resumes;
    ClickListener listener;

    public ResumeCollectAdapter(Context context,
                                LinkedList<Resume> resumes,
                                ClickListener listener) {
        this.context = context;
        this.resumes = resumes;
        this.listener = listener;

    }

    public void setMdata(LinkedList<Resume> mDatas) {
        this.resumes = mDatas;
    }

    public LinkedList<Resume> getMdata() {
        return this.resumes;
    }

    /**
     * Appends in place; none of the data methods notify the list view, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void addMdata(LinkedList<Resume> data) {
        this.resumes.addAll(data);
    }

    @Override
    public int getCount() {
        return resumes.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so getItem or an AdapterView's getItemAtPosition yields no Resume
        // for this adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_resumecollect, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        //获取头像
        if (NullCheckUtils.checkNullPoint(resumes.get(position).getHeadpath())) {
            // A path accepted by checkNullPoint is passed to setImageURI; otherwise the app logo
            // stands in.
            viewHolder.mainItemPhoto.setImageURI(Uri.parse(resumes.get(position).getHeadpath()));
        } else {
            viewHolder.mainItemPhoto.setImageResource(R.mipmap.logo);
        }
        //性别
        String sex = resumes.get(position).getSex();
        // Only the exact string 男 shows the male icon; any other value, null included, shows the
        // female one.
        if ("男".equals(sex)) {
            viewHolder.joberFamale.setVisibility(View.GONE);
            viewHolder.joberMale.setVisibility(View.VISIBLE);
        } else {
            viewHolder.joberFamale.setVisibility(View.VISIBLE);
            viewHolder.joberMale.setVisibility(View.GONE);
        }
        //姓名
        viewHolder.mainItemName.setText(resumes.get(position).getName());
        //经验，应届毕业生单独显示
        String exp = resumes.get(position).getExp();
        if (NullCheckUtils.checkNullPoint(exp)) {
            // The literal 应届毕业生 is shown unchanged; any other value is turned into a whole number
            // of years or 无.
            if (!"应届毕业生".equals(exp)) {
                try {
                    // The text before the first 年 is parsed: "3年以上" gives index 1, then "3", and
                    // shows "3年"; "5" has no 年 and shows "5年"; "0年" parses to 0 and shows 无.
                    int indexOf = exp.indexOf("年");
                    // An index of 0 means the text starts with 年; it is left whole, so the parse
                    // below fails and the catch shows 无.
                    if (indexOf != 0 && indexOf != -1) {
                        exp = exp.substring(0, indexOf);

                    }
                    int i = Integer.valueOf(exp);

                    if (i <= 0) {
                        exp = "无";
                    } else {
                        exp = i + "年";
                    }
                } catch (Exception e) {
                    // Any text that is not an integer before 年, such as "三年", lands here and is
                    // shown as 无.
                    e.printStackTrace();
                    exp = "无";
                }
            }
            viewHolder.mainItemExp.setText(exp);
            viewHolder.mainItemExp.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemExp.setVisibility(View.GONE);
        }
        //城市
        String city = resumes.get(position).getWantedcity();
        // A null city gives an empty array and hides the view; any non-null string, even an empty
        // one, splits into at least one part, so the view is shown.
        String[] split = city == null ? new String[0] : city.split(",");
        // Only the first comma-separated entry is kept, with every listed substring deleted
        // wherever it occurs: "A自治州,B" shows "A".
        city = split.length >= 1 ? split[0].replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔", "") : "";
        if (split.length >= 1) {
            viewHolder.mainItemReqlvl.setText(city);
            viewHolder.mainItemReqlvl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemReqlvl.setText("");
            viewHolder.mainItemReqlvl.setVisibility(View.GONE);
        }
        //学历
        String eduction = resumes.get(position).getEdu();
        if (eduction != null && !eduction.isEmpty()) {
            viewHolder.mainItemComptip.setText(eduction);
            viewHolder.mainItemComptip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemComptip.setVisibility(View.GONE);
        }
        //薪资
        viewHolder.mainItemSal.setText(resumes.get(position).getWantedsal());
        //期望职位
        String h_jobname = resumes.get(position).getWantedjob();
        if (NullCheckUtils.checkNullPoint(h_jobname)) {
            // The wanted job gets a fixed label prefix; when absent the text is cleared so a
            // recycled row does not keep the previous value.
            viewHolder.mainItemJobname.setText("期望职位 :" + h_jobname);
        } else {
            viewHolder.mainItemJobname.setText("");
        }
        //发送时间
        viewHolder.mainItemTime.setText(resumes.get(position).getSendtime());
        String c_nature = resumes.get(position).getNature();
        if(c_nature!=null && !c_nature.isEmpty()){
            viewHolder.mainItemComplvl.setText(c_nature);
            viewHolder.mainItemComplvl.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mainItemComplvl.setVisibility(View.GONE);
        }

        //学校名称
        String schoolname = "";
        String e_School = resumes.get(position).getE_School();
        // School and major are joined with " · ": both present gives "X · Y", only the major gives
        // "Y", and with neither the view is hidden.
        if (NullCheckUtils.checkNullPoint(e_School)) {
            schoolname=e_School;
        }
        //专业名称
        String majorname = resumes.get(position).getMajor();
        if(NullCheckUtils.checkNullPoint(majorname)){
            if(!schoolname.isEmpty()){
                schoolname=schoolname +" · "+majorname;
            }else {
                schoolname=majorname;
            }
        }
        if (!schoolname.isEmpty()) {
            viewHolder.mainItemCompnum.setText(schoolname);
            viewHolder.mainItemCompnum.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemCompnum.setVisibility(View.GONE);
        }//设置年龄
        viewHolder.mainItemAge.setText(resumes.get(position).getAge());
        //取消收藏
        viewHolder.cancelCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is attached on every bind, so a recycled row reports its current
                // position, not the one it was first built for.
                listener.click(position);
            }
        });
        //邀请
        final boolean isApply = resumes.get(position).isApply();
        // An applied resume gets a listener that only shows a toast, so click(position, 1) is not
        // sent for it.
        if (isApply) {
            viewHolder.sendColResume.setClickable(false);

            viewHolder.sendColResume.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "已邀请，请勿重新邀请~", Toast.LENGTH_LONG).show();
                }
            });

        }else{
            viewHolder.sendColResume.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The two-argument call marks an invite; cancelling uses the one-argument
                    // click.
                    listener.click(position,1);
                }
            });
        }
        //已认证
        String isIdentify = resumes.get(position).getIsIdentify();
        // Only the exact string "2" shows both verification badges; any other value, null
        // included, hides both.
        if ("2".equals(isIdentify)) {
            viewHolder.identifyV.setVisibility(View.VISIBLE);
            viewHolder.is_idendify.setVisibility(View.VISIBLE);
        } else {
            viewHolder.identifyV.setVisibility(View.GONE);
            viewHolder.is_idendify.setVisibility(View.GONE);
        }
        return convertView;

    }

    static class ViewHolder {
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
        @Bind(R.id.main_item_reqlvl)//市
        TextView mainItemReqlvl;
        @Bind(R.id.main_item_time)
        TextView mainItemTime;
        @Bind(R.id.main_item_sal)
        TextView mainItemSal;
        @Bind(R.id.main_item_complvl)
        TextView mainItemComplvl;
        @Bind(R.id.main_item_compnum)
        TextView mainItemCompnum;
        @Bind(R.id.main_item_comptip)//学历
        TextView mainItemComptip;
        @Bind(R.id.main_item_age)
        TextView mainItemAge;
        @Bind(R.id.cancel_collect)
        LinearLayout cancelCollect;
        @Bind(R.id.send_col_resume)
        LinearLayout sendColResume;
        @Bind(R.id.identify_v)
        ImageView identifyV;
        @Bind(R.id.is_identify)
        ImageView is_idendify;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
