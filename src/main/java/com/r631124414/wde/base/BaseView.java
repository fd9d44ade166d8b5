package com.r631124414.wde.base;

/**
 * What a presenter may ask of any view: an error message and the four screen states.
 */
public interface BaseView {

    void showErrorMsg(String msg);

    /**
     * In the base screens these calls do nothing unless a subclass overrides them.
     */
    void stateError();

    void stateEmpty();

    void stateLoading();

    void stateMain();
}
