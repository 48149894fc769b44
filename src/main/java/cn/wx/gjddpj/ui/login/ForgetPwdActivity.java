/*
 * Runs a two-step password reset screen. In step one the user enters a phone number and requests a
 * code: getCode validates the number, then checkAccountExits asks the server whether the number is
 * registered, and if it is, starts a 60-second button countdown and calls sendSms. Confirming in
 * step one calls checkSms, and on success the isStep1 flag flips so setStepStatus shows the
 * password fields. Confirming in step two calls forgetPwd, which sends the code, new password and
 * phone number together and closes the screen on success. Text watchers enable the confirm button
 * according to field lengths and the current step.
 */
package cn.wx.gjddpj.ui.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.CheckAccountExitsResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.databinding.ActivityForgetpwdBinding;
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

public class ForgetPwdActivity extends BaseActivity<ActivityForgetpwdBinding> {

    /**
     * Selects which panel is shown and what the confirm button and back actions do; setStepStatus
     * must be called after each change so the views match it.
     */
    private boolean isStep1 = true; //true-步骤一  false-步骤二
    /**
     * Stays null until a registered number starts the countdown, so onDestroy checks for null
     * before cancelling.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        viewBinding.layBar.tvBarTitle.setText(getString(R.string.wangjimima));
        // Each call to initData starts in step one, whatever value the field held before.
        isStep1 = true;

        viewBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fewer than 11 characters disables both buttons. At 11 or more the code button
                // turns on, but confirm also needs a 4-character code, e.g. phone "13800000000"
                // with code "123" leaves confirm off.
                if (s.length() < 11) {
                    viewBinding.tvGetCode.setEnabled(false);
                    viewBinding.btnConfirm.setEnabled(false);
                } else {
                    viewBinding.tvGetCode.setEnabled(true);
                    // Requires exactly 4 code characters here, while the code watcher below
                    // accepts 4 or more when it checks its own length.
                    viewBinding.btnConfirm.setEnabled(viewBinding.etCode.getText().length() == 4);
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
                // Only acts in step one, so typing in the code field cannot change the button
                // while the password panel is showing.
                if(isStep1){
                    if (s.length() < 4) {
                        viewBinding.btnConfirm.setEnabled(false);
                    } else {
                        viewBinding.btnConfirm.setEnabled(viewBinding.etPhone.getText().length() == 11);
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
                // In step two, confirm turns on only when both password fields hold at least 6
                // characters; whether they match is checked later in forgetPwd.
                if(!isStep1){
                    if (s.length() < 6) {
                        viewBinding.btnConfirm.setEnabled(false);
                    } else {
                        viewBinding.btnConfirm.setEnabled(viewBinding.etPwdAgin.getText().length() >= 6);
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.etPwdAgin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!isStep1){
                    if (s.length() < 6) {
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

        // Applies the initial step-one layout before any input arrives.
        setStepStatus();
    }

    @Override
    public void onBackPressed() {
        // From step two, back returns to step one rather than leaving; the entered phone and code
        // stay in their fields because that panel is only hidden.
        if(isStep1)
            finish();
        else{
            isStep1 = true;
            setStepStatus();
        }
    }


    @Override
    public void setListener() {
        viewBinding.layBar.tvBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed so the toolbar back button and the system back key behave
                // the same.
                if(isStep1)
                    finish();
                else{
                    isStep1 = true;
                    setStepStatus();
                }
            }
        });
        viewBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        viewBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button submits the code check in step one and the password reset in
                // step two.
                if(isStep1)
                    checkSms();
                else
                    forgetPwd();
            }
        });

    }


    /**
     * Shows one panel and hides the other with GONE, so the hidden panel takes no layout space,
     * and relabels the confirm button to match.
     */
    private void setStepStatus(){
        if(isStep1){
            viewBinding.llStep1.setVisibility(View.VISIBLE);
            viewBinding.llStep2.setVisibility(View.GONE);
            viewBinding.btnConfirm.setText(getString(R.string.xiayibu));
        }else{
            viewBinding.llStep1.setVisibility(View.GONE);
            viewBinding.llStep2.setVisibility(View.VISIBLE);
            viewBinding.btnConfirm.setText(getString(R.string.wancheng));
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Checks run in order (empty, format, network), and the first failure shows its toast and
        // stops. Only a number that passes all three reaches the server.
        String mobile = viewBinding.etPhone.getText().toString();
        if (EmptyUtil.isEmpty(mobile)) {
            ToastUtils.showToast(mContext, getString(R.string.qingshurushoujihao));
            return;
        }

        if (!PackageUtil.isMobileNO(mobile)) {
            ToastUtils.showToast(mContext, getString(R.string.inputokphone));
            return;
        }

        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.nonet));
            return;
        }

        // The registration check comes before the SMS request, and sendSms is only reached from
        // its success branch.
        checkAccountExits(mobile);

    }


    // 获取验证码按钮倒计时
    private void setButtonCountDownTimerReg() {
        viewBinding.tvGetCode.setBackgroundResource(R.drawable.bg_theme_unable);
        // The clickable flag acts as a guard: while a countdown runs the button is not clickable,
        // so no second timer is created over the first.
        if (viewBinding.tvGetCode.isClickable()) {
            viewBinding.tvGetCode.setClickable(false);
            viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.theme));
            viewBinding.tvGetCode.setBackgroundResource(R.drawable.bg_theme_unable);
            // Counts down 60000 ms in 1000 ms ticks. Integer division truncates, so 59400 ms left
            // shows as 59s.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int secondsLeft = (int) (millisUntilFinished / 1000);
                    viewBinding.tvGetCode.setText(getResources().getString(R.string.chongxinhuoqu) + "(" + secondsLeft + "s)");
                }

                @Override
                public void onFinish() {
                    // Restores the original label, colours and background, and makes the button
                    // clickable again so another code can be requested.
                    viewBinding.tvGetCode.setText(getString(R.string.huoquyanzhengma));
                    viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.white));
                    viewBinding.tvGetCode.setBackgroundResource(R.drawable.bg_theme_status);
                    viewBinding.tvGetCode.setClickable(true);
                }
            }.start();
        }
    }

    private void sendSms(String phone) {

        // Runs the request on the IO scheduler and delivers the result on the main thread, so the
        // lambdas can touch views directly.
        WXClient.sendSms(phone)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "sendSms 接口返回：" + s);
                    ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                    // A code of 1 counts as success; any other code shows the message returned by
                    // the server.
                    if (resultBean.getCode() == 1) {
                        ToastUtils.showToast(mContext, getString(R.string.yanzhengmafasongchenggong));
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }

                }, e -> {
                    closeLoadingDialog(this);
                    // Network or parsing errors arrive here, and the exception message is shown
                    // as-is.
                    ToastUtils.showToast(this, e.getMessage());
                });


    }

    private void checkSms() {
        String phone = viewBinding.etPhone.getText().toString();
        String code = viewBinding.etCode.getText().toString();

        if (EmptyUtil.isEmpty(phone)) {
            ToastUtils.showToast(mContext, getString(R.string.qingshurushoujihao));
            return;
        }

        if (!PackageUtil.isMobileNO(phone)) {
            ToastUtils.showToast(mContext, getString(R.string.inputokphone));
            return;
        }

        if (EmptyUtil.isEmpty(code)) {
            ToastUtils.showToast(mContext, getString(R.string.qingshuruyanzhengma));
            return;
        }

        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }

        // The dialog is closed in both the success and the error callback, so it does not stay
        // open after a failed request.
        showLoadingDialog(this, getString(R.string.qingqiuzhong));
        WXClient.checkSms(phone, code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "checkSms 接口返回：" + s);
                    ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        // Moves to the password panel only after the server accepts the code. A
                        // rejected code keeps step one and shows a fixed error string rather than
                        // the server message.
                        isStep1 = false;
                        setStepStatus();
                    } else {
                        ToastUtils.showToast(this,getString(R.string.yanzhengmacuowu) );
                    }

                }, e -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(this, e.getMessage());
                });


    }


    private void forgetPwd() {

        String pwd = viewBinding.etPwd.getText().toString();
        String confirmPassword = viewBinding.etPwdAgin.getText().toString();


        // Checks that the two fields match before applying the password rule, so a mismatch
        // reports the mismatch error even when both entries also break the rule.
        if (!pwd.equals(confirmPassword)) {
            ToastUtils.showToast(mContext, getString(R.string.twoinputerr));
            return;
        }

        if (!PwdCheckUtil.checkPassword(pwd)) {
            ToastUtils.showToast(mContext, getString(R.string.mimaguize));
            return;
        }

        showLoadingDialog(this, getString(R.string.qingqiuzhong));

        // The code and phone are read again from the step-one fields, which still hold their
        // values because going to step two only hides that panel. The argument order is code,
        // password, phone.
        WXClient.forgetPwd(viewBinding.etCode.getText().toString(), pwd, viewBinding.etPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "forgetPwd 接口返回：" + s);
                    ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        ToastUtils.showToast(mContext, getString(R.string.mimaxiugaichenggong));
                        // Closing the activity on success returns the user to the previous screen;
                        // on failure the screen stays in step two so the user can retry.
                        finish();

                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }

                }, e -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, e.getMessage());
                });
    }


    /**
     * 检查手机号是否已经注册
     */
    private void checkAccountExits(String phone) {
        // Closes the loading dialog in both callbacks; a success then leads either to the
        // countdown plus sendSms or to a toast saying the number is not found.
        showLoadingDialog(this, getString(R.string.qingqiuzhong));

        WXClient.checkAccountExits(phone)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "checkAccountExits 接口返回：" + s);
                    ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        // The same response is parsed a second time into a typed class to read its
                        // boolean data flag, which only happens once the generic code shows
                        // success.
                        CheckAccountExitsResp checkAccountExitsResp = JSON.parseObject(s, CheckAccountExitsResp.class);
                        if (checkAccountExitsResp.isData()) {
                            //已注册
                            setButtonCountDownTimerReg();
                            //发送验证码
                            sendSms(phone);
                        } else {
                            //未注册
                            ToastUtils.showToast(mContext, getString(R.string.shoujihaobucunzai));
                        }
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }

                }, e -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(this, e.getMessage());
                });

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // the button views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
