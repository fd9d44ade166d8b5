/*
 * The root is read-only. The second level alone holds a check flag and a setter for every field,
 * the third level lets only its title be replaced, and the leaves are fixed.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;

/**
 * The root of a four-level category tree: root, ChildrenBeanXX, ChildrenBeanX, ChildrenBean.
 */
public class FiltrateObjectBean {

    /**
     * id and parent_id exist on the first two levels only; the lower levels carry an id but no
     * parent link.
     */
    private String id;
    private String title;
    private String cover;
    private String parent_id;
    private List<ChildrenBeanXX> children;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getParent_id() {
        return parent_id;
    }

    public List<ChildrenBeanXX> getChildren() {
        return children;
    }

    /**
     * Second level: mirrors the root fields and adds check, so the same node can be edited and
     * marked in place.
     */
    public static class ChildrenBeanXX {

        private String title;
        private String cover;
        private String id;
        private String parent_id;
        private List<ChildrenBeanX> children;
        /**
         * Starts false; nothing here ties it to the checks of sibling or child nodes.
         */
        private boolean check;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * Replacing the list swaps the whole third level under this node.
         */
        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Third level: title, id and leaf children; setTitle can overwrite the parsed title.
         */
        public static class ChildrenBeanX {

            private String title;
            private String id;
            private List<ChildrenBean> children;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Leaf level: id and title only, with no children.
             */
            public static class ChildrenBean {

                private String id;
                private String title;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
