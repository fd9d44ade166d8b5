/*
 * A filtered item with its shop's name and logo, read-only once filled.
 */
package com.r631124414.wde.mvp.model.bean;

/**
 * distance is display text, e.g. "850m".
 */
public class FilterResultBean {

    private String id;
    private String title;
    /**
     * price is a double but market_price and sell_count are strings, so comparing them needs
     * parsing first.
     */
    private double price;
    private String market_price;
    private String sell_count;
    private String cover;
    /**
     * shop_logo and shop_name describe the seller; the item itself is keyed by id.
     */
    private String shop_logo;
    private String shop_name;
    private String distance;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getSell_count() {
        return sell_count;
    }

    public String getCover() {
        return cover;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getDistance() {
        return distance;
    }
}
