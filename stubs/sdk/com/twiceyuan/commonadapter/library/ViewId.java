/*
 * Stand-in for an annotation of the com.twiceyuan common adapter library (UI library, not
 * served): the view id a CommonHolder field is bound to.
 */
package com.twiceyuan.commonadapter.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewId {
    int value();
}
