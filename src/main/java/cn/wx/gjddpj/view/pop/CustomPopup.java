/*
 * Shows a centred dialog with a title, a message, a left cancel button, an optional right confirm
 * button and an optional close icon, built on XPopup's CenterPopupView. The constructors only
 * store values, and onCreate, run when the library inflates custom_popup, binds them to the views
 * and wires the clicks. Both buttons dismiss the dialog and then call their listener if it is
 * non-null, while the close icon only dismisses. Touch listeners on the two buttons swap in a
 * pressed background and white text while a finger is down, without consuming the touch, so the
 * click listeners still fire.
 */
package cn.wx.gjddpj.view.pop;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.utils.EmptyUtil;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class CustomPopup extends CenterPopupView {

    private String title;
    private String content;
    private String leftText;
    private String rightText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isShowConfirm;
    /**
     * Stays false unless the nine-argument constructor sets it, so only that constructor can show
     * the close icon.
     */
    private boolean isShowCloseView=false;

    public CustomPopup(Context context, String title, String content, OnCancelListener cancelListener,
                       OnConfirmListener confirmListener, boolean isShowConfirm, String leftText, String rightText) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        this.isShowConfirm = isShowConfirm;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Leaves leftText, rightText and cancelListener null, so both buttons keep their layout labels
     * and the cancel button only dismisses.
     */
    public CustomPopup(Context context, String title, String content, OnConfirmListener confirmListener, boolean isShowConfirm) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
        this.isShowConfirm = isShowConfirm;
    }

    public CustomPopup(Context context, String title, String content, OnCancelListener cancelListener,
                       OnConfirmListener confirmListener, boolean isShowConfirm, String leftText, String rightText,
                       boolean isShowCloseView) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        this.isShowConfirm = isShowConfirm;
        this.leftText = leftText;
        this.rightText = rightText;
        this.isShowCloseView = isShowCloseView;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        // The unpressed background is set here so the touch listener below starts from the same
        // drawable it restores on ACTION_UP.
        tv_cancel.setBackgroundResource(R.drawable.theme_biankuang_radius);
        if (EmptyUtil.isNotEmpty(leftText)) {
            tv_cancel.setText(leftText);
        }

        // The close icon is only looked up and shown when requested; otherwise it keeps whatever
        // visibility the layout gives it.
        if (isShowCloseView){
            ImageView iv_close = findViewById(R.id.iv_close);
            iv_close.setVisibility(View.VISIBLE);
            iv_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing through the icon calls neither listener, unlike the two buttons.
                    dismiss();
                }
            });
        }

        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        // ACTION_MOVE is grouped with ACTION_DOWN so the pressed look is reapplied while the
        // finger moves; ACTION_UP and ACTION_CANCEL restore the theme colour and normal
        // background.
        tv_cancel.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        tv_cancel.setTextColor(getContext().getResources().getColor(R.color.white));
                        tv_cancel.setBackgroundResource(R.drawable.theme_biankuang_radius_pressed);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        tv_cancel.setTextColor(getContext().getResources().getColor(R.color.theme));
                        tv_cancel.setBackgroundResource(R.drawable.theme_biankuang_radius);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs and the click listener set above fires on release.
                return false;
            }
        });


        TextView tv_confirm = findViewById(R.id.tv_confirm);
        if (EmptyUtil.isNotEmpty(rightText)) {
            tv_confirm.setText(rightText);
        }
        tv_confirm.setBackgroundResource(R.drawable.theme_biankuang_radius);
        // With isShowConfirm false the confirm button is GONE, leaving cancel as the only button.
        tv_confirm.setVisibility(isShowConfirm ? View.VISIBLE : View.GONE);
        tv_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });


        // Same pressed-state handling as the cancel button, with background and text colour set in
        // the opposite order.
        tv_confirm.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        tv_confirm.setBackgroundResource(R.drawable.theme_biankuang_radius_pressed);
                        tv_confirm.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        tv_confirm.setBackgroundResource(R.drawable.theme_biankuang_radius);
                        tv_confirm.setTextColor(getResources().getColor(R.color.theme));
                        break;
                }
                return false;
            }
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
        // onCreate expects tv_title, tv_content, tv_cancel, tv_confirm and iv_close in this
        // layout.
        return R.layout.custom_popup;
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
