/*
 * Checks the server-choice screen opened from login. The public option clears the stored address
 * and port and puts NetConfig.URL_BASE back to its default. The private option needs an address
 * before confirm is enabled, and it refuses the first attempt. On success it stores the address
 * and port and points URL_BASE at the test server, which the closing sign-in then reaches.
 */
package cn.wx.gjddpj.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.ui.main.MainActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SyhActivityTest extends LoginTestBase {

    @Test
    public void publicClearsAndPrivatePointsRequestsAtTheAddress() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_syh));
        SyhActivity syh = next(login, SyhActivity.class);
        click(syh.findViewById(R.id.rb_gy));
        click(syh.findViewById(R.id.btn_confirm));
        assertTrue(syh.isFinishing());
        // The default x tells an absent key apart from a stored empty string.
        assertEquals("", SPUtil.get(ctx, Constant.SYHADDRESS, "x"));
        assertEquals("", SPUtil.get(ctx, Constant.SYHPORT, "x"));
        assertEquals(NetConfig.DEFAULT, NetConfig.URL_BASE);

        click(login.findViewById(R.id.tv_syh));
        syh = next(login, SyhActivity.class);
        // While the public option is selected, the address row is hidden but still takes its
        // space.
        assertEquals(View.INVISIBLE, syh.findViewById(R.id.ll_address).getVisibility());
        click(syh.findViewById(R.id.rb_sy));
        View confirm = syh.findViewById(R.id.btn_confirm);
        assertFalse("no address, no confirm", confirm.isEnabled());
        type(syh.findViewById(R.id.et_address), "127.0.0.1");
        click(confirm);
        // A bare address with no scheme and no port is refused with a toast; the next attempt adds
        // both the http scheme and the server's port.
        assertEquals(ctx.getString(R.string.pingtaidizhiwuxiao), ShadowToast.getTextOfLatestToast());

        String port = String.valueOf(server.port());
        type(syh.findViewById(R.id.et_address), "http://127.0.0.1");
        type(syh.findViewById(R.id.et_port), port);
        click(confirm);
        awaitToast(ctx.getString(R.string.peizhichenggong));
        assertTrue(syh.isFinishing());
        assertEquals("http://127.0.0.1", SPUtil.get(ctx, Constant.SYHADDRESS, ""));
        assertEquals(port, SPUtil.get(ctx, Constant.SYHPORT, ""));
        // URL_BASE now equals the stored address joined with the port, so the sign-in below goes
        // to the test server.
        assertEquals(server.baseUrl(), NetConfig.URL_BASE);

        signIn(login, "jiaoshi01", "Abc12345");
        await(login::isFinishing);
        next(login, MainActivity.class);
    }
}
