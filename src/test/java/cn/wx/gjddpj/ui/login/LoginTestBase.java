package cn.wx.gjddpj.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.wx.gjddpj.AppTestBase;
import cn.wx.gjddpj.R;
import cn.wx.gjddpj.ui.start.StartActivity;

import java.time.Duration;

/** Opens the login screen as a fresh install does and fills it in. */
public abstract class LoginTestBase extends AppTestBase {

    protected LoginActivity openLogin() {
        return next(openStart(), LoginActivity.class);
    }

    /** Launches the app from its icon and lets the start screen route. */
    protected StartActivity openStart() {
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        StartActivity start = launch(StartActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return start;
    }

    /** Types account and password, ticks the agreement box and taps login. */
    protected static void signIn(LoginActivity login, String account, String password) {
        type(login.findViewById(R.id.et_account), account);
        type(login.findViewById(R.id.et_pwd), password);
        click(login.findViewById(R.id.cb_rule));
        click(login.findViewById(R.id.btn_confirm));
    }
}
