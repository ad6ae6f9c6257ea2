/*
 * Adapts a linked list of Evaluation items for a RecyclerView, with an optional header view in
 * slot 0. When a header is set, every position shifts by one: getItemCount adds one,
 * getItemViewType reports the header at 0, and getRealPosition subtracts one to map back to items.
 * Item rows inflate a fixed layout, and onBindViewHolder binds no item data.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

import so.laodao.snd.R;
import so.laodao.snd.model.Evaluation;

public class HeaderRecyclerAdapter extends RecyclerView.Adapter<HeaderRecyclerAdapter.RecyclerItemHolder> {

    private Context context;
    LinkedList<Evaluation> items;
    private View headerView;
    private LayoutInflater inflater;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public HeaderRecyclerAdapter(Context context, LinkedList<Evaluation> items){
        this.context=context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyItemInserted(0) tells the RecyclerView that the header slot has appeared at the top.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);

    }

    public View getHeaderView() {
        return headerView;
    }


    /**
     * Appends to the list passed to the constructor, so the caller's list grows too.
     */
    public void addDatas(LinkedList<Evaluation> datas){
        items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Without a header every position is an item; with one, only position 0 is the header.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null)
            return TYPE_ITEM;
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the stored View instance itself rather than inflating a new one.
        if (headerView!=null&&viewType == TYPE_HEADER){
            return new RecyclerItemHolder(headerView);
        }else{
            View view = inflater.inflate(R.layout.item_comp_interview,parent,false);
            return new RecyclerItemHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerItemHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType== TYPE_HEADER){
            return;
        }

    }

    /**
     * Example: with a header, layout position 3 maps to item index 2, and the header itself maps
     * to -1; without a header, 3 stays 3.
     */
    public int getRealPosition(RecyclerView.ViewHolder viewHolder){
        int position = viewHolder.getLayoutPosition();
        return headerView == null ? position:position-1;
    }

    @Override
    public int getItemCount() {
        return headerView==null?items.size(): items.size()+1;
    }

    static class RecyclerItemHolder extends RecyclerView.ViewHolder{
        public RecyclerItemHolder(View itemView) {
            super(itemView);
        }
    }
}
