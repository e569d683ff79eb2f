/*
 * Hosts a logos list with an empty-state layout and lets the user add an image through the system
 * document picker, while keeping Play billing state current. onCreate binds the views and hands
 * further setup to a runnable; onStart starts billing with billingListener and onPause releases
 * it, so billing is set up afresh each time the screen returns. Restored purchase history clears
 * the stored purchase fields and reloads owned purchases, and the companion functions query
 * product and subscription listings and store and broadcast the purchase-checked flag.
 */
package com.dravorio.maker.instagram.post.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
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
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.PurchaseInfo
import unnamed.BillingBaseActivity
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.BillingSkuListener
import unnamed.Constants
import unnamed.DispatchRunnable11
import unnamed.ItemAdapter
import unnamed.LayoutBinding
import unnamed.LogoPickerResultHandler
import unnamed.LogosPurchaseListener
import unnamed.LogosPermissionCallback
import unnamed.PurchaseRefreshListener
import unnamed.ViewIds
import unnamed.TaskRunnable
import unnamed.TaskRunnable8
import androidx.viewbinding.ViewBindings
import unnamed.R
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

class LogosActivity : BillingBaseActivity() {

    /**
     * Both launchers are registered as property initializers, at construction, because the
     * Activity Result API requires registration before the activity reaches STARTED; registering
     * later, such as inside openImagePicker, throws.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LogoPickerResultHandler(this))
    lateinit var binding: LayoutBinding
    /**
     * purchaseResult chooses between RESULT_OK and RESULT_CANCELED on back, and only counts when
     * purchaseChanged is true.
     */
    var purchaseResult = false
    /**
     * isEditMode returns this value directly, so it is true exactly when a back press sets an
     * explicit result.
     */
    var purchaseChanged = false
    /** Opened to manage the logos ("forUpdate", from the brand kit): a tap picks no logo. */
    val isEditMode: Boolean
        get() = purchaseChanged
    val logoItems = arrayListOf<Any>()
    var billingHelper: ItemAdapter? = null
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LogosPermissionCallback(this)
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_logos, null, false)
        // id tracks the last id looked up, so the throw at the end names the first required view
        // that is missing.
        var id = ResourceIds.appbarLayoutLogos
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id)
        if (appBarLayout != null) {
            id = ResourceIds.buttonEmptyLogo
            val buttonEmptyLogo = ViewBindings.findChildViewById<AppCompatButton>(view, id)
            if (buttonEmptyLogo != null) {
                id = ResourceIds.collapsingToolbarLayoutLogos
                val collapsingToolbarLayout = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id)
                if (collapsingToolbarLayout != null) {
                    id = ResourceIds.coordinatorLayoutLogos
                    if (ViewBindings.findChildViewById<CoordinatorLayout>(view, id) != null) {
                        id = ResourceIds.fabToTheTop
                        val fabToTheTop = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
                        if (fabToTheTop != null) {
                            id = ResourceIds.layoutLogoContent
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                id = ResourceIds.layoutLogoEmpty
                                val layoutLogoEmpty = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                                if (layoutLogoEmpty != null) {
                                    // root is passed twice to LayoutBinding; the coordinator,
                                    // layoutLogoContent and progress bar are looked up only to
                                    // check that they exist.
                                    val root = view as ConstraintLayout
                                    id = ResourceIds.progressBarLogos
                                    if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                                        id = ResourceIds.recyclerViewLogos
                                        val recyclerViewLogos = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                        if (recyclerViewLogos != null) {
                                            id = ResourceIds.textViewEmptyLogos
                                            val textViewEmptyLogos = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                            if (textViewEmptyLogos != null) {
                                                id = ResourceIds.textViewTitle
                                                val textViewTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                if (textViewTitle != null) {
                                                    id = ResourceIds.toolBarLogos
                                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                                                    if (toolbar != null) {
                                                        binding = LayoutBinding(
                                                            root, appBarLayout, buttonEmptyLogo,
                                                            collapsingToolbarLayout, fabToTheTop, layoutLogoEmpty,
                                                            root, recyclerViewLogos, textViewEmptyLogos,
                                                            textViewTitle, toolbar
                                                        )
                                                        setContentView(root)



                                                        onBackPressedDispatcher.addCallback(this, backPressedCallback)

                                                        // runOnUiThread runs the action at once when called
                                                        // on the UI thread, as onCreate is, so this setup
                                                        // finishes before onCreate returns.
                                                        runOnUiThread(TaskRunnable(6, this))
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))


    }

    override fun onPause() {


        // The processor is released only if it finished initializing; onStart calls initBilling
        // again, so every visible period starts billing anew.
        billingProcessor?.let {
            if (it.isInitialized) {
                it.release()
            }
        }


        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // As in onCreate, this runs at once, since onResume is called on the UI thread.
        runOnUiThread(DispatchRunnable11(10, this))

    }


    override fun onStart() {
        super.onStart()





        initBilling(getActivity(), billingListener)


    }

    private val backPressedCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            // Without a purchase change no result is set, so the caller gets the activity default,
            // RESULT_CANCELED.
            if (purchaseChanged) {

                setResult(if (purchaseResult) RESULT_OK else RESULT_CANCELED)
            }
            finish()
        }
    }

    private val billingListener = object : BillingProcessor.IBillingHandler {
        // Initialization and errors are ignored here; only restored purchase history triggers any
        // work.
        override fun onBillingInitialized() {

        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {
        }

        override fun onPurchaseHistoryRestored() {


            billingProcessor?.let {
                if (it.isInitialized) {

                    // The in-memory and stored purchase state is cleared first;
                    // PurchaseRefreshListener then receives the outcome of the owned-purchases
                    // reload.
                    language = ""

                    purchaseChecked = false
                    mStoreUserData.putString(Constants.KEY_PURCHASE_DETAILS, "")
                    mStoreUserData.putString(Constants.KEY_PURCHASE_PRODUCT, "")

                    it.loadOwnedPurchasesFromGoogleAsync(PurchaseRefreshListener(it,this@LogosActivity))

                }
            }


        }

        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
        }

    }

    /**
     * Reuses the fonts menu; its action_add_font item is handled in onOptionsItemSelected by
     * opening the logo image picker.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_fonts, menu)
        return true




    }


    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Once setup is done it opens the picker, asking for the permission first when it is not
     * granted; otherwise it runs TaskRunnable8(6, this), but only while no bottom sheet is
     * showing, so a second call while the sheet is open does nothing.
     */
    fun openImagePicker() {



        if (MyApplication.getInstance().isSetupDone) {



        // On Android 13 (API 33, TIRAMISU) and later reading images needs READ_MEDIA_IMAGES;
        // earlier versions ask for WRITE_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE

        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be opened
            // as streams, here limited to images; the result goes to LogoPickerResultHandler.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            imagePickerLauncher.launch(intent)
        } else {
            // The grant or denial goes to LogosPermissionCallback; this call opens no picker
            // itself.
            permissionLauncher.launch(permission)
        }

        // Returning keeps the bottom-sheet branch below from running once setup is done.
        return
    }

        var shown =   false

        bottomSheetDialog?.let {
            if(it.isShowing)
            {
       shown =      true
            }
        }


        if(!shown)
        {
            runOnUiThread(TaskRunnable8(6, this))
        }



    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ResourceIds.action_add_font -> openImagePicker()
            android.R.id.home -> backPressedCallback.handleOnBackPressed()
            else -> {}
        }


        // The selection has already been handled above, but the superclass's return value is still
        // passed on.
        return super.onOptionsItemSelected(item)
    }





    companion object {
        const val initialFlag = 0


        /**
         * Fetches listing details for the six in-app SKUs LOAD_SKU_FIRST through LOAD_SKU_SIXTH,
         * in that order, and hands them to LogosPurchaseListener; nothing happens if the processor
         * is null or not yet initialized.
         */
        @JvmStatic
        fun requestStoragePermissions(logosActivity: LogosActivity) {


            logosActivity.billingProcessor?.let {
                if(it.isInitialized)
                {

                    val list = arrayListOf<String>()


                    list.add(Constants2.LOAD_SKU_FIRST)
                    list.add(Constants2.LOAD_SKU_SECOND)

                    list.add(Constants2.LOAD_SKU_THIRD)
                    list.add(Constants2.LOAD_SKU_FOURTH)

                    list.add(Constants2.LOAD_SKU_FIFTH)
                    list.add(Constants2.LOAD_SKU_SIXTH)


                    it.getPurchaseListingDetailsAsync(list,     LogosPurchaseListener(it,logosActivity))

                }
            }

        }


   /**
    * Subscription counterpart: queries the three QUERY_SKU entries with
    * getSubscriptionsListingDetailsAsync and passes the results to BillingSkuListener, under the
    * same initialized-processor guard.
    */
   @JvmStatic
   fun requestMediaPermissions(logosActivity: LogosActivity) {


       logosActivity.billingProcessor?.let {
           if (it.isInitialized) {

               val list = arrayListOf<String>()


               list.add(Constants2.QUERY_SKU_FIRST)

                 list.add(Constants2.QUERY_SKU_SECOND)
                 list.add(Constants2.QUERY_SKU_THIRD)

                it.getSubscriptionsListingDetailsAsync(list, BillingSkuListener(it, logosActivity))


           }
       }

   }



/**
 * Stores the current purchaseChecked and broadcasts ACTION_PURCHASE_STATE_CHANGED only when it
 * differs from the value stored before; e.g. stored false and current true broadcasts, while true
 * and true only rewrites the value.
 */
@JvmStatic
   fun saveAndBroadcastFlag(logosActivity: LogosActivity) {


        // The old value must be read before the put below overwrites it, or the comparison would
        // always find the two equal.
        val b =  logosActivity.mStoreUserData.getBoolean(Constants.KEY_PURCHASE_CHECKED)
        logosActivity.mStoreUserData.putBoolean(Constants.KEY_PURCHASE_CHECKED,logosActivity.purchaseChecked)

        if(b!=logosActivity.purchaseChecked)
        {

            val intent = Intent()
            intent.action = Constants2.ACTION_PURCHASE_STATE_CHANGED
            logosActivity.sendBroadcast(intent)




        }

    }




    }


}
