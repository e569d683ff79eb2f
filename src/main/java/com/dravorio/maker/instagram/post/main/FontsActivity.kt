/*
 * Lists the user's imported fonts in a two-column grid, lets the user add one through a document
 * picker, and keeps the premium state in step with the billing library. onCreate binds the views,
 * loads fonts newest first from the font table, and wires the adapter, the scroll listener and the
 * buttons. openFontPicker needs the setup flag and then a storage or media permission before the
 * picker opens. Billing follows a chain: restored history resets the cache, FontsRestoreCallback
 * syncs templates and requests subscription details, and refreshFonts stores the premium flag and
 * redraws the list.
 */
package com.dravorio.maker.instagram.post.main

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.UserFontTable
import com.anjlab.android.iab.v3.PurchaseInfo
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import unnamed.ActionClickListener4
import unnamed.ActivityFontsBinding
import unnamed.BillingBaseActivity
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.ClickHandler4
import unnamed.Constants
import unnamed.ErrorResultHelper
import unnamed.FontListAdapter
import unnamed.FontPickCallback
import unnamed.FontsItemClickListener
import unnamed.FontsPermissionCallback
import unnamed.FontsPurchaseListener
import unnamed.FontsScrollListener
import unnamed.ViewIds
import unnamed.SkuQueryHandler
import unnamed.StringResources
import unnamed.ToolbarGravityRunnable
import unnamed.UiTaskRunner
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat
import unnamed.R
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

class FontsActivity : BillingBaseActivity() {
    lateinit var binding: ActivityFontsBinding
    /**
     * Holds items as Any?, so both UserFontTable rows and the result of the load fallback in
     * onCreate fit.
     */
    @JvmField
    val fonts = ArrayList<Any?>()

    @JvmField
    var fontAdapter: FontListAdapter? = null
    var fontDialog: BottomSheetDialog? = null
    /**
     * Read by the back handler to choose RESULT_OK, but only when the screen was opened for an
     * update.
     */
    @JvmField
    var fontAdded = false
    /**
     * True when the launching intent carried a forUpdate extra; only then does the back handler
     * set a result.
     */
    private var forUpdate = false

    /**
     * Created as a property, so registration happens during construction, before the activity
     * starts, as registerForActivityResult requires. The picked document goes to FontPickCallback
     * with code 2.
     */
    private val pickFileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), FontPickCallback(2, this)
    )

    /**
     * Without forUpdate no result is set, and the caller gets the default. Example: opened with
     * forUpdate after a font was added gives RESULT_OK; with forUpdate and no font added it gives
     * RESULT_CANCELED.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (forUpdate) {
                setResult(if (fontAdded) RESULT_OK else RESULT_CANCELED)
            }
            finish()
        }
    }
    /**
     * Before setup is done, nothing is picked, and UI task 7 is posted unless fontDialog is
     * showing. After setup, the permission below must be granted first. If it is not, the request
     * is launched and this call ends, with the answer going to FontsPermissionCallback.
     */
    fun openFontPicker() {
        if (MyApplication.instance.isSetupDone) {
            // Example: API 34 checks READ_MEDIA_IMAGES, and API 30 checks WRITE_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= 33) {
                "android.permission.READ_MEDIA_IMAGES"
            } else {
                "android.permission.WRITE_EXTERNAL_STORAGE"
            }
            val state = if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                true
            } else {
                permissionLauncher.launch(permission)
                false
            }
            if (state) {
                Intent(if (Build.VERSION.SDK_INT > 26) Intent.ACTION_OPEN_DOCUMENT else Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    pickFileLauncher.launch(this)
                }
            }
        } else {
            // A null dialog and a hidden one both let the task run; it is skipped only while
            // fontDialog is showing.
            if (fontDialog == null || fontDialog?.isShowing != true) {
                runOnUiThread(UiTaskRunner(7, this))
            }
        }
    }

    /**
     * Declared after openFontPicker but still set during construction, so it is registered before
     * onCreate and ready when openFontPicker launches it.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), FontsPermissionCallback(this))

    private val billingListener = object : BillingProcessor.IBillingHandler {
        override fun onBillingInitialized() = Unit

        override fun onProductPurchased(productId: String, info: PurchaseInfo?) = Unit

        // No broadcast is sent here, unlike the palette screen. The broadcast is left to
        // refreshFonts, which sends one only when the stored flag changes.
        override fun onPurchaseHistoryRestored() {
            try {
                clearUserData()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) = Unit
    }

    /**
     * Skipped when billing is missing or not initialized. Otherwise it resets the language and the
     * premium check, blanks both stored purchase strings, and reloads owned purchases, with
     * FontsRestoreCallback continuing the chain.
     */
    fun clearUserData() {
        val mBillingProcessor = billingProcessor ?: return
        if (mBillingProcessor.isInitialized) {
            language = ""
            purchaseChecked = false
            val store = mStoreUserData
            store.putString(Constants2.PREF_PURCHASE_INFO, "")
            store.putString(Constants2.PREF_PURCHASE_DETAILS, "")

            mBillingProcessor.loadOwnedPurchasesFromGoogleAsync(FontsRestoreCallback(mBillingProcessor, this))
        }
    }


    /**
     * Ends the purchase queries: stores the premium flag (broadcasting when it changed) and redraws
     * the font list.
     */
    fun refreshFonts() {
        val store = mStoreUserData
        // Example: a stored false with a purchaseChecked of true stores true, broadcasts, then
        // redraws. Equal values only redraw.
        val wasPremium = store.getBoolean(Constants.PREF_IS_PREMIUM)
        store.putBoolean(Constants.PREF_IS_PREMIUM, purchaseChecked)
        if (wasPremium != purchaseChecked) {
            sendBroadcast(Intent().setAction(Constants.ACTION_PURCHASE_UPDATED))
        }
        // The redraw runs whether or not the flag changed and is skipped only while fontAdapter is
        // null.
        fontAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_fonts, null, false)
        // Looks up every required view; when one is missing, missingId holds its id
        var missingId = ResourceIds.appbarLayoutFonts
        binding = run bind@{
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@bind null
            missingId = ResourceIds.buttonEmptyFont
            val addFontButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@bind null
            missingId = ResourceIds.collapsingToolbarLayoutFonts
            val collapsingToolbarLayout =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, missingId) ?: return@bind null
            missingId = ResourceIds.coordinatorLayoutFonts
            // The coordinator, the content layout and the progress bar are only checked for
            // presence; the binding keeps no reference to them.
            ViewBindings.findChildViewById<CoordinatorLayout>(view, missingId) ?: return@bind null
            missingId = ResourceIds.fabToTheTop
            val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            missingId = ResourceIds.layoutFontContent
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = ResourceIds.layoutFontEmpty
            val emptyLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@bind null
            // The inflated root is passed twice: as rootLayout and as the binding's other
            // ConstraintLayout field.
            val rootLayout = view as ConstraintLayout
            missingId = ResourceIds.progressBarFonts
            ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind null
            missingId = ResourceIds.recyclerViewFonts
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = ResourceIds.textViewEmptyFont
            val emptyMessageView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = ResourceIds.textViewTitle
            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = ResourceIds.toolBarFonts
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@bind null
            ActivityFontsBinding(
                rootLayout, appBarLayout, addFontButton, collapsingToolbarLayout, fab,
                emptyLayout, rootLayout, recyclerView, emptyMessageView, titleView, toolbar
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(binding.rootLayout)

        onBackPressedDispatcher.addCallback(this, backCallback)
        // Only the presence of the forUpdate key counts, not its value. With no extras, forUpdate
        // stays false.
        intent?.extras?.let { forUpdate = it.containsKey("forUpdate") }

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            title = ""
        }

        binding.fab.run {
            show()
            setOnClickListener(ActionClickListener4(4, binding))
        }
        binding.addFontButton.setOnClickListener(
            ClickHandler4(
                3,
                this
            )
        )
        // Two columns per row.
        val layoutManager = GridLayoutManager(getActivity(), 2)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager

        fonts.clear()
        val list: Collection<Any?> = try {
            // Rows are fetched newest first by id. Any exception falls back to the result of
            // ErrorResultHelper.createFailure, which is added in place of the rows; that includes
            // a failed cast of the result to ArrayList.
            Select.from(UserFontTable::class.java).orderBy("id DESC").fetch() as ArrayList<UserFontTable>
        } catch (e: Exception) {
            ErrorResultHelper.createFailure<UserFontTable>(e)
        }
        fonts.addAll(list)

        fontAdapter =
            FontListAdapter(getActivity(), fonts, recyclerView, binding.fab, Constants.FONT_LIST_TYPE).apply {
                itemClickListener = FontsItemClickListener(this@FontsActivity, this, binding)
            }
        recyclerView.adapter = fontAdapter
        recyclerView.addOnScrollListener(FontsScrollListener(this))

        ViewCompat.setElevation(binding.rootLayout, 0f)
        // Example: zero fonts show the empty layout and three fonts hide it. The same count
        // decides the flag passed to ToolbarGravityRunnable.
        binding.emptyLayout.visibility = if (fonts.size == 0) View.VISIBLE else View.GONE

        runOnUiThread(ToolbarGravityRunnable(this, fonts.size > 0))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_fonts, menu)
        return true
    }

    /**
     * The add item runs openFontPicker, so the setup and permission checks apply from the menu as
     * well. Every item still reaches super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> backCallback.handleOnBackPressed()
            ResourceIds.action_add_font -> openFontPicker()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // binding is lateinit, so it is checked first. The three texts are reloaded from the
        // application context on each resume and stay unchanged when that context is null.
        if (::binding.isInitialized) {
            binding.run {
                val ctx = MyApplication.instance.appContext
                ctx?.run {
                    titleView.text = ctx.getString(StringResources.option_font)
                    emptyMessageView.text = ctx.getString(StringResources.empty_message_fonts)
                    addFontButton.text = ctx.getString(StringResources.add_font)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Billing starts on each onStart, and billingListener receives its events.
        initBilling(getActivity(), billingListener)
    }

    companion object {
        // Read by the listeners of this screen before they cast their host.
        const val CLASS_MARKER = 0
        const val DEFAULT_RESULT_CODE = 0
        const val ZERO_VALUE = 0

        /**
         * Skipped silently without initialized billing. Asks for the six in-app product ids, and
         * SkuQueryHandler receives the details.
         */
        @JvmStatic
        fun requestWritePermissions(activity: FontsActivity) {
            val mBillingProcessor = activity.billingProcessor
            if (mBillingProcessor != null && mBillingProcessor.isInitialized) {
                val skuList = arrayListOf(
                    Constants2.PURCHASE_SKU_FIRST,
                    Constants2.PURCHASE_SKU_SECOND,
                    Constants2.PURCHASE_SKU_THIRD,
                    Constants2.PURCHASE_SKU_FOURTH,
                    Constants2.PURCHASE_SKU_FIFTH,
                    Constants2.PURCHASE_SKU_SIXTH
                )
                mBillingProcessor.getPurchaseListingDetailsAsync(skuList, SkuQueryHandler(mBillingProcessor, activity))
            }
        }

        /**
         * Asks for the three subscription ids, and FontsPurchaseListener receives them.
         * FontsRestoreCallback calls this after owned purchases load or fail.
         */
        @JvmStatic
        fun requestReadPermissions(activity: FontsActivity) {
            val mBillingProcessor = activity.billingProcessor
            if (mBillingProcessor != null && mBillingProcessor.isInitialized) {
                val skuList = arrayListOf(
                    Constants2.SKU_DETAILS_FIRST,
                    Constants2.SKU_DETAILS_SECOND,
                    Constants2.SKU_DETAILS_THIRD
                )
                mBillingProcessor.getSubscriptionsListingDetailsAsync(skuList, FontsPurchaseListener(mBillingProcessor, activity))
            }
        }
    }
}
