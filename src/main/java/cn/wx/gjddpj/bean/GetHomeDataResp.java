/*
 * Wraps a DataBean of four int counters, each with its own getter and setter. data stays null
 * until setData is called, and each counter stays 0 until it is set.
 */
package cn.wx.gjddpj.bean;

public class GetHomeDataResp {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * The counters are primitive ints, so a missing value reads as 0 and cannot be told apart from
     * a real zero.
     */
    public static class DataBean {
        private int onLineClassNum;
        private int inClassNum;
        private int recordingNum;
        private int evaluateNum;

        public int getOnLineClassNum() { return onLineClassNum; }
        public void setOnLineClassNum(int onLineClassNum) { this.onLineClassNum = onLineClassNum; }
        public int getInClassNum() { return inClassNum; }
        public void setInClassNum(int inClassNum) { this.inClassNum = inClassNum; }
        public int getRecordingNum() { return recordingNum; }
        public void setRecordingNum(int recordingNum) { this.recordingNum = recordingNum; }
        public int getEvaluateNum() { return evaluateNum; }
        public void setEvaluateNum(int evaluateNum) { this.evaluateNum = evaluateNum; }
    }
}
