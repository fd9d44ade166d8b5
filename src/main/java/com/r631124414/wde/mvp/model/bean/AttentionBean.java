package com.r631124414.wde.mvp.model.bean;

/**
 * A followed shop; score and distance (metres) are numbers as in {@link NearItenBean}.
 */
public class AttentionBean {

    /**
     * Gson fills fields by name, so each field must keep its exact JSON key.
     */
    private String shop_id;
    private String nickname;
    private String cover;
    private String address;
    /**
     * A missing score or distance parses to 0.
     */
    private double score;
    private double distance;

    public String getShop_id() {
        return shop_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCover() {
        return cover;
    }

    public String getAddress() {
        return address;
    }

    public double getScore() {
        return score;
    }

    public double getDistance() {
        return distance;
    }
}
