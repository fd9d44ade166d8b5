/*
 * A read-only item near the user, with its shop name and counts.
 */
package com.r631124414.wde.mvp.model.bean;

/**
 * An item near the user; distance is in metres.
 */
public class NearBean {

    private String id;
    private String cover;
    private String title;
    private String shop_name;
    /**
     * A double, unlike the text distance of FilterResultBean; formatting it for display is left to
     * callers.
     */
    private double distance;
    /**
     * loved_count, price and market_price stay strings, so numeric use needs parsing.
     */
    private String loved_count;
    private String price;
    private String market_price;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getShop_name() {
        return shop_name;
    }

    public double getDistance() {
        return distance;
    }

    public String getLoved_count() {
        return loved_count;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }
}
