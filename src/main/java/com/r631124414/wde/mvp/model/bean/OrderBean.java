/*
 * The bill fields are read-only; the line type lets three of its fields be changed after parsing.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;

/**
 * A bill: one shop and its order lines. The id of a line is the item id; order_group_id is set by the app.
 */
public class OrderBean {

    /**
     * id and order_no both name the bill; each line also has its own order_no.
     */
    private String id;
    private String order_no;
    private String create_time;
    private String shop_id;
    private String shop_name;
    /**
     * total is text and is not derived from the lines here.
     */
    private String total;
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTotal() {
        return total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One order line. order_info_id sits beside id, so a line has an id of its own apart from the
     * item id.
     */
    public static class ItemsBean {

        private String id;
        private String order_info_id;
        /**
         * status_no is the numeric status and item_status its text; nothing here keeps the two in
         * step.
         */
        private int status_no;
        private String item_status;
        private String cover;
        private String category_title;
        private String title;
        private String price;
        private String market_price;
        private String create_time;
        /**
         * create_time and end_date are strings; no date parsing happens in this class.
         */
        private String end_date;
        private String pwd;
        private String order_no;
        private String order_group_id;

        public String getId() {
            return id;
        }

        public String getOrder_info_id() {
            return order_info_id;
        }

        public int getStatus_no() {
            return status_no;
        }

        public String getItem_status() {
            return item_status;
        }

        public String getCover() {
            return cover;
        }

        public String getCategory_title() {
            return category_title;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * A set value overwrites the parsed line time.
         */
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getPwd() {
            return pwd;
        }

        public String getOrder_no() {
            return order_no;
        }

        /**
         * Lets the line take an order number after parsing, for example the bill's own.
         */
        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_group_id() {
            return order_group_id;
        }

        /**
         * Starts null; only this setter fills it.
         */
        public void setOrder_group_id(String order_group_id) {
            this.order_group_id = order_group_id;
        }
    }
}
