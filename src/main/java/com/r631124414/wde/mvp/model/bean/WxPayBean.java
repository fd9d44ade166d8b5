/*
 * Read-only bill id and prepay id, with no setters, so only reflective parsing can fill them.
 */
package com.r631124414.wde.mvp.model.bean;

public class WxPayBean {

    private String billId;
    private String prepayId;

    public String getBillId() {
        return billId;
    }

    public String getPrepayId() {
        return prepayId;
    }
}
