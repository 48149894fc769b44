/*
 * Models one page of rows. The top object holds a DataBean with a ListBean list and an int page
 * count, and each ListBean row carries an int courseStatus along with String ids, names, a time
 * and a score. Every member is a plain getter and setter pair with nothing checked or converted,
 * so references stay null and ints stay 0 until they are set.
 */
package cn.wx.gjddpj.bean;

import java.util.List;

public class PingKeBiaoResp {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * pages is an int count that reads 0 when it was never set, which a caller cannot tell
         * apart from an explicit zero.
         */
        private int pages;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }
        public int getPages() { return pages; }
        public void setPages(int pages) { this.pages = pages; }
    }

    public static class ListBean {
        private int courseStatus;
        private String scoreId;
        private String roomId;
        private String curriculumId;
        private String courseName;
        private String templateName;
        private String userName;
        private String time;
        /**
         * score is kept as a String, so any arithmetic or comparison needs the caller to parse it
         * first.
         */
        private String score;

        public int getCourseStatus() { return courseStatus; }
        public void setCourseStatus(int courseStatus) { this.courseStatus = courseStatus; }
        public String getScoreId() { return scoreId; }
        public void setScoreId(String scoreId) { this.scoreId = scoreId; }
        public String getRoomId() { return roomId; }
        public void setRoomId(String roomId) { this.roomId = roomId; }
        public String getCurriculumId() { return curriculumId; }
        public void setCurriculumId(String curriculumId) { this.curriculumId = curriculumId; }
        public String getCourseName() { return courseName; }
        public void setCourseName(String courseName) { this.courseName = courseName; }
        public String getTemplateName() { return templateName; }
        public void setTemplateName(String templateName) { this.templateName = templateName; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getScore() { return score; }
        public void setScore(String score) { this.score = score; }
    }
}
