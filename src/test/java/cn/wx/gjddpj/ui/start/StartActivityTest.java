package cn.wx.gjddpj.ui.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.wx.gjddpj.AppTestBase;
import cn.wx.gjddpj.R;
import cn.wx.gjddpj.ui.home.HomeFragment;
import cn.wx.gjddpj.ui.login.LoginActivity;
import cn.wx.gjddpj.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;

public class StartActivityTest extends AppTestBase {

    private StartActivity launchFromIcon() {
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        StartActivity start = launch(StartActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return start;
    }

    @Test
    public void freshInstallLandsOnLogin() {
        next(launchFromIcon(), LoginActivity.class);
    }

    @Test
    public void savedLoginLandsOnHomeTab() {
        saveLogin("jiaoshi01", "Abc12345", 0);
        MainActivity main = next(launchFromIcon(), MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof HomeFragment);
    }
}
