/*
 * A confirmed cart as read from the data: a double total_money and cart items grouped by shop,
 * each group listing its items by id, cover and title.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;

/**
 * total_money is the unit price; the id of a cart item is the shop id.
 */
public class ConfirmedBean {

    private double total_money;
    /**
     * Stays null if never set. The class has no setters, so its values arrive only by reflection.
     */
    private List<CartItemsBean> cart_items;

    public double getTotal_money() {
        return total_money;
    }

    public List<CartItemsBean> getCart_items() {
        return cart_items;
    }

    public static class CartItemsBean {

        private String id;
        private String shop_name;
        private List<ItemsBean> items;

        public String getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One item inside a shop group; no price or count is held per item.
         */
        public static class ItemsBean {

            private String id;
            private String cover;
            private String title;

            public String getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
