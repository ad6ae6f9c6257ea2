/*
 * Shows a list of strings as single-choice text rows and highlights the row at checkedIndex.
 * getView reuses convertView through the ViewHolder kept in its tag, and bindItem sets the text
 * and the checked or unchecked colours. setCheckItem moves the selection and redraws at once.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import so.laodao.snd.R;

public class ConstellationAdapter extends BaseAdapter {

	private List<String> items;

	private  Context context;

	/**
	 * Starts at 0, so the first row appears selected; -1 leaves the row styling untouched.
	 */
	private int checkedIndex = 0;

	public ConstellationAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	public void setCheckItem(int checkedIndex) {
		this.checkedIndex = checkedIndex;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; the strings are reachable only through the list given
		// to the constructor.
		return null;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already carries its holder in the tag, so only a new row is inflated and
		// bound.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_constellation_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
		}
		bindItem(position, holder);
		return convertView;
	}

	private void bindItem(int position, ViewHolder holder) {

		holder.mText.setText(items.get(position));
		// With -1 nothing is reset, so a recycled row keeps the colours it last had.
		if (checkedIndex != -1) {
			if (checkedIndex == position) {
				holder.mText.setTextColor(Color.WHITE);
				holder.mText.setBackgroundResource(R.drawable.check_bg);
			} else {
				// Rows other than the checked one get the unselected colour and background,
				// undoing a highlight left on a recycled row.
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
				holder.mText.setBackgroundResource(R.drawable.uncheck_bg);
			}
		}

	}

    static class ViewHolder {
        @Bind(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
