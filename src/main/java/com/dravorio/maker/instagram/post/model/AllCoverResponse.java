/*
 * An immutable Serializable response that carries a list of DataBean items with a status flag, a
 * count and two long values, server_time and date.
 */
package com.dravorio.maker.instagram.post.model;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AllCoverResponse implements Serializable {
    private final ArrayList<DataBean> data;
    private final boolean status;
    private final int count;
    private final long server_time;
    private final long date;

    public AllCoverResponse(ArrayList<DataBean> data, boolean status, int count, long server_time, long date) {
        // data must be non-null. The list is stored and returned as the same reference, so a
        // caller who changes it changes this object. count is passed in separately and is not
        // taken from the list size.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.status = status;
        this.count = count;
        this.server_time = server_time;
        this.date = date;
    }

    public final int getCount() {
        return count;
    }

    public final ArrayList<DataBean> getData() {
        return data;
    }

    public final long getDate() {
        return date;
    }

    public final long getServer_time() {
        return server_time;
    }

    public final boolean getStatus() {
        return status;
    }
}
