package cn.wx.gjddpj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wx.gjddpj.bean.GetSchoolResp;
import cn.wx.gjddpj.bean.LoginResp;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.start.StartActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.SPUtil;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.core.BasePopupView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/**
 * Test helper: starts the backend stand-in for each test and points the app at it through its own
 * private-deployment setting, then drives screens and waits for the answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;
    protected Context ctx;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        ctx = RuntimeEnvironment.getApplication();
        // The keys SyhActivity saves; WXApp.init reads them as at a process start.
        SPUtil.put(ctx, Constant.SYHADDRESS, "http://127.0.0.1");
        SPUtil.put(ctx, Constant.SYHPORT, String.valueOf(server.port()));
        WXApp.instance.init();
        WXClient.getInstance().reSetBaseUrl();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Logs in against the backend and saves the login as LoginActivity does after picking a school. */
    protected void saveLogin(String account, String password, int schoolIndex) {
        LoginResp login = JSON.parseObject(WXClient.userLogin("1", account, password).blockingFirst(), LoginResp.class);
        WXApp app = WXApp.instance;
        app.userId = login.getData().getUserInfoVo().getUserId();
        app.tokenValue = login.getData().getCustomToken().getTokenValue();
        GetSchoolResp.DataBean school = JSON.parseObject(WXClient.getSchool().blockingFirst(), GetSchoolResp.class)
                .getData().get(schoolIndex);
        SPUtil.put(ctx, Constant.LOGINACCOUNT, account);
        SPUtil.put(ctx, Constant.USERID, app.userId);
        SPUtil.put(ctx, Constant.TOKENVALUE, app.tokenValue);
        SPUtil.put(ctx, Constant.SCHOOLID, school.getId());
        SPUtil.put(ctx, Constant.SCHOOLNAME, school.getName());
        SPUtil.put(ctx, Constant.ISLOGIN, true);
        app.schoolId = school.getId();
    }

    protected static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, new Intent(ctx, cls));
    }

    /** Launches the start screen with the intent and lets it route (it waits 800 ms). */
    protected static StartActivity start(Intent intent) {
        StartActivity start = launch(StartActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return start;
    }

    /** Launches the app from its icon and lets the start screen route. */
    protected StartActivity openStart() {
        return start(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
    }

    /** Builds the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return launch(expected, intent);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The popup (XPopup stand-in) shown last over the activity's content, or null. */
    protected static BasePopupView shownPopup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the confirm button of the CommonPop shown over the activity. */
    protected static void confirmPopup(Activity activity) {
        click(shownPopup(activity).findViewById(R.id.confirm));
    }

    /** The page the backend serves at the URL, as the WebView would get it. */
    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void type(TextView view, String text) {
        view.setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
