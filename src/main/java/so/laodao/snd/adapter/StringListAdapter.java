/*
 * Shows a list of strings as plain TextViews, one per position.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class StringListAdapter extends BaseAdapter
{

	private List<String> items;
	private Context context;
	
	public StringListAdapter(List<String> items, Context context)
	{
		this.items = items;
		this.context = context;
	}
	@Override
	public int getCount()
	{
		return items.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new TextView is built on every call instead of reusing convertView, and it is created
		// with the application context.
		TextView tv = new TextView(context.getApplicationContext());
		tv.setText(items.get(position));
		return tv;
	}
	
}
