/*
 * Stand-in for an annotation of the com.twiceyuan common adapter library (UI library, not
 * served): the row layout a CommonHolder class inflates.
 */
package com.twiceyuan.commonadapter.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutId {
    int value();
}
