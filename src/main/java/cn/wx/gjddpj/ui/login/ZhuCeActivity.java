/*
 * Drives a two-step sign-up screen. Step 1 collects phone, SMS code and password and registers the
 * account; step 2 takes a school code, resolves it to a school id and binds that id to the user.
 * The isStep1 flag, flipped only by setStepView, decides which text watchers act and what the
 * confirm button does. When isBing arrives true in the intent, initData moves straight to step 2
 * and the token and user id from the intent are used; otherwise step 2 first logs in with the
 * entered phone and password to obtain them. Each request runs on the io scheduler and is handled
 * on the main thread, parsing the JSON once as ResultBean for the code and again as the call's own
 * response type.
 */
package cn.wx.gjddpj.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.BindSchoolResp;
import cn.wx.gjddpj.bean.CheckAccountExitsResp;
import cn.wx.gjddpj.bean.GetSchoolInfoByCodeResp;
import cn.wx.gjddpj.bean.LoginResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.databinding.ActivityZhuceBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.PwdCheckUtil;
import cn.wx.gjddpj.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZhuCeActivity extends BaseActivity<ActivityZhuceBinding> {

    /**
     * True while the step-1 fields are shown; setStepView inverts it, so each call swaps steps.
     */
    private boolean isStep1 = true;
    /**
     * Read once from the intent in initData; it also decides whether getSchoolInfoByCode opens its
     * own loading dialog.
     */
    private boolean isBing = false;
    /**
     * Filled only when isBing is true; otherwise step 2 takes these values from the login response
     * instead.
     */
    private String tokenValue,userId;
    /**
     * Null until the first countdown starts; kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Reads the intent, styles the status bar and attaches watchers that enable or disable
     * tvGetCode and btnConfirm as the user types. Each watcher checks isStep1 first, so fields
     * hidden on the other step never change the buttons.
     */
    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        // Defaults to false when the extra is absent, so a plain launch starts at step 1.
        isBing = getIntent().getBooleanExtra("isBing", false);
        if (isBing) {
            tokenValue = getIntent().getStringExtra("tokenValue");
            userId = getIntent().getStringExtra("userId");
        }
        viewBinding.layBar.tvBarTitle.setText(isBing ? getString(R.string.bangdingdanwei) : getString(R.string.zhanghaozhuce));
        // isStep1 starts true, so one setStepView call lands on step 2, which also overwrites the
        // title set just above.
        if (isBing) {
            setStepView();
        }

        viewBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isStep1) {
                    int phoneLength = s.length();
                    // Fewer than 11 characters disables both buttons; at 11 or more the code
                    // button enables and confirm follows the code field alone, e.g. an 11-digit
                    // phone plus code "1234" enables confirm without looking at the password.
                    if (phoneLength < 11) {
                        viewBinding.tvGetCode.setEnabled(false);
                        viewBinding.btnConfirm.setEnabled(false);
                    } else {
                        viewBinding.tvGetCode.setEnabled(true);
                        viewBinding.btnConfirm.setEnabled(viewBinding.etCode.getText().length() == 4);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isStep1) {
                    int codeLength = s.length();
                    // A code shorter than 4 disables confirm; at 4 or more, confirm depends on the
                    // password having at least 6 characters.
                    if (codeLength < 4) {
                        viewBinding.btnConfirm.setEnabled(false);
                    } else {
                        viewBinding.btnConfirm.setEnabled(viewBinding.etPwd.getText().length() >= 6);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isStep1) {
                    int pwdLength = s.length();
                    // A password under 6 characters disables confirm; otherwise confirm needs a
                    // code of exactly 4 characters, so a 5-character code keeps it off from this
                    // watcher.
                    if (pwdLength < 6) {
                        viewBinding.btnConfirm.setEnabled(false);
                    } else {
                        viewBinding.btnConfirm.setEnabled(viewBinding.etCode.getText().length() == 4);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.etXuexiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On step 2 the school code field alone decides: any non-empty text enables
                // confirm.
                if (!isStep1) {
                    viewBinding.btnConfirm.setEnabled(viewBinding.etXuexiao.getText().length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Wires the two rule links, the back button, the code button and the confirm button, whose
     * action depends on the current step.
     */
    @Override
    public void setListener() {

        // Both links open UserRuleActivity; the boolean extra isRule is true here and false for
        // the tvYinsi link.
        viewBinding.tvRule.setOnClickListener((v) -> {
            Intent ruleIntent = new Intent(mContext, UserRuleActivity.class);
            ruleIntent.putExtra("isRule", true);
            startActivity(ruleIntent);
        });

        viewBinding.tvYinsi.setOnClickListener((v) -> {
            Intent yinsiIntent = new Intent(mContext, UserRuleActivity.class);
            yinsiIntent.putExtra("isRule", false);
            startActivity(yinsiIntent);
        });

        viewBinding.layBar.tvBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        // On step 2 in bind mode, the token from the intent is used directly. After a fresh
        // registration there is no token yet, so it logs in first with login type "1" and the
        // phone and password just entered.
        viewBinding.btnConfirm.setOnClickListener((v) -> {
            if (isStep1) {
                zhuce();
            } else {
                if (isBing) {
                    getSchoolInfoByCode(tokenValue, userId);
                } else {
                    userLogin("1", viewBinding.etPhone.getText().toString(), viewBinding.etPwd.getText().toString());
                }
            }
        });
    }

    /**
     * Swaps every step-specific view in one place: title, step-1 block, school field, rule row and
     * confirm label. One transition must call it exactly once, since each call inverts isStep1 and
     * a second call would swap back.
     */
    private void setStepView() {
        isStep1 = !isStep1;
        if (isStep1) {
            viewBinding.layBar.tvBarTitle.setText(getString(R.string.zhanghaozhuce));
            viewBinding.llStep1.setVisibility(View.VISIBLE);
            viewBinding.etXuexiao.setVisibility(View.GONE);
            viewBinding.llRule.setVisibility(View.VISIBLE);
            viewBinding.btnConfirm.setText(getResources().getString(R.string.xiayibu));
        } else {
            viewBinding.layBar.tvBarTitle.setText(getString(R.string.bangdingdanwei));
            viewBinding.llStep1.setVisibility(View.GONE);
            viewBinding.etXuexiao.setVisibility(View.VISIBLE);
            viewBinding.llRule.setVisibility(View.GONE);
            viewBinding.btnConfirm.setText(getResources().getString(R.string.wancheng));
        }
    }

    /**
     * Checks the password rule and the rule checkbox locally before any request; either failing
     * shows a toast and sends nothing.
     */
    private void zhuce() {
        String pwd = viewBinding.etPwd.getText().toString();
        if (!PwdCheckUtil.checkPassword(pwd)) {
            ToastUtils.showToast(mContext, getString(R.string.mimaguize));
            return;
        }
        if (!viewBinding.cbRule.isChecked()) {
            ToastUtils.showToast(mContext, getString(R.string.gouxuanrule));
            return;
        }
        showLoadingDialog(this, getString(R.string.qingqiuzhong));
        // Sends phone, code and password to WXClient.register; only response code 1 moves the
        // screen to step 2, and any other code shows the server message while staying on step 1.
        WXClient.register(viewBinding.etPhone.getText().toString(), viewBinding.etCode.getText().toString(),pwd)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "register 接口返回：" + result);
                    ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        setStepView();
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }

    /**
     * Validates the phone in three stages, empty, format and network, stopping at the first
     * failure with its own toast before the account check runs.
     */
    private void getCode() {
        String phone = viewBinding.etPhone.getText().toString();
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtils.showToast(mContext, getString(R.string.qingshurushoujihao));
            return;
        }
        if (!PackageUtil.isMobileNO(phone)) {
            ToastUtils.showToast(mContext, getString(R.string.inputokphone));
            return;
        }
        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        //验证手机号是否已被注册
        checkAccountExits(phone);
    }

    /**
     * Shows the loading dialog and asks the server about the phone. Code 1 with a true data flag
     * shows a message and closes the screen; code 1 with a false flag starts the countdown and
     * requests the SMS; any other code shows the server message.
     */
    private void checkAccountExits(String phone) {
        showLoadingDialog(this, getString(R.string.qingqiuzhong));
        WXClient.checkAccountExits(phone).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "checkAccountExits 接口返回：" + result);
                    ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        CheckAccountExitsResp checkAccountExitsResp = JSON.parseObject(result, CheckAccountExitsResp.class);
                        if (checkAccountExitsResp.isData()) {
                            ToastUtils.showToast(mContext, getString(R.string.shoujihaoyizhuceqingdenglu));
                            finish();
                        } else {
                            // 发送短信
                            setButtonCountDownTimerReg();
                            // The countdown begins before sendSms reports back, so it runs even if
                            // sending the SMS fails.
                            sendSms(phone);
                        }
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });

    }

    /**
     * Reports the send result with a toast only; nothing is retried, and the countdown started by
     * the caller keeps running either way.
     */
    private void sendSms(String phone) {
        WXClient.sendSms(phone).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "sendSms 接口返回：" + result);
                    ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        ToastUtils.showToast(mContext, getString(R.string.yanzhengmafasongchenggong));
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }

    /**
     * Locks tvGetCode for 60 seconds with a per-second label, then restores its text, colour,
     * background and clickability when the time runs out.
     */
    private void setButtonCountDownTimerReg() {
        viewBinding.tvGetCode.setBackgroundResource(R.drawable.bg_theme_unable);
        // Because clicking is switched off here, a second call while a countdown runs changes only
        // the background and starts no new timer.
        if (viewBinding.tvGetCode.isClickable()) {
            viewBinding.tvGetCode.setClickable(false);
            final int countTime = 60;
            viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.theme));
            viewBinding.tvGetCode.setBackgroundResource(R.drawable.bg_theme_unable);
            // 60 * 1000 gives 60,000 ms in total, with one tick every 1,000 ms.
            countDownTimer = new CountDownTimer(countTime * 1000, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Integer division truncates, so 4,999 ms left shows as 4s.
                    int time = (int) (millisUntilFinished / 1000);
                    viewBinding.tvGetCode.setText(getResources().getString(R.string.chongxinhuoqu) + "(" + time + "s)");
                }

                @Override
                public void onFinish() {
                    viewBinding.tvGetCode.setText(getString(R.string.huoquyanzhengma));
                    viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.white));
                    viewBinding.tvGetCode.setBackgroundResource(R.drawable.bg_theme_status);
                    viewBinding.tvGetCode.setClickable(true);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Logs in with the given type and credentials after a network check; on success it passes the
     * token value and user id from the response straight into getSchoolInfoByCode.
     */
    private void userLogin(String loginType,String userName, String pwd) {
        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        showLoadingDialog(this, getString(R.string.qingqiuzhong));
        WXClient.userLogin(loginType,userName, pwd).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    closeLoadingDialog(this);
                    ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                    // the login response carries the session token, so only the code is logged
                    LogUtils.e("hwksss", "userLogin 接口返回：" + resultBean.getCode());
                    // Code 0 and NetConfig.HTTP_CODE_PWD_ERROR get their own local messages; any
                    // other code that is not 1 shows the server's message.
                    if (resultBean.getCode() == 1) {
                        LoginResp loginResp = JSON.parseObject(result, LoginResp.class);

                        // 绑定学校
                        getSchoolInfoByCode(loginResp.getData().getCustomToken().getTokenValue(),loginResp.getData().getUserInfoVo().getUserId());
                    } else if (resultBean.getCode() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.zhanghaobucunzai));
                    } else if (resultBean.getCode() == NetConfig.HTTP_CODE_PWD_ERROR) {
                        ToastUtils.showToast(mContext, getString(R.string.mimacuowu));
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    closeLoadingDialog(this);
                    // PackageUtil.isNetError on the throwable message picks between a fixed local
                    // message and the raw message.
                    if (PackageUtil.isNetError(throwable.getMessage())) {
                        ToastUtils.showToast(mContext, getString(R.string.dizhijiaoyanshibai));
                    } else {
                        ToastUtils.showToast(mContext, throwable.getMessage());
                    }

                });
    }

    /**
     * Looks up the school by the text in etXuexiao using the given token, then binds the returned
     * id.
     */
    private void getSchoolInfoByCode(String token,String userId) {
        // Only the isBing path opens a dialog here; on the other path this method runs from
        // userLogin's success handler.
        if (isBing) {
            showLoadingDialog(this, getString(R.string.qingqiuzhong));
        }
        WXClient.getSchoolInfoByCode(token,viewBinding.etXuexiao.getText().toString())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "getSchoolInfoByCode 接口返回：" + result);
                    ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        GetSchoolInfoByCodeResp schoolInfoByCodeResp = JSON.parseObject(result, GetSchoolInfoByCodeResp.class);
                        // An empty data field shows a toast and stops; only a non-empty one leads
                        // to bindSchool with its id.
                        if (EmptyUtil.isEmpty(schoolInfoByCodeResp.getData())) {
                            ToastUtils.showToast(mContext, getString(R.string.gaixuexiaobucunzai));
                        } else {
                            // 绑定学校ID
                            bindSchool(token, userId, schoolInfoByCodeResp.getData().getId());
                        }
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });

    }

    /**
     * Binds schoolId to the user with the token; WXClient.bindSchool receives them as token,
     * schoolId, userId, not in this method's parameter order.
     */
    private void bindSchool(String token,String userId,String schoolId) {
        WXClient.bindSchool(token,schoolId,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "bindSchool 接口返回：" + result);
                    ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                    // Success needs both code 1 and a true data flag; only then does the screen
                    // show a toast and finish. A false flag shows the response message and keeps
                    // the screen open for another try.
                    if (resultBean.getCode() == 1) {
                        BindSchoolResp bindSchoolResp = JSON.parseObject(result, BindSchoolResp.class);
                        if (bindSchoolResp.isData()) {
                            ToastUtils.showToast(mContext, getString(R.string.dengdaishenkezhong));
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, bindSchoolResp.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }

    /**
     * Cancels a running countdown so its onTick and onFinish stop touching the views after the
     * activity is destroyed; the null check covers a countdown that never started.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
