/*
 * Fetches a short list of promotion records from a remote endpoint, keeps the raw response text in
 * preferences, and uses it to fill and wire an in-app promotion card. refreshPromos calls
 * execute() on the request and stores any non-empty body text under PROMO_DATA, and
 * loadCachedPromos parses that same text back into DataBean items. showPremiumAd picks the entry
 * to feature through findAdBean, which reads the promo item held by MyApplication rather than the
 * preference cache. It then binds that entry's title, description and icon, lists the cached
 * entries in a horizontal RecyclerView, and sends every click to openAdTarget. The cache has to be
 * filled by an earlier refreshPromos call, because showPremiumAd returns false when
 * loadCachedPromos yields nothing.
 */
package com.dravorio.maker.instagram.post.adnetworks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.google.android.material.internal.ManufacturerUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.model.DataBean;
import com.dravorio.maker.instagram.post.model.Image;
import com.dravorio.maker.instagram.post.model.PromoItem;
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdapterFactory;
import unnamed.ApiResponse;
import unnamed.AppDialog;
import unnamed.FadeTransitions;
import unnamed.FieldExcluder;
import unnamed.HttpBody;
import unnamed.ImageOptions;
import unnamed.ImageRequests;
import unnamed.JsonConverter;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.PromoMediaAdapter;
import unnamed.ViewIds;

/**
 * Holds the context and a PreferenceStore built from it; every method catches its own exceptions
 * and prints them, so callers get an empty list, null, false or a silent return instead of a
 * thrown error.
 */
public final class PostPlusPremiumAdUtils {
    public final Context context;
    /**
     * Passed unchanged to RetrofitHelper.setup at the start of every refreshPromos call.
     */
    public final String encodedValue = "TVZIVklZMjl0TGNOQkFuQnZjM1F1YldGclpYSXVabTl5TG1sdWMzUmhaM0poYlM1emIyTnBZV3h0WldScFlTNWpjbVZoZEc5eUxuQnZjM1J3YkhWelI2UDRHMg==";
    /**
     * Shared store for the PROMO_DATA cache, the POPUP_REMAIN_COUNT gate read by findAdBean and
     * the PREMIUM_AD_STATE value written by showPremiumAd.
     */
    public PreferenceStore preferences;

    public PostPlusPremiumAdUtils(Context context) {
        this.context = context;

        preferences = new PreferenceStore(context);
    }

    /**
     * Returns a new list on each call; it stays empty when nothing is cached, the text parses to
     * null, the status is false or any step throws.
     */
    public final ArrayList<DataBean> loadCachedPromos() {
        ArrayList<DataBean> localPromosList = new ArrayList<>();
        try {
            String jsonStr = preferences.getString(PrefKeys.PROMO_DATA);
            if (jsonStr != null && jsonStr.length() != 0) {
                // Same setup as GsonBuilder with complex map keys and pretty printing enabled
                FieldExcluder excluder = FieldExcluder.DEFAULT;
                LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
                FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
                HashMap instanceCreators = new HashMap<>();
                ArrayList<AdapterFactory> factories = new ArrayList<>();
                ArrayList hierarchyFactories = new ArrayList<>();
                // Both factory lists are empty here, so the capacity is 0 + 0 + 3 = 3 and
                // allFactories is still empty after both reversals.
                int factoryCount = hierarchyFactories.size() + factories.size() + 3;
                ArrayList allFactories = new ArrayList<>(factoryCount);
                allFactories.addAll(factories);
                Collections.reverse(allFactories);
                ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                Collections.reverse(reversedHierarchyFactories);
                allFactories.addAll(reversedHierarchyFactories);
                JsonConverter gson = new JsonConverter(excluder, namingPolicy, instanceCreators, true, true, true, false,
                        true, true, false, longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
                PromoItem promoItem = gson.parse(jsonStr, PromoItem.class);
                if (promoItem != null) {
                    if (promoItem.getStatus()) {
                        // A null data list makes addAll throw, which the catch below turns into an
                        // empty result.
                        localPromosList.addAll(promoItem.getData());
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return localPromosList;
    }

    /**
     * Asks the "contents" endpoint for page 1 with at most 5 records, newest created_at first,
     * restricted by the two where conditions built below.
     */
    public final void refreshPromos() {
        try {
            RetrofitHelper retrofitHelper = new RetrofitHelper(1);
            retrofitHelper.setup(encodedValue);

            HashMap<String, String> postParameters = retrofitHelper.defaultParams();
            postParameters.put("limit", "5");
            postParameters.put("page", "1");
            postParameters.put("order_by", "created_at");
            postParameters.put("order_by_type", "desc");

            // Each condition is a JSON object with key, condition and value, and the array is sent
            // as one string parameter, so both status = 1 and paid = 1 travel in the single
            // "where" field.
            JSONArray jsonWhereArray = new JSONArray();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", "status");
            jsonObject.put("condition", "=");
            jsonObject.put("value", "1");

            jsonWhereArray.put(jsonObject);

            // A fresh object is created so that the status condition already added to the array is
            // not overwritten.
            jsonObject = new JSONObject();
            jsonObject.put("key", "paid");
            jsonObject.put("condition", "=");
            jsonObject.put("value", "1");

            jsonWhereArray.put(jsonObject);

            String whereStr = jsonWhereArray.toString();
            postParameters.put("where", whereStr);

            ApiResponse response = retrofitHelper.api().fetch("contents", postParameters).execute();
            String jsonObjectStr = null;
            // An unsuccessful response or any exception leaves the previously cached text in
            // place.
            if (response.isSuccessful()) {
                HttpBody responseBody = (HttpBody) response.body;
                jsonObjectStr = null;
                if (responseBody != null) {
                    jsonObjectStr = responseBody.text();
                }
                // An empty body is treated like a missing one, so a blank response never replaces
                // an earlier cache.
                if (jsonObjectStr != null && jsonObjectStr.length() <= 0) {
                    jsonObjectStr = null;
                }
                if (jsonObjectStr != null) {
                    preferences.putString(PrefKeys.PROMO_DATA, jsonObjectStr);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the first entry, in list order, that either has a non-empty link or has id 1 and a
     * package this device cannot launch; entries with any other id and no link are skipped. It
     * returns null when POPUP_REMAIN_COUNT is 1 or less, when MyApplication has no promo item, or
     * when no entry qualifies.
     */
    public final DataBean findAdBean(Activity activity) {
        DataBean dataBean = null;
        try {
            int showPopupRemainCount = preferences.getInt(PrefKeys.POPUP_REMAIN_COUNT);
            if (showPopupRemainCount <= 1) {
                return null;
            }

            PromoItem promoItem = MyApplication.getInstance().getPromoItem();
            boolean booleanValue;
            if (promoItem == null) {
                return null;
            } else {
                ArrayList<DataBean> promoData = promoItem.getData();
                // A null data list throws here, and the catch turns that into a null result.
                Objects.requireNonNull(promoData);
                booleanValue = promoData.size() > 0;
            }

            if (booleanValue) {
                ArrayList<DataBean> dataBeanList = promoItem.getData();
                int count = 0;
                if (dataBeanList.size() > 0) {
                    count = dataBeanList.size();
                    for (int i = 0; i < count; ++i) {
                        boolean linkPromo = false;
                        boolean packageNotInstalled = false;
                        if (dataBeanList.get(i).getLink() != null) {
                            String link = dataBeanList.get(i).getLink();
                            Objects.requireNonNull(link);
                            int textLength = link.length();
                            boolean hasLink = textLength > 0;
                            if (hasLink) {
                                linkPromo = true;
                            }
                        }

                        if (linkPromo) {
                            return dataBeanList.get(i);
                        } else if (dataBeanList.get(i).getId() == 1) {
                            String packageName = dataBeanList.get(i).getPacakge();
                            Objects.requireNonNull(packageName);
                            PackageManager packageManager = activity.getPackageManager();
                            Objects.requireNonNull(packageName);
                            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                            boolean packageFound = false;
                            if (intent != null) {
                                Collection<?> resolvedActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                if (resolvedActivities.isEmpty()) {
                                    packageNotInstalled = true;
                                }
                                packageFound = !packageNotInstalled;
                            }

                            if (!packageFound) {
                                return dataBeanList.get(i);
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // dataBean is never reassigned, so reaching this line always yields null.
        return dataBean;
    }

    /**
     * Dismisses the dialog before anything else, then opens the entry's link when it is non-empty
     * and otherwise the store page for its package.
     */
    public final void openAdTarget(Activity activity, final AppDialog alertDialog, DataBean dataBean) {
        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            Objects.requireNonNull(dataBean);

            String linkStr = dataBean.getLink();
            if (linkStr != null) {
                int len = linkStr.length();
                if (len > 0) {
                    Objects.requireNonNull(activity);
                    String linkTo = dataBean.getLink();
                    Objects.requireNonNull(linkTo);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        boolean startsWithHttp = ManufacturerUtils.t1(linkTo, "http", false, 2);
                        if (!startsWithHttp) {
                            linkTo = "https://" + linkTo;
                        } else if (ManufacturerUtils.s1(linkTo, "http:/", true)) {
                            linkTo = ManufacturerUtils.b1(linkTo, "http:/", "https:/", false, 4);
                        }
                        intent.setData(Uri.parse(linkTo));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
            }

            Objects.requireNonNull(activity);
            String packageUri = dataBean.getPacakge();
            Objects.requireNonNull(packageUri);
            // The market: scheme is tried first; if starting it throws (for example when no
            // installed app handles it), the web store address is used, and a failure there is
            // caught by the outer handler.
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception exception) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns true only when every binding step below has finished. With no featured entry it
     * hides root and returns false; with an empty cache it returns false and leaves root in
     * whatever visibility it already had.
     */
    public final boolean showPremiumAd(Activity activity, View root, View layoutIncludeView, AppDialog alertDialog) {
        boolean adBeanAvailable = false;

        try {
            DataBean dataBean = findAdBean(activity);

            if (dataBean == null) {
                if (root != null) {
                    root.setVisibility(View.GONE);
                }
                return false;
            }

            ArrayList<DataBean> adList = loadCachedPromos();
            if (adList.size() == 0) {
                return false;
            }

            if (root != null) {
                root.setVisibility(View.VISIBLE);
            }

            // An empty string is written under PREMIUM_AD_STATE every time the card reaches this
            // point.
            preferences.putString(PrefKeys.PREMIUM_AD_STATE, "");

            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdTitle)).setText(dataBean.getTitle());
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdContent)).setText(dataBean.getDiscription());

            ImageRequests glideRequest = ManufacturerUtils.E1(activity);

            String imagePath;
            // The icon address is the folder path, then "/128px/", then the file name, so folder
            // "img/promo" and name "a.png" give "img/promo/128px/a.png"; an entry without an icon
            // loads an empty path.
            if (dataBean.getIcon_banner_image() != null) {
                Image iconImage = dataBean.getIcon_banner_image();
                Objects.requireNonNull(iconImage);

                String folderPath = iconImage.getFolder_path();
                iconImage = dataBean.getIcon_banner_image();
                Objects.requireNonNull(iconImage);

                imagePath = folderPath + "/128px/" + iconImage.getName();
            } else {
                imagePath = "";
            }

            glideRequest.load(imagePath).thumbnail(0.15F)
                    .apply(((ImageOptions) new ImageOptions().centerCrop().dontAnimate().encodeFormat(Bitmap.CompressFormat.JPEG).format(DecodeFormat.PREFER_RGB_565)).override(Integer.MIN_VALUE))
                    .transition(FadeTransitions.crossFade())
                    .into((AppCompatImageView) layoutIncludeView.findViewById(ViewIds.imageViewPremiumAd));

            // Horizontal strip of promo media
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            {
                @Override
                public boolean f1() {
                    return true;
                }

                @Override
                public boolean k() {
                    return false;
                }

                @Override
                public boolean j() {
                    return true;
                }
            };
            ((RecyclerView) layoutIncludeView.findViewById(ViewIds.recyclerViewPremiumMedia)).setLayoutManager(layoutManager);
            ((RecyclerView) layoutIncludeView.findViewById(ViewIds.recyclerViewPremiumMedia)).setHasFixedSize(true);

            // The strip shows the whole cached list from loadCachedPromos, which may differ from
            // the MyApplication list the featured entry came from. The five click handlers set
            // after it all capture the same dataBean and dialog, so any tap opens one target.
            PromoMediaAdapter adapter = new PromoMediaAdapter(activity, adList, 1);

            ((RecyclerView) layoutIncludeView.findViewById(ViewIds.recyclerViewPremiumMedia)).setAdapter(adapter);
            ((AppCompatImageView) layoutIncludeView.findViewById(ViewIds.imageViewPremiumAd)).setOnClickListener(
                    view -> openAdTarget(activity, alertDialog, dataBean));
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdTitle)).setOnClickListener(
                    view -> openAdTarget(activity, alertDialog, dataBean));
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdContent)).setOnClickListener(
                    view -> openAdTarget(activity, alertDialog, dataBean));
            ((AppCompatButton) layoutIncludeView.findViewById(ViewIds.buttonCallAction)).setOnClickListener(
                    view -> openAdTarget(activity, alertDialog, dataBean));
            ((CardView) layoutIncludeView.findViewById(ViewIds.cardView)).setOnClickListener(
                    view -> openAdTarget(activity, alertDialog, dataBean));
            // The included layout is made visible only after its text, image, strip and click
            // handlers are all set.
            layoutIncludeView.setVisibility(View.VISIBLE);

            // If any earlier step throws, for instance a view cast failing, the result stays false
            // even though root may already have been made visible.
            adBeanAvailable = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return adBeanAvailable;
    }

}
