// Stand-in for com.hashone.commons.contactus.ContactUs, the configuration of the contact-us screen of the
// developer's commons library (not served by any registry). It carries what the app's settings screen
// sets; ContactUsActivity reads it from the "KEY_CONTACT_US" extra.
package com.hashone.commons.contactus;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactUs implements Serializable {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }

    final String title;
    final String userName;
    final String appName;
    final String packageName;
    final String versionName;
    final String userEmail;
    final String userPhone;
    final boolean isPremium;
    final String userId;
    final ArrayList<Builder.OptionItem> options;
    final String toolBarTitle;
    final String message;
    final String messageHint;
    final String attachmentTitle;
    final String buttonText;

    ContactUs(Builder builder) {
        title = builder.title;
        userName = builder.userName;
        appName = builder.appName;
        packageName = builder.packageName;
        versionName = builder.versionName;
        userEmail = builder.userEmail;
        userPhone = builder.userPhone;
        isPremium = builder.isPremium;
        userId = builder.userId;
        options = new ArrayList<>(builder.options);
        toolBarTitle = builder.toolBarTitle;
        message = builder.message;
        messageHint = builder.messageHint;
        attachmentTitle = builder.attachmentTitle;
        buttonText = builder.buttonText;
    }

    public static class Builder implements Serializable {
        final String title;
        final String userName;
        final String appName;
        final String packageName;
        final String versionName;
        final String userEmail;
        final String userPhone;
        final boolean isPremium;
        final String userId;
        final ArrayList<OptionItem> options;
        String toolBarTitle;
        String message = "";
        String messageHint = "";
        String attachmentTitle = "";
        String buttonText = "";

        /**
         * The library's full constructor. The values the stand-in has no use for (two free texts, four
         * switches, a size limit and two layout ratios) are accepted and not used.
         */
        public Builder(String title, String userName, String appName, String packageName, String versionName,
                       String userEmail, String text1, String userPhone, boolean isPremium, String userId,
                       String text2, boolean flag1, boolean flag2, boolean flag3, boolean flag4, long sizeLimit,
                       double ratio1, double ratio2, ArrayList<OptionItem> options) {
            this.title = title;
            this.userName = userName;
            this.appName = appName;
            this.packageName = packageName;
            this.versionName = versionName;
            this.userEmail = userEmail;
            this.userPhone = userPhone;
            this.isPremium = isPremium;
            this.userId = userId;
            this.options = options == null ? new ArrayList<>() : options;
            this.toolBarTitle = title;
        }

        public Builder setToolBarTitle(String toolBarTitle) { this.toolBarTitle = toolBarTitle; return this; }

        public Builder setMessage(String message) { this.message = message; return this; }

        public Builder setMessageHint(String messageHint) { this.messageHint = messageHint; return this; }

        public Builder setAttachmentTitle(String attachmentTitle) { this.attachmentTitle = attachmentTitle; return this; }

        public Builder setButtonText(String buttonText) { this.buttonText = buttonText; return this; }

        // Look of the screen: the stand-in keeps the platform look, so these are accepted and not used.
        public Builder setFullScreen(boolean fullScreen) { return this; }

        public Builder setWindowBackgroundColor(int color) { return this; }

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setToolBarColor(int color) { return this; }

        public Builder setBackPressIcon(int drawable) { return this; }

        public Builder setBackPressIconDescription(String description) { return this; }

        public Builder setToolBarTitleColor(int color) { return this; }

        public Builder setToolBarTitleFont(int font) { return this; }

        public Builder setToolBarTitleSize(float size) { return this; }

        public Builder setRadioButtonTextColor(int color) { return this; }

        public Builder setRadioButtonTextFont(int font) { return this; }

        public Builder setRadioButtonTextSize(float size) { return this; }

        public Builder setMessageCardBackgroundColor(int color) { return this; }

        public Builder setMessageCardBackgroundRadius(float radius) { return this; }

        public Builder setMessageHintColor(int color) { return this; }

        public Builder setMessageColor(int color) { return this; }

        public Builder setMessageFont(int font) { return this; }

        public Builder setMessageSize(float size) { return this; }

        public Builder setAttachmentCardBackgroundColor(int color) { return this; }

        public Builder setAttachmentCardBackgroundRadius(float radius) { return this; }

        public Builder setAttachmentBackgroundColor(int color) { return this; }

        public Builder setAttachmentBackgroundRadius(float radius) { return this; }

        public Builder setAttachmentTitleColor(int color) { return this; }

        public Builder setAttachmentTitleFont(int font) { return this; }

        public Builder setAttachmentTitleSize(float size) { return this; }

        public Builder setAttachmentIcon(int drawable) { return this; }

        public Builder setAttachmentDeleteIcon(int drawable) { return this; }

        public Builder setButtonBackgroundInactiveColor(int color) { return this; }

        public Builder setButtonBackgroundColor(int color) { return this; }

        public Builder setButtonRadius(float radius) { return this; }

        public Builder setButtonTextColor(int color) { return this; }

        public Builder setButtonTextFont(int font) { return this; }

        public Builder setButtonTextSize(float size) { return this; }

        public ContactUs build() {
            return new ContactUs(this);
        }

        /** One choice of the radio list: its title, the message hint it shows, and whether it starts checked. */
        public static class OptionItem implements Serializable {
            public final String title;
            public final String hint;
            public boolean isChecked;

            public OptionItem(String title, String hint, boolean isChecked) {
                this.title = title;
                this.hint = hint;
                this.isChecked = isChecked;
            }
        }
    }
}
