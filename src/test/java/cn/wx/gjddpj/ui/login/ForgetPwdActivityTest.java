/*
 * Walks the two-step password reset started from the login screen. An unknown phone is refused,
 * while a known one gets a code that is read back from the test server and unlocks step 2. Back on
 * step 2 returns to step 1 rather than closing the screen, mismatched passwords are rejected, and
 * the new password then signs the same account in.
 */
package cn.wx.gjddpj.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPwdActivityTest extends LoginTestBase {

    @Test
    public void resetPasswordThenLogInWithIt() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_forgetpwd));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        View step1 = forget.findViewById(R.id.ll_step1), step2 = forget.findViewById(R.id.ll_step2);
        type(forget.findViewById(R.id.et_phone), "13900000009");
        click(forget.findViewById(R.id.tv_get_code));
        // 13900000009 has no account on the test server, so asking for a code only brings up this
        // toast.
        awaitToast(ctx.getString(R.string.shoujihaobucunzai));

        type(forget.findViewById(R.id.et_phone), "13800000002");
        click(forget.findViewById(R.id.tv_get_code));
        awaitToast(ctx.getString(R.string.yanzhengmafasongchenggong));
        type(forget.findViewById(R.id.et_code), server.smsCode("13800000002"));
        click(forget.findViewById(R.id.btn_confirm));
        await(() -> step2.getVisibility() == View.VISIBLE);

        forget.onBackPressed();
        assertFalse("back on step 2 returns to step 1", forget.isFinishing());
        assertEquals(View.VISIBLE, step1.getVisibility());
        assertEquals(View.GONE, step2.getVisibility());
        // Phone and code are still filled in on step 1, so confirming again reaches step 2 without
        // a new code.
        click(forget.findViewById(R.id.btn_confirm));
        await(() -> step2.getVisibility() == View.VISIBLE);

        type(forget.findViewById(R.id.et_pwd), "New12345");
        type(forget.findViewById(R.id.et_pwd_agin), "New12346");
        click(forget.findViewById(R.id.btn_confirm));
        // Read with no await, so the mismatch toast must already be shown when the click returns.
        assertEquals(ctx.getString(R.string.twoinputerr), ShadowToast.getTextOfLatestToast());
        type(forget.findViewById(R.id.et_pwd_agin), "New12345");
        click(forget.findViewById(R.id.btn_confirm));
        awaitToast(ctx.getString(R.string.mimaxiugaichenggong));
        assertTrue(forget.isFinishing());

        // The login screen stayed beneath the reset screen, so it signs in with the new password
        // directly.
        signIn(login, "jiaoshi01", "New12345");
        await(login::isFinishing);
        next(login, MainActivity.class);
    }
}
