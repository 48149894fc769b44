package cn.wx.gjddpj.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.ui.home.ClassDetailsActivity;
import cn.wx.gjddpj.ui.login.LoginActivity;
import cn.wx.gjddpj.ui.login.LoginTestBase;
import cn.wx.gjddpj.ui.main.MainActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.SPUtil;

import java.util.ArrayList;

import org.junit.Test;

/** Links into a class and a lost login, both from the app's start. */
public class DeepLinkTest extends LoginTestBase {

    private StartActivity openLink() {
        // The four values in this link are the same ones the saved-login test expects back, both
        // as extras and as page query parameters.
        Uri link = Uri.parse("wxsuperviseclass://class?liveType=1&curriculumId=C01&roomId=A101&objectType=2");
        return start(new Intent(Intent.ACTION_VIEW, link, ctx, StartActivity.class));
    }

    private static WebView web(ClassDetailsActivity details) {
        // Takes the WebView as the first child of content_view, so the cast fails if that layout
        // ever puts another view first.
        return (WebView) ((ViewGroup) details.findViewById(R.id.content_view)).getChildAt(0);
    }

    @Test
    public void linkWithSavedLoginOpensClassDetails() throws Exception {
        saveLogin("jiaoshi01", "Abc12345", 0);
        ClassDetailsActivity details = next(openLink(), ClassDetailsActivity.class);
        Intent extras = details.getIntent();
        assertEquals(1, extras.getIntExtra("liveType", 0));
        assertEquals("C01", extras.getStringExtra("curriculumId"));
        assertEquals("A101", extras.getStringExtra("roomId"));
        assertEquals(2, extras.getIntExtra("objectType", 0));
        // Robolectric's WebView shadow records the last URL passed to it, so the page address can
        // be checked without rendering anything.
        String url = shadowOf(web(details)).getLastLoadedUrl();
        Uri page = Uri.parse(url);
        assertTrue(url.startsWith(server.baseUrl() + "/hmxk/detail?"));
        assertEquals("1", page.getQueryParameter("liveType"));
        assertEquals("C01", page.getQueryParameter("curriculumId"));
        assertEquals("A101", page.getQueryParameter("roomId"));
        assertEquals("2", page.getQueryParameter("objectType"));
        assertEquals("1001", page.getQueryParameter("tenantId"));
        // The page must carry the token the app itself keeps under Constant.TOKENVALUE, passed as
        // an Authorization query parameter.
        assertEquals(SPUtil.get(ctx, Constant.TOKENVALUE, ""), page.getQueryParameter("Authorization"));
        // fetch asks for the same URL from the test server, which checks that the detail page
        // really serves content for this class.
        assertTrue(fetch(url).contains("高等数学 · 张伟"));
    }

    @Test
    public void linkWithoutLoginOpensLogin() {
        next(openLink(), LoginActivity.class);
    }

    @Test
    public void lostTokenShowsPopupThenLoginInFreshTask() throws Exception {
        saveLogin("jiaoshi01", "Abc12345", 0);
        // Overwrites the token after saveLogin has stored one, so the app starts as logged in but
        // sends a token that saveLogin never stored.
        SPUtil.put(ctx, Constant.TOKENVALUE, "unknown-token");
        MainActivity main = next(openStart(), MainActivity.class);
        // The popup does not appear at once, so the test polls until shownPopup finds one.
        await(() -> shownPopup(main) != null);
        assertLoginInFreshTask(main);
    }

    private void assertLoginInFreshTask(Activity screen) {
        ArrayList<View> text = new ArrayList<>();
        shownPopup(screen).findViewsWithText(text, ctx.getString(R.string.beidinghaole), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text.isEmpty());
        // The default is true, so this passes only if the app itself has written false under
        // ISLOGIN.
        assertEquals(false, SPUtil.get(ctx, Constant.ISLOGIN, true));
        confirmPopup(screen);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are compared exactly: NEW_TASK with CLEAR_TASK leaves LoginActivity as the
        // only activity in its task, and any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
