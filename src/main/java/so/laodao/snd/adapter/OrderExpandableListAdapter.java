/*
 * Shows orders as an expandable list in which each order is a group with one child, so the group
 * and its child read the same datas entry by group position. getGroupView draws a header with a
 * paid or unpaid badge, the payment date and an expand arrow. getChildView draws the order number,
 * count, creation time and price, and shows either the pay block or the invoice block depending on
 * payment status. The child's buttons send requests through ProductOrderApi: paying fetches
 * payment parameters and hands them to WxPayHelper, while cancelling removes the order from datas
 * on success. setDatas only replaces the list reference and does not notify the list.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.WxPayHelper;
import api.ProductOrderApi;
import callback.VolleyCallback;
import event.OrderListResponse;
import event.WxPayParams;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class OrderExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * This is the backing list. setDatas assigns the caller's list directly, so both share it, and
	 * cancelOrder2 removes entries from it.
	 */
	List<OrderListResponse.OrderItem> datas = new ArrayList<OrderListResponse.OrderItem>();
	private Context context;
	public OrderExpandableListAdapter(Context context) {
		this.context = context;
	}
	/**
	 * Returns the order at a group position without a bounds check, so a position outside
	 * 0..size-1 throws from the list.
	 */
	public OrderListResponse.OrderItem getDatas(int position) {
		return datas.get(position);
	}
	@Override
	public int getGroupCount() {
		return datas.size();
	}
    public void setDatas(List<OrderListResponse.OrderItem> datas) {
		this.datas = datas;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every order has a single child row holding its details, so the child position is always
		// 0.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return datas.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The child is the same OrderItem as its group, because the child row only expands that
		// order's details.
		return datas.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		 ViewHolderParent holder=null;
		// A recycled header reuses the holder stored in its tag. A new header inflates
		// layout_order_parent and binds its views once.
		if(convertView==null){
			LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.layout_order_parent,null);
			holder = new ViewHolderParent(convertView);
			convertView.setTag(holder);
		}else{
			holder= (ViewHolderParent) convertView.getTag();
		}
		OrderListResponse.OrderItem item=datas.get(groupPosition);
		//是否付款0= 未付款 1 付款
		int PayStatus=item.getO_PayStatus();
		if(PayStatus==1){//已付款
			holder.leftimg.setImageResource(R.drawable.payed);
			holder.lefttxt.setText("已付款");
		}else if( PayStatus ==0 ){
			holder.leftimg.setImageResource(R.drawable.unpayed);
			holder.lefttxt.setText("待付款");
		}else{
			holder.leftimg.setImageResource(R.drawable.unpayed);
			holder.lefttxt.setText("待付款");
		}

		// If either date conversion throws, the time is cleared so that a recycled header does not
		// show another order's date.
		try {
			Date date=DateUtils.timeString2Date(item.getPayDate());
			String t=DateUtils.date2TimeString(date);
			holder.time.setText(t);
		}catch (Exception e){
			holder.time.setText("");
		}
		holder.tvParends.setText("简历查看");

		// The arrow image follows the expanded state that the list passes in each time the header
		// is drawn.
		if(!isExpanded){
			holder.imgright.setImageResource(R.drawable.unexpanded);
		}else{
			holder.imgright.setImageResource(R.drawable.expanded);
		}
		return convertView;
	}

	static class ViewHolderParent {
		@Bind(R.id.tv_parends)
		TextView tvParends;
		@Bind(R.id.left_img)
		ImageView leftimg;
		@Bind(R.id.left_txt)
		TextView lefttxt;
		@Bind(R.id.img_right)
		ImageView imgright;
		@Bind(R.id.time)
		TextView time;
		ViewHolderParent(View view){
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * These are optional hooks for the child row's pay and invoice buttons. Each receives the
	 * group position of the order and the clicked view.
	 */
	public interface OnWxPayClickListener {
		public void onwxPayClick(int position, View view);
	}
	public interface OnInvoiceClickListener {
		public void oninvoiceClick(int position, View view);
	}

	/**
	 * Both hooks start null, and the click handlers check for null, so the adapter works without
	 * them.
	 */
	OnWxPayClickListener wxPayCallback = null;
	OnInvoiceClickListener invoiceCallback=null;

	public OnWxPayClickListener getOnclickCallBack() {
		return wxPayCallback;
	}

	public void setOnclickCallBack(OnWxPayClickListener wxPayCallback) {
		this.wxPayCallback = wxPayCallback;
	}

	public OnInvoiceClickListener getOninvoiceClick() {
		return invoiceCallback;
	}

	public void setOninvoiceClick(OnInvoiceClickListener invoiceCallback) {
		this.invoiceCallback = invoiceCallback;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolderChild holder=null;
		if(convertView==null){
			LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.layout_order_child,null);
		    holder=new ViewHolderChild(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolderChild)convertView.getTag();
		}
		// The child uses groupPosition to find its order, because each group has exactly one
		// child.
		OrderListResponse.OrderItem item=datas.get(groupPosition);
		holder.tvtitle.setText("简历查看");
		holder.tvordernum.setText(item.getOrder_No());
		holder.tvordercont.setText("份额："+item.getP_Count());
		try {
			Date date=DateUtils.timeString2Date(item.getCreateDate());
			String t=DateUtils.date2TimeString(date);
			holder.tvordertime.setText(t);
		}catch (Exception e){
			holder.tvordertime.setText("");
		}

		holder.money.setText("￥"+item.getP_TotalPrice());
		//是否付款0= 未付款 1 付款
		int PayStatus=item.getO_PayStatus();
		// Paid orders hide the pay block and show the invoice block, and any other status does the
		// reverse. Both visibilities are set on every bind so that a recycled row never keeps the
		// wrong block.
		if(PayStatus==1){//已付款
			holder.rlpay.setVisibility(View.GONE);
			holder.rlinvoice.setVisibility(View.VISIBLE);
			int oBID=item.getOBID();
			// For example, an OBID of 15 shows the requested label on the yellow background, while
			// 0 or a negative value shows the request-invoice label on green.
			if(oBID>0){// 大于零已索取发票
				holder.tvinvoice.setText("已索取");
				holder.tvinvoice.setBackgroundResource(R.drawable.bg_yellow_fillet);
			}else{//未索取发票
				holder.tvinvoice.setText("索取发票");
				holder.tvinvoice.setBackgroundResource(R.drawable.bg_green_fillet);
			}

		}else if( PayStatus ==0 ){//当为未付款
			holder.rlpay.setVisibility(View.VISIBLE);
			holder.rlinvoice.setVisibility(View.GONE);
		}else{//未付款
			holder.rlpay.setVisibility(View.VISIBLE);
			holder.rlinvoice.setVisibility(View.GONE);
		}

		// Listeners are set again on every bind so that a recycled row's buttons act on the
		// current groupPosition, which the handlers capture as final.
		holder.tvinvoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (OrderExpandableListAdapter.this.invoiceCallback != null) {
					OrderExpandableListAdapter.this.invoiceCallback.oninvoiceClick(groupPosition, v);
				}
			}
		});
		holder.cancelorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling needs a stored login key. An empty key shows a toast asking the user
				// to log in again, and nothing is sent.
				String key = PrefUtil.getStringPref(context, "key", "");
				if (!key.isEmpty()) {
					cancelOrder2(key, groupPosition);
				} else {
					ToastUtil.show(context, "请重新登陆", Toast.LENGTH_SHORT);
				}
			}
		});

		// requestWxPay's callbacks also set this view clickable on errors and on non-200 or
		// unparsable responses.
		holder.tvwxpay.setClickable(true);
		holder.tvwxpay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The external listener runs first, and the payment request is then sent whether
				// or not a listener is set.
				if (OrderExpandableListAdapter.this.wxPayCallback != null) {
					OrderExpandableListAdapter.this.wxPayCallback.onwxPayClick(groupPosition, v);
				}
				requestWxPay(groupPosition, v);
			}
		});
		return convertView;
	}
	/**
	 * 请求微信支付
	 * @param position
	 */
	private void requestWxPay(int position, final View view){
		// Reads the login key and the order's CID and number. The order number is saved under psn
		// before the request is sent.
		String key = PrefUtil.getStringPref(context, "key", "");
		int cid=datas.get(position).getCID();
		String orderno=datas.get(position).getOrder_No();
		PrefUtil.savePref(context, "psn", orderno);
		new ProductOrderApi(context,new VolleyCallback() {
			@Override
			public void onSuccess(String response) {
				try{
					JSONObject obj = new JSONObject(response);
					int code = obj.optInt("code");
					// On code 200 the fields of datas are copied into WxPayParams and passed to
					// WxPayHelper.paySpn, and the return skips setClickable. Any other code shows
					// the server's message.
					if(code == 200){
						JSONObject o=obj.getJSONObject("datas");
						WxPayParams wp=new WxPayParams();
						wp.setAppId(o.getString("Appid"));
						wp.setPackageValue(o.getString("Package"));
						wp.setNonceStr(o.getString("Noncestr"));
						wp.setPartnerId(o.getString("Partnerid"));
						wp.setPrepayId(o.getString("Prepayid"));
						wp.setSign(o.getString("Sign"));
						wp.setTimeStamp(o.getString("Timestamp"));
						WxPayHelper wph = new WxPayHelper();
						wph.paySpn(context,wp);
						return;
					}else {
						String message=obj.getString("message");
						ToastUtil.show(context,message,Toast.LENGTH_SHORT);
					}
				} catch (Exception e) {
					// A parse failure or a missing field is only logged, and control then reaches
					// the setClickable below.
					e.printStackTrace();
				}
				view.setClickable(true);
			}

			@Override
			public void onError(VolleyError error) {
				view.setClickable(true);
			}
		}).getServiceWxPayinfo(key,cid,orderno);
	}

	/**
	 * 取消订单
	 * @param position
	 */
	private void cancelOrder2(String key,final int position){
		final OrderListResponse.OrderItem item = datas.get(position);
		// The ID and order number identify the order in the cancel request, and both are logged
		// first.
		int oid = item.getID();
		String orderno = item.getOrder_No();
		LogUtil.e("oid= " + oid + "; orderno=" + orderno);
		new ProductOrderApi(context,new VolleyCallback() {
			@Override
			public void onSuccess(String response) {
				LogUtil.e(response);
				try {
					JSONObject obj = new JSONObject(response);
					// Any code other than 200 shows the message and leaves the list unchanged. A
					// response that fails to parse also leaves it unchanged.
					if (obj.optInt("code") != 200) {
						ToastUtil.show(context, obj.optString("message"), Toast.LENGTH_SHORT);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				// The order captured when the request was sent is removed itself, so a list that
				// changed before the response arrives does not lose a different order.
				datas.remove(item);
				// Redraws the list so that the removed group disappears and the later groups move
				// up one position.
				notifyDataSetChanged();
			}

			@Override
			public void onError(VolleyError error) {
			 
			}
		}).cancelOrder(key,oid,orderno);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are selectable, so the list reports clicks on them.
		return true;
	}

	/**
	 * Holds the ten child-row views, which the child-row ViewBinder fills during construction.
	 */
	static class ViewHolderChild {
		@Bind(R.id.tv_title)
		TextView tvtitle;
		@Bind(R.id.tv_order_num)
		TextView tvordernum;
		@Bind(R.id.tv_order_cont)
		TextView tvordercont;
		@Bind(R.id.tv_order_time)
		TextView tvordertime;
		@Bind(R.id.money)
		TextView money;
		@Bind(R.id.rl_pay)
		RelativeLayout rlpay;
		@Bind(R.id.cancel_order)
		TextView cancelorder;
		@Bind(R.id.tv_wxpay)
		TextView tvwxpay;
		@Bind(R.id.rl_invoice)
		RelativeLayout rlinvoice;
		@Bind(R.id.tv_invoice)
		TextView tvinvoice;

		ViewHolderChild(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
