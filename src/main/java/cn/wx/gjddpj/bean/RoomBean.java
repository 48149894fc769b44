/*
 * Holds an id and a name, set once in the constructor with no setters, and a select flag that
 * setSelect can toggle afterwards. There is no no-argument constructor, so all three values are
 * needed up front.
 */
package cn.wx.gjddpj.bean;

public class RoomBean {
    private String id;
    private String name;
    private boolean select;

    public RoomBean(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
