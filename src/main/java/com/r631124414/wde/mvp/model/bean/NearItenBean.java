/*
 * A shop entry with nested item, coupon and category lists, read-only once filled.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;

/**
 * A shop near the user with its hot items; distance is in metres.
 */
public class NearItenBean {

    private String shop_id;
    private String cover;
    private String nickname;
    /**
     * score and distance are doubles while sell_count and viewed_count are ints, so numbers that
     * are never set read as zero.
     */
    private double score;
    private double distance;
    private int sell_count;
    private int viewed_count;
    private List<ItemsBean> items;
    /**
     * This CouponBean is the nested class below, not the top-level bean of the same name, because
     * a member type shadows the package class here.
     */
    private List<CouponBean> coupon;
    private List<CategorysBean> categorys;

    public String getShop_id() {
        return shop_id;
    }

    public String getCover() {
        return cover;
    }

    public String getNickname() {
        return nickname;
    }

    public double getScore() {
        return score;
    }

    public double getDistance() {
        return distance;
    }

    public int getSell_count() {
        return sell_count;
    }

    public int getViewed_count() {
        return viewed_count;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    /**
     * One hot item of the shop; its prices are text.
     */
    public static class ItemsBean {

        private String id;
        private String title;
        private String price;
        private String market_price;

        public String getId() {
            return id;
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
    }

    /**
     * Holds only a title; unlike the top-level CouponBean it has no price or check flag.
     */
    public static class CouponBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * A category label of the shop, title only.
     */
    public static class CategorysBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
