/*
 * A coupon price kept as text, plus a check flag that starts false and changes only through
 * setCheck.
 */
package com.r631124414.wde.mvp.model.bean;

public class CouponBean {

    private String price;
    private boolean check;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
