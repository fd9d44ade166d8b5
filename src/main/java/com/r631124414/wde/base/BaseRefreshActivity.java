package com.r631124414.wde.base;

/**
 * Base of the screens injected through BaseRefreshActivity_MembersInjector; the same surface as
 * BaseActivity. The refresh layout, if any, belongs to the subclass.
 */
public abstract class BaseRefreshActivity<T extends BasePresenter> extends BaseActivity<T> {
}
