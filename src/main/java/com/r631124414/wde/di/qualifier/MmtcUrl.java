/*
 * Runtime-retained injection qualifier that separates one binding from others of the same type.
 */
package com.r631124414.wde.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface MmtcUrl {
}
