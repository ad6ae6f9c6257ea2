// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): a list adapter with a footer that
// asks for more rows when shown, says there are no more, or shows an error.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_MORE = 1;
    private static final int FOOTER_NO_MORE = 2;
    private static final int FOOTER_ERROR = 3;
    /** View type of a footer: TYPE_FOOTER minus its state. */
    private static final int TYPE_FOOTER = -100;

    protected final Context context;
    private final List<T> objects = new ArrayList<T>();
    private final int[] footerRes = new int[4];
    private int footerState = FOOTER_NONE;
    /** Set when the footer changes; its listener hears of it once, when it is next shown. */
    private boolean footerNews;
    private OnLoadMoreListener loadMoreListener;
    private OnNoMoreListener noMoreListener;
    private OnErrorListener errorListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** Appends the rows; an empty collection means there are no more. */
    public void addAll(Collection<? extends T> collection) {
        objects.addAll(collection);
        setFooter(collection.isEmpty() ? FOOTER_NO_MORE : FOOTER_MORE);
    }

    public void clear() {
        objects.clear();
        setFooter(FOOTER_NONE);
    }

    public List<T> getAllData() {
        return new ArrayList<T>(objects);
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    /** Stops asking for more and shows the error footer. */
    public void pauseMore() {
        setFooter(FOOTER_ERROR);
    }

    /** Shows the load-more footer again. */
    public void resumeMore() {
        setFooter(FOOTER_MORE);
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        footerRes[FOOTER_MORE] = res;
        loadMoreListener = listener;
    }

    public void setNoMore(int res, OnNoMoreListener listener) {
        footerRes[FOOTER_NO_MORE] = res;
        noMoreListener = listener;
    }

    public void setError(int res, OnErrorListener listener) {
        footerRes[FOOTER_ERROR] = res;
        errorListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    private void setFooter(int state) {
        footerState = state;
        footerNews = true;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return footerRes[footerState] != 0;
    }

    @Override
    public int getItemCount() {
        return objects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets view type 0 here, so a subclass cannot give rows types of its own as it
        // can in the library.
        return position < objects.size() ? 0 : TYPE_FOOTER - footerState;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_FOOTER) {
            final int state = TYPE_FOOTER - viewType;
            View footer = LayoutInflater.from(parent.getContext()).inflate(footerRes[state], parent, false);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state == FOOTER_NO_MORE && noMoreListener != null) {
                        noMoreListener.onNoMoreClick();
                    } else if (state == FOOTER_ERROR && errorListener != null) {
                        errorListener.onErrorClick();
                    }
                }
            });
            return new BaseViewHolder(footer);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return itemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                        && itemLongClickListener.onItemLongClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < objects.size()) {
            holder.setData(objects.get(position));
            return;
        }
        if (!footerNews) {
            return;
        }
        footerNews = false;
        final int state = footerState;
        // after the layout pass: the listeners change the adapter
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                if (state == FOOTER_MORE && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                } else if (state == FOOTER_NO_MORE && noMoreListener != null) {
                    noMoreListener.onNoMoreShow();
                } else if (state == FOOTER_ERROR && errorListener != null) {
                    errorListener.onErrorShow();
                }
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }
}
