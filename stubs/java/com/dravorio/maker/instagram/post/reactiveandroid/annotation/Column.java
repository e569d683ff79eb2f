// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a field to a column. Targets fields only, so on a Kotlin property it lands on the backing
 * field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** Column name; empty means the field's name. */
    String name() default "";

    /**
     * {@link ConflictAction#NONE} leaves the column nullable; any other action makes it
     * {@code NOT NULL ON CONFLICT <action>}: with FAIL, writing a null there throws.
     */
    ConflictAction onNullConflict() default ConflictAction.NONE;
}
