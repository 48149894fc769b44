/*
 * Holds a list of DataBean entries, each a classroomId and classroomName String pair. setData
 * stores the given list reference without copying it, so later changes to that list show through
 * getData.
 */
package cn.wx.gjddpj.bean;

import java.util.List;

public class RoomListResp {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String classroomId;
        private String classroomName;

        public String getClassroomId() { return classroomId; }
        public void setClassroomId(String classroomId) { this.classroomId = classroomId; }
        public String getClassroomName() { return classroomName; }
        public void setClassroomName(String classroomName) { this.classroomName = classroomName; }
    }
}
