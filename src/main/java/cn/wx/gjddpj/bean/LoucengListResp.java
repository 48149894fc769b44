/*
 * Holds a list of DataBean entries, each pairing floorId with floorName as Strings. The list and
 * each string stay null until they are set.
 */
package cn.wx.gjddpj.bean;

import java.util.List;

public class LoucengListResp {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * The fields are named floorId and floorName rather than id and name, so their accessors
     * differ from those of the id and name beans.
     */
    public static class DataBean {
        private String floorId;
        private String floorName;

        public String getFloorId() { return floorId; }
        public void setFloorId(String floorId) { this.floorId = floorId; }
        public String getFloorName() { return floorName; }
        public void setFloorName(String floorName) { this.floorName = floorName; }
    }
}
