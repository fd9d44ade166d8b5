/*
 * Read-only record of a payment check; with no setters or constructor, every field is set only
 * through reflective parsing.
 */
package com.r631124414.wde.mvp.model.bean;

/**
 * pay_status is 1 when the bill is paid.
 */
public class WxPayResult {

    private String bill_id;
    private String order_no;
    /**
     * An int, so a reply without this field reads 0, never the paid value.
     */
    private int pay_status;
    private String total;
    private String pay_time;

    public String getBill_id() {
        return bill_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getTotal() {
        return total;
    }

    public String getPay_time() {
        return pay_time;
    }
}
