/*
 * Holds a list of name and num pairs. The shape matches PingKeDeFenResp.DataBean, but it is a
 * distinct type, so the two are not interchangeable.
 */
package cn.wx.gjddpj.bean;

import java.util.List;

public class TrendResp {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String name;
        private int num;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getNum() { return num; }
        public void setNum(int num) { this.num = num; }
    }
}
