/*
 * Splash screen that waits 800 ms, then opens the main screen, a class-detail screen from a deep
 * link, or the login screen. initData reads the launching intent and posts a delayed message: 0
 * for a normal launch, 1 for a link with the "wxsuperviseclass" scheme. The handler then checks
 * the stored login state. goTo copies the stored profile into the application's shared WXApp
 * instance and starts the target screen. Every branch that opens another screen finishes this one.
 */
package cn.wx.gjddpj.ui.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.bean.RefreshTokenResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.databinding.ActivityStartBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.home.ClassDetailsActivity;
import cn.wx.gjddpj.ui.login.LoginActivity;
import cn.wx.gjddpj.ui.main.MainActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartActivity extends BaseActivity<ActivityStartBinding> {

    /**
     * Runs on the main thread. Message 0 opens the main screen and message 1 opens class details.
     * Both need a stored account, login flag and token, or login opens instead.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Preferences are read when the delayed message fires, not when it is posted. So login
            // state saved in the 800 ms window is seen.
            String username = (String) SPUtil.get(mContext, Constant.LOGINACCOUNT, "");
            boolean isLogin = (boolean) SPUtil.get(mContext, Constant.ISLOGIN, false);
            String tokenValue = (String) SPUtil.get(mContext, Constant.TOKENVALUE, "");
            // The token is copied into the app state before the branch, so it is set even when
            // login opens instead.
            WXApp.instance.tokenValue = tokenValue;
            if (msg.what == 0) {
                if (EmptyUtil.isNotEmpty(username) && isLogin && EmptyUtil.isNotEmpty(tokenValue)) {
                    goTo(0);
                } else {
                    gotoLogin();
                }
            } else if (msg.what == 1) {
                if (EmptyUtil.isNotEmpty(username) && isLogin && EmptyUtil.isNotEmpty(tokenValue)) {
                    goTo(1);
                } else {
                    gotoLogin();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the app already has a task and the launcher starts this activity again, it finishes
        // at once. This stops a second splash from stacking on top of the running screens.
        // super.onCreate still runs afterward.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
        }
        super.onCreate(savedInstanceState);

        // Hides both the status and navigation bars for the splash.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_MAIN.equals(action)) {
            // A normal launcher start always takes the main-screen path.
            handler.sendEmptyMessageDelayed(0, 800);
        } else if (Intent.ACTION_VIEW.equals(action)) {
            String scheme = intent.getScheme();
            Uri uri = intent.getData();
            // A view intent with no scheme or no data falls back to the main-screen path.
            if (TextUtils.isEmpty(scheme) || uri == null) {
                handler.sendEmptyMessageDelayed(0, 800);
            } else {
                // Only this scheme sends message 1, so goTo(1) can rely on getData() being
                // non-null. Any other scheme is treated as a normal launch. An intent whose action
                // is neither MAIN nor VIEW posts no message.
                if (scheme.equals("wxsuperviseclass")) {
                    handler.sendEmptyMessageDelayed(1, 800);
                } else {
                    handler.sendEmptyMessageDelayed(0, 800);
                }
            }
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * token 刷新接口
     */
    private void refreshToken(int type) {
        if (!PackageUtil.isNetWork(this)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            gotoLogin();
            return;
        }
        WXClient.refreshToken()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//转换到主线程
                .subscribe(s -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "refreshToken 接口返回：" + s);
                    ResultBean bean = JSON.parseObject(s, ResultBean.class);
                    if (bean.getCode() == 1) {
                        RefreshTokenResp resp = JSON.parseObject(s, RefreshTokenResp.class);
                        WXApp.instance.tokenValue = resp.getData();
                        WXApp.instance.userName = (String) SPUtil.get(mContext, Constant.USERNAME, "");
                        WXApp.instance.avatar = (String) SPUtil.get(mContext, Constant.AVATAR, "");
                        WXApp.instance.name = (String) SPUtil.get(mContext, Constant.NAME, "");
                        WXApp.instance.userId = (String) SPUtil.get(mContext, Constant.USERID, "");
                        WXApp.instance.schoolId = (String) SPUtil.get(mContext, Constant.SCHOOLID, "");
                        WXApp.instance.schoolName = (String) SPUtil.get(mContext, Constant.SCHOOLNAME, "");
                        SPUtil.put(mContext, Constant.TOKENVALUE, WXApp.instance.tokenValue);
                        if (type == 0) {
                            startActivity(new Intent(mContext, MainActivity.class));
                        } else if (type == 1) {
                            Uri uri = getIntent().getData();
                            int liveType = Integer.parseInt(uri.getQueryParameter("liveType")) ;
                            String curriculumId = uri.getQueryParameter("curriculumId");
                            String roomId = uri.getQueryParameter("roomId");
                            Intent mIntent = new Intent(mContext, ClassDetailsActivity.class);
                            mIntent.putExtra("liveType",liveType);
                            mIntent.putExtra("curriculumId",curriculumId);
                            mIntent.putExtra("roomId",roomId);
                            startActivity(mIntent);
                        }
                        finish();
                    } else if (bean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        gotoLogin();
                        tokenLose();
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                        gotoLogin();
                    }
                }, throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                    gotoLogin();
                });
    }

    private void goTo(int type) {
        // All profile fields fall back to empty strings when nothing is stored. They are set
        // before either screen starts.
        WXApp.instance.tokenValue = (String) SPUtil.get(mContext, Constant.TOKENVALUE, "");
        WXApp.instance.userName = (String) SPUtil.get(mContext, Constant.USERNAME, "");
        WXApp.instance.avatar = (String) SPUtil.get(mContext, Constant.AVATAR, "");
        WXApp.instance.name = (String) SPUtil.get(mContext, Constant.NAME, "");
        WXApp.instance.userId = (String) SPUtil.get(mContext, Constant.USERID, "");
        WXApp.instance.schoolId = (String) SPUtil.get(mContext, Constant.SCHOOLID, "");
        WXApp.instance.schoolName = (String) SPUtil.get(mContext, Constant.SCHOOLNAME, "");
        if (type == 0) {
            startActivity(new Intent(mContext, MainActivity.class));
        } else if (type == 1) {
            // Query parameters that are missing come back as null and are passed on that way,
            // except liveType and objectType.
            Uri uri = getIntent().getData();
            String liveTypeStr = uri.getQueryParameter("liveType");
            // liveType defaults to 0. For example, a missing value gives 0, "2" gives 2, and "abc"
            // hits NumberFormatException and gives 0.
            int liveType = 0 ;
            if(EmptyUtil.isEmpty(liveTypeStr)){
                liveType = 0 ;
            }else{
                try {
                    liveType =    Integer.parseInt(liveTypeStr) ;
                } catch (NumberFormatException e) {
                    liveType = 0 ;
                }
            }
            String curriculumId = uri.getQueryParameter("curriculumId");
            String roomId = uri.getQueryParameter("roomId");
            String objectType = uri.getQueryParameter("objectType");
            Intent mIntent = new Intent(mContext, ClassDetailsActivity.class);
            mIntent.putExtra("liveType",liveType);
            mIntent.putExtra("curriculumId",curriculumId);
            mIntent.putExtra("roomId",roomId);
            // The objectType extra is added only when the parameter parses as an int. An empty or
            // unparseable value leaves the extra unset, and a parse failure is only printed.
            if(EmptyUtil.isNotEmpty(objectType)){
                try {
                    mIntent.putExtra("objectType",Integer.parseInt(objectType));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            startActivity(mIntent);

        }
        // Finishing removes the splash from the back stack, so Back from the new screen does not
        // return here.
        finish();
    }

    /**
     * Opens login and finishes the splash. It is used whenever the stored account, login flag or
     * token is missing.
     */
    private void gotoLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
