// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), written from this app's calls; not the library's code.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter binding one layout per item through convert(). Rows: the data, then one footer row
 * holding the footer views; with no data and an empty view set, only the empty view.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_DATA = 0, TYPE_EMPTY = 0x555, TYPE_FOOTER = 0x333;
    private static final int LOAD_READY = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    protected Context mContext;
    private final int layoutResId;
    private List<T> mData;
    private View emptyView;
    private LinearLayout footerLayout;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreView;
    private int loadState = LOAD_READY;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Replaces the data and opens load-more again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loadState = LOAD_READY;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        // The library notifies only the inserted range; this stub rebinds the whole list, so rows
        // already on screen are bound again.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    /** Returns the view's index among the footers. */
    public int addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
        }
        footerLayout.addView(view);
        notifyDataSetChanged();
        return footerLayout.indexOfChild(view);
    }

    /** Item animations only; the stand-in does not animate. */
    public void isFirstOnly(boolean firstOnly) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    /**
     * Binding the last data row asks for more (posted to recyclerView) unless a request is pending or
     * loadMoreEnd() was called. After loadMoreFail() the request is repeated when the list is
     * scrolled down to its end.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreView = recyclerView;
        loadState = LOAD_READY;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && loadState == LOAD_FAIL && !rv.canScrollVertically(1) && !mData.isEmpty()) {
                    requestLoadMore();
                }
            }
        });
    }

    public void loadMoreComplete() {
        loadState = LOAD_READY;
    }

    public void loadMoreEnd() {
        loadState = LOAD_END;
    }

    public void loadMoreFail() {
        loadState = LOAD_FAIL;
    }

    private void requestLoadMore() {
        loadState = LOAD_LOADING;
        loadMoreView.post(() -> loadMoreListener.onLoadMoreRequested());
    }

    void onChildClick(View view, int position) {
        if (itemChildClickListener != null && position >= 0 && position < mData.size()) {
            itemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    private boolean showEmpty() {
        return mData.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            return 1;
        }
        // Unlike the library, which counts an extra load-more row once a load-more listener is
        // set, this stub counts none, so the loading, failed and ended states show no view.
        return mData.size() + (footerLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        return position < mData.size() ? TYPE_DATA : TYPE_FOOTER;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == TYPE_DATA) {
            K row = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
            row.itemView.setOnClickListener(v -> {
                // The library subtracts header rows from this position; this stub has no headers,
                // so the adapter position is used directly as the data index.
                int position = row.getAdapterPosition();
                if (itemClickListener != null && position >= 0 && position < mData.size()) {
                    itemClickListener.onItemClick(this, v, position);
                }
            });
            holder = row;
        } else {
            // Empty and footer rows wrap the shared view, moved in on each bind.
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == TYPE_EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = (K) new BaseViewHolder(box);
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type != TYPE_DATA) {
            View view = type == TYPE_EMPTY ? emptyView : footerLayout;
            if (view.getParent() != holder.itemView) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ((ViewGroup) holder.itemView).addView(view);
            }
            return;
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1 && loadMoreListener != null && loadState == LOAD_READY) {
            requestLoadMore();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
