/*
 * Chooses, shows and opens in-app promotions for other apps or links. fetchSubcategories downloads
 * a promo list and caches the raw body in the preference store. loadAds parses that cached body
 * into the items for the media strip, while findAd picks the one featured item from the promo
 * object held by MyApplication. showPremiumAd uses both to fill the included layout and attach
 * five click listeners, and openAd launches an item's link or store page after closing the dialog.
 * Each of the five methods catches and prints its exceptions instead of throwing them.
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
import com.dravorio.maker.instagram.post.model.PromoItem;
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;

import unnamed.ApiResponse;
import unnamed.AppDialog;
import unnamed.HttpBody;
import unnamed.ImageOptions;
import unnamed.ImageRequest;
import unnamed.ImageTransitions;
import unnamed.JsonAdapterFactory;
import unnamed.JsonConverter;
import unnamed.JsonExcluder;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.PremiumAdButtonClickListener;
import unnamed.PremiumAdCardClickListener;
import unnamed.PremiumAdContentClickListener;
import unnamed.PremiumAdImageClickListener;
import unnamed.PremiumAdTitleClickListener;
import unnamed.PremiumMediaAdapter;
import unnamed.ViewIds;

public final class PremiumAdUtils {
    public Context context;
    /**
     * Shared cache: fetchSubcategories writes PROMO_RESPONSE, loadAds reads it, and findAd reads
     * the PREMIUM_AD_ENABLED flag.
     */
    public final  PreferenceStore prefs;
    /**
     * Set once here and handed to every RetrofitHelper that fetchSubcategories creates.
     */
    public final String apiKey;


    public PremiumAdUtils(Context context) {
        this.context= context;
        this.prefs = new PreferenceStore(context);
        this.apiKey= "YURtbGAGVmw8KKsvg0EqFsZyG5d6RbAGmKMvDMqwXqm6SIB0sLlLjSdtjIMaI90KnUBLQClINkD3aJB=";
    }


    /**
     * Returns the parsed items, or an empty list (never null) when nothing is cached, the status
     * is false or parsing fails.
     */
    public final ArrayList<DataBean> loadAds() {
        ArrayList<DataBean> data = new ArrayList<>();
        try {
            String mCachedResponse = prefs.getString(PrefKeys.PROMO_RESPONSE);
            // Nothing has been fetched yet, so there is nothing to parse.
            if (mCachedResponse == null || mCachedResponse.isEmpty()) {
                return data;
            }
            // Builds the JSON converter used to parse the cached promo response
            LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
            FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
            HashMap instanceCreators = new HashMap<>();
            ArrayList<JsonAdapterFactory> factories = new ArrayList<>();
            ArrayList hierarchyFactories = new ArrayList<>();
            // Both factory lists are empty here, so allFactories also ends up empty and the
            // reversals change nothing.
            ArrayList allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);
            JsonConverter converter = new JsonConverter(JsonExcluder.DEFAULT, namingPolicy, instanceCreators, true, true,
                    true, false, true, true, false, longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
            final PromoItem promoItem = converter.fromJson(mCachedResponse, PromoItem.class);
            // Items are copied only when the response reports success; a null data list makes
            // addAll throw, and the catch then returns the empty list.
            if (promoItem != null && promoItem.getStatus()) {
                data.addAll(promoItem.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Sends one request for subcategories and caches its body; on any failure the previous cache
     * is left as it was.
     */
    public final void  fetchSubcategories (){
        try {
            // A new helper is built on every call and carries the fixed key.
            RetrofitHelper retrofitHelper= new RetrofitHelper(0, 1);
            retrofitHelper.setApiKey(apiKey);
            HashMap<String, String> data = retrofitHelper.getDefaultParams();
            // Asks for the newest five rows by created_at, first page only.
            data.put("limit", "5");
            data.put("page", "1");
            data.put("order_by", "created_at");
            data.put("order_by_type", "desc");
            JSONArray jsonArray = new JSONArray();
            // The where filter is a JSON array of two conditions, paid = 1 and status = 1, sent as
            // a string parameter.
            jsonArray.put(retrofitHelper.buildCondition("paid", "=", "1"));
            jsonArray.put(retrofitHelper.buildCondition("status", "=", "1"));
            String wherestr = jsonArray.toString();
            data.put("where", wherestr);
            ApiResponse an = retrofitHelper.getApiService().getData("subcategories", data).execute();
            if (an.isSuccessful()) {
                HttpBody resBody = (HttpBody) an.body;
                String mCachedResponse = resBody != null ? resBody.asString() : null;
                // An empty or missing body is not stored, so it never overwrites a good cached
                // response.
                if (mCachedResponse != null && mCachedResponse.length()>0){
                    prefs.putString(PrefKeys.PROMO_RESPONSE, mCachedResponse);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the first item with a non-empty link, or else the first item with id 2 whose package
     * has no launchable activity. For example, with items [id 1 no link, id 2 installed app, id 2
     * missing app], the third is returned. Returns null when the flag is below 1, no promo object
     * is held, or no item qualifies.
     */
    public final DataBean findAd(Activity activity){
        DataBean dataBean= null;
        try {
            // The flag must be at least 1; a missing or zero value turns the feature off.
            if (prefs.getInt(PrefKeys.PREMIUM_AD_ENABLED) <1)
                return null;

            // Reads the promo object held by the application, not the cached list that loadAds
            // parses.
            PromoItem promoItem = MyApplication.getInstance().getPromoItem();

            if (promoItem==null)
                return null;

            if (promoItem.getData() != null && promoItem.getData().size() > 0) {
                ArrayList<DataBean> arrayList= promoItem.getData();

                if (arrayList.size()>0){
                    for (int i=0; i<arrayList.size();i++){
                        DataBean dataBean1= arrayList.get(i);

                        // A link takes priority over the package check, whatever the item's id.
                        if (dataBean1.getLink() != null && dataBean1.getLink().length() > 0) {
                            return dataBean1;
                        } else if (dataBean1.getId() == 2) {
                            // A null package throws here, the catch ends the whole search, and
                            // null is returned.
                            String pacakge = Objects.requireNonNull(dataBean1.getPacakge());
                            // The app counts as installed only if it has a launchable activity
                            PackageManager packageManager = activity.getPackageManager();
                            Intent launchIntent = packageManager.getLaunchIntentForPackage(pacakge);
                            boolean installed;
                            if (launchIntent == null) {
                                installed = false;
                            } else {
                                Collection<?> activities = packageManager.queryIntentActivities(launchIntent,
                                        PackageManager.MATCH_DEFAULT_ONLY);
                                installed = !activities.isEmpty();
                            }
                            // Only apps that are not already installed are promoted.
                            if (!installed) {
                                return dataBean1;
                            }
                        }
                    }
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return dataBean;
    }

    /**
     * Needs a non-null item; a null item throws and is caught by the outer catch.
     */
    public final void openAd(Activity activity, AppDialog dialog,DataBean dataBean){

        try {

            // The dialog is closed first so it does not stay open behind the opened page.
            if (dialog != null)
                dialog.dismiss();


            // With a non-empty link the item opens in a browser and the package is ignored.
            if (dataBean.getLink() != null && dataBean.getLink().length() > 0) {
                String url = dataBean.getLink();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Links without a scheme get https, plain http links are upgraded to https
                    if (!ManufacturerUtils.t1(url, "http", false, 2)) {
                        url = "https://" + url;
                    } else if (ManufacturerUtils.s1(url, "http:/", true)) {
                        url = ManufacturerUtils.b1(url, "http:/", "https:/", false, 4);
                    }
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                    // Without a link a package is required; a null package throws and the outer
                    // catch swallows it.
                    String pacakge = Objects.requireNonNull(dataBean.getPacakge());
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + pacakge)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                        // Falls back to the web store when no market app can handle the link
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + pacakge))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        }

    /**
     * Returns true only when the layout was filled and made visible; every failure path returns
     * false.
     */
    public final boolean showPremiumAd(Activity activity, View view, View layoutIncludeView, AppDialog dialog) {

        try {

            // The same selection rules as findAd apply, so a disabled flag or no qualifying item
            // hides the ad.
            DataBean dataBean= findAd(activity);

            if (dataBean == null) {
                // The outer view is hidden only on this path; the empty-list return below leaves
                // it as it was.
                if (view != null){
                    view.setVisibility(View.GONE);
                }

                return false;
            }



            // The strip needs the cached list as well; if it is empty the ad is not shown even
            // though an item was found.
            ArrayList<DataBean> promoitems = loadAds();
            if (promoitems.size() == 0) {
                return false;
            }

            if (view != null){
                view.setVisibility(View.VISIBLE);
            }

            prefs.putString(PrefKeys.PREMIUM_AD_MARKER, "");


            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdTitle)).setText(dataBean.getTitle());
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdContent)).setText(dataBean.getDiscription());
            ((ImageRequest) ((ImageRequest) ((ImageRequest) ManufacturerUtils.E1(activity).load(dataBean.getIcon_banner_image() != null ? dataBean.getIcon_banner_image().getFolder_path() + "/128px/" + dataBean.getIcon_banner_image().getName() : "").thumbnail(0.15f)).apply(((ImageOptions) new ImageOptions().centerCrop().dontAnimate().encodeFormat(Bitmap.CompressFormat.JPEG).format(DecodeFormat.PREFER_RGB_565)).override(Integer.MIN_VALUE))).transition(ImageTransitions.withCrossFade())).into((AppCompatImageView) layoutIncludeView.findViewById(ViewIds.imageViewPremiumAd));


            RecyclerView recyclerView = (RecyclerView) layoutIncludeView.findViewById(ViewIds.recyclerViewPremiumMedia);
            // Orientation 0 is horizontal, so the cached items scroll sideways.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 0, false) {
                public boolean k() {
                    return false;
                }

                public boolean j() {
                    return true;
                }

                public boolean f1() {
                    return true;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // The adapter is given the full cached list, which may include the featured item too.
            PremiumMediaAdapter recyclerAdapter = new PremiumMediaAdapter(activity, promoitems, 0);
            recyclerView.setAdapter(recyclerAdapter);

            ((AppCompatImageView) layoutIncludeView.findViewById(ViewIds.imageViewPremiumAd)).setOnClickListener(new PremiumAdImageClickListener(this, activity, dialog, dataBean));
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdTitle)).setOnClickListener(new PremiumAdTitleClickListener(this, activity, dialog, dataBean));
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdContent)).setOnClickListener(new PremiumAdContentClickListener(this, activity, dialog, dataBean));
            ((AppCompatButton) layoutIncludeView.findViewById(ViewIds.buttonCallAction)).setOnClickListener(new PremiumAdButtonClickListener(this, activity, dialog, dataBean));
            ((CardView) layoutIncludeView.findViewById(ViewIds.cardView)).setOnClickListener(new PremiumAdCardClickListener(this, activity, dialog, dataBean));
            // The layout is made visible only after every view is filled and wired; an exception
            // before this point leaves it as it was.
            layoutIncludeView.setVisibility(View.VISIBLE);
            return true;


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught above.
        return false;

    }
}
