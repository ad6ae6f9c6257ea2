/*
 * Lists CompanyBrief entries by company name, one text view per row. The list starts empty, is
 * swapped through setLists and read through getLists. getView recycles rows by storing each new
 * row's ViewHolder as its tag, then writes the name of the entry at the requested position into
 * that holder.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import event.CompanyBrief;

/**
 * 公司名称列表adapter
 */
public class ShileCompanyAdapt extends BaseAdapter {
    List<CompanyBrief> companyList = new ArrayList<>();
    private Context context;

    public ShileCompanyAdapt(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return companyList.size();
    }

    public List<CompanyBrief> getLists() {
        return companyList;
    }

    /**
     * Keeps the passed list itself; call notifyDataSetChanged afterwards to redraw, and do not
     * pass null since getCount reads its size.
     */
    public void setLists(List<CompanyBrief> companyList) {
        this.companyList = companyList;
    }

    @Override
    public Object getItem(int position) {
        return companyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled rows bring their holder in the tag; only new rows are inflated and bound, and
        // both paths then share the same text update.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shilecompany, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder.compName.setText(companyList.get(position).getC_Name());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.comp_name)
        TextView compName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
