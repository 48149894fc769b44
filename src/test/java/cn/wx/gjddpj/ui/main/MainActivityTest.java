/*
 * Checks the bottom tabs of the main screen: the home fragment sits in R.id.fragment and is
 * visible at start, the me tab starts PkjlActivity, and going back to the home tab leaves that
 * same fragment instance visible.
 */
package cn.wx.gjddpj.ui.main;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.ui.home.HomeFragment;
import cn.wx.gjddpj.ui.home.HomeTestBase;
import cn.wx.gjddpj.ui.me.pkjl.PkjlActivity;

import org.junit.Test;

public class MainActivityTest extends HomeTestBase {

    @Test
    public void homeTabShowsHomeAndMeTabOpensRecords() {
        MainActivity main = main();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(home instanceof HomeFragment && home.isVisible());
        click(main.findViewById(R.id.btn_me));
        next(main, PkjlActivity.class);
        click(main.findViewById(R.id.btn_home));
        assertTrue(home.isVisible());
    }
}
