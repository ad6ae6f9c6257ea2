/*
 * Supplies rows for a list of resumes to choose from, backed by a list of
 * ResourceListResponse.ResourceItem that callers replace through setLists. getView recycles rows
 * through a ViewHolder stored as the row's tag. It fills the photo, name and sex icon from the
 * UserInfo record looked up with the stored User_ID preference, and the job name and expected-city
 * text from the item at that position. The photo, name and sex are therefore the same on every
 * row; only the job name and city differ per item.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import event.ResourceListResponse;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;

public class ChooseResumeAdapt extends BaseAdapter{

    private Context context;
    /**
     * Starts empty, so getCount returns 0 before setLists is called. setLists swaps in the
     * caller's list object itself, so later changes to that list show up here once the adapter is
     * notified.
     */
    List<ResourceListResponse.ResourceItem> lists = new ArrayList<>();


    public ChooseResumeAdapt(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so an item's ID changes if items before it are inserted or
        // removed.
        return position;
    }

    public List<ResourceListResponse.ResourceItem> getLists() {
        return lists;
    }

    public void setLists(List<ResourceListResponse.ResourceItem> lists) {
        this.lists = lists;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A recycled row already carries its holder as the tag, so only a freshly inflated row
        // pays for the view lookups.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_chooseresume, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }


        //个人信息相关
        UserInfo userinfo = UserInfo.getRandom(PrefUtil.getIntPref(context, "User_ID", 0));
        // userinfo comes from the User_ID preference, which is 0 when unset. Its head path decides
        // between a Glide load and the bundled logo.
        String PIC = userinfo.getHeadpath();
        //设置头图

        if (NullCheckUtils.checkNullPoint(PIC)) {
            Glide.with(context)
                    .load(PIC)
                    .into(viewHolder.mainItemPhoto);
        } else {
            viewHolder.mainItemPhoto.setImageResource(R.mipmap.logo);
        }
        //设置名字
        viewHolder.mainItemName.setText(userinfo.getUser_name());
        //设置性别_男_女
        if (userinfo.getSex().equals("女")) {
            // Exactly one of the two sex icons is visible: the female one only when the sex string
            // equals 女, and the male one for any other value.
            viewHolder.joberFamale.setVisibility(View.VISIBLE);
            viewHolder.joberMale.setVisibility(View.GONE);
        } else {
            viewHolder.joberFamale.setVisibility(View.GONE);
            viewHolder.joberMale.setVisibility(View.VISIBLE);
        }
        // The job name view is hidden, rather than left showing empty or stale text, when
        // checkNullPoint rejects the value.
        String p_Name = lists.get(position).getP_Name();
        if (NullCheckUtils.checkNullPoint(p_Name)) {
            viewHolder.mainItemJobname.setText(p_Name);
            viewHolder.mainItemJobname.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemJobname.setVisibility(View.GONE);
        }


        String r_City = lists.get(position).getR_City();
        if (NullCheckUtils.checkNullPoint(r_City)) {
            // Only the first comma-separated city is shown, with ethnic-group names and
            // administrative suffixes removed. For example, 延边朝鲜族自治州,北京 gives s = 延边, and because
            // the split has 2 parts the text reads 期望城市：延边等2个城市.
            String s = r_City.split(",")[0];
            s = s.replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔", "");
            if (r_City.split(",").length > 1) {
                viewHolder.mainItemReqlvl.setText("期望城市：" + s + "等" + r_City.split(",").length + "个城市");
            } else {
                viewHolder.mainItemReqlvl.setText("期望城市：" + s);
            }
            viewHolder.mainItemReqlvl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemReqlvl.setVisibility(View.GONE);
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
        @Bind(R.id.sex)
        FrameLayout sex;
        @Bind(R.id.main_item_jobname)
        TextView mainItemJobname;
        @Bind(R.id.main_item_reqlvl)
        TextView mainItemReqlvl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
