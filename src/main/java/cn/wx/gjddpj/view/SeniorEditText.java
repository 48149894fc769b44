package cn.wx.gjddpj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框（登录、注册、找回密码页使用）
 */
public class SeniorEditText extends AppCompatEditText {

    public SeniorEditText(Context context) {
        super(context);
    }

    public SeniorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeniorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
