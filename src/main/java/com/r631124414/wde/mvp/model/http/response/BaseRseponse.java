package com.r631124414.wde.mvp.model.http.response;

/**
 * The envelope of every answer: status 1 is success, then data holds the payload; otherwise msg
 * tells why.
 */
public class BaseRseponse<T> {

    /**
     * An unset status stays 0, so it never reads as success.
     */
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
