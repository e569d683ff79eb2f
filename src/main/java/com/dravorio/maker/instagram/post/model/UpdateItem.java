/*
 * A mutable Serializable response whose DataBean groups small settings objects: ad flags, ids, a
 * message and policy links. Each settings object is its own nested Serializable bean with a getter
 * and setter per field. String fields in the nested beans start as "" and their setters reject
 * null. Object fields of the outer classes start as null and accept null.
 */
package com.dravorio.maker.instagram.post.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateItem implements Serializable {
    /**
     * null until setData is called, and setData also accepts null, so callers must check getData
     * before using it.
     */
    private DataBean data;
    /**
     * 0 and false until the setters run.
     */
    private long server_time;
    private boolean status;

    public final DataBean getData() {
        return data;
    }

    public final long getServer_time() {
        return server_time;
    }

    public final boolean getStatus() {
        return status;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public final void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Each of the eight sub-objects stays null until its setter is called, and these setters do
     * not check for null. Callers must therefore handle a missing section, for example a null
     * getAd.
     */
    public static final class DataBean implements Serializable {
        private AdBean ad;
        private BitlyBean bitly;
        private FeedbackDMBean feedback_dm;
        private FeedbackEmailBean feedback_mail;
        private InstaIdBean insta_id;
        private OnSaveMsgBean on_save_msg;
        private PolicyUrlBean policy_url;
        private PurchasePolicyUrlBean purchase_policy_url;

        public final AdBean getAd() {
            return ad;
        }

        public final BitlyBean getBitly() {
            return bitly;
        }

        public final FeedbackDMBean getFeedback_dm() {
            return feedback_dm;
        }

        public final FeedbackEmailBean getFeedback_mail() {
            return feedback_mail;
        }

        public final InstaIdBean getInsta_id() {
            return insta_id;
        }

        public final OnSaveMsgBean getOn_save_msg() {
            return on_save_msg;
        }

        public final PolicyUrlBean getPolicy_url() {
            return policy_url;
        }

        public final PurchasePolicyUrlBean getPurchase_policy_url() {
            return purchase_policy_url;
        }

        public final void setAd(AdBean ad) {
            this.ad = ad;
        }

        public final void setBitly(BitlyBean bitly) {
            this.bitly = bitly;
        }

        public final void setFeedback_dm(FeedbackDMBean feedback_dm) {
            this.feedback_dm = feedback_dm;
        }

        public final void setFeedback_mail(FeedbackEmailBean feedback_mail) {
            this.feedback_mail = feedback_mail;
        }

        public final void setInsta_id(InstaIdBean insta_id) {
            this.insta_id = insta_id;
        }

        public final void setOn_save_msg(OnSaveMsgBean on_save_msg) {
            this.on_save_msg = on_save_msg;
        }

        public final void setPolicy_url(PolicyUrlBean policy_url) {
            this.policy_url = policy_url;
        }

        public final void setPurchase_policy_url(PurchasePolicyUrlBean purchase_policy_url) {
            this.purchase_policy_url = purchase_policy_url;
        }

        /**
         * id starts as "" and setId rejects null through the Kotlin intrinsic, which throws. When
         * built only through the setter, getId never returns null.
         */
        public static final class PolicyUrlBean implements Serializable {
            private String id = "";

            public final String getId() {
                return id;
            }

            public final void setId(String id) {
                Intrinsics.checkNotNullParameter(id, "<set-?>");
                this.id = id;
            }
        }

        /**
         * Same rules as PolicyUrlBean: id defaults to "" and null is rejected.
         */
        public static final class PurchasePolicyUrlBean implements Serializable {
            private String id = "";

            public final String getId() {
                return id;
            }

            public final void setId(String id) {
                Intrinsics.checkNotNullParameter(id, "<set-?>");
                this.id = id;
            }
        }

        /**
         * Three independent flags that all default to false. No code here keeps them consistent
         * with one another, so all three may be true at once.
         */
        public static final class AdBean implements Serializable {
            private boolean admob;
            private boolean both;
            private boolean facebook;

            public final boolean getAdmob() {
                return admob;
            }

            public final boolean getBoth() {
                return both;
            }

            public final boolean getFacebook() {
                return facebook;
            }

            public final void setAdmob(boolean admob) {
                this.admob = admob;
            }

            public final void setBoth(boolean both) {
                this.both = both;
            }

            public final void setFacebook(boolean facebook) {
                this.facebook = facebook;
            }
        }

        /**
         * cur_ver starts at 0, and the three strings start as "" with null-rejecting setters.
         */
        public static final class UpdateBean implements Serializable {
            private int cur_ver;
            private String show_on = "";
            private String type = "";
            private String url = "";

            public final int getCur_ver() {
                return cur_ver;
            }

            public final String getShow_on() {
                return show_on;
            }

            public final String getType() {
                return type;
            }

            public final String getUrl() {
                return url;
            }

            /**
             * Accepts any int, including negatives. No range is checked.
             */
            public final void setCur_ver(int cur_ver) {
                this.cur_ver = cur_ver;
            }

            public final void setShow_on(String show_on) {
                Intrinsics.checkNotNullParameter(show_on, "<set-?>");
                this.show_on = show_on;
            }

            public final void setType(String type) {
                Intrinsics.checkNotNullParameter(type, "<set-?>");
                this.type = type;
            }

            public final void setUrl(String url) {
                Intrinsics.checkNotNullParameter(url, "<set-?>");
                this.url = url;
            }
        }

        /**
         * One flag, false until set.
         */
        public static final class FeedbackDMBean implements Serializable {
            private boolean visible;

            public final boolean getVisible() {
                return visible;
            }

            public final void setVisible(boolean visible) {
                this.visible = visible;
            }
        }

        /**
         * id defaults to "" and setId rejects null.
         */
        public static final class FeedbackEmailBean implements Serializable {
            private String id = "";

            public final String getId() {
                return id;
            }

            public final void setId(String id) {
                Intrinsics.checkNotNullParameter(id, "<set-?>");
                this.id = id;
            }
        }

        /**
         * id defaults to "" and setId rejects null.
         */
        public static final class BitlyBean implements Serializable {
            private String id = "";

            public final String getId() {
                return id;
            }

            public final void setId(String id) {
                Intrinsics.checkNotNullParameter(id, "<set-?>");
                this.id = id;
            }
        }

        /**
         * id defaults to "" and setId rejects null.
         */
        public static final class InstaIdBean implements Serializable {
            private String id = "";

            public final String getId() {
                return id;
            }

            public final void setId(String id) {
                Intrinsics.checkNotNullParameter(id, "<set-?>");
                this.id = id;
            }
        }

        /**
         * Both strings start as "" and both setters reject null.
         */
        public static final class RateUsBean implements Serializable {
            private String img = "";
            private String link = "";

            public final String getImg() {
                return img;
            }

            public final String getLink() {
                return link;
            }

            public final void setImg(String img) {
                Intrinsics.checkNotNullParameter(img, "<set-?>");
                this.img = img;
            }

            public final void setLink(String link) {
                Intrinsics.checkNotNullParameter(link, "<set-?>");
                this.link = link;
            }
        }

        /**
         * msg defaults to "" and setMsg rejects null.
         */
        public static final class OnSaveMsgBean implements Serializable {
            private String msg = "";

            public final String getMsg() {
                return msg;
            }

            public final void setMsg(String msg) {
                Intrinsics.checkNotNullParameter(msg, "<set-?>");
                this.msg = msg;
            }
        }
    }
}
