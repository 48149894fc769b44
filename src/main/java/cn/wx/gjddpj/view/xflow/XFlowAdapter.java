/*
 * Supplies the views for an XFlowLayout that lays out a list of past search terms: one inflated
 * clf_history_item per string, given a 5 dp margin on every side. A tap on an item's text passes
 * that string to the OnSearchFromHistory listener. The item count and bound text are read from the
 * list passed to the constructor itself, not from a copy of it.
 */
package cn.wx.gjddpj.view.xflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wx.gjddpj.R;

import java.util.ArrayList;
import java.util.List;

public class XFlowAdapter extends XFlowLayout.Adapter<XFlowAdapter.FlowViewHolder> {

    private final static String TAG = "XFlowAdapter";
    private List<String> mHistoryList = new ArrayList<>();

    private Context mContext;

    /**
     * Must be set through setOnSearchFromHistory before any item is tapped, because the click
     * handler calls it directly.
     */
    private OnSearchFromHistory mListener;

    /**
     * 设置历史搜索List
     */
    public XFlowAdapter(List<String> list,Context context) {
        this.mHistoryList = list;
        mContext=context;
    }

    @Override
    public FlowViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating with parent and attachToRoot false gives the view layout params from parent,
        // which setItemMargin then copies.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clf_history_item, parent, false);
        setItemMargin(view);
        return new FlowViewHolder(view);

    }

    @Override
    public void onBindViewHolder(FlowViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mHistoryList.size();
    }

    /**
     * 设置view之间的垂直和水平间隔
     *
     * @param historyItem
     */
    public void setItemMargin(View historyItem) {
        // Copies the existing width and height into margin params so that only the margins change.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(historyItem.getLayoutParams());
        int marginDis = dip2px(mContext, 5);
        layoutParams.setMargins(marginDis, marginDis, marginDis, marginDis);
        historyItem.setLayoutParams(layoutParams);
    }

    class FlowViewHolder extends XFlowLayout.ViewHolder {
        private String historyRecord;
        private TextView tv_record_name;
        private int position;

        public FlowViewHolder(View itemView) {
            super(itemView);
            tv_record_name = itemView.findViewById(R.id.tv_clf_record_name);
            // The listener is attached once per holder and reads historyRecord at click time, so
            // after a rebind it sends the newly bound string.
            tv_record_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onHistorySearch(historyRecord);
                }
            });
        }

        public void setData(int position) {
            this.position = position;
            this.historyRecord = mHistoryList.get(position);
            tv_record_name.setText(historyRecord);
        }
    }

    /**
     * 点击历史搜索记录事件
     */
    public interface OnSearchFromHistory {
        void onHistorySearch(String historyRecord);
    }

    public void setOnSearchFromHistory(OnSearchFromHistory onSearchFromHistory) {
        mListener = onSearchFromHistory;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 5 dp at density 1.5 gives 7.5 +
     * 0.5 = 8 px, and at density 2.0 gives 10.5, truncated to 10 px.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
