package cn.wx.view.pickview.builder;

import android.content.Context;

import cn.wx.view.pickview.listener.OnOptionsSelectListener;
import cn.wx.view.pickview.view.OptionsPickerView;

/**
 * 选项选择器的构建者
 */
public class OptionsPickerBuilder {

    private Context context;
    private OnOptionsSelectListener listener;
    private String titleText;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, titleText, listener);
    }
}
