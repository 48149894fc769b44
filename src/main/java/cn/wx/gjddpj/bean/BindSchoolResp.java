/*
 * Carries a boolean data flag plus the int code and String msg it inherits from ResultBean.
 */
package cn.wx.gjddpj.bean;

public class BindSchoolResp extends ResultBean {
    private boolean data;

    public boolean isData() { return data; }
    public void setData(boolean data) { this.data = data; }
}
