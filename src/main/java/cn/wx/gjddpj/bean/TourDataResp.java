/*
 * Wraps a DataBean of four int counters with getters and setters. data stays null and each counter
 * stays 0 until it is set.
 */
package cn.wx.gjddpj.bean;

public class TourDataResp {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private int commentNum;
        private int templateNum;
        /**
         * evaluationPlanNum and evaluationPlanSum are separate fields: nothing here derives one
         * from the other or checks that one does not exceed the other.
         */
        private int evaluationPlanNum;
        private int evaluationPlanSum;

        public int getCommentNum() { return commentNum; }
        public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
        public int getTemplateNum() { return templateNum; }
        public void setTemplateNum(int templateNum) { this.templateNum = templateNum; }
        public int getEvaluationPlanNum() { return evaluationPlanNum; }
        public void setEvaluationPlanNum(int evaluationPlanNum) { this.evaluationPlanNum = evaluationPlanNum; }
        public int getEvaluationPlanSum() { return evaluationPlanSum; }
        public void setEvaluationPlanSum(int evaluationPlanSum) { this.evaluationPlanSum = evaluationPlanSum; }
    }
}
