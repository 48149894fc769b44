/*
 * Models a four-level tree of statically nested types. Each DataBean holds LouBean children, each
 * LouBean holds LoucengBean children, and each LoucengBean holds RoomBean leaves, with every level
 * linked through a list named trees. Walking from the root to a leaf means calling getTrees at
 * three levels, and any of those calls may return null until the list is set.
 */
package cn.wx.gjddpj.bean;

import java.util.List;

public class RoomTreeResp {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * The root level has an id but no name field, unlike the three levels below it.
     */
    public static class DataBean {
        private String id;
        private List<LouBean> trees;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public List<LouBean> getTrees() { return trees; }
        public void setTrees(List<LouBean> trees) { this.trees = trees; }

        /**
         * These nested LouBean, LoucengBean and RoomBean types are distinct from the same-named
         * top-level classes in this package, which have a select flag and a constructor. Referring
         * to the nested ones needs the qualified name, such as RoomTreeResp.DataBean.LouBean.
         */
        public static class LouBean {
            private String id;
            private String name;
            private List<LoucengBean> trees;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<LoucengBean> getTrees() { return trees; }
            public void setTrees(List<LoucengBean> trees) { this.trees = trees; }

            public static class LoucengBean {
                private String id;
                private String name;
                private List<RoomBean> trees;

                public String getId() { return id; }
                public void setId(String id) { this.id = id; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public List<RoomBean> getTrees() { return trees; }
                public void setTrees(List<RoomBean> trees) { this.trees = trees; }

                public static class RoomBean {
                    private String id;
                    private String name;

                    public String getId() { return id; }
                    public void setId(String id) { this.id = id; }
                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                }
            }
        }
    }
}
