/*
 * Holds typed references to the views of the activity_pro_sale layout, so callers do not have to
 * look them up by id. Creation runs from inflate to bind to the constructor. inflate builds the
 * view tree, bind looks up each required child and stops at the first one that is absent, and the
 * constructor stores them. The constructor also makes a second, unchecked round of findViewById
 * lookups. It files three of the month / year / lifetime layouts under a second field name each,
 * so those views can be reached through two fields. Every field is final, so the binding does not
 * change after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the Pro sale screen (activity_pro_sale).
 */
public final class ProSaleBinding implements ViewBinding {
    /**
     * This is the view that bind received, cast to ConstraintLayout. getRoot returns it, and the
     * constructor's extra lookups search from it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imageViewProSaleLifetime;
    @NonNull
    public final AppCompatImageView imageViewProSaleMonth;
    @NonNull
    public final AppCompatImageView imageViewProSaleYear;
    /**
     * The constructor stores this same instance in buttonActivitySecond as well, so a listener or
     * visibility change made through either field acts on one view.
     */
    @NonNull
    public final ConstraintLayout layoutProSaleLifetime;
    @NonNull
    public final ConstraintLayout layoutProSaleMain;
    /**
     * This instance is also stored in buttonBottomPanel; both fields refer to one view.
     */
    @NonNull
    public final ConstraintLayout layoutProSaleMonth;
    /**
     * This instance is also stored in buttonPanelToggle; both fields refer to one view.
     */
    @NonNull
    public final ConstraintLayout layoutProSaleYear;
    @NonNull
    public final AppCompatTextView textViewProSaleLifetimeContent;
    @NonNull
    public final AppCompatTextView textViewProSaleLifetimeDiscount;
    @NonNull
    public final AppCompatTextView textViewProSaleLifetimeTitle;
    @NonNull
    public final AppCompatTextView textViewProSaleMonthContent;
    @NonNull
    public final AppCompatTextView textViewProSaleMonthDiscount;
    @NonNull
    public final AppCompatTextView textViewProSaleMonthTitle;
    @NonNull
    public final AppCompatTextView textViewProSalePurchasePolicy;
    @NonNull
    public final AppCompatTextView textViewProSaleYearContent;
    @NonNull
    public final AppCompatTextView textViewProSaleYearTitle;
    @NonNull
    public final Toolbar toolBarProSale;
    /**
     * This and the other viewProSale* fields are bound as plain View, so bind accepts a view of
     * any class under these ids.
     */
    @NonNull
    public final View viewProSaleLifetimeContent;
    @NonNull
    public final View viewProSaleLifetimeTitle;
    @NonNull
    public final View viewProSaleMonthContent;
    @NonNull
    public final View viewProSaleMonthTitle;
    @NonNull
    public final View viewProSaleYearContent;
    @NonNull
    public final View viewProSaleYearTitle;

    // The sale set-up's views (ProSaleActivityHandlers.initViewsCoroutine): image, its content
    // layout, scroll view, header, continue, close, and the month / year / lifetime rows.
    public final AppCompatImageView imageProSale;
    public final ConstraintLayout layoutContent;
    public final NestedScrollView scrollView;
    public final View layoutHeader;
    public final View buttonActivity;
    public final View buttonEditFonts;
    /**
     * This field and the next two are not separate lookups. The constructor points them at
     * layoutProSaleMonth, layoutProSaleYear and layoutProSaleLifetime, so they are non-null
     * whenever those are.
     */
    public final View buttonBottomPanel;
    public final View buttonPanelToggle;
    public final View buttonActivitySecond;

    public ProSaleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageViewProSaleLifetime, @NonNull AppCompatImageView imageViewProSaleMonth, @NonNull AppCompatImageView imageViewProSaleYear, @NonNull ConstraintLayout layoutProSaleLifetime, @NonNull ConstraintLayout layoutProSaleMain, @NonNull ConstraintLayout layoutProSaleMonth, @NonNull ConstraintLayout layoutProSaleYear, @NonNull AppCompatTextView textViewProSaleLifetimeContent, @NonNull AppCompatTextView textViewProSaleLifetimeDiscount, @NonNull AppCompatTextView textViewProSaleLifetimeTitle, @NonNull AppCompatTextView textViewProSaleMonthContent, @NonNull AppCompatTextView textViewProSaleMonthDiscount, @NonNull AppCompatTextView textViewProSaleMonthTitle, @NonNull AppCompatTextView textViewProSalePurchasePolicy, @NonNull AppCompatTextView textViewProSaleYearContent, @NonNull AppCompatTextView textViewProSaleYearTitle, @NonNull Toolbar toolBarProSale, @NonNull View viewProSaleLifetimeContent, @NonNull View viewProSaleLifetimeTitle, @NonNull View viewProSaleMonthContent, @NonNull View viewProSaleMonthTitle, @NonNull View viewProSaleYearContent, @NonNull View viewProSaleYearTitle) {
        this.rootView = rootView;
        this.imageViewProSaleLifetime = imageViewProSaleLifetime;
        this.imageViewProSaleMonth = imageViewProSaleMonth;
        this.imageViewProSaleYear = imageViewProSaleYear;
        this.layoutProSaleLifetime = layoutProSaleLifetime;
        this.layoutProSaleMain = layoutProSaleMain;
        this.layoutProSaleMonth = layoutProSaleMonth;
        this.layoutProSaleYear = layoutProSaleYear;
        this.textViewProSaleLifetimeContent = textViewProSaleLifetimeContent;
        this.textViewProSaleLifetimeDiscount = textViewProSaleLifetimeDiscount;
        this.textViewProSaleLifetimeTitle = textViewProSaleLifetimeTitle;
        this.textViewProSaleMonthContent = textViewProSaleMonthContent;
        this.textViewProSaleMonthDiscount = textViewProSaleMonthDiscount;
        this.textViewProSaleMonthTitle = textViewProSaleMonthTitle;
        this.textViewProSalePurchasePolicy = textViewProSalePurchasePolicy;
        this.textViewProSaleYearContent = textViewProSaleYearContent;
        this.textViewProSaleYearTitle = textViewProSaleYearTitle;
        this.toolBarProSale = toolBarProSale;
        this.viewProSaleLifetimeContent = viewProSaleLifetimeContent;
        this.viewProSaleLifetimeTitle = viewProSaleLifetimeTitle;
        this.viewProSaleMonthContent = viewProSaleMonthContent;
        this.viewProSaleMonthTitle = viewProSaleMonthTitle;
        this.viewProSaleYearContent = viewProSaleYearContent;
        this.viewProSaleYearTitle = viewProSaleYearTitle;
        // View.findViewById searches rootView and its descendants and returns null on no match.
        // Nothing checks the result, unlike the labeled-block checks in bind.
        this.imageProSale = rootView.findViewById(R.id.imageViewProSale);
        this.layoutContent = rootView.findViewById(R.id.layoutContent);
        this.scrollView = rootView.findViewById(R.id.scrollViewProSale);
        this.layoutHeader = rootView.findViewById(R.id.layoutHeader);
        // Field names in this block differ from their ids: buttonActivity reads
        // layoutProSaleContinue and buttonEditFonts reads imageViewProSaleClose. Trace a view from
        // the layout by its id, not by the field name.
        this.buttonActivity = rootView.findViewById(R.id.layoutProSaleContinue);
        this.buttonEditFonts = rootView.findViewById(R.id.imageViewProSaleClose);
        // These three are plain assignments, not lookups, so they share their instances with the
        // layout fields passed in.
        this.buttonBottomPanel = layoutProSaleMonth;
        this.buttonPanelToggle = layoutProSaleYear;
        this.buttonActivitySecond = layoutProSaleLifetime;
    }

    /**
     * Returns the same ConstraintLayout that bind was given, which is the top of the inflated
     * tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no LayoutParams from a parent and is not
     * attached; the caller must add it to a view tree.
     */
    @NonNull
    public static ProSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and adds the root by hand when asked. A non-null
     * parent still lets the inflater build the root's LayoutParams from it. attachToParent true
     * with a null parent throws NullPointerException at parent.addView.
     */
    @NonNull
    public static ProSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pro_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. A missing view therefore throws while the root is already
        // attached to parent.
        return bind(root);
    }

    /**
     * Every bound view must be found under the root. Otherwise this throws NullPointerException
     * naming the first missing id.
     */
    @NonNull
    public static ProSaleBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup fails, the block is left with id still
        // naming that view, and the code after the block turns it into the message.
        int id;
        // Breaking out of this labeled block is the only way to reach the throw below; the success
        // path returns from inside it.
        missingId: {
            // Lookups run in this fixed order, so when several ids are absent the earliest one is
            // reported. For example, with imageViewProSaleMonth and toolBarProSale both absent,
            // the message names imageViewProSaleMonth.
            id = R.id.imageViewProSaleLifetime;
            // ViewBindings.findChildViewById returns null when no view beneath rootView has the
            // id. Its generic result is cast to the local's type, so a view of another class under
            // this id throws ClassCastException instead.
            AppCompatImageView imageViewProSaleLifetime = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProSaleLifetime == null) {
                break missingId;
            }
            id = R.id.imageViewProSaleMonth;
            AppCompatImageView imageViewProSaleMonth = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProSaleMonth == null) {
                break missingId;
            }
            id = R.id.imageViewProSaleYear;
            AppCompatImageView imageViewProSaleYear = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProSaleYear == null) {
                break missingId;
            }
            id = R.id.layoutProSaleLifetime;
            ConstraintLayout layoutProSaleLifetime = ViewBindings.findChildViewById(rootView, id);
            if (layoutProSaleLifetime == null) {
                break missingId;
            }
            id = R.id.layoutProSaleMain;
            ConstraintLayout layoutProSaleMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutProSaleMain == null) {
                break missingId;
            }
            id = R.id.layoutProSaleMonth;
            ConstraintLayout layoutProSaleMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutProSaleMonth == null) {
                break missingId;
            }
            id = R.id.layoutProSaleYear;
            ConstraintLayout layoutProSaleYear = ViewBindings.findChildViewById(rootView, id);
            if (layoutProSaleYear == null) {
                break missingId;
            }
            id = R.id.textViewProSaleLifetimeContent;
            AppCompatTextView textViewProSaleLifetimeContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSaleLifetimeContent == null) {
                break missingId;
            }
            id = R.id.textViewProSaleLifetimeDiscount;
            AppCompatTextView textViewProSaleLifetimeDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSaleLifetimeDiscount == null) {
                break missingId;
            }
            id = R.id.textViewProSaleLifetimeTitle;
            AppCompatTextView textViewProSaleLifetimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSaleLifetimeTitle == null) {
                break missingId;
            }
            id = R.id.textViewProSaleMonthContent;
            AppCompatTextView textViewProSaleMonthContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSaleMonthContent == null) {
                break missingId;
            }
            id = R.id.textViewProSaleMonthDiscount;
            AppCompatTextView textViewProSaleMonthDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSaleMonthDiscount == null) {
                break missingId;
            }
            id = R.id.textViewProSaleMonthTitle;
            AppCompatTextView textViewProSaleMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSaleMonthTitle == null) {
                break missingId;
            }
            id = R.id.textViewProSalePurchasePolicy;
            AppCompatTextView textViewProSalePurchasePolicy = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSalePurchasePolicy == null) {
                break missingId;
            }
            id = R.id.textViewProSaleYearContent;
            AppCompatTextView textViewProSaleYearContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSaleYearContent == null) {
                break missingId;
            }
            id = R.id.textViewProSaleYearTitle;
            AppCompatTextView textViewProSaleYearTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSaleYearTitle == null) {
                break missingId;
            }
            // The type checked here is the androidx.appcompat Toolbar, so a platform
            // android.widget.Toolbar under this id fails the cast.
            id = R.id.toolBarProSale;
            Toolbar toolBarProSale = ViewBindings.findChildViewById(rootView, id);
            if (toolBarProSale == null) {
                break missingId;
            }
            id = R.id.viewProSaleLifetimeContent;
            View viewProSaleLifetimeContent = ViewBindings.findChildViewById(rootView, id);
            if (viewProSaleLifetimeContent == null) {
                break missingId;
            }
            id = R.id.viewProSaleLifetimeTitle;
            View viewProSaleLifetimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewProSaleLifetimeTitle == null) {
                break missingId;
            }
            id = R.id.viewProSaleMonthContent;
            View viewProSaleMonthContent = ViewBindings.findChildViewById(rootView, id);
            if (viewProSaleMonthContent == null) {
                break missingId;
            }
            id = R.id.viewProSaleMonthTitle;
            View viewProSaleMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewProSaleMonthTitle == null) {
                break missingId;
            }
            id = R.id.viewProSaleYearContent;
            View viewProSaleYearContent = ViewBindings.findChildViewById(rootView, id);
            if (viewProSaleYearContent == null) {
                break missingId;
            }
            id = R.id.viewProSaleYearTitle;
            View viewProSaleYearTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewProSaleYearTitle == null) {
                break missingId;
            }
            // Reached only after all twenty-three children are found. Casting rootView to
            // ConstraintLayout throws ClassCastException if the layout's root is another type.
            return new ProSaleBinding((ConstraintLayout) rootView, imageViewProSaleLifetime, imageViewProSaleMonth, imageViewProSaleYear, layoutProSaleLifetime, layoutProSaleMain, layoutProSaleMonth, layoutProSaleYear, textViewProSaleLifetimeContent, textViewProSaleLifetimeDiscount, textViewProSaleLifetimeTitle, textViewProSaleMonthContent, textViewProSaleMonthDiscount, textViewProSaleMonthTitle, textViewProSalePurchasePolicy, textViewProSaleYearContent, textViewProSaleYearTitle, toolBarProSale, viewProSaleLifetimeContent, viewProSaleLifetimeTitle, viewProSaleMonthContent, viewProSaleMonthTitle, viewProSaleYearContent, viewProSaleYearTitle);
        }
        // getResourceName gives the full package:type/entry name of the missing id, which becomes
        // part of the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here means no caller receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
