/*
 * Shows the saved color palettes in a list and keeps the premium state in step with the billing
 * helper from its base class. onCreate binds the views, wires back handling and the floating
 * button, and posts a UI task; onStart starts billing with billingListener. When purchase history
 * is restored, clearUserData wipes the cached purchase data and reloads owned purchases.
 * ColorPaletteRestoreCallback then syncs templates and asks for subscription details through
 * requestReadPermissions, and requestWritePermissions asks for six in-app products.
 * updatePremiumFlag stores the resulting flag and broadcasts only on a change, and the screen
 * returns RESULT_OK only when the chosen palette changed.
 */
package com.dravorio.maker.instagram.post.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.anjlab.android.iab.v3.PurchaseInfo
import unnamed.ActivityActionRunnable
import unnamed.ActivityColorPaletteDisplayBinding
import unnamed.BillingBaseActivity
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Constants
import unnamed.FabClickHandler
import unnamed.PaletteAdapter2
import unnamed.PremiumPurchaseListener2
import unnamed.ViewIds
import unnamed.UiTaskRunner
import unnamed.ColorPaletteQueryListener
import androidx.viewbinding.ViewBindings
import unnamed.R
import androidx.activity.OnBackPressedCallback
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

class ColorPaletteDisplayActivity : BillingBaseActivity() {
    lateinit var binding: ActivityColorPaletteDisplayBinding
    val palettes = arrayListOf<PaletteTable>()
    var paletteAdapter: PaletteAdapter2? = null
    /**
     * Palette id that the back handler compares with the adapter's selection; it starts at -1.
     * Example: with an adapter selection of 5 the result is RESULT_OK, and with -1 it is 0, the
     * value of RESULT_CANCELED.
     */
    var selectedPaletteId: Long = -1
    @JvmField
    var bottomSheet: BottomSheetDialog? = null

    /**
     * Enabled from the start, so it takes every back press. It picks the result code and then
     * finishes, and the toolbar home button calls it too.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Reads paletteAdapter's selectedId, so the adapter must be set before back is
            // pressed.
            setResult(if (selectedPaletteId != paletteAdapter!!.selectedId) {
                RESULT_OK
            } else {
                0
            })
            finish()
        }
    }

    private val billingListener = object : BillingProcessor.IBillingHandler {
        override fun onBillingInitialized() {
            // No-op
        }

        override fun onProductPurchased(productId: String, info: PurchaseInfo?) = Unit

        // Runs after the billing library restores past purchases. The cache is reset and a reload
        // is started, then ACTION_PURCHASE_UPDATED is broadcast at once, before the asynchronous
        // reload has answered.
        override fun onPurchaseHistoryRestored() {
            try {
                clearUserData()
                val i = Intent().apply {
                    action = Constants2.ACTION_PURCHASE_UPDATED
                }
                sendBroadcast(i)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) = Unit
    }

    /**
     * Does nothing when billing is missing or not initialized. Otherwise it forgets the language
     * and the premium check and blanks both stored purchase strings, so no earlier purchase state
     * survives the reload.
     */
    fun clearUserData() {
        val mBillingProcessor = billingProcessor ?: return

        if (mBillingProcessor.isInitialized) {
            language = ""
            purchaseChecked = false
            val store = mStoreUserData
            store.putString(Constants2.PREF_PURCHASE_INFO, "")
            store.putString(Constants2.PREF_PURCHASE_DETAILS, "")

            // Owned purchases are fetched asynchronously, and ColorPaletteRestoreCallback
            // continues the chain on this activity when the store answers.
            mBillingProcessor.loadOwnedPurchasesFromGoogleAsync(ColorPaletteRestoreCallback(mBillingProcessor, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_color_palette_display, null, false)
        // Looks up every required view; when one is missing, missingId holds its id
        var missingId = ResourceIds.appbarLayoutColorPalette
        // The block returns null at the first missing view. missingId still names that view, and
        // the elvis below turns it into a NullPointerException that carries the resource name.
        binding = run bind@{
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@bind null
            missingId = ResourceIds.collapsingToolbarLayoutColorPalette
            val collapsingToolbarLayout =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, missingId) ?: return@bind null
            missingId = ResourceIds.coordinatorLayoutColorPalette
            val coordinatorLayout =
                ViewBindings.findChildViewById<CoordinatorLayout>(view, missingId) ?: return@bind null
            missingId = ResourceIds.fabToTheTop
            val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            // The inflated root is itself the ConstraintLayout and is passed twice: as the binding
            // root and as its layout field.
            val rootLayout = view as ConstraintLayout
            missingId = ResourceIds.layoutPaletteEmpty
            val emptyLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@bind null
            missingId = ResourceIds.recyclerViewColorPalette
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = ResourceIds.textViewPaletteEmptyMessage
            val emptyMessageView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = ResourceIds.textViewTitle
            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = ResourceIds.toolBarColorPalette
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@bind null
            ActivityColorPaletteDisplayBinding(
                rootLayout, appBarLayout, collapsingToolbarLayout, coordinatorLayout, fab, rootLayout,
                emptyLayout, recyclerView, emptyMessageView, titleView, toolbar
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Blanks the action bar title so the toolbar shows no default label.
        supportActionBar?.run {
            title = ""
            show()
        }

        // Registered against the lifecycle owner returned by getActivity(), so the callback is
        // removed when that owner is destroyed.
        onBackPressedDispatcher.addCallback(getActivity(), backCallback)
        binding.fab.run {
            show()
            setOnClickListener(FabClickHandler(this, 1, this@ColorPaletteDisplayActivity))
        }
        // Posts UiTaskRunner with code 6. onCreate already runs on the UI thread, so runOnUiThread
        // runs it at once rather than queuing it.
        runOnUiThread(UiTaskRunner(6, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes to the back handler, which sets the result and finishes; the item is still
        // passed on to super.
        if (item.itemId == android.R.id.home) {
            backCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, not only the first, with code 0.
        runOnUiThread(ActivityActionRunnable(this, 0))
    }

    override fun onStart() {
        super.onStart()
        // Billing starts each time the screen becomes visible, and billingListener receives its
        // events.
        initBilling(getActivity(), billingListener)
    }

    companion object {
        const val ZERO_VALUE = 0

        // After the subscription details, the in-app product details are asked for.
        @JvmStatic
        fun getPermissionStorage(activity: ColorPaletteDisplayActivity) {
            // Only forwards to requestWritePermissions, so both names start the same in-app
            // product query.
            requestWritePermissions(activity)
        }

        /** The premium flag is stored, and a change of it is broadcast to the other screens. */
        @JvmStatic
        fun updatePremiumFlag(activity: ColorPaletteDisplayActivity) {
            // Example: a stored flag of true and a purchaseChecked of false stores false and
            // broadcasts. Stored false with purchaseChecked false stores false and sends nothing.
            val wasPremium = activity.mStoreUserData.getBoolean(Constants.PREF_IS_PREMIUM)
            activity.mStoreUserData.putBoolean(Constants.PREF_IS_PREMIUM, activity.purchaseChecked)
            if (wasPremium != activity.purchaseChecked) {
                activity.sendBroadcast(Intent().setAction(Constants.ACTION_PURCHASE_UPDATED))
            }
        }

        @JvmStatic
        fun requestWritePermissions(activity: ColorPaletteDisplayActivity) {
            // Skipped silently when billing is missing or not initialized. Asks for the six in-app
            // product ids, and ColorPaletteQueryListener receives the details.
            val mBillingProcessor = activity.billingProcessor
            if (mBillingProcessor != null && mBillingProcessor.isInitialized) {
                mBillingProcessor.getPurchaseListingDetailsAsync(
                    arrayListOf(
                        Constants2.PURCHASE_SKU_FIRST, Constants2.PURCHASE_SKU_SECOND,
                        Constants2.PURCHASE_SKU_THIRD, Constants2.PURCHASE_SKU_FOURTH,
                        Constants2.PURCHASE_SKU_FIFTH, Constants2.PURCHASE_SKU_SIXTH
                    ),
                    ColorPaletteQueryListener(mBillingProcessor, activity)
                )
            }
        }

        @JvmStatic
        fun requestReadPermissions(activity: ColorPaletteDisplayActivity) {
            // Asks for the three subscription ids, and PremiumPurchaseListener2 receives the
            // details. ColorPaletteRestoreCallback calls this after owned purchases load, whether
            // or not loading failed.
            val mBillingProcessor = activity.billingProcessor
            if (mBillingProcessor != null && mBillingProcessor.isInitialized) {
                mBillingProcessor.getSubscriptionsListingDetailsAsync(
                    arrayListOf(
                        Constants2.SKU_DETAILS_FIRST, Constants2.SKU_DETAILS_SECOND,
                        Constants2.SKU_DETAILS_THIRD
                    ),
                    PremiumPurchaseListener2(mBillingProcessor, activity)
                )
            }
        }
    }
}
