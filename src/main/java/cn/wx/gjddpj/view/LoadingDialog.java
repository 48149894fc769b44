package cn.wx.gjddpj.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.utils.ScreenUtils;

/**
 * 加载框：小转圈加一行提示文字，白色圆角背景。
 */
public class LoadingDialog extends Dialog {

    private final TextView tvMessage;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        int padding = ScreenUtils.dp2px(context, 16);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.white));
        background.setCornerRadius(ScreenUtils.dp2px(context, 8));
        layout.setBackground(background);

        layout.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(ContextCompat.getColor(context, R.color.color_E5000000));
        tvMessage.setPadding(0, padding / 2, 0, 0);
        layout.addView(tvMessage);

        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public LoadingDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }
}
