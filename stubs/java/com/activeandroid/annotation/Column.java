// Stand-in for ActiveAndroid's @Column, written from the project's calls: marks a Model field
// that is stored in the table column of the given name.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    /**
     * Required here; in ActiveAndroid it may be left out, and the field's name is used.
     */
    String name();
}
