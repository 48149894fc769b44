/*
 * Models one page of rows. The outer object wraps a DataBean that holds a list of ListBean rows
 * and an int page count, and each row may carry FileVosBean entries whose only field is outUrl.
 * Every type is a plain getter and setter holder with no validation, so a list or object reference
 * stays null and an int stays 0 until a setter assigns it.
 */
package cn.wx.gjddpj.bean;

import java.util.List;

public class CommonListResp {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Page count: it reads 0 both when it was never set and when it was set to zero.
         */
        private int pages;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }
        public int getPages() { return pages; }
        public void setPages(int pages) { this.pages = pages; }
    }

    public static class ListBean {
        /**
         * inPerson is a primitive int, so an unset value reads as 0 rather than null, unlike the
         * String fields beside it.
         */
        private int inPerson;
        private String commentId;
        private String courseName;
        private String comment;
        private String name;
        private String time;
        private String commentTime;
        /**
         * Nested list of file entries, null until setFileVos runs, so code that iterates it has to
         * check for null first.
         */
        private List<FileVosBean> fileVos;

        public int getInPerson() { return inPerson; }
        public void setInPerson(int inPerson) { this.inPerson = inPerson; }
        public String getCommentId() { return commentId; }
        public void setCommentId(String commentId) { this.commentId = commentId; }
        public String getCourseName() { return courseName; }
        public void setCourseName(String courseName) { this.courseName = courseName; }
        public String getComment() { return comment; }
        public void setComment(String comment) { this.comment = comment; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getCommentTime() { return commentTime; }
        public void setCommentTime(String commentTime) { this.commentTime = commentTime; }
        public List<FileVosBean> getFileVos() { return fileVos; }
        public void setFileVos(List<FileVosBean> fileVos) { this.fileVos = fileVos; }
    }

    public static class FileVosBean {
        private String outUrl;

        public String getOutUrl() { return outUrl; }
        public void setOutUrl(String outUrl) { this.outUrl = outUrl; }
    }
}
