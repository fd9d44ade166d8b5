/*
 * Two filter lists, trading and metro, built from the same MetroBean shape.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;
import com.r631124414.wde.mvp.ui.adapter.AddChildrenBean;

public class FiltrateAddBean {

    /**
     * Either list stays null if never filled.
     */
    private List<MetroBean> trading;
    private List<MetroBean> metro;

    public List<MetroBean> getTrading() {
        return trading;
    }

    public List<MetroBean> getMetro() {
        return metro;
    }

    /**
     * One group: a title, its AddChildrenBean children, and a check flag that stays false until
     * setCheck marks the group.
     */
    public static class MetroBean {

        private String title;
        private List<AddChildrenBean> children;
        private boolean check;

        public String getTitle() {
            return title;
        }

        public List<AddChildrenBean> getChildren() {
            return children;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
