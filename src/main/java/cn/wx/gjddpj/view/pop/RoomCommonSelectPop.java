/*
 * Shows a single-choice list of CommonBean items in an XPopup part-shadow dropdown and hands the
 * tapped item to CallBack. onCreate configures the scroll bar and then builds the adapter from the
 * list given to the constructor, marking the preselected bean by matching ids. A tap rewrites
 * every item's select flag so only the tapped one is set, refreshes the adapter, reports the item
 * and dismisses. The list passed in is changed in place, so the caller sees the new flags.
 */
package cn.wx.gjddpj.view.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.CommonBean;
import cn.wx.gjddpj.ui.home.adapter.CommonAdapter;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.view.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class RoomCommonSelectPop extends PartShadowPopupView {
    private RecyclerView recycleStatus;
    private CallBack callBack;
    private CommonAdapter commonAdapter;
    private CommonBean selectBean;
    private List<CommonBean> list;
    private boolean isShowScrollBar = false;

    /**
     * Running counter for updataData; as a field it can be incremented inside the forEach lambda,
     * which a local variable could not be.
     */
    int indexStatus = 0;

    public RoomCommonSelectPop(Context context, CallBack callBack, CommonBean selectBean, List<CommonBean> list) {
        super(context);
        this.callBack = callBack;
        this.selectBean = selectBean;
        this.list = list;
    }


    public RoomCommonSelectPop(Context context, boolean isShowScrollBar, CallBack callBack, CommonBean selectBean,
                               List<CommonBean> list) {
        super(context);
        this.callBack = callBack;
        this.isShowScrollBar = isShowScrollBar;
        this.selectBean = selectBean;
        this.list = list;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the dropdown height at the dp_311 dimension; longer lists scroll inside the
        // RecyclerView.
        return (int) getResources().getDimension(R.dimen.dp_311);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycleStatus = findViewById(R.id.recycle_status);
        // With the scroll bar requested, fading is turned off and the fade duration set to zero so
        // the bar stays visible.
        if (isShowScrollBar){
            recycleStatus.setVerticalScrollBarEnabled(true);
            recycleStatus.setScrollbarFadingEnabled(false);
            recycleStatus.setScrollBarFadeDuration(0);
        }else {
            recycleStatus.setVerticalScrollBarEnabled(false);
        }
        initAdapter();
    }

    private void initAdapter() {
        // A null or empty list returns before the layout manager and adapter are set, so the
        // dropdown shows no rows.
        if (EmptyUtil.isEmpty(list) || list.isEmpty()) {
            return;
        }
        if (EmptyUtil.isEmpty(selectBean)) {
            // Without a preselection the first item becomes selectBean, but no select flags are
            // changed, so the rows keep the flags they came with.
            selectBean = list.get(0);
        } else {
            list.forEach(bean -> {
                bean.setSelect(selectBean.getId().equals(bean.getId()));
            });

        }
        recycleStatus.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleStatus.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,
                (int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.line)));
        commonAdapter = new CommonAdapter(R.layout.layout_item_common_list, list);
        recycleStatus.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updataData(position);
            }
        });
    }

    private void updataData(int index) {
        // Reset before each pass; for example index 2 in a four-item list yields flags false,
        // false, true, false.
        indexStatus = 0;
        list.forEach(bean -> {
            bean.setSelect(indexStatus == index);
            indexStatus++;
        });
        commonAdapter.setNewData(list);
        selectBean = list.get(index);
        callBack.selectResult(selectBean);
        dismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_room_status;
    }

    public interface CallBack {
        void selectResult(CommonBean selectBean);
    }

}
