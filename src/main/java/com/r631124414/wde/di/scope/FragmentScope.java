/*
 * Runtime-retained injection scope; bindings marked with it share one instance within each
 * component carrying this scope.
 */
package com.r631124414.wde.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
