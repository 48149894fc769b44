/*
 * Holds a single int data value, which is 0 until setData is called.
 */
package cn.wx.gjddpj.bean;

public class IsAdmin {
    private int data;

    public int getData() { return data; }
    public void setData(int data) { this.data = data; }
}
