/*
 * Checks where StartActivity leads on a plain launch: with nothing saved it reaches LoginActivity,
 * and after saveLogin it reaches MainActivity with HomeFragment in R.id.fragment.
 */
package cn.wx.gjddpj.ui.start;

import static org.junit.Assert.assertTrue;

import cn.wx.gjddpj.AppTestBase;
import cn.wx.gjddpj.R;
import cn.wx.gjddpj.ui.home.HomeFragment;
import cn.wx.gjddpj.ui.login.LoginActivity;
import cn.wx.gjddpj.ui.main.MainActivity;

import org.junit.Test;

public class StartActivityTest extends AppTestBase {

    @Test
    public void freshInstallLandsOnLogin() {
        next(openStart(), LoginActivity.class);
    }

    @Test
    public void savedLoginLandsOnHomeTab() {
        saveLogin("jiaoshi01", "Abc12345", 0);
        MainActivity main = next(openStart(), MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof HomeFragment);
    }
}
