/*
 * Shows a bottom sheet with three sort options and a cancel entry, and reports the chosen option
 * as the number 1, 2 or 3 through SortListener. Each option dismisses the sheet and then calls the
 * listener if one was given; cancel only dismisses, so the listener hears nothing.
 */
package cn.wx.gjddpj.view.pop;

import android.content.Context;

import cn.wx.gjddpj.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

public class PingKeBiaoSortPop extends BottomPopupView {
    private SortListener sortListener;
    /**
     * Defaults to 1 but is overwritten before every callback, so the listener always gets the
     * number of the tapped row.
     */
    private int sortType = 1;


    public PingKeBiaoSortPop(Context context, SortListener sortListener) {
        super(context);
        this.sortListener = sortListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        findViewById(R.id.tv_sort1).setOnClickListener(view -> {
            this.sortType = 1;
            dismiss();
            if (sortListener != null) {
                sortListener.sortType(sortType);
            }
        });

        findViewById(R.id.tv_sort2).setOnClickListener(view -> {
            this.sortType = 2;
            dismiss();
            if (sortListener != null) {
                sortListener.sortType(sortType);
            }
        });

        findViewById(R.id.tv_sort3).setOnClickListener(view -> {
            this.sortType = 3;
            dismiss();
            if (sortListener != null) {
                sortListener.sortType(sortType);
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_pingkebiao_sort;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    /**
     * Receives 1 for tv_sort1, 2 for tv_sort2 and 3 for tv_sort3; what each sort means is left to
     * the caller.
     */
    public interface SortListener {
        void sortType(int sortType);
    }
}
