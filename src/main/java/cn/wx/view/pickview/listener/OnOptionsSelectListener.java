package cn.wx.view.pickview.listener;

import android.view.View;

/**
 * 选项选择回调，返回三级选项的位置
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
