// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Declares a database: its name without extension (the file is {@code <name>.db}) and schema version. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {
    String name();

    int version();
}
