// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a Model class as a table of the database class {@link #database()}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    /** Table name; empty means the class's simple name. */
    String name() default "";

    /** The class annotated with {@link Database} that holds this table. */
    Class<?> database();
}
