/*
 * A mutable Serializable response that carries a list of DataBean update records with a count, a
 * server_time value and a boolean status. Each record is a flat bean of int flags, a long id and
 * string fields, all with getters and setters. Most string setters reject null, but five do not,
 * so those five getters can return null.
 */
package com.dravorio.maker.instagram.post.model;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatesItem implements Serializable {
    private int count;
    private long server_time;
    private boolean status;
    /**
     * Starts as an empty list and setData rejects null, so getData never returns null while only
     * the setters are used. count is a separate field and is not synced with data.size().
     */
    private ArrayList<DataBean> data = new ArrayList<>();

    public final int getCount() {
        return count;
    }

    public final ArrayList<DataBean> getData() {
        return data;
    }

    public final long getServer_time() {
        return server_time;
    }

    public final boolean getStatus() {
        return status;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setData(ArrayList<DataBean> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The ints and id default to 0, and every string defaults to "".
     */
    public static final class DataBean implements Serializable {
        private int featured;
        private int force;
        private long id;
        private int sort;
        /**
         * An int status per record, separate from the outer boolean status.
         */
        private int status;
        private String update_type = "";
        private String name = "";
        private String app_ver = "";
        private String link = "";
        private String link_text = "";
        private String notice_message = "";
        private String featured_at = "";
        private String created_at = "";
        private String updated_at = "";
        private String deleted_at = "";
        private String feedback_mail = "";
        private String policy_url = "";
        private String purchase_policy_url = "";
        private String ads = "";

        public final String getAds() {
            return ads;
        }

        public final String getApp_ver() {
            return app_ver;
        }

        public final String getCreated_at() {
            return created_at;
        }

        public final String getDeleted_at() {
            return deleted_at;
        }

        public final int getFeatured() {
            return featured;
        }

        public final String getFeatured_at() {
            return featured_at;
        }

        public final String getFeedback_mail() {
            return feedback_mail;
        }

        public final int getForce() {
            return force;
        }

        public final long getId() {
            return id;
        }

        public final String getLink() {
            return link;
        }

        public final String getLink_text() {
            return link_text;
        }

        public final String getName() {
            return name;
        }

        public final String getNotice_message() {
            return notice_message;
        }

        public final String getPolicy_url() {
            return policy_url;
        }

        public final String getPurchase_policy_url() {
            return purchase_policy_url;
        }

        public final int getSort() {
            return sort;
        }

        public final int getStatus() {
            return status;
        }

        public final String getUpdate_type() {
            return update_type;
        }

        public final String getUpdated_at() {
            return updated_at;
        }

        /**
         * No null check, so getAds may return null after this call. The same holds for
         * setFeedback_mail, setLink, setPolicy_url and setPurchase_policy_url.
         */
        public final void setAds(String ads) {
            this.ads = ads;
        }

        public final void setApp_ver(String app_ver) {
            // Rejects null through the Kotlin intrinsic, which throws, so app_ver never becomes
            // null through this setter.
            Intrinsics.checkNotNullParameter(app_ver, "<set-?>");
            this.app_ver = app_ver;
        }

        public final void setCreated_at(String created_at) {
            Intrinsics.checkNotNullParameter(created_at, "<set-?>");
            this.created_at = created_at;
        }

        public final void setDeleted_at(String deleted_at) {
            Intrinsics.checkNotNullParameter(deleted_at, "<set-?>");
            this.deleted_at = deleted_at;
        }

        public final void setFeatured(int featured) {
            this.featured = featured;
        }

        public final void setFeatured_at(String featured_at) {
            Intrinsics.checkNotNullParameter(featured_at, "<set-?>");
            this.featured_at = featured_at;
        }

        /**
         * Accepts null, unlike the checked string setters.
         */
        public final void setFeedback_mail(String feedback_mail) {
            this.feedback_mail = feedback_mail;
        }

        public final void setForce(int force) {
            this.force = force;
        }

        /**
         * Stores the id as given, with no check for zero or duplicates.
         */
        public final void setId(long id) {
            this.id = id;
        }

        /**
         * Accepts null, so getLink can return null.
         */
        public final void setLink(String link) {
            this.link = link;
        }

        public final void setLink_text(String link_text) {
            Intrinsics.checkNotNullParameter(link_text, "<set-?>");
            this.link_text = link_text;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setNotice_message(String notice_message) {
            Intrinsics.checkNotNullParameter(notice_message, "<set-?>");
            this.notice_message = notice_message;
        }

        /**
         * Accepts null, so getPolicy_url can return null.
         */
        public final void setPolicy_url(String policy_url) {
            this.policy_url = policy_url;
        }

        /**
         * Accepts null, so getPurchase_policy_url can return null.
         */
        public final void setPurchase_policy_url(String purchase_policy_url) {
            this.purchase_policy_url = purchase_policy_url;
        }

        /**
         * Stores the value as given. Nothing here sorts the list by it.
         */
        public final void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Accepts any int, with no range check.
         */
        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setUpdate_type(String update_type) {
            // Rejects null, so update_type keeps a non-null value.
            Intrinsics.checkNotNullParameter(update_type, "<set-?>");
            this.update_type = update_type;
        }

        public final void setUpdated_at(String updated_at) {
            // Rejects null, like the other timestamp-style string setters.
            Intrinsics.checkNotNullParameter(updated_at, "<set-?>");
            this.updated_at = updated_at;
        }
    }
}
