/*
 * Holds two ranked lists, high and low, of KeBean entries inside a DataBean. RankingResp, DataBean
 * and KeBean all implement Serializable, so a whole instance can go through Java serialization.
 * None of them declares a serialVersionUID, so the runtime computes one from the class shape, and
 * any change to the fields changes that value.
 */
package cn.wx.gjddpj.bean;

import java.io.Serializable;
import java.util.List;

public class RankingResp implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Serialization succeeds only if the List implementation passed to setHigh and setLow is
     * itself serializable; KeBean elements already are.
     */
    public static class DataBean implements Serializable {
        private List<KeBean> high;
        private List<KeBean> low;

        public List<KeBean> getHigh() { return high; }
        public void setHigh(List<KeBean> high) { this.high = high; }
        public List<KeBean> getLow() { return low; }
        public void setLow(List<KeBean> low) { this.low = low; }
    }

    /**
     * Twelve String fields, all null until they are set and none checked.
     */
    public static class KeBean implements Serializable {
        private String id;
        private String roomId;
        private String name;
        private String cover;
        private String url;
        /**
         * avg is a String, not a number, so sorting or averaging by it needs parsing first.
         */
        private String avg;
        private String tag;
        private String teacher;
        private String college;
        private String toClass;
        private String headUp;
        private String frontRow;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getRoomId() { return roomId; }
        public void setRoomId(String roomId) { this.roomId = roomId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCover() { return cover; }
        public void setCover(String cover) { this.cover = cover; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getAvg() { return avg; }
        public void setAvg(String avg) { this.avg = avg; }
        public String getTag() { return tag; }
        public void setTag(String tag) { this.tag = tag; }
        public String getTeacher() { return teacher; }
        public void setTeacher(String teacher) { this.teacher = teacher; }
        public String getCollege() { return college; }
        public void setCollege(String college) { this.college = college; }
        public String getToClass() { return toClass; }
        public void setToClass(String toClass) { this.toClass = toClass; }
        public String getHeadUp() { return headUp; }
        public void setHeadUp(String headUp) { this.headUp = headUp; }
        public String getFrontRow() { return frontRow; }
        public void setFrontRow(String frontRow) { this.frontRow = frontRow; }
    }
}
