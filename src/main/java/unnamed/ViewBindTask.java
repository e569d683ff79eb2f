/*
 * Runnable with two jobs, chosen by the constructor that built it. The adapter constructor binds
 * one bottom panel item into its view holder, setting the icon, label, selection state, a colour
 * dot, the enabled state and click handling, all from the item at the stored position. The
 * fragment constructor takes a loaded content response and lets the fragment add a special offer
 * and ad items. It then submits the resulting list to the templates adapter's differ with a commit
 * callback and clears the scroll listener's loading flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.fragments.ContentsFragment;
import com.dravorio.maker.instagram.post.model.BottomPanelItem;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse;
import com.dravorio.maker.instagram.post.viewmodels.Resource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ViewBindTask implements Runnable {
    /**
     * Fixed by the constructor used: 0 for bottom panel binding and 1 for the content list update;
     * run treats any non-zero value as the list update.
     */
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    /**
     * In mode 0, the position of the item to bind, where -1 means none; in mode 1, it is only
     * passed on to the commit callback.
     */
    public final int position;

    /**
     * Stores the adapter in arg1 and the holder in arg2, the reverse of the parameter order.
     */
    public ViewBindTask(int i, BottomPanelAdapter.ViewHolder viewHolder, BottomPanelAdapter adapter) {
        this.mode = 0;
        this.position = i;
        this.arg1 = adapter;
        this.arg2 = viewHolder;
    }

    public ViewBindTask(int i, ContentsFragment contentsFragment, Resource resource) {
        this.mode = 1;
        this.arg1 = contentsFragment;
        this.arg2 = resource;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BottomPanelAdapter adapter = (BottomPanelAdapter) this.arg1;
                BottomPanelAdapter.ViewHolder viewHolder = (BottomPanelAdapter.ViewHolder) this.arg2;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$itemViewHolder");
                // Both -1 and any position at or past the item count are skipped before the list
                // is read, so a stale position left after the list shrank binds nothing.
                if (this.position != -1) {
                    // The list is fetched once, and every later step reads the item at position
                    // from this same list.
                    ArrayList<BottomPanelItem> items = adapter.getItems();
                    int position = this.position;
                    if (position < items.size()) {
                        BottomPanelItemBinding binding = viewHolder.getBinding();
                        ((AppCompatImageView) binding.icon).setImageResource(items.get(position).getResId());
                        AppCompatTextView label = (AppCompatTextView) binding.label;
                        label.setText(items.get(position).getName());
                        String name = items.get(position).getName();
                        MyApplication application = MyApplication.instance;
                        // Every label comparison reads the app context from the application
                        // singleton, which must be set or checkNotNull throws; each name is
                        // compared with a localized string resource.
                        Context context = MyApplication.InstanceHolder.getInstance().appContext;
                        Intrinsics.checkNotNull(context);
                        boolean isFlipH = Intrinsics.areEqual(name, context.getString(StringResources.label_flip_h));
                        AppCompatImageView icon = (AppCompatImageView) binding.icon;
                        View indicator = (View) binding.indicator;
                        // 4 is View.INVISIBLE; the colour dot keeps this value unless a non-black
                        // colour is drawn.
                        int tintVisibility = 4;
                        // Items named flip H, flip V, copy or paste never show the indicator, and
                        // their icon selection follows getShowSelected() == 1. Every other item's
                        // icon is selected. Its indicator is visible (0) only when the item is
                        // selected and its name is none of bring up, bring down, delete, copy or
                        // paste. For example, a selected delete item keeps the indicator hidden,
                        // while a selected item with any other name shows it.
                        if (!isFlipH) {
                            String name2 = items.get(position).getName();
                            Context context2 = MyApplication.InstanceHolder.getInstance().appContext;
                            Intrinsics.checkNotNull(context2);
                            if (!Intrinsics.areEqual(name2, context2.getString(StringResources.label_flip_v))) {
                                String name3 = items.get(position).getName();
                                Context context3 = MyApplication.InstanceHolder.getInstance().appContext;
                                Intrinsics.checkNotNull(context3);
                                if (!Intrinsics.areEqual(name3, context3.getString(StringResources.label_copy))) {
                                    String name4 = items.get(position).getName();
                                    Context context4 = MyApplication.InstanceHolder.getInstance().appContext;
                                    Intrinsics.checkNotNull(context4);
                                    if (!Intrinsics.areEqual(name4, context4.getString(StringResources.label_paste))) {
                                        // Reached only by items other than the four tool actions,
                                        // and their icon is always shown as selected.
                                        icon.setSelected(true);
                                        if (items.get(position).isSelected()) {
                                            String name5 = items.get(position).getName();
                                            Context context5 = MyApplication.InstanceHolder.getInstance().appContext;
                                            Intrinsics.checkNotNull(context5);
                                            if (!Intrinsics.areEqual(name5, context5.getString(StringResources.bring_up))) {
                                                String name6 = items.get(position).getName();
                                                Context context6 = MyApplication.InstanceHolder.getInstance().appContext;
                                                Intrinsics.checkNotNull(context6);
                                                if (!Intrinsics.areEqual(name6, context6.getString(StringResources.bring_down))) {
                                                    String name7 = items.get(position).getName();
                                                    Context context7 = MyApplication.InstanceHolder.getInstance().appContext;
                                                    Intrinsics.checkNotNull(context7);
                                                    if (!Intrinsics.areEqual(name7, context7.getString(StringResources.label_delete))) {
                                                        String name8 = items.get(position).getName();
                                                        Context context8 = MyApplication.InstanceHolder.getInstance().appContext;
                                                        Intrinsics.checkNotNull(context8);
                                                        if (!Intrinsics.areEqual(name8, context8.getString(StringResources.label_copy))) {
                                                            String name9 = items.get(position).getName();
                                                            Context context9 = MyApplication.InstanceHolder.getInstance().appContext;
                                                            Intrinsics.checkNotNull(context9);
                                                            if (!Intrinsics.areEqual(name9, context9.getString(StringResources.label_paste))) {
                                                                // Visible only after all five name checks fail for a
                                                                // selected item.
                                                                indicator.setVisibility(0);
                                                            } else {
                                                                indicator.setVisibility(4);
                                                            }
                                                        } else {
                                                            indicator.setVisibility(4);
                                                        }
                                                    } else {
                                                        indicator.setVisibility(4);
                                                    }
                                                } else {
                                                    indicator.setVisibility(4);
                                                }
                                            } else {
                                                indicator.setVisibility(4);
                                            }
                                        } else {
                                            indicator.setVisibility(4);
                                        }
                                    } else {
                                        indicator.setVisibility(4);
                                        icon.setSelected(items.get(position).getShowSelected() == 1);
                                    }
                                } else {
                                    indicator.setVisibility(4);
                                    icon.setSelected(items.get(position).getShowSelected() == 1);
                                }
                            } else {
                                indicator.setVisibility(4);
                                icon.setSelected(items.get(position).getShowSelected() == 1);
                            }
                        } else {
                            indicator.setVisibility(4);
                            // In each of the four tool-action branches, a showSelected value of 1
                            // selects the icon and any other value deselects it.
                            icon.setSelected(items.get(position).getShowSelected() == 1);
                        }
                        int hasTint = 0;
                        // A non-empty tint string asks for a colour dot; an empty string hides the
                        // dot with GONE (8), so it takes up no space.
                        if (items.get(position).getTintColor().length() > 0) {
                            hasTint = 1;
                        }
                        if (hasTint != 0) {
                            AppCompatImageView tintView = (AppCompatImageView) binding.tintView;
                            // The dot starts INVISIBLE and becomes VISIBLE only when a circle is
                            // drawn, so a black tint leaves a blank dot that still takes up space;
                            // the black check ignores letter case.
                            tintView.setVisibility(4);
                            String tintColor = items.get(position).getTintColor();
                            try {
                                // Black tints stay hidden
                                if (!StringsKt.equals(tintColor, "#000000", true)) {
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    // Shape 1 is GradientDrawable.OVAL, and the size is 8 dp
                                    // converted with the system density, for example 8 × 2.0 = 16
                                    // px on a density 2.0 screen.
                                    gradientDrawable.setShape(1);
                                    // parseColor throws IllegalArgumentException for a malformed
                                    // string; the catch then leaves the dot INVISIBLE, as set
                                    // above.
                                    gradientDrawable.setColor(Color.parseColor(tintColor));
                                    gradientDrawable.setSize((int) (Resources.getSystem().getDisplayMetrics().density * 8.0f), (int) (Resources.getSystem().getDisplayMetrics().density * 8.0f));
                                    tintView.setImageDrawable(gradientDrawable);
                                    tintVisibility = 0;
                                }
                                tintView.setVisibility(tintVisibility);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ((AppCompatImageView) binding.tintView).setVisibility(8);
                        }
                        boolean z;
                        // When getBringSelection is -1, the deActivated flag decides; otherwise 0
                        // disables the item and any other value enables it.
                        if (items.get(position).getBringSelection() != -1) {
                            if (items.get(position).getBringSelection() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                        } else if (!items.get(position).getDeActivated()) {
                            z = true;
                        } else {
                            z = false;
                        }
                        // The icon and the label get the same enabled state.
                        icon.setEnabled(z);
                        label.setEnabled(z);
                        if (z) {
                            // Enabled rows make the root clickable and focusable and attach a
                            // listener that receives this position, holder and adapter.
                            View constraintLayout = (ConstraintLayout) binding.getRoot();
                            constraintLayout.setClickable(true);
                            constraintLayout.setFocusable(true);
                            constraintLayout.setOnClickListener(new BottomPanelClickListener(position, viewHolder, adapter));
                            // setOnClickListener keeps only one listener, so clicks on the root
                            // reach BottomPanelClickListener2.
                            constraintLayout.setOnClickListener(new BottomPanelClickListener2(position, viewHolder, adapter));
                            return;
                        }
                        // Disabled rows have the root made neither clickable nor focusable, which
                        // undoes the enabled branch's settings on a reused holder.
                        View constraintLayout2 = (ConstraintLayout) binding.getRoot();
                        constraintLayout2.setClickable(false);
                        constraintLayout2.setFocusable(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Mode 1 expects resource.getData() to return a ContentResponse; a different type
                // throws ClassCastException.
                ContentsFragment contentsFragment = (ContentsFragment) this.arg1;
                Resource resource = (Resource) this.arg2;
                Intrinsics.checkNotNullParameter(contentsFragment, "this$0");
                ArrayList arrayList = new ArrayList();
                // The response data must be non-null. Its list goes through addSpecialOffer
                // before being copied, so any change made there is in the copy.
                ArrayList<ContentData> data = ((ContentResponse) resource.getData()).getData();
                contentsFragment.addSpecialOffer(data);
                arrayList.addAll(data);
                TemplateListAdapter listAdapter = contentsFragment.mContentsListAdapter;
                // An unset lateinit adapter throws here, before addAdItems and submission, but
                // after addSpecialOffer has already run on the response list.
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
                    throw null;
                }
                // The copy, not the response's own list, goes to addAdItems and is then submitted.
                // The commit callback gets this task's position.
                contentsFragment.addAdItems(arrayList, false);
                // The callback receives the position, the fragment and the resource, so it can act
                // once the differ commits this list.
                ContentsCommitCallback callback = new ContentsCommitCallback(this.position, contentsFragment, resource);
                listAdapter.differ.submitList(arrayList, callback);
                // The loading flag is cleared right after submission, not when the commit callback
                // runs; with no scroll listener, nothing is reset.
                LoadMoreScrollListener loadMoreScrollListener = contentsFragment.mScrollListener;
                if (loadMoreScrollListener != null) {
                    loadMoreScrollListener.setLoading(false);
                    return;
                }
                return;
        }
    }
}
