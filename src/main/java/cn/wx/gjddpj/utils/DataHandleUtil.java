/*
 * Builds option lists for filter selectors. Most lists begin with an "全部" entry that is the only
 * one created with the flag true, followed by entries converted from a server response or fixed
 * entries. getClassStatusListPkjh has no such entry and puts the true flag on its first real
 * status. spiltString shortens display text.
 */
package cn.wx.gjddpj.utils;

import cn.wx.gjddpj.bean.CommonBean;
import cn.wx.gjddpj.bean.LoucengBean;
import cn.wx.gjddpj.bean.LoucengListResp;
import cn.wx.gjddpj.bean.RoomBean;
import cn.wx.gjddpj.bean.RoomListResp;
import cn.wx.gjddpj.bean.XueYuanListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 数据处理工具类
 */

public class DataHandleUtil {

    public static List<LoucengBean> getLoucengList(LoucengListResp louceng) {
        List<LoucengBean> list = new ArrayList<>();
        // Id "0" stands for all floors, and this is the only entry built with the flag true.
        LoucengBean allLouceng = new LoucengBean("0", "全部", true);
        list.add(allLouceng);

        // A null response, null data or an empty data list all return just the "全部" entry, so
        // callers always get at least one item.
        if (louceng == null || louceng.getData() == null || louceng.getData().size() == 0) {
            return list;
        }

        for (LoucengListResp.DataBean data : louceng.getData()) {
            list.add(new LoucengBean(data.getFloorId(), data.getFloorName(), false));
        }

        return list;
    }

    public static List<RoomBean> getRoomList(RoomListResp rooms) {
        List<RoomBean> list = new ArrayList<>();
        RoomBean allRooms = new RoomBean("0", "全部", true);
        list.add(allRooms);

        if (rooms == null || rooms.getData() == null || rooms.getData().size() == 0) {
            return list;
        }

        for (RoomListResp.DataBean data : rooms.getData()) {
            list.add(new RoomBean(data.getClassroomId(), data.getClassroomName(), false));
        }

        return list;
    }

    public static List<CommonBean> getClassStatusListSsxk() {
        List<CommonBean> list = new ArrayList<>();
        // The ids are strings "0" to "2", paired with fixed labels.
        list.add(new CommonBean("0", "全部", true));
        list.add(new CommonBean("1", "在线", false));
        list.add(new CommonBean("2", "上课中", false));
        return list;
    }

    public static List<CommonBean> getClassStatusListPkjh() {
        List<CommonBean> list = new ArrayList<>();
        // This list has no "all" entry, and the first real status, id "1", carries the true flag.
        list.add(new CommonBean("1", "上课中/待上课", true));
        list.add(new CommonBean("2", "已下课", false));
        return list;
    }

    public static List<CommonBean> getXueyuanList(XueYuanListResp xueyuan) {
        List<CommonBean> list = new ArrayList<>();
        list.add(new CommonBean("0", "全部", true));

        if (xueyuan == null || xueyuan.getData() == null || xueyuan.getData().size() == 0) {
            return list;
        }

        for (XueYuanListResp.DataBean data : xueyuan.getData()) {
            list.add(new CommonBean(data.getId(), data.getName(), false));
        }
        return list;
    }

    /**
     * 评价状态
     */
    public static List<CommonBean> getClassPjzt() {
        List<CommonBean> list = new ArrayList<>();
        // "全部" uses id "-1" here because "0" already means not evaluated.
        list.add(new CommonBean("-1", "全部", true));
        list.add(new CommonBean("0", "未评价", false));
        list.add(new CommonBean("1", "已评价", false));
        return list;
    }

    /**
     * 内容超过limitCount个字时截断并追加省略号
     */
    public static String spiltString(int limitCount, String content) {
        // With limitCount 5, "abcdefg" becomes "abcde...". A limit of 0 or less, null or blank
        // text, or text within the limit is returned unchanged, so a run of ten spaces stays as it
        // is even with limit 3.
        if (limitCount > 0 && EmptyUtil.isNotEmpty(content) && content.length() > limitCount) {
            return content.substring(0, limitCount) + "...";
        }
        return content;
    }
}
