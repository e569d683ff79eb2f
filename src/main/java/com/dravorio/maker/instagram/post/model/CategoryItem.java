/*
 * An immutable Serializable response that carries a list of Category items with a status flag, a
 * server_time value and a count.
 */
package com.dravorio.maker.instagram.post.model;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem implements Serializable {
    private final ArrayList<Category> data;
    private final boolean status;
    private final long server_time;
    private final int count;

    public CategoryItem(ArrayList<Category> data, boolean status, long server_time, int count) {
        // data must be non-null and is kept as the same reference. Nothing here keeps count equal
        // to data.size().
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.status = status;
        this.server_time = server_time;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final ArrayList<Category> getData() {
        return data;
    }

    public final long getServer_time() {
        return server_time;
    }

    public final boolean getStatus() {
        return status;
    }
}
