/*
 * Drives a login screen with two modes, account plus password or phone plus a four-character SMS
 * code, switched by isPwdLogin. Text watchers on the four fields keep btnConfirm and tvGetCode
 * enabled only while the active mode's length rules hold. Requesting a code first asks the server
 * whether the phone exists, then starts a 60-second countdown and sends the SMS. Confirming in
 * code mode verifies the code with the server before logging in. A successful login stores user
 * fields on WXApp.instance and in SPUtil, then fetches the user's schools: none opens registration
 * in binding mode, one is taken directly, several are offered in a picker.
 */
package cn.wx.gjddpj.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.bean.CheckAccountExitsResp;
import cn.wx.gjddpj.bean.GetSchoolResp;
import cn.wx.gjddpj.bean.LoginResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.databinding.ActivityLoginBinding;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.main.MainActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.PwdCheckUtil;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.utils.SoftKeyBoardListener;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.view.pickview.builder.OptionsPickerBuilder;
import cn.wx.view.pickview.listener.OnOptionsSelectListener;
import cn.wx.view.pickview.view.OptionsPickerView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Only the tvLoginType click handler flips this, and every text watcher checks it first, so
     * edits in the hidden mode's fields never change btnConfirm.
     */
    private boolean isPwdLogin = true;//true密码登录 false验证码登录
    /**
     * Stays null until a code is requested for a phone the server reports as existing; onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Only the password-mode fields are prefilled from SPUtil. Unlike the text watchers, the check
     * that enables btnConfirm here has no six-character minimum for the password.
     */
    @Override
    public void initData() {
        //修改状态栏字体颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        viewBinding.titlebar.tvBarBack.setVisibility(View.GONE);
        viewBinding.titlebar.tvBarTitle.setText(getString(R.string.mimadenglu));
        String account = (String) SPUtil.get(mContext, Constant.LOGINACCOUNT ,"");
        String password = (String) SPUtil.get(mContext, Constant.PASSWORD ,"");

        if (EmptyUtil.isNotEmpty(account)){
            viewBinding.etAccount.setText(account);
        }
        if (EmptyUtil.isNotEmpty(password)){
            viewBinding.etPwd.setText(password);
        }
        if (EmptyUtil.isNotEmpty(account) && EmptyUtil.isNotEmpty(password)){
            viewBinding.btnConfirm.setEnabled(true);
        }

    }

    @Override
    public void setListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

            }

        });
        viewBinding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isPwdLogin){
                    // Password mode needs a non-empty account and a password of at least 6
                    // characters. The password is read from its view because s holds only this
                    // field's text. For example, account "a" with password "12345" stays disabled,
                    // and one more password character enables it.
                    viewBinding.btnConfirm.setEnabled((s.length()>0) ? (viewBinding.etPwd.getText().length()>=6) : false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        viewBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isPwdLogin){
                    // Same rule as the account watcher with the roles swapped: s is now the
                    // password and the account is read from its view.
                    viewBinding.btnConfirm.setEnabled((s.length()>=6) ? (viewBinding.etAccount.getText().length()>0) : false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        viewBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isPwdLogin){
                    // Fewer than 11 characters disables both tvGetCode and btnConfirm. For
                    // example, 10 digits disables both, while 11 digits with code "1234" enables
                    // both.
                    if (s.length() < 11){
                        viewBinding.tvGetCode.setEnabled(false);
                        viewBinding.btnConfirm.setEnabled(false);
                    }else {
                        viewBinding.tvGetCode.setEnabled(true);
                        viewBinding.btnConfirm.setEnabled((viewBinding.etCodeLogin.getText().length()==4) ? true:false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        viewBinding.etCodeLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isPwdLogin){
                    // A code of 4 or more characters enables btnConfirm only when the phone field
                    // holds exactly 11 characters.
                    if (s.length()<4){
                        viewBinding.btnConfirm.setEnabled(false);
                    }else {
                        viewBinding.btnConfirm.setEnabled((viewBinding.etPhone.getText().length() == 11) ? true : false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The watchers ignore edits made while their mode was hidden. Switching mode therefore
        // swaps the visible panels and recomputes tvGetCode and btnConfirm from the current field
        // contents.
        viewBinding.tvLoginType.setOnClickListener(view -> {
            isPwdLogin = !isPwdLogin;
            if (isPwdLogin){
                viewBinding.titlebar.tvBarTitle.setText(getString(R.string.mimadenglu));
                viewBinding.tvLoginType.setText(R.string.duanxinyanzhengmadenglu);
                viewBinding.llMima.setVisibility(View.VISIBLE);
                viewBinding.llYzmLogin.setVisibility(View.GONE);
                if (viewBinding.etAccount.getText().length()>0 && viewBinding.etPwd.getText().length()>=6){
                    viewBinding.btnConfirm.setEnabled(true);
                }else {
                    viewBinding.btnConfirm.setEnabled(false);
                }
                viewBinding.etAccount.requestFocus();
            }else {
                viewBinding.titlebar.tvBarTitle.setText(getString(R.string.duanxinyanzhengmadenglu));
                viewBinding.tvLoginType.setText(R.string.mimadenglu);
                viewBinding.llMima.setVisibility(View.GONE);
                viewBinding.llYzmLogin.setVisibility(View.VISIBLE);
                // Enabled state is separate from the clickable flag that the countdown clears.
                // setButtonCountDownTimerReg checks only that clickable flag before it starts a
                // timer.
                viewBinding.tvGetCode.setEnabled(((viewBinding.etPhone.getText().length() == 11)) ? true : false);
                if ((viewBinding.etPhone.getText().length() == 11) && (viewBinding.etCodeLogin.getText().length()==4)){
                    viewBinding.btnConfirm.setEnabled(true);
                }else {
                    viewBinding.btnConfirm.setEnabled(false);
                }
                viewBinding.etPhone.requestFocus();
            }
        });
        viewBinding.tvGetCode.setOnClickListener(view -> getCode());
        viewBinding.btnConfirm.setOnClickListener(view -> {
            doLogin();
        });
        viewBinding.tvForgetpwd.setOnClickListener(view -> startActivity(new Intent(mContext , ForgetPwdActivity.class)));
        viewBinding.tvRule.setOnClickListener(view -> {
            Intent intent = new Intent(mContext , UserRuleActivity.class);
            // tvRule and tvYinsi open the same activity and differ only in the isRule extra, true
            // here and false below.
            intent.putExtra("isRule" , true);
            startActivity(intent);
        });
        viewBinding.tvYinsi.setOnClickListener(view -> {
            Intent intent = new Intent(mContext , UserRuleActivity.class);
                intent.putExtra("isRule" , false);
                startActivity(intent);
        });
        viewBinding.tvSyh.setOnClickListener(view -> startActivity(new Intent(mContext , SyhActivity.class)));
        // Plain registration: isBing is false, so gotoZCPage adds no token or userId extras.
        viewBinding.tvZhzc.setOnClickListener(view -> gotoZCPage(false));
    }
    /**
     * Opens ZhuCeActivity. With isBing true, as getSchool uses it, it also passes the tokenValue
     * and userId that userLogin put on WXApp.instance, so those must be set first. The 50 ms sleep
     * blocks the calling thread after the keyboard is hidden. An interrupt is rethrown unchecked.
     */
    private void gotoZCPage(boolean isBing){
        PackageUtil.hintKeyboard(this);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        Intent intent = new Intent(mContext , ZhuCeActivity.class);
        intent.putExtra("isBing" , isBing);
        if (isBing){
            intent.putExtra("tokenValue" , WXApp.instance.tokenValue);
            intent.putExtra("userId" , WXApp.instance.userId);
        }
        startActivity(intent);
    }
    /**
     * Checks the phone locally (empty, then PackageUtil.isMobileNO, then network), stopping at the
     * first failure with a toast. Only then does it ask the server whether the account exists; the
     * SMS itself is sent from checkAccountExits.
     */
    private void getCode(){
        String phone = viewBinding.etPhone.getText().toString();
        if(EmptyUtil.isEmpty(phone)) {
            ToastUtils.showToast(mContext,  getString(R.string.qingshurushoujihao));
            return;
        }
        if (!PackageUtil.isMobileNO(phone)){
            ToastUtils.showToast(mContext,  getString(R.string.inputokphone));
            return;
        }
        if (!PackageUtil.isNetWork(this)){
            ToastUtils.showToast(mContext , getString(R.string.nonet));
            return;
        }
        checkAccountExits(phone);
    }

    /**
     * Validation fails fast with one toast per failure, in this order: the mode's own fields, the
     * cbRule checkbox, then network. All four fields are read in either mode, but each mode
     * validates only its own pair.
     */
    private void  doLogin(){
        PackageUtil.hintKeyboard(this);
        String account = viewBinding.etAccount.getText().toString();
        String password = viewBinding.etPwd.getText().toString();
        String phone = viewBinding.etPhone.getText().toString();
        String code = viewBinding.etCodeLogin.getText().toString();
        if (isPwdLogin ){
            if(EmptyUtil.isEmpty(account)) {
                ToastUtils.showToast(mContext,  getString(R.string.qingshuruzhanghao));
                return;
            }
            if(EmptyUtil.isEmpty(password)) {
                ToastUtils.showToast(mContext,  getString(R.string.inputpwd));
                return;
            }
            // Besides the six-character gate on btnConfirm, the password must also pass
            // PwdCheckUtil.checkPassword.
            if (!PwdCheckUtil.checkPassword(password)){
                ToastUtils.showToast(mContext,  getString(R.string.mimaguize));
                return;
            }
        }else {
            if(EmptyUtil.isEmpty(phone)) {
                ToastUtils.showToast(mContext,  getString(R.string.qingshurushoujihao));
                return;
            }
            if (!PackageUtil.isMobileNO(phone)){
                ToastUtils.showToast(mContext,  getString(R.string.inputokphone));
                return;
            }
            // Only emptiness is checked here. The watchers gate btnConfirm on the code's length,
            // and the server judges the code in checkSmsCode.
            if(EmptyUtil.isEmpty(code)) {
                ToastUtils.showToast(mContext,  getString(R.string.qingshuruyanzhengma));
                return;
            }
        }
        if (!viewBinding.cbRule.isChecked()){
            ToastUtils.showToast(mContext , getString(R.string.gouxuanrule));
            return;
        }
        if (!PackageUtil.isNetWork(this)){
            ToastUtils.showToast(mContext , getString(R.string.nonet));
            return;
        }

        // userLogin chooses between password and code from isPwdLogin itself, so the unused one
        // passed here is ignored. Code mode reaches userLogin only after checkSmsCode succeeds.
        if (isPwdLogin){
            userLogin(account , password , code);
        }else {
            checkSmsCode(phone , password , code);
        }
    }

    /**
     * Runs only after checkAccountExits reports that the phone exists. The isClickable guard stops
     * a second timer: clickable is cleared here and restored only in onFinish.
     */
    private void setButtonCountDownTimerReg() {
        viewBinding.tvGetCode.setBackgroundResource(R.drawable.bg_theme_unable);
        if (viewBinding.tvGetCode.isClickable()) {
            viewBinding.tvGetCode.setClickable(false);
            viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.theme));
            viewBinding.tvGetCode.setBackgroundResource(R.drawable.bg_theme_unable);
            // 60000 ms in 1000 ms ticks. Integer division truncates, so for example
            // millisUntilFinished 42300 shows 42s.
            countDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    int secondsLeft = (int) (millisUntilFinished / 1000);
                    viewBinding.tvGetCode.setText(getString(R.string.chongxinhuoqu) + "(" + secondsLeft + "s)");

                }

                @Override
                public void onFinish() {
                    // Restores the label, colours, background and clickability so a new code can
                    // be requested.
                    viewBinding.tvGetCode.setText(getString(R.string.huoquyanzhengma));
                    viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.white));
                    viewBinding.tvGetCode.setBackgroundResource(R.drawable.bg_theme_status);
                    viewBinding.tvGetCode.setClickable(true);
                }

            }.start();

        }
    }

    private void userLogin(String account , String password , String code){
        showLoadingDialog(this , getString(R.string.qingqiuzhong));
        // Sends type "1" with the password or "2" with the SMS code. isPwdLogin is read when this
        // method runs, which in code mode is after checkSmsCode's response arrives.
        WXClient.userLogin(isPwdLogin?"1":"2" , account ,isPwdLogin?  password : code).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    closeLoadingDialog(this);
                    // 响应中含有登录令牌，不写入日志
                    LogUtils.e("hwksss","userLogin 接口返回");
                    // The response is parsed twice: first as ResultBean to read the code, and,
                    // only when the code is 1, again as LoginResp for the user and token fields.
                    ResultBean bean = JSON.parseObject(response, ResultBean.class);
                    if(bean.getCode() == 1){
                        LoginResp loginResp = JSON.parseObject(response, LoginResp.class);
                        WXApp.instance.userName = loginResp.getData().getUserInfoVo().getUsername();
                        WXApp.instance.avatar = loginResp.getData().getUserInfoVo().getAvatar();
                        WXApp.instance.name = loginResp.getData().getUserInfoVo().getName();
                        WXApp.instance.userId = loginResp.getData().getUserInfoVo().getUserId();
                        WXApp.instance.tokenValue = loginResp.getData().getCustomToken().getTokenValue();
                        // 保存账号数据

                        SPUtil.put(mContext, Constant.LOGINACCOUNT , account);
                        // PASSWORD is stored empty, so the next initData prefills only the
                        // account. In code mode that account is the phone number passed from
                        // checkSmsCode.
                        SPUtil.put(mContext, Constant.PASSWORD , "");
                        SPUtil.put(mContext, Constant.USERNAME , WXApp.instance.userName);
                        SPUtil.put(mContext, Constant.AVATAR , WXApp.instance.avatar);
                        SPUtil.put(mContext, Constant.NAME , WXApp.instance.name);
                        SPUtil.put(mContext, Constant.USERID , WXApp.instance.userId);
                        SPUtil.put(mContext, Constant.TOKENVALUE , WXApp.instance.tokenValue);

                        // ISLOGIN is not written here; it is set only once showSelectSchoolPop
                        // settles on a school.
                        getSchool();
                    }else {
                        ToastUtils.showToast(mContext , bean.getMsg());
                    }
                },throwable -> {
                    closeLoadingDialog(this);
                    // Messages that PackageUtil.isNetError matches get a fixed toast; any other
                    // message is shown as received.
                    if (PackageUtil.isNetError(throwable.getMessage())){
                        ToastUtils.showToast(mContext , getString(R.string.dizhijiaoyanshibai));
                    }else {
                        ToastUtils.showToast(mContext , throwable.getMessage());
                    }
                });

    }

    /**
     * Reached only from userLogin's success path.
     */
    private void getSchool(){
        WXClient.getSchool().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss","getSchool 接口返回：" + response);
                    ResultBean bean = JSON.parseObject(response, ResultBean.class);
                    if(bean.getCode() == 1){
                        GetSchoolResp schoolResp = JSON.parseObject(response, GetSchoolResp.class);
                        List<GetSchoolResp.DataBean> list = schoolResp.getData();
                        // A null or empty list shows a toast and opens ZhuCeActivity with isBing
                        // true; this screen stays open.
                        if (list == null || list.size()==0){
                            ToastUtils.showToast(mContext , getString(R.string.qingbangdingdanweihouzaidenglu));
                            gotoZCPage(true);
                            return;
                        }
                        showSelectSchoolPop(list);

                    }else {
                        ToastUtils.showToast(mContext , bean.getMsg());
                    }
                },throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext , throwable.getMessage());
                });
    }

    /**
     * The countdown starts and sendSms runs only when the code is 1 and data is true; data false
     * shows a toast and sends nothing. The countdown starts before sendSms replies and is not
     * undone if the send fails.
     */
    private void checkAccountExits(String accountname){
        showLoadingDialog(this , getString(R.string.qingqiuzhong));
        WXClient.checkAccountExits(accountname).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss","checkAccountExits 接口返回：" + response);
                    ResultBean bean = JSON.parseObject(response, ResultBean.class);
                    if(bean.getCode() == 1){
                        CheckAccountExitsResp checkAccountExitsResp = JSON.parseObject(response, CheckAccountExitsResp.class);
                        if (checkAccountExitsResp.isData()){
                            setButtonCountDownTimerReg();
                            sendSms(accountname);
                        }else {
                            ToastUtils.showToast(mContext , getString(R.string.shoujihaobucunzai));
                        }
                    }else {
                        ToastUtils.showToast(mContext , bean.getMsg());
                    }
                },throwable -> {
                    closeLoadingDialog(this);
                    if (PackageUtil.isNetError(throwable.getMessage())){
                        ToastUtils.showToast(mContext , getString(R.string.dizhijiaoyanshibai));
                    }else {
                        ToastUtils.showToast(mContext , throwable.getMessage());
                    }
                });
    }

    /**
     * Verifies phone and captcha with the server. On code 1 it chains into userLogin, which sends
     * the same captcha again as the type "2" credential. Any other code shows a fixed toast rather
     * than the server's message.
     */
    private void checkSmsCode(String mobile ,String password , String captcha){
        WXClient.checkSms(mobile ,captcha).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss","checkSmsCode 接口返回：" + response);
                    ResultBean bean = JSON.parseObject(response, ResultBean.class);
                    if(bean.getCode() == 1){
                        userLogin(mobile , password , captcha);
                    }else {
                        ToastUtils.showToast(mContext , getString(R.string.yanzhengmacuowu));
                    }
                },throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext , throwable.getMessage());
                });
    }

    /**
     * Final step of the getCode chain. It only reports the outcome by toast, because the countdown
     * is already running.
     */
    private void sendSms(String accountname){
        WXClient.sendSms(accountname).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            closeLoadingDialog(this);
            LogUtils.e("hwksss","sendSms 接口返回：" + response);
            ResultBean bean = JSON.parseObject(response, ResultBean.class);
            if(bean.getCode() == 1){
                ToastUtils.showToast(mContext , getString(R.string.yanzhengmafasongchenggong));
            }else {
                ToastUtils.showToast(mContext , bean.getMsg());
            }
        },throwable -> {
            closeLoadingDialog(this);
            ToastUtils.showToast(mContext , throwable.getMessage());
        });
    }

    /**
     * A single school is taken without showing the picker. Both paths store schoolId, schoolName
     * and ISLOGIN true, then start MainActivity and finish this screen.
     */
    private void showSelectSchoolPop(List<GetSchoolResp.DataBean> data){
        if (data.size()==1){
            WXApp.instance.schoolId = data.get(0).getId();
            WXApp.instance.schoolName = data.get(0).getName();
            SPUtil.put(mContext, Constant.SCHOOLID , WXApp.instance.schoolId);
            SPUtil.put(mContext, Constant.SCHOOLNAME , WXApp.instance.schoolName);
            SPUtil.put(mContext, Constant.ISLOGIN , true);
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
            return;
        }
        // Names are added in the same order as data, so the picker's first-level index maps
        // straight back into data. For example, picking the third name reads data.get(2).
        List<String> schoolNames = new ArrayList<>();
        for (GetSchoolResp.DataBean bean : data){
            schoolNames.add(bean.getName());
        }
        OptionsPickerView<String> optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                WXApp.instance.schoolId = data.get(options1).getId();
                // Only options1 is used, because the picker is given a single level of names.
                WXApp.instance.schoolName = data.get(options1).getName();
                SPUtil.put(mContext, Constant.SCHOOLID , WXApp.instance.schoolId);
                SPUtil.put(mContext, Constant.SCHOOLNAME , WXApp.instance.schoolName);
                SPUtil.put(mContext, Constant.ISLOGIN , true);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        }).setTitleText(getString(R.string.xuanzhedanwei)).build();
        optionsPickerView.setPicker(schoolNames);
        // Preselects the first school, so confirming without scrolling picks data.get(0).
        optionsPickerView.setSelectOptions(0);
        optionsPickerView.show();
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching viewBinding after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
