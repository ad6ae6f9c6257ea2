/*
 * Feeds a ListView of resume summaries from a linked list of Resume objects. getView inflates or
 * recycles a row and keeps its ViewHolder in the view's tag. It then writes each widget from the
 * Resume at that position: avatar, name, sex icon, experience, first wanted city, education,
 * salary, wanted job, work status, school and major, and verification badges. The coming flag
 * decides whether the first row shows the top spacer. setMdata and addMdata only change the list,
 * so the caller must call notifyDataSetChanged afterward for the screen to follow.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;

import so.laodao.snd.R;
import so.laodao.snd.model.Resume;
import so.laodao.snd.util.NullCheckUtils;

public class ResumeListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so the one-argument constructor can be followed by addMdata without
     * a null list.
     */
    LinkedList<Resume> mdata = new LinkedList<Resume>();
    Context context;

    public ResumeListAdapter(Context context) {
        super();
        this.context = context;
    }

    public ResumeListAdapter(Context context, LinkedList<Resume> data) {
        super();
        this.context = context;
        // Stores the caller's list itself, so later addMdata calls also grow that same list.
        this.mdata = data;
    }

    public int getComing() {
        return coming;
    }

    public void setComing(int coming) {
        this.coming = coming;
    }

    /**
     * When this is 1, the top spacer is hidden on every row; any other value shows it above the
     * first row only.
     */
    int coming = 0;

    public void setMdata(LinkedList<Resume> data) {
        this.mdata = data;
    }

    public void addMdata(LinkedList<Resume> data) {
        this.mdata.addAll(data);
    }

    public LinkedList<Resume> getMdata() {
        return mdata;
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag; only a new inflation creates and
        // attaches one.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_list_qy, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // 指定列表第一项空出来的距离
        if (this.coming == 1) {
            // Each branch sets visibility explicitly because a recycled view may still hold the
            // state left by the row it showed before.
            holder.space.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                holder.space.setVisibility(View.VISIBLE);
            } else {
                holder.space.setVisibility(View.GONE);
            }
        }

        // Only the exact value "男" shows the male icon; any other value, null included, shows the
        // female one.
        if ("男".equals(mdata.get(position).getSex())) {
            holder.joberFamale.setVisibility(View.GONE);
            holder.joberMale.setVisibility(View.VISIBLE);
        } else {
            holder.joberFamale.setVisibility(View.VISIBLE);
            holder.joberMale.setVisibility(View.GONE);
        }

        String headPath = mdata.get(position).getHeadpath();
        // 设置头像
        if (headPath == null || headPath.isEmpty()) {
            holder.mainItemPhoto.setImageResource(R.mipmap.login_image);
        } else {
            // A fixed suffix is appended to the stored path before it is parsed into the image
            // URI.
            holder.mainItemPhoto.setImageURI(Uri.parse(headPath + "@200w_200h_e1_c1"));
        }

        holder.mainItemName.setText(mdata.get(position).getName());// 姓名

        String expTmp = mdata.get(position).getExp();// 经验
        String exp;
        if (NullCheckUtils.checkNullPoint(expTmp)) {// 为空时不显示
            if ("应届毕业生".equals(expTmp)) {
                exp = expTmp;
            } else {
                try {
                    // Keeps the text before the first "年" and parses it: "3年以上" gives idx 1, then
                    // "3", then "3年". "0年" parses to 0 and shows "无". A "年" at index 0, or any
                    // other non-numeric text, makes the parse throw, and the label is then shown
                    // empty.
                    int idx = expTmp.indexOf("年");
                    if (idx != 0 && idx != -1) {
                        expTmp = expTmp.substring(0, idx);
                    }
                    int r = Integer.valueOf(expTmp);
                    if (r <= 0) {
                        exp = "无";
                    } else {
                        exp = r + "年";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    exp = "";
                }
            }
            holder.mainItemExp.setText(exp);
            holder.mainItemExp.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemExp.setVisibility(View.GONE);
        }

        String wantedloc = mdata.get(position).getWantedcity(); // 地点
        if (wantedloc == null || wantedloc.isEmpty()) {
            holder.mainItemReqlvl.setVisibility(View.GONE);
        } else {
            // 将城市进行删减和处理，只显示第一个期望工作城市
            String[] wantedlocArr = wantedloc.split(",");
            // Only the part before the first comma is kept, and replaceAll then removes every
            // occurrence of the listed words from it, so "北京,上海" is shown as "北京".
            String wl = wantedlocArr[0];
            wl = wl.replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族" +
                    "|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔", "");

            if (wantedlocArr.length >= 1) {
                holder.mainItemReqlvl.setText(wl);
                holder.mainItemReqlvl.setVisibility(View.VISIBLE);
            } else {
                holder.mainItemReqlvl.setText("");
                holder.mainItemReqlvl.setVisibility(View.GONE);
            }
        }

        holder.mainItemComptip.setText(mdata.get(position).getEdu());// 学历

        holder.mainItemSal.setText(mdata.get(position).getWantedsal());

        holder.mainItemJobname.setText("期望职位：" + mdata.get(position).getWantedjob());// 期望职位

        String nature = mdata.get(position).getNature();
        // 在岗情况
        if (NullCheckUtils.checkNullPoint(nature)) {
            holder.mainItemComplvl.setText(nature);
            holder.mainItemComplvl.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemComplvl.setVisibility(View.GONE);
        }

        // Builds the second line from school and major joined by " · ". School "A" and major "B"
        // give "A · B", a missing school gives just "B", and when both are missing the view is
        // hidden.
        String compnum = "";

        String school = mdata.get(position).getE_School();
        if (NullCheckUtils.checkNullPoint(school)) {
            compnum = school;
        }

        String major = mdata.get(position).getMajor();
        if (NullCheckUtils.checkNullPoint(major)) {
            if (!compnum.isEmpty()) {
                compnum = compnum + " · " + major;
            } else {
                compnum = major;
            }
        }

        if (NullCheckUtils.checkNullPoint(compnum)) {// 如果学校专业不为空则显示
            holder.mainItemCompnum.setText(compnum);
            holder.mainItemCompnum.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemCompnum.setVisibility(View.GONE);
        }

        // Both badge views follow one flag: the value "2" shows them, and anything else hides
        // both.
        if ("2".equals(mdata.get(position).getIsIdentify())) { // 是否认证
            holder.isIdendify.setVisibility(View.VISIBLE);
            holder.identify_v.setVisibility(View.VISIBLE);
        } else {
            holder.identify_v.setVisibility(View.GONE);
            holder.isIdendify.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Holds the row's widgets so that getView does not search the layout again for recycled rows.
     * ButterKnife.bind fills every annotated field in the constructor.
     */
    static class ViewHolder {

        @Bind(R.id.main_item_name) TextView mainItemName;
        @Bind(R.id.jober_famale) ImageView joberFamale;
        @Bind(R.id.jober_male) ImageView joberMale;
        @Bind(R.id.main_item_jobname) TextView mainItemJobname;
        @Bind(R.id.main_item_exp) TextView mainItemExp;
        @Bind(R.id.main_item_reqlvl) TextView mainItemReqlvl;
        @Bind(R.id.main_item_sal) TextView mainItemSal;
        @Bind(R.id.main_item_complvl) TextView mainItemComplvl;
        @Bind(R.id.main_item_compnum) TextView mainItemCompnum;
        @Bind(R.id.main_item_comptip) TextView mainItemComptip;
        @Bind(R.id.space) View space;
        @Bind(R.id.main_item_photo) ImageView mainItemPhoto;
        @Bind(R.id.is_identify) ImageView isIdendify;
        @Bind(R.id.identify_v) ImageView identify_v;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
