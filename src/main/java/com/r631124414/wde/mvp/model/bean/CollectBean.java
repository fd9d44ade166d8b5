/*
 * Plain holder for one collected item's listing fields, each kept as a String and reached through
 * getters and setters that keep the underscored field names. It has no logic, so values leave
 * exactly as they were set, including null.
 */
package com.r631124414.wde.mvp.model.bean;

public class CollectBean {

    private String id;
    private String title;
    /**
     * Counts are stored as text, so any numeric use needs parsing by the caller, and a null or
     * non-numeric value passes through unchecked.
     */
    private String sell_count;
    private String viewed_count;
    /**
     * Prices are text too, so comparing them as strings does not order them by value; for example
     * "9" sorts after "10".
     */
    private String price;
    private String market_price;
    private String cover;
    private String promotion_type;
    /**
     * Distance is kept as given, with no unit or format applied here.
     */
    private String distance;
    private String category_title;
    private String shop_name;


    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSell_count() {
        return sell_count;
    }

    public void setSell_count(String sell_count) {
        this.sell_count = sell_count;
    }

    public String getViewed_count() {
        return viewed_count;
    }

    public void setViewed_count(String viewed_count) {
        this.viewed_count = viewed_count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


}
