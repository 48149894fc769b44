/*
 * Models one page of rows. The top object wraps a DataBean with a ListBean list and an int page
 * count, and ListBean is nested inside DataBean. Each row carries three int status fields and ten
 * String fields, all plain getter and setter pairs with no checks, so strings stay null and ints
 * stay 0 until they are set.
 */
package cn.wx.gjddpj.bean;

import java.util.List;

public class SsxkListResp {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * pages reads 0 both when it is unset and when it is explicitly zero.
         */
        private int pages;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }
        public int getPages() { return pages; }
        public void setPages(int pages) { this.pages = pages; }

        /**
         * A static nested class, so rows can be created without a DataBean instance.
         */
        public static class ListBean {
            /**
             * These are three separate int status codes. Nothing in this class maps their values
             * to meanings, and each reads 0 when unset.
             */
            private int onlineStatus;
            private int recordStatus;
            private int courseStatus;
            /**
             * Unlike the PkjhListResp and ZytkListResp rows, these rows have roomId but no
             * curriculumId or planId.
             */
            private String roomId;
            private String courseName;
            private String teacherName;
            private String className;
            private String location;
            private String courseTime;
            private String sessionName;
            /**
             * toClass, headUp and frontRow are Strings, so any numeric use of them needs parsing
             * first.
             */
            private String toClass;
            private String headUp;
            private String frontRow;

            public int getOnlineStatus() { return onlineStatus; }
            public void setOnlineStatus(int onlineStatus) { this.onlineStatus = onlineStatus; }
            public int getRecordStatus() { return recordStatus; }
            public void setRecordStatus(int recordStatus) { this.recordStatus = recordStatus; }
            public int getCourseStatus() { return courseStatus; }
            public void setCourseStatus(int courseStatus) { this.courseStatus = courseStatus; }
            public String getRoomId() { return roomId; }
            public void setRoomId(String roomId) { this.roomId = roomId; }
            public String getCourseName() { return courseName; }
            public void setCourseName(String courseName) { this.courseName = courseName; }
            public String getTeacherName() { return teacherName; }
            public void setTeacherName(String teacherName) { this.teacherName = teacherName; }
            public String getClassName() { return className; }
            public void setClassName(String className) { this.className = className; }
            public String getLocation() { return location; }
            public void setLocation(String location) { this.location = location; }
            public String getCourseTime() { return courseTime; }
            public void setCourseTime(String courseTime) { this.courseTime = courseTime; }
            public String getSessionName() { return sessionName; }
            public void setSessionName(String sessionName) { this.sessionName = sessionName; }
            public String getToClass() { return toClass; }
            public void setToClass(String toClass) { this.toClass = toClass; }
            public String getHeadUp() { return headUp; }
            public void setHeadUp(String headUp) { this.headUp = headUp; }
            public String getFrontRow() { return frontRow; }
            public void setFrontRow(String frontRow) { this.frontRow = frontRow; }
        }
    }
}
