package cn.wx.gjddpj.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import cn.wx.gjddpj.AppTestBase;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.bean.LoucengListResp;
import cn.wx.gjddpj.bean.RefreshTokenResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.bean.RoomListResp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;

/** The client calls that no screen makes, against the backend stand-in. */
public class WXClientTest extends AppTestBase {

    @Before
    public void login() {
        saveLogin("dudao01", "Abc12345", 0);
    }

    private static JSONObject answer(io.reactivex.Observable<String> call) {
        return JSON.parseObject(call.blockingFirst());
    }

    @Test
    public void buildingsFloorsAndRoomsOfTheSchool() {
        JSONArray buildings = answer(WXClient.getLouList()).getJSONArray("data");
        assertEquals(2, buildings.size());
        assertEquals("教学楼B", buildings.getJSONObject(1).getString("buildingName"));
        LoucengListResp floors = JSON.parseObject(WXClient.getLouCengList("bldA").blockingFirst(), LoucengListResp.class);
        assertEquals(2, floors.getData().size());
        assertEquals("A2", floors.getData().get(1).getFloorId());
        RoomListResp rooms = JSON.parseObject(WXClient.getRoomList("B2").blockingFirst(), RoomListResp.class);
        assertEquals("B201", rooms.getData().get(0).getClassroomName());
        assertEquals(2, rooms.getData().size());
    }

    @Test
    public void recordInfoOfOneScore() {
        JSONObject data = answer(WXClient.recordInfo("S03")).getJSONObject("data");
        assertEquals("S03", data.getString("scoreId"));
        assertEquals(92, data.getIntValue("score"));
    }

    @Test
    public void refreshTokenRetiresTheOldOne() {
        String old = WXApp.instance.tokenValue;
        RefreshTokenResp resp = JSON.parseObject(WXClient.refreshToken().blockingFirst(), RefreshTokenResp.class);
        assertNotEquals(old, resp.getData());
        assertEquals(401, answer(WXClient.getHomeData()).getIntValue("code"));
        WXApp.instance.tokenValue = resp.getData();
        assertEquals(1, answer(WXClient.getHomeData()).getIntValue("code"));
    }

    @Test
    public void logClearEmptiesTheLog() {
        assertEquals(1, answer(WXClient.deleteLogClear()).getIntValue("data"));
        assertEquals(0, answer(WXClient.deleteLogClear()).getIntValue("data"));
    }

    @Test
    public void offUserDeletesTheAccount() {
        assertEquals(1, answer(WXClient.offUser()).getIntValue("code"));
        assertEquals(401, answer(WXClient.getHomeData()).getIntValue("code"));
        ResultBean login = JSON.parseObject(WXClient.userLogin("1", "dudao01", "Abc12345").blockingFirst(), ResultBean.class);
        assertEquals(0, login.getCode());
    }
}
