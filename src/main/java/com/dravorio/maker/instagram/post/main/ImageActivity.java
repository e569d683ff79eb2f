/*
 * Shows the files in Constants.filesList as swipeable pages, opening at the index passed in the
 * launching intent. onCreate sets up the pager's adapter, padding and margin, the share buttons,
 * and a one-time tooltip posted 500 ms later. The inner adapter inflates each page, sizes its card
 * from the image's bounds, loads the image and opens a full-screen view on tap. The edit menu item
 * sends the current page's file to WorkSpaceActivity. The adapter keeps the same list reference
 * that onCreate and the menu read, and views are looked up through the memoized
 * findCachedViewById.
 */
package com.dravorio.maker.instagram.post.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.Constants;
import unnamed.GlideRequest;
import unnamed.GlideRequests;
import unnamed.ImagePageChangeListener;
import unnamed.PreferenceStore;
import unnamed.R;
import unnamed.ToolTipAnimationListener;
import unnamed.jd5;
import unnamed.nj;
import unnamed.pt;
import unnamed.r7;
import unnamed.tt6;
import unnamed.tv;
import unnamed.u;
import unnamed.z10;

public final class ImageActivity extends BaseActivity {
    /**
     * Built in onCreate over Constants.filesList and set on the pager.
     */
    public ImageActivity.ImagePagerAdapter adapter;
    /**
     * Page the pager opens on, read from the "index" extra.
     */
    public int startIndex;
    /**
     * Created on first use, and maps view ids to views found by findViewById.
     */
    public HashMap viewCache;

    public ImageActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558433);
        E((Toolbar) findCachedViewById(R.id.toolBarImages));
        ActionBar actionBar = this.A();
        tt6.c(actionBar);
        tt6.d(actionBar, "supportActionBar!!");
        actionBar.p("");
        Intent intent = this.getIntent();
        tt6.d(intent, "intent");
        Bundle bundle = intent.getExtras();
        // The extras bundle must be present. Bundle.getInt returns 0 when "index" is absent.
        tt6.c(bundle);
        this.startIndex = bundle.getInt("index");
        // Captured so the delayed Runnable can reach this activity.
        final ImageActivity imageActivity = this;
        Constants constants = Constants.INSTANCE;
        this.adapter = new ImageActivity.ImagePagerAdapter(this.getActivity(), Constants.filesList);
        ViewPager viewPager = (ViewPager) this.findCachedViewById(R.id.viewPagerImages);
        tt6.d(viewPager, "viewPagerImages");
        nj adapter = this.adapter;
        viewPager.setAdapter(adapter);
        viewPager = (ViewPager) this.findCachedViewById(R.id.viewPagerImages);
        tt6.d(viewPager, "viewPagerImages");
        // Keeps one page on each side of the current one built.
        viewPager.setOffscreenPageLimit(1);
        int fileCount = Constants.filesList.size();
        // With several files, 30 dp side padding lets neighbours peek in. At density 3 that gives
        // 90 px sides, 45 px top and bottom, and a (int)22.5 = 22 px page margin. A single file
        // gets 25 dp (75 px) on every side. Density comes from Resources.getSystem(), the system
        // display metrics.
        if (fileCount > 1) {
            viewPager = (ViewPager) this.findCachedViewById(R.id.viewPagerImages);
            tt6.d(viewPager, "viewPagerImages");
            Resources resources = Resources.getSystem();
            tt6.d(resources, "Resources.getSystem()");
            viewPager.setPageMargin((int) (7.5F * resources.getDisplayMetrics().density));
            viewPager = (ViewPager) this.findCachedViewById(R.id.viewPagerImages);
            int left;
            left = (int) (30.0F * Resources.getSystem().getDisplayMetrics().density);
            int top = (int) (15.0F * Resources.getSystem().getDisplayMetrics().density);
            int right = (int) (30.0F * Resources.getSystem().getDisplayMetrics().density);
            int bottom = (int) (15.0F * Resources.getSystem().getDisplayMetrics().density);
            viewPager.setPadding(left, top, right, bottom);
        } else {
            viewPager = (ViewPager) this.findCachedViewById(R.id.viewPagerImages);
            int left;
            left = (int) (25.0F * Resources.getSystem().getDisplayMetrics().density);
            int top = (int) (25.0F * Resources.getSystem().getDisplayMetrics().density);
            int right = (int) (25.0F * Resources.getSystem().getDisplayMetrics().density);
            int bottom = (int) (25.0F * Resources.getSystem().getDisplayMetrics().density);
            viewPager.setPadding(left, top, right, bottom);
        }

        viewPager = (ViewPager) this.findCachedViewById(R.id.viewPagerImages);
        tt6.d(viewPager, "viewPagerImages");
        // Must follow setAdapter, because ViewPager ignores setCurrentItem without an adapter. An
        // out-of-range index is clamped to the first or last page.
        viewPager.setCurrentItem(this.startIndex);
        ((ViewPager) this.findCachedViewById(R.id.viewPagerImages))
                .b(new ImagePageChangeListener());
        AppCompatImageView imageView;
        imageView = (AppCompatImageView) this.findCachedViewById(R.id.imageViewWA);
        imageView.setOnClickListener(new u(0, this));
        imageView = (AppCompatImageView) this.findCachedViewById(R.id.imageViewFB);
        imageView.setOnClickListener(new u(1, this));
        imageView = (AppCompatImageView) this.findCachedViewById(R.id.imageViewShare);
        imageView.setOnClickListener(new u(2, this));
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Shows the edit tooltip only the first time
                try {
                    PreferenceStore preferenceStore = imageActivity.getPreferenceStore();
                    Constants constants = Constants.INSTANCE;
                    String key = Constants.editToolTipKey;
                    // The flag is written before the animation starts, so if anything below
                    // throws, the tooltip still never shows again.
                    if (!preferenceStore.getBoolean(key)) {
                        preferenceStore = imageActivity.getPreferenceStore();
                        preferenceStore.setBoolean(Constants.editToolTipKey, true);
                        Animation animation = AnimationUtils.loadAnimation(imageActivity.getActivity(), R.anim.zoom_in_new);
                        animation.setAnimationListener(new ToolTipAnimationListener(imageActivity));
                        FrameLayout toolTipsLayout = (FrameLayout) imageActivity.findCachedViewById(R.id.frameEditToolTips);
                        tt6.d(toolTipsLayout, "frameEditToolTips");
                        toolTipsLayout.setVisibility(View.VISIBLE);
                        toolTipsLayout = (FrameLayout) imageActivity.findCachedViewById(R.id.frameEditToolTips);
                        toolTipsLayout.startAnimation(animation);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 500L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        tt6.d(menuInflater, "menuInflater");
        int menuRes = 2131623937;
        menuInflater.inflate(menuRes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        tt6.e(item, "item");
        int id = item.getItemId();
        if (id == android.R.id.home) {
            j.a();
        } else if (id == R.id.menu_edit) {
            // Ignores taps that follow the previous one within 600 ms
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Constants constants = Constants.INSTANCE;
            boolean canClick;
            // Example: with lastClickTime at 10,000 ms, a tap at 10,400 is ignored (400 < 600),
            // and a tap at 10,650 passes and updates lastClickTime. The timestamp is a static in
            // Constants, not per-activity state.
            if (elapsedRealtime - Constants.lastClickTime >= 600) {
                Constants.lastClickTime = SystemClock.elapsedRealtime();
                canClick = true;
            } else {
                canClick = false;
            }
            if (canClick) {
                // Both path and fileName come from the page current at tap time, so they describe
                // the same file.
                Intent intent = new Intent(this.getActivity(), WorkSpaceActivity.class).putExtra("isEdit", true);
                ViewPager viewPager = (ViewPager) this.findCachedViewById(R.id.viewPagerImages);
                tt6.d(viewPager, "viewPagerImages");
                File file = Constants.filesList.get(viewPager.getCurrentItem());
                tt6.d(file, "Constants.filesList[viewPagerImages.currentItem]");
                intent = intent.putExtra("path", file.getAbsolutePath());
                viewPager = (ViewPager) this.findCachedViewById(R.id.viewPagerImages);
                tt6.d(viewPager, "viewPagerImages");
                file = Constants.filesList.get(viewPager.getCurrentItem());
                tt6.d(file, "Constants.filesList[viewPagerImages.currentItem]");
                this.startActivity(intent.putExtra("fileName", file.getName()));
                j.a();
            }
        }

        // The superclass is consulted after handling either item, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only non-null results stay useful in the cache. A missing view is stored as null and looked
     * up again on each call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Serves one page per file of the list it was given, in list order.
     */
    public final class ImagePagerAdapter extends nj {
        public final Context context;

        public final List<File> fileList;

        // Removes a page view from the pager
        @Override
        public void a(ViewGroup container, final int position, Object object) {
            tt6.e(container, "container");
            tt6.e(object, "object");
            // The cast requires the page root returned by f to be a ConstraintLayout, or removal
            // throws ClassCastException.
            container.removeView((ConstraintLayout) object);
        }

        // Number of pages
        @Override
        public int c() {
            return this.fileList.size();
        }

        // Creates the page view for the given position
        @Override
        public Object f(ViewGroup container, final int position) {
            tt6.e(container, "container");
            final View view = LayoutInflater.from(this.context)
                    .inflate(2131558462, container, false);
            // Any failure while measuring or loading is printed, and the page is still added with
            // its click handler, so the page count stays consistent.
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the image dimensions are read and no bitmap is allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(this.fileList.get(position).getAbsolutePath(), options);
                // Example: a 1080×1350 image gives 1.25 and the ratio string "H, 1:1.25". If
                // decoding fails, both sizes are -1 and the ratio is 1.0.
                float ratio = (float) options.outHeight / (float) options.outWidth;
                r7 constraintSet = new r7();
                tt6.d(view, "view");
                constraintSet.d((ConstraintLayout) view.findViewById(R.id.layoutItemItem));
                CardView cardView = (CardView) view.findViewById(R.id.cardViewImages);
                tt6.d(cardView, "view.cardViewImages");
                constraintSet.j(cardView.getId(), "H, 1:" + ratio);
                constraintSet.b((ConstraintLayout) view.findViewById(R.id.layoutItemItem));
                GlideRequests glideRequests = jd5.u1(this.context);
                File file = (File) this.fileList.get(position);
                pt requestBuilder = glideRequests.k();
                requestBuilder.c0(file);

                tt6.d(((GlideRequest) requestBuilder).h0(((z10) (new z10())
                        .l().e().N(true).j(tv.a).E(2131231035))
                        .o(2131231035)).a0(
                        (AppCompatImageView) view.findViewById(R.id.imageViewImage)), "GlideApp.with(context)\n \u2026into(view.imageViewImage)"
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            tt6.d(view, "view");
            ((AppCompatImageView) view.findViewById(R.id.imageViewImage))
                    .setOnClickListener(new View.OnClickListener() {
                // position is captured when the page is created, so a tap opens the file that was
                // at that index then.
                @Override
                public final void onClick(View it) {
                    Context context = ImagePagerAdapter.this.context;
                    Intent intent = (new Intent(context, FullScreenActivity.class))
                            .putExtra("path", ImagePagerAdapter.this.fileList.get(position).getAbsolutePath());
                    ImageActivity.this.startActivity(intent);
                }
            });
            // The inflated view is both added and returned as the page's key object, which a later
            // receives and removes.
            container.addView(view);
            return view;
        }

        // Whether the page view belongs to the given object
        @Override
        public boolean g(View view, Object object) {
            tt6.e(view, "view");
            tt6.e(object, "object");
            return tt6.a(view, object);
        }

        public ImagePagerAdapter(Context context, List<? extends File> fileList) {
            super();
            tt6.e(context, "context");
            tt6.e(fileList, "fileList");
            this.context = context;
            // The cast keeps the caller's list without copying, so the page count follows later
            // changes to that list.
            this.fileList = (List<File>) fileList;
        }
    }
}
