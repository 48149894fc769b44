/*
 * Covers registration and school binding on one screen. A new phone registers with an SMS code and
 * then binds a school by its code. An already registered phone is sent back to login. A user with
 * no school is routed from login to the same screen in bind mode. Results are checked against the
 * backend's user records, where a newly bound school has status 0.
 */
package cn.wx.gjddpj.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.wx.gjddpj.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class ZhuCeActivityTest extends LoginTestBase {

    /** The schools the backend holds for the user with this phone: school id → 1 approved, 0 pending. */
    private JSONObject schoolsOf(String phone) {
        // Linear scan of the dumped users array; returns null when no user has this phone.
        for (Object u : JSON.parseArray(server.dump("users")))
            if (phone.equals(((JSONObject) u).getString("phone"))) return ((JSONObject) u).getJSONObject("schools");
        return null;
    }

    @Test
    public void registerThenBindSchoolByCode() {
        ZhuCeActivity zhuce = openRegister();
        type(zhuce.findViewById(R.id.et_phone), "13900000009");
        click(zhuce.findViewById(R.id.tv_get_code));
        awaitToast(ctx.getString(R.string.yanzhengmafasongchenggong));
        type(zhuce.findViewById(R.id.et_code), server.smsCode("13900000009"));
        type(zhuce.findViewById(R.id.et_pwd), "Abc12345");
        click(zhuce.findViewById(R.id.cb_rule));
        click(zhuce.findViewById(R.id.btn_confirm));
        TextView school = zhuce.findViewById(R.id.et_xuexiao);
        await(() -> school.getVisibility() == View.VISIBLE);
        // Registration succeeded and revealed the school field, but the user's school map is still
        // empty.
        assertEquals(0, schoolsOf("13900000009").size());

        type(school, "XX0000");
        click(zhuce.findViewById(R.id.btn_confirm));
        // XX0000 matches no school, so the screen stays open for another try.
        awaitToast(ctx.getString(R.string.gaixuexiaobucunzai));
        assertFalse(zhuce.isFinishing());

        type(school, "HX2024");
        click(zhuce.findViewById(R.id.btn_confirm));
        awaitToast(ctx.getString(R.string.dengdaishenkezhong));
        assertTrue(zhuce.isFinishing());
        // HX2024 binds school 1001, stored with status 0 until approved.
        assertEquals(Integer.valueOf(0), schoolsOf("13900000009").getInteger("1001"));
    }

    @Test
    public void registeredPhoneLeavesTheScreen() {
        ZhuCeActivity zhuce = openRegister();
        type(zhuce.findViewById(R.id.et_phone), "13800000001");
        click(zhuce.findViewById(R.id.tv_get_code));
        // 13800000001 is already registered, so asking for a code closes the screen.
        awaitToast(ctx.getString(R.string.shoujihaoyizhuceqingdenglu));
        assertTrue(zhuce.isFinishing());
    }

    private ZhuCeActivity openRegister() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_zhzc));
        return next(login, ZhuCeActivity.class);
    }

    @Test
    public void userWithoutSchoolBindsFromLogin() {
        LoginActivity login = openLogin();
        signIn(login, "xinren01", "Abc12345");
        // xinren01 has no school, so login shows this toast and opens ZhuCeActivity in bind mode
        // with the school field shown.
        awaitToast(ctx.getString(R.string.qingbangdingdanweihouzaidenglu));
        ZhuCeActivity bind = next(login, ZhuCeActivity.class);
        assertEquals(ctx.getString(R.string.bangdingdanwei), ((TextView) bind.findViewById(R.id.tv_bar_title)).getText());
        TextView school = bind.findViewById(R.id.et_xuexiao);
        assertEquals(View.VISIBLE, school.getVisibility());

        type(school, "MD2024");
        click(bind.findViewById(R.id.btn_confirm));
        // The backend refuses MD2024 with this literal toast, and the screen stays open.
        awaitToast("已申请绑定该学校，请等待审核");
        assertFalse(bind.isFinishing());

        type(school, "HX2024");
        click(bind.findViewById(R.id.btn_confirm));
        awaitToast(ctx.getString(R.string.dengdaishenkezhong));
        assertTrue(bind.isFinishing());
        // xinren01's record is found by the phone 13800000003.
        assertEquals(Integer.valueOf(0), schoolsOf("13800000003").getInteger("1001"));
    }
}
