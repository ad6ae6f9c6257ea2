/*
 * Fills each row of a list of received resumes from a LinkedList of Resume records and routes taps
 * on the row's two action areas to a shared ClickListener. When getView is passed a recycled row,
 * it takes that row's ViewHolder from the view tag. Otherwise it inflates the row layout and
 * stores a new holder there. It then writes every widget on each call, showing or hiding optional
 * fields, because a recycled row still carries the previous record's values. The backing list can
 * be swapped through setMdata, and the adapter does not itself notify the list view of the change.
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

import so.laodao.snd.R;
import so.laodao.snd.model.Resume;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.NullCheckUtils;

/**
 * 投递
 */
public class ResumeHandleAdapter extends BaseAdapter {
    Context context;
    /**
     * Backing records indexed by list position; getCount and getView read them directly, so this
     * list must not be null.
     */
    LinkedList<Resume> data;
    /**
     * Receives row taps as a position plus an action code, 0 or 1.
     */
    ClickListener listener;


    // 构造器

    public ResumeHandleAdapter(Context context, LinkedList<Resume> data, ClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Replaces the backing list by reference; the caller has to refresh the list view afterwards.
     */
    public void setMdata(LinkedList<Resume> data) {
        this.data = data;
    }

    public LinkedList<Resume> getMdata() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * Uses the position as the row id, so ids are not stable when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // 复用已有的 view，没有时才新建
        if (view != null) {
            // A recycled row always carries the holder that was stored when it was first inflated.
            holder = (ViewHolder) view.getTag();//减少实例化对象的个数 减少内存的使用
        } else {
            // attachToRoot is false because the list view adds the returned row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_resumehandle, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }


        //设置值
        if (NullCheckUtils.checkNullPoint(data.get(position).getHeadpath())) {        //如果获取的头像路径不为空
            // The head path is parsed as a URI and handed to the image view. With no path the
            // image is cleared, so a recycled row does not keep a previous photo.
            holder.mainItemPhoto.setImageURI(Uri.parse(data.get(position).getHeadpath()));
        } else {
            holder.mainItemPhoto.setImageURI(null);
        }

        // Only the exact value "男" shows the male icon; any other value, null included, shows the
        // female icon.
        if ("男".equals(data.get(position).getSex())) {
            holder.joberFamale.setVisibility(View.GONE);
            holder.joberMale.setVisibility(View.VISIBLE);
        } else {
            holder.joberFamale.setVisibility(View.VISIBLE);
            holder.joberMale.setVisibility(View.GONE);
        }


        holder.mainItemName.setText(data.get(position).getName());

        // Normalises experience to whole years. "3年以上" has 年 at index 1, is cut to "3", and is
        // shown as "3年". "0年" gives 0 and shows "无". Text that does not parse, such as one that
        // starts with 年, lands in the catch and shows "无". "应届毕业生" is shown unchanged, and a
        // missing value hides the field.
        String w = data.get(position).getExp();
        if (NullCheckUtils.checkNullPoint(w)) {
            if (!"应届毕业生".equals(w)) {
                try {
                    int first = w.indexOf("年");
                    if (first != 0 && first != -1) {
                        w = w.substring(0, first);
                    }
                    int year = Integer.valueOf(w);
                    if (year <= 0) {
                        w = "无";
                    } else {
                        w = year + "年";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    w = "无";
                }
            }
            holder.mainItemExp.setText(w);
            holder.mainItemExp.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemExp.setVisibility(View.GONE);
        }


        // 过滤城市名称的少数民族
        String[] ss = data.get(position).getWantedcity().split(",");
        // Only the first comma-separated wanted city is shown, with the listed ethnic and
        // administrative words removed; for example "延边朝鲜族自治州" becomes "延边".
        String s = ss[0].replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔", "");

        if (ss.length >= 1) {
            holder.mainItemReqlvl.setText(s);
            holder.mainItemReqlvl.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemReqlvl.setText("");
            holder.mainItemReqlvl.setVisibility(View.GONE);
        }


        //职位
        String toudijob = data.get(position).getToudijob();
        // With a job title, the description says that job received a resume; without one, the
        // title is blanked and the shorter text is used.
        if (NullCheckUtils.checkNullPoint(toudijob)) {
            holder.pos_title.setText(toudijob);
            holder.pos_des.setText("职位收到一份简历");
        } else {
            holder.pos_title.setText("");
            holder.pos_des.setText("收到一份简历");
        }
        //学历
        String comptip = data.get(position).getEdu();
        // Education is hidden when it is null or empty, and otherwise shown as given.
        if (comptip == null || comptip.isEmpty()) {
            holder.mainItemComptip.setVisibility(View.GONE);
        } else {
            holder.mainItemComptip.setText(comptip);
            holder.mainItemComptip.setVisibility(View.VISIBLE);
        }

        //期望薪资
        holder.mainItemSal.setText(data.get(position).getWantedsal());

        //期望职位
        String jobName = data.get(position).getWantedjob();
        // Prefixes the wanted job. A missing value blanks the text but leaves the view visible.
        if (NullCheckUtils.checkNullPoint(jobName)) {
            holder.mainItemJobname.setText("期望职位 :" + jobName);
        } else {
            holder.mainItemJobname.setText("");
        }

        holder.mainItemTime.setText(data.get(position).getSendtime());


        String p = data.get(position).getNature();
        if (p == null || p.isEmpty()) {
            holder.mainItemComplvl.setVisibility(View.GONE);
        } else {
            holder.mainItemComplvl.setText(p);
            holder.mainItemComplvl.setVisibility(View.VISIBLE);
        }


        // Joins school and major with " · ": school "A" and major "B" give "A · B". If only one of
        // them is present it is shown alone, and if neither is present the view is hidden.
        String major1 = "";
        String major = data.get(position).getE_School();
        if (NullCheckUtils.checkNullPoint(major)) {
            major1 = major;
        }

        String major2 = data.get(position).getMajor();
        if (NullCheckUtils.checkNullPoint(major2)) {
            if (!major1.isEmpty()) {
                major1 = major1 + " · " + major2;
            } else {
                major1 = major2;
            }
        }

        if (!major1.isEmpty()) {
            holder.mainItemCompnum.setText(major1);
            holder.mainItemCompnum.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemCompnum.setVisibility(View.GONE);
        }


        // Age is shown with the 岁 suffix; a null or empty age hides the view.
        String year = data.get(position).getAge();
        if (year == null || year.isEmpty()) {
            holder.mainItemAge.setVisibility(View.GONE);
        } else {
            holder.mainItemAge.setText(year + "岁");
            holder.mainItemAge.setVisibility(View.VISIBLE);
        }


        // Listeners are set again on every call, so a recycled row reports the position it now
        // shows. The cancel area reports action 0.
        holder.cancelCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position, 0);
            }
        });
        // The send area reports action 1 for the same position.
        holder.sendColResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position, 1);
            }
        });

        //是否认证
        if ("2".equals(data.get(position).getIsIdentify())) {
            // Only the string "2" counts as verified, and both badges show or hide together.
            holder.identifyV.setVisibility(View.VISIBLE);
            holder.is_idendify.setVisibility(View.VISIBLE);
        } else {
            holder.identifyV.setVisibility(View.GONE);
            holder.is_idendify.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Holds one row's widgets, filled by the generated ViewBinder and kept in the row's tag for
     * reuse.
     */
    static class ViewHolder {
        @Bind(R.id.identify_v)
        ImageView identifyV;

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
        @Bind(R.id.main_item_complvl)
        TextView mainItemComplvl;
        @Bind(R.id.main_item_compnum)
        TextView mainItemCompnum;
        @Bind(R.id.main_item_reqlvl)
        TextView mainItemReqlvl;
        @Bind(R.id.main_item_exp)
        TextView mainItemExp;
        @Bind(R.id.main_item_comptip)
        TextView mainItemComptip;
        @Bind(R.id.main_item_sal)
        TextView mainItemSal;
        @Bind(R.id.main_item_time)
        TextView mainItemTime;
        @Bind(R.id.main_item_age)
        TextView mainItemAge;

        @Bind(R.id.cancel_collect)
        LinearLayout cancelCollect;
        @Bind(R.id.send_col_resume)
        LinearLayout sendColResume;


        @Bind(R.id.pos_title)
        TextView pos_title;
        @Bind(R.id.pos_des)
        TextView pos_des;
        @Bind(R.id.is_identify)
        ImageView is_idendify; //是否认证

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
