/*
 * Shows a bottom sheet holding one message, a confirm button and an optional cancel button, and
 * reports which was tapped through XPopup's confirm and cancel listeners. The constructor only
 * stores the texts, flag and listeners, and onCreate reads them when the library inflates
 * pop_common. Either button dismisses the sheet first and then calls its listener if one was
 * given.
 */
package cn.wx.gjddpj.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.utils.EmptyUtil;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class CommonPop extends BottomPopupView {

    private String content;
    private String cancleText;
    private String confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    /**
     * When true the cancel button is shown and confirm takes the red style; when false cancel is
     * gone and confirm takes the blue style.
     */
    private boolean isShowCancleBtn;

    public CommonPop(Context context, boolean isShowCancleBtn, String content, String confirmText, String cancleText,
                     OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.content = content;
        this.confirmText = confirmText;
        this.cancleText = cancleText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isShowCancleBtn = isShowCancleBtn;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        RadioButton confirm = findViewById(R.id.confirm);
        // A null or empty confirmText keeps the label defined in the layout; cancleText follows
        // the same rule below.
        if (EmptyUtil.isNotEmpty(confirmText)) {
            confirm.setText(confirmText);
        }
        confirm.setOnClickListener(v -> {
            // The sheet closes even when confirmListener is null, so the button still works as a
            // plain close.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });

        TextView tv_cancel = findViewById(R.id.tv_cancel);

        if (EmptyUtil.isNotEmpty(cancleText)) {
            tv_cancel.setText(cancleText);
        }
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        // With cancel visible, confirm is drawn red next to it; when confirm stands alone it is
        // drawn blue.
        if (isShowCancleBtn) {
            tv_cancel.setVisibility(View.VISIBLE);
            confirm.setBackgroundResource(R.drawable.bg_red_status);
            confirm.setTextColor(getResources().getColor(R.color.red_textcolor));
        } else {
            tv_cancel.setVisibility(View.GONE);
            confirm.setBackgroundResource(R.drawable.bg_blue_status);
            confirm.setTextColor(getResources().getColor(R.color.blue_textcolor));
        }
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
        // onCreate looks up tv_content, confirm as a RadioButton and tv_cancel in this layout.
        return R.layout.pop_common;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

}
