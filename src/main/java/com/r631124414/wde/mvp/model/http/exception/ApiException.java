package com.r631124414.wde.mvp.model.http.exception;

/**
 * A failure the server reported; the message is the server's msg.
 */
public class ApiException extends Exception {

    /**
     * This is checked, so callers must catch or declare it. A null msg gives a null message.
     */
    public ApiException(String msg) {
        super(msg);
    }
}
