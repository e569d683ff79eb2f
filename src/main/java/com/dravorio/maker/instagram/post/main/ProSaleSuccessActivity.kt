/*
 * Shows a confirmation screen after a pro purchase, with a close button and a
 * subscription-management row whose visibility depends on the stored purchased plan. onCreate
 * inflates the layout and checks that every expected child exists, including views the binding
 * does not keep. It then builds ProSaleSuccessBinding, registers the back callback and toolbar,
 * wires click handlers and fills the header text from mStoreUserData. When launched with a "show"
 * extra, it posts a runnable on the root view to run 500 ms later.
 */
package com.dravorio.maker.instagram.post.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ActivityClickListener3
import unnamed.BillingBaseActivity
import unnamed.Constants
import unnamed.DelayedShowRunnable
import unnamed.ProSaleSuccessBinding
import unnamed.ViewClickRouter
import unnamed.ViewIds
import androidx.viewbinding.ViewBindings
import unnamed.R
import androidx.activity.OnBackPressedCallback
import unnamed.Constants as Constants2

class ProSaleSuccessActivity() :
    BillingBaseActivity() {

    private lateinit var binding: ProSaleSuccessBinding

    /**
     * Enabled from construction, so once registered, each back press finishes this activity
     * instead of reaching the default back handling.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_pro_sale_success, null, false)

        // Looks up a required child of the inflated layout
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // These lookups only check that the views exist and discard the result; removing any of
        // them from the layout makes onCreate throw at launch.
        requireChild(ViewIds.appbarLayoutProSaleSuccess)
        requireChild(ViewIds.collapsingToolbarLayoutProSaleSuccess)
        requireChild(ViewIds.coordinatorLayoutProSaleSuccess)
        requireChild(ViewIds.guideLineButton)
        requireChild(ViewIds.guideLineHeader)
        requireChild(ViewIds.guideLineImage)
        val imageViewProSaleSuccessClose =
            requireChild(ViewIds.imageViewProSaleSuccessClose) as AppCompatImageView
        requireChild(ViewIds.imageviewProSaleSuccess)
        val layoutProSaleManageSub = requireChild(ViewIds.layoutProSaleManageSub) as ConstraintLayout
        val root = view as ConstraintLayout
        requireChild(ViewIds.textViewProSaleManageSub)
        val textViewProSaleSuccessHeaderContent =
            requireChild(ViewIds.textViewProSaleSuccessHeaderContent) as AppCompatTextView
        requireChild(ViewIds.textViewProSuccessHeader)
        val toolBarProSaleSuccess = requireChild(ViewIds.toolBarProSaleSuccess) as Toolbar
        // The same root view is passed in two positions, so binding.rootLayout used below is the
        // inflated root.
        binding = ProSaleSuccessBinding(
            root,
            imageViewProSaleSuccessClose,
            layoutProSaleManageSub,
            root,
            textViewProSaleSuccessHeaderContent,
            toolBarProSaleSuccess
        )
        setContentView(root)

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)

        setSupportActionBar(binding.toolBarProSaleSuccess)

        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.show()
        }

        binding.imageViewProSaleSuccessClose.setOnClickListener(
            ActivityClickListener3(
                this, 2
            )
        )
        binding.layoutProSaleManageSub.setOnClickListener(
            ViewClickRouter(
                4, this
            )
        )
        // The header text is whatever was stored under KEY_PRO_HEADER_CONTENT.
        binding.textViewProSaleSuccessHeaderContent.text = mStoreUserData.getString(
            Constants2.KEY_PRO_HEADER_CONTENT
        )
        // Read once and compared against three plan constants. A match with any of them hides the
        // management row; any other stored value shows it.
        val purchasedPlan = mStoreUserData.getString(
            Constants2.KEY_PURCHASED_PLAN
        )
        binding.layoutProSaleManageSub.visibility =
            if ((purchasedPlan == Constants2.PLAN_NO_MANAGE_SECONDARY
                        || purchasedPlan == Constants2.PLAN_NO_MANAGE_PRIMARY
                        || purchasedPlan == Constants2.PLAN_NO_MANAGE_TERTIARY)
            ) View.GONE else View.VISIBLE

        try {
            // Only the presence of "show" matters, not its value. The runnable goes into the root
            // view's message queue and runs about 500 ms after layout starts, and any exception
            // while posting it is only printed.
            if (intent.extras != null && intent.hasExtra("show")) {
                binding.rootLayout.postDelayed(
                    DelayedShowRunnable(
                        this, 1
                    ), 500
                )
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
