/*
 * Tests the class details screen, which hosts a WebView inside content_view and registers a
 * JavaScript bridge under the name AndroidWebView. The screen is opened either from the patrol
 * list or directly with liveType, roomId and curriculumId extras. The tests check the loaded URL
 * and the HTML the test server returns for it. They call the bridge by reflection as the page
 * script would. They also check full-screen orientation, back handling and losing the login when
 * the token is stale.
 */
package cn.wx.gjddpj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.ui.login.LoginActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.SPUtil;

import java.lang.reflect.Method;

import org.junit.Test;

public class ClassDetailsActivityTest extends HomeTestBase {

    /** Calls the page's bridge method as the page's script would. */
    private static void page(ClassDetailsActivity a, String method, Object... args) throws Exception {
        // The WebView is the first child of content_view, and both page and url depend on that
        // layout.
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.content_view)).getChildAt(0);
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        // Methods are matched by name only and receive the given arguments unchanged, for example
        // fullScreen with the Integer 1. setAccessible allows non-public bridge methods.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
    }

    private ClassDetailsActivity open() {
        return launch(ClassDetailsActivity.class, new Intent(ctx, ClassDetailsActivity.class)
                .putExtra("liveType", 1).putExtra("roomId", "A101").putExtra("curriculumId", "C01"));
    }

    @Test
    public void onlineRoomShowsItsDetailPage() throws Exception {
        SsxkActivity s = tile(R.id.rl_ssxk, SsxkActivity.class);
        awaitRows(s, 10);
        click(row(s, 1));
        ClassDetailsActivity a = next(s, ClassDetailsActivity.class);
        String url = url(a);
        // Row 1 is room A102, an online room, so liveType is 3 and curriculumId is empty. The
        // token becomes the Authorization parameter, and tenant 1001 and user U1 come from the
        // saved login.
        assertEquals(server.baseUrl() + "/hmxk/detail?roomId=A102&Authorization=" + WXApp.instance.tokenValue
                + "&tenantId=1001&userId=U1&liveType=3&curriculumId=", url);
        String html = fetch(url);
        assertTrue(html, html.contains("<p id=\"room\">教学楼A A102</p>"));
        assertTrue(html, html.contains("<p id=\"course\">大学英语 · 李娜"));
    }

    @Test
    public void bridgeClosesAndTogglesFullScreen() throws Exception {
        saveLogin("dudao01", "Abc12345", 0);
        ClassDetailsActivity a = open();
        // Argument 1 switches to landscape and 0 back to portrait.
        page(a, "fullScreen", 1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // Back leaves full screen and tells the page; only the next back closes.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertEquals("javascript:EscFullScreen()", url(a));
        assertFalse(a.isFinishing());
        // Leaving full screen through the bridge with 0, rather than with back, still resets the
        // orientation, so the following back finishes the screen.
        page(a, "fullScreen", 1);
        page(a, "fullScreen", 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        ClassDetailsActivity b = open();
        page(b, "closeActivity");
        assertTrue(b.isFinishing());
    }

    @Test
    public void staleTokenPageLosesTheLogin() throws Exception {
        saveLogin("dudao01", "Abc12345", 0);
        WXApp.instance.tokenValue = "stale";
        ClassDetailsActivity a = open();
        assertTrue(fetch(url(a)).contains("AndroidWebView.authorizeFail()"));
        // A WebView calls its bridge from its own thread, not the main one.
        Thread bridge = new Thread(() -> {
            try {
                page(a, "authorizeFail");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        bridge.start();
        bridge.join();
        await(() -> shownPopup(a) != null);
        // The saved login flag is already false before the user confirms the popup.
        assertFalse((boolean) SPUtil.get(ctx, Constant.ISLOGIN, true));
        confirmPopup(a);
        Intent login = shadowOf(a).peekNextStartedActivity();
        // Both flags are required, so the login screen starts a new task and the old one is
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        next(a, LoginActivity.class);
    }
}
