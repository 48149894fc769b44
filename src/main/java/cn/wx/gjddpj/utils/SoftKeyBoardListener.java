package cn.wx.gjddpj.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Description : 软键盘弹出/收起监听, 比较根布局可见高度的变化
 */

public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        int[] lastHeight = {0};
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            int diff = lastHeight[0] - height;
            if (lastHeight[0] == 0) {
                lastHeight[0] = height;
            } else if (diff > 200) {
                lastHeight[0] = height;
                listener.keyBoardShow(diff);
            } else if (diff < -200) {
                lastHeight[0] = height;
                listener.keyBoardHide(-diff);
            }
        });
    }

}
