/*
 * Gives each screen a base activity that inflates its view binding by reflection and sets it as
 * the content view, then runs the subclass hooks initData and setListener in that order. It keeps
 * one reusable loading dialog and one popup slot. Each popup method opens a new popup only when
 * none is showing, and closeCustomPop or onDestroy releases the slot. The loading-dialog calls do
 * nothing when the passed activity is finishing, destroyed or not reported alive. tokenLose clears
 * the stored login flag and offers a way back to the login screen.
 */
package cn.wx.gjddpj.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.ui.login.LoginActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.GeneralUtils;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.view.LoadingDialog;
import cn.wx.gjddpj.view.pop.CommonPop;
import cn.wx.gjddpj.view.pop.CustomPopup;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The direct subclass must give T as a concrete binding class, as in class X extends
 * BaseActivity<XBinding>. onCreate reads that type argument from the generic superclass to find
 * the binding's static inflate(LayoutInflater).
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Set in onCreate before initData runs; it stays null if the type argument cannot be resolved
     * or inflate throws.
     */
    protected T viewBinding;

    /**
     * Simple class name of the concrete subclass, set at the start of onCreate.
     */
    protected String TAG;
    /**
     * Created lazily on the first show and reused afterwards, so its constructor flag is the one
     * chosen by whichever show method created it first.
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * Single popup slot shared by all showCustomPop, showCustomPopSingleButton and showCommonPop
     * variants; a new popup is built only when this is null or no longer showing.
     */
    private BasePopupView basePopupView;

    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        mContext = BaseActivity.this;

        //反射 ViewBinding 绑定
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                // getActualTypeArguments()[0] is the binding class; inflate is static, so invoke
                // receives null as its target.
                final Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                final Method inflateMethod = clazz.getMethod("inflate", LayoutInflater.class);
                viewBinding = (T) inflateMethod.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the reflection above failed, viewBinding is still null here and getRoot() throws, so
        // the subclass type argument is required.
        setContentView(viewBinding.getRoot());

        // initData runs before setListener and after the content view exists, so both can reach
        // views through viewBinding.
        initData();
        setListener();
    }

    public void showLoadingDialog(AppCompatActivity activity) {
        // The show is skipped unless isAppAlive returns 1 and the activity is neither finishing
        // nor destroyed.
        if (GeneralUtils.isAppAlive(activity) != 1 || activity.isFinishing() || activity.isDestroyed()) {

        } else {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this, false);
            }
            // Always resets the message to the default string, replacing any text set by an
            // earlier call.
            mLoadingDialog.setMessage(getString(R.string.qingqiuzhong)).show();
        }
    }

    public void showLoadingDialog(AppCompatActivity activity, String message) {
        if (GeneralUtils.isAppAlive(activity) != 1 || activity.isFinishing() || activity.isDestroyed()) {

        } else {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this, false);
            }
            // An empty message falls back to the same default string the one-argument version
            // uses.
            if (EmptyUtil.isEmpty(message)) {
                message = getString(R.string.qingqiuzhong);
            }
            mLoadingDialog.setMessage(message).show();
        }
    }

    /**
     * Uses the same guard as showLoadingDialog, but a dialog first created here gets true as its
     * second constructor argument. If another show method already created mLoadingDialog, that
     * instance is reused unchanged.
     */
    public void showLoadCancleDialog(AppCompatActivity activity, String title) {
        if (GeneralUtils.isAppAlive(activity) != 1 || activity.isFinishing() || activity.isDestroyed()) {

        } else {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this, true);
            }
            if (EmptyUtil.isEmpty(title)) {
                title = getString(R.string.qingqiuzhong);
            }
            mLoadingDialog.setMessage(title).show();
        }
    }

    public void closeLoadingDialog(AppCompatActivity activity) {
        // Uses the same liveness guard as the show methods, so during teardown it may skip;
        // onDestroy therefore also dismisses the dialog directly.
        if (GeneralUtils.isAppAlive(activity) != 1 || activity.isFinishing() || activity.isDestroyed()) {

        } else {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    public abstract void initData();

    public abstract void setListener();

    /**
     * Keeps the display awake while this window is visible; onDestroy clears the flag again.
     */
    public void setScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void clearScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void showCustomPopSingleButton(Context mContext, String title, String content,
                                          String btn1Text) {
        // Ignored while another popup from this activity is still showing, so a second request is
        // dropped rather than stacked.
        if (basePopupView == null || !basePopupView.isShow()) {
            // Back press and outside touches are disabled, so the popup closes only through its
            // own controls or closeCustomPop.
            basePopupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasStatusBar(false)
                    .asCustom(new CustomPopup(mContext, title, content, null, null, false, btn1Text, ""))
                    .show();
        }
    }

    public void showCustomPopSingleButton(Context mContext, String title, String content,
                                          String btn1Text, OnCancelListener listener) {
        if (basePopupView == null || !basePopupView.isShow()) {
            basePopupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasStatusBar(false)
                    .asCustom(new CustomPopup(mContext, title, content, listener, null, false, btn1Text, ""))
                    .show();
        }
    }

    public void showCustomPop(Context mContext, String title, String content) {
        if (basePopupView == null || !basePopupView.isShow()) {
            basePopupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasStatusBar(false)
                    .asCustom(new CustomPopup(mContext, title, content, null, true))
                    .show();
        }
    }

    public void showCustomPop(Context mContext, String title, String autoContent,
                              OnConfirmListener listener) {
        if (basePopupView == null || !basePopupView.isShow()) {
            basePopupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasStatusBar(false)
                    .asCustom(new CustomPopup(mContext, title, autoContent, listener, true))
                    .show();
        }
    }

    public void showCustomPop(Context mContext, String title, String autoContent,
                              OnCancelListener listener1, OnConfirmListener listener2, String cancel, String determine) {
        if (basePopupView == null || !basePopupView.isShow()) {
            basePopupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasStatusBar(false)
                    .asCustom(new CustomPopup(mContext, title, autoContent, listener1, listener2, true, cancel, determine))
                    .show();
        }
    }

    public void showCustomPop(Context mContext, String title, String autoContent,
                              OnCancelListener listener1, OnConfirmListener listener2, String cancel, String determine, boolean hasCancel) {
        if (basePopupView == null || !basePopupView.isShow()) {
            basePopupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasStatusBar(false)
                    .asCustom(new CustomPopup(mContext, title, autoContent, listener1, listener2, true, cancel, determine, hasCancel))
                    .show();
        }
    }

    /**
     * Unlike the CustomPopup variants, this popup can be closed by back press, outside touch or
     * drag. It is shifted up by the dp_20 dimension; getDimension returns pixels as a float, and
     * the int cast truncates it.
     */
    public void showCommonPop(Context mContext, boolean hasCancel, String title, String autoContent,
                              OnConfirmListener listener1) {
        if (basePopupView == null || !basePopupView.isShow()) {
            basePopupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasStatusBar(true)
                    .enableDrag(true)
                    .offsetY(-(int) (getResources().getDimension(R.dimen.dp_20)))
                    .asCustom(new CommonPop(mContext, hasCancel, title, autoContent, "", listener1, null))
                    .show();
        }
    }

    /**
     * Frees the slot, so the next show call builds a new popup without consulting isShow.
     */
    public void closeCustomPop() {
        if (basePopupView != null) {
            basePopupView.dismiss();
            basePopupView = null;
        }
    }


    @Override
    protected void onDestroy() {
        // Clean-up runs before super.onDestroy, so the window is still available while flags and
        // dialogs are cleared.
        clearScreenOn();
        closeLoadingDialog(this);
        // closeLoadingDialog above skips when isFinishing or isDestroyed is true, which can be the
        // case here, so the dialog is also dismissed and dropped directly.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
        if (basePopupView != null) {
            basePopupView.dismiss();
            basePopupView = null;
        }
        super.onDestroy();
    }

    /**
     * 被动收键盘
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // When a view has focus, the touch is consumed by hiding the keyboard, and the result
            // of hideSoftInputFromWindow is returned. super.onTouchEvent sees only the touches
            // that arrive while nothing is focused.
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    public void tokenLose() {
        // The login flag is cleared before the prompt, so it stays cleared even if showCommonPop
        // skips because another popup is showing.
        SPUtil.put(mContext, Constant.ISLOGIN, false);
        showCommonPop(mContext, false, getString(R.string.beidinghaole), getString(R.string.wozhidaole), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the
                // login screen becomes the only one and back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
