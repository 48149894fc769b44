/*
 * Fragment counterpart of the base activity: it inflates a view binding by reflection in
 * onCreateView, then calls setListener before initData once the view exists. It holds one lazily
 * created loading dialog and one popup slot, which is reused only when nothing is showing;
 * onDestroy dismisses both. Request errors can be routed through isTokenLose, which sends a
 * token-expiry HTTP response to the login screen and shows a toast for anything else. tokenLose
 * performs the same logout after a prompt.
 */
package cn.wx.gjddpj.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.ui.login.LoginActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.gjddpj.view.LoadingDialog;
import cn.wx.gjddpj.view.pop.CommonPop;
import cn.wx.gjddpj.view.pop.CustomPopup;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.HttpException;

/**
 * As with the activity, T must be a concrete binding class given by the direct subclass, because
 * its static inflate(LayoutInflater) is found through the generic superclass.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    protected T viewBinding;

    protected Context mContext;
    protected LoadingDialog mLoadingDialog;
    private BasePopupView basePopupView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored on attach so that dialogs, toasts and intents can use it; it is null before
        // onAttach.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //反射 ViewBinding 绑定
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                final Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                final Method inflateMethod = clazz.getMethod("inflate", LayoutInflater.class);
                // Uses the fragment's getLayoutInflater() rather than the inflater argument and
                // passes no container, so the root is not attached here; the framework adds the
                // returned view.
                viewBinding = (T) inflateMethod.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the reflection above failed, viewBinding is null and this call throws.
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setListener runs before initData here, the reverse of the activity's order.
        setListener();
        initData();
    }

    protected abstract void setListener();

    protected abstract void initData();

    /**
     * No liveness check and no default text: an empty or null title is passed straight to
     * setMessage.
     */
    protected void showLoadingDialog(Context mContext, String title) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, false);
        }
        mLoadingDialog.setMessage(title).show();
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

    public void showCommonPop(Context mContext, boolean hasCancel, String title, String autoContent,
                              OnConfirmListener listener1) {
        if (basePopupView == null || !basePopupView.isShow()) {
            // Can be closed by back press, outside touch or drag, and is shifted up by the dp_20
            // dimension in pixels.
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

    protected void closeLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void closeCustomPop() {
        if (basePopupView != null) {
            basePopupView.dismiss();
            basePopupView = null;
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first here, unlike in the activity; the loading dialog is dismissed
        // but the instance is kept.
        super.onDestroy();
        closeLoadingDialog();
        if (basePopupView != null) {
            basePopupView.dismiss();
            basePopupView = null;
        }
    }

    /**
     * 401 时登录超时，回到登录页；其他错误提示信息
     */
    public void isTokenLose(Throwable throwable) {
        // Only an HttpException whose response code equals HTTP_CODE_TOKEN_LOSE logs out. Other
        // HTTP codes and non-HTTP errors go to the toast branch with the exception message.
        if (throwable instanceof HttpException && ((HttpException) throwable).response().code() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
            SPUtil.put(mContext, Constant.ISLOGIN, false);
            ToastUtils.showToast(mContext, getString(R.string.dengluchaoshi));
            Intent intent = new Intent(mContext, LoginActivity.class);
            // Clears the whole task so that the login screen is the only activity left.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, throwable.getMessage());
        }
    }

    /**
     * 被重复登录
     */
    public void tokenLose() {
        // The login flag is cleared first. The prompt is skipped if another popup is already
        // showing, and only confirming it opens the login screen.
        SPUtil.put(mContext, Constant.ISLOGIN, false);
        showCommonPop(mContext, false, getString(R.string.beidinghaole), getString(R.string.wozhidaole), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
