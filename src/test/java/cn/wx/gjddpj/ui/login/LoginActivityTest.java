/*
 * Exercises the login screen end to end. It covers password sign-in for an account with one school
 * and for one with two, the enable rule and click checks on the login button, sign-in by SMS code
 * with its resend countdown, and the agreement and privacy pages. Successful paths check the
 * values written through SPUtil and that MainActivity starts. Failure paths check that no token is
 * stored and no activity starts. Toasts that follow a backend reply are awaited; the others are
 * read at once.
 */
package cn.wx.gjddpj.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.ui.main.MainActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.SPUtil;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends LoginTestBase {

    /**
     * Empty-string default, so an absent key compares equal to "" in the assertions below.
     */
    private Object saved(String key) {
        return SPUtil.get(ctx, key, "");
    }

    @Test
    public void passwordLoginWithOneSchoolOpensMain() {
        LoginActivity login = openLogin();
        signIn(login, "jiaoshi01", "Abc12345");
        await(login::isFinishing);
        next(login, MainActivity.class);
        assertEquals("jiaoshi01", saved(Constant.LOGINACCOUNT));
        // The password key must read back as "" after login, whether it was cleared or never
        // written.
        assertEquals("the password is not kept", "", saved(Constant.PASSWORD));
        assertEquals("U2", saved(Constant.USERID));
        assertEquals("钱老师", saved(Constant.NAME));
        assertEquals(WXApp.instance.tokenValue, saved(Constant.TOKENVALUE));
        assertEquals("1001", saved(Constant.SCHOOLID));
        assertEquals(true, SPUtil.get(ctx, Constant.ISLOGIN, false));
        // With ISLOGIN true, a fresh start screen goes straight to MainActivity instead of to
        // login.
        next(openStart(), MainActivity.class);
    }

    @Test
    public void severalSchoolsOpenThePickerAndSaveThePickedOne() {
        LoginActivity login = openLogin();
        signIn(login, "dudao01", "Abc12345");
        // dudao01 belongs to two schools, so the login shows a picker dialog instead of opening
        // the main screen.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        View decor = picker.getWindow().getDecorView();
        NumberPicker wheel = findPicker(decor);
        // A max value of 1 means indices 0 and 1; choosing 1 picks the second school, saved as
        // 1002 with its name.
        assertEquals(1, wheel.getMaxValue());
        wheel.setValue(1);
        ArrayList<View> ok = new ArrayList<>();
        // The OK button is found by its text inside the dialog's decor view.
        decor.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        next(login, MainActivity.class);
        assertEquals("1002", saved(Constant.SCHOOLID));
        assertEquals("明德学院", saved(Constant.SCHOOLNAME));
        assertEquals("1002", WXApp.instance.schoolId);
    }

    /**
     * Depth-first walk of the view tree that returns the first NumberPicker in child order, or
     * null when there is none.
     */
    private static NumberPicker findPicker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    @Test
    public void passwordRulesAndFailures() {
        LoginActivity login = openLogin();
        TextView account = login.findViewById(R.id.et_account), pwd = login.findViewById(R.id.et_pwd);
        View button = login.findViewById(R.id.btn_confirm);
        assertFalse(button.isEnabled());
        type(account, "jiaoshi01");
        type(pwd, "Abc12");
        // Five characters keep the button disabled, while the six-letter abcdef enables it; the
        // click then rejects abcdef with the password-rule toast.
        assertFalse(button.isEnabled());
        type(pwd, "abcdef");
        assertTrue(button.isEnabled());
        click(button);
        assertEquals(ctx.getString(R.string.mimaguize), ShadowToast.getTextOfLatestToast());

        type(pwd, "Abc12345");
        click(button);
        // A valid password with the agreement box unticked is refused with the gouxuanrule toast.
        assertEquals(ctx.getString(R.string.gouxuanrule), ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.cb_rule));
        type(pwd, "Abc99999");
        click(button);
        awaitToast("密码错误");
        // A wrong password leaves the stored token empty.
        assertEquals("", saved(Constant.TOKENVALUE));

        // Clearing the active network info makes the app see no connection, so the nonet toast
        // appears on the click itself.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        type(pwd, "Abc12345");
        click(button);
        assertEquals(ctx.getString(R.string.nonet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = openLogin();
        // tv_login_type switches the form to phone and code entry.
        click(login.findViewById(R.id.tv_login_type));
        TextView getCode = login.findViewById(R.id.tv_get_code), code = login.findViewById(R.id.et_code_login);
        type(login.findViewById(R.id.et_phone), "13900000009");
        click(getCode);
        awaitToast(ctx.getString(R.string.shoujihaobucunzai));
        // The server keeps no code for an unknown phone.
        assertNull(server.smsCode("13900000009"));

        type(login.findViewById(R.id.et_phone), "13800000002");
        click(getCode);
        awaitToast(ctx.getString(R.string.yanzhengmafasongchenggong));
        String sent = server.smsCode("13800000002");
        // After 55 seconds the button is still disabled and shows 1 to 5 seconds left; 5 more
        // seconds restore the plain label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertFalse(getCode.isClickable());
        assertTrue(getCode.getText().toString().matches(ctx.getString(R.string.chongxinhuoqu) + "\\([1-5]s\\)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(getCode.isClickable());
        assertEquals(ctx.getString(R.string.huoquyanzhengma), getCode.getText().toString());

        click(login.findViewById(R.id.cb_rule));
        // Picks a code that cannot match the one sent: 1111 if the server sent 0000, otherwise
        // 0000.
        type(code, sent.equals("0000") ? "1111" : "0000");
        click(login.findViewById(R.id.btn_confirm));
        awaitToast(ctx.getString(R.string.yanzhengmacuowu));

        type(code, sent);
        click(login.findViewById(R.id.btn_confirm));
        await(login::isFinishing);
        next(login, MainActivity.class);
        assertNull("type 2 login uses up the code", server.smsCode("13800000002"));
        assertEquals("U2", saved(Constant.USERID));
    }

    @Test
    public void agreementAndPrivacyPagesComeFromTheBackend() throws Exception {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_rule));
        String rule = loadedUrl(next(login, UserRuleActivity.class));
        // The agreement URL is built from NetConfig.URL_BASE and the privacy URL matches the test
        // server's base URL; each body is fetched to confirm its title text.
        assertEquals(NetConfig.URL_BASE + "/hmxk/protocol", rule);
        assertTrue(fetch(rule).contains("用户协议"));
        click(login.findViewById(R.id.tv_yinsi));
        String privacy = loadedUrl(next(login, UserRuleActivity.class));
        assertEquals(server.baseUrl() + "/hmxk/privacy", privacy);
        assertTrue(fetch(privacy).contains("隐私政策"));
    }

    /**
     * The WebView is the first child of content_view, and its shadow reports the last URL passed
     * to it.
     */
    private static String loadedUrl(UserRuleActivity page) {
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.content_view)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }
}
