/*
 * Holds a single String data value, which is null until setData is called.
 */
package cn.wx.gjddpj.bean;

public class RefreshTokenResp {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
