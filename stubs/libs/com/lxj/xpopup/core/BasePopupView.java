// Stand-in for XPopup (com.lxj.xpopup), written from this app's calls; not the library's code.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * Full-size overlay added to the activity's android.R.id.content while shown. It holds the
 * inflated getImplLayoutId() as its only child, placed by the subtype.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View contentView;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        // Here 0 leaves every popup uncapped in width, whereas the library's centre popup is
        // capped by default to part of the screen width.
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** A value above 0 fixes the content width; 0 keeps the layout's own. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Sets where this overlay sits in root and where the content sits in it. */
    protected abstract void place(ViewGroup root, LayoutParams self, LayoutParams content);

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Calls from a WebView's JavaScript bridge arrive on another thread.
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        Activity activity = activity(getContext());
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(contentView);
            onCreate();
        }
        LayoutParams self = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams content = (LayoutParams) contentView.getLayoutParams();
        place(root, self, content);
        if (getPopupWidth() > 0) {
            content.width = getPopupWidth();
        }
        if (getPopupHeight() > 0) {
            content.height = getPopupHeight();
        }
        contentView.setLayoutParams(content);
        contentView.setTranslationY(popupInfo.offsetY);
        root.addView(this, self);
        showing = true;
        if (activity instanceof ComponentActivity) {
            // While shown the popup takes the back press, closing only when allowed.
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        int maxW = getMaxWidth(), maxH = getMaxHeight();
        if ((maxW > 0 && w > maxW) || (maxH > 0 && h > maxH)) {
            contentView.measure(MeasureSpec.makeMeasureSpec(maxW > 0 ? Math.min(w, maxW) : w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxH > 0 ? Math.min(h, maxH) : h, MeasureSpec.EXACTLY));
        }
    }

    /** Touches never reach the views underneath; a tap outside the content may close the popup. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the library, which dismisses only when the finger has moved less than the touch
        // slop since it went down, this stub dismisses on any release outside the content, even
        // after a drag.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect rect = new Rect();
            contentView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
