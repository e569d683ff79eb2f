/*
 * Shows a confirmation screen after a pro purchase, with a close button and a
 * subscription-management row shown or hidden according to the stored purchased plan. onCreate
 * inflates the layout, checks that each expected child exists, builds ProSuccessBinding, registers
 * a back callback that finishes the activity, and sets the toolbar as action bar with an empty
 * title. It then attaches click handlers, copies the stored header text into the header view and,
 * when the intent carries "show", posts a delayed action on the root view.
 */
package com.dravorio.maker.instagram.post.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ActivityClickListener2
import unnamed.BillingBaseActivity
import unnamed.ClickDispatcher2
import unnamed.Constants
import unnamed.DelayedShowAction
import unnamed.ProSuccessBinding
import unnamed.ViewIds
import androidx.viewbinding.ViewBindings
import unnamed.R
import androidx.activity.OnBackPressedCallback
import unnamed.Constants as Constants2

class ProSuccessActivity() : BillingBaseActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    private lateinit var binding: ProSuccessBinding

    /**
     * Enabled from construction, so each back press after registration finishes the activity
     * rather than falling back to the default handling.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_pro_success, null, false)

        // Looks up a required child of the inflated layout
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Presence checks only: the results are not kept, but a layout missing any of these ids
        // throws here before setContentView.
        requireChild(ViewIds.appbarLayoutProSuccess)
        requireChild(ViewIds.collapsingToolbarLayoutProSuccess)
        requireChild(ViewIds.coordinatorLayoutProSuccess)
        requireChild(ViewIds.guideLineH1)
        requireChild(ViewIds.guideLineH2)
        val imageViewProSuccessClose = requireChild(ViewIds.imageViewProSuccessClose) as AppCompatImageView
        requireChild(ViewIds.imageViewProSuccessHeader)
        val layoutProManageSub = requireChild(ViewIds.layoutProManageSub) as ConstraintLayout
        val root = view as ConstraintLayout
        requireChild(ViewIds.textViewProManageSub)
        requireChild(ViewIds.textViewProSuccessHeader)
        val textViewProSuccessHeaderContent =
            requireChild(ViewIds.textViewProSuccessHeaderContent) as AppCompatTextView
        val toolBarProSuccess = requireChild(ViewIds.toolBarProSuccess) as Toolbar
        // The root view fills two constructor positions, so binding.rootLayout used later is the
        // inflated root itself.
        binding = ProSuccessBinding(
            root,
            imageViewProSuccessClose,
            layoutProManageSub,
            root,
            textViewProSuccessHeaderContent,
            toolBarProSuccess
        )
        setContentView(root)

        // Tied to this activity's lifecycle, so the callback is removed on destroy without an
        // explicit call.
        onBackPressedDispatcher.addCallback(this, backCallback)

        setSupportActionBar(binding.toolBarProSuccess)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.show()
        }

        binding.imageViewProSuccessClose.setOnClickListener(
            ActivityClickListener2(
                this, 1
            )
        )
        binding.layoutProManageSub.setOnClickListener(
            ClickDispatcher2(
                this, 1
            )
        )
        // Filled from the value stored under KEY_PRO_HEADER_CONTENT in mStoreUserData.
        binding.textViewProSuccessHeaderContent.text = mStoreUserData.getString(
            Constants2.KEY_PRO_HEADER_CONTENT
        )

        // The stored plan is read once for each comparison, up to three times. A match with any of
        // the three constants hides the row, and any other value leaves it visible.
        binding.layoutProManageSub.visibility =
            if ((mStoreUserData.getString(
                    Constants2.KEY_PURCHASED_PLAN
                ) == Constants2.PLAN_NO_MANAGE_SECONDARY
                        || mStoreUserData.getString(
                    Constants2.KEY_PURCHASED_PLAN
                ) == Constants2.PLAN_NO_MANAGE_PRIMARY
                        || mStoreUserData.getString(
                    Constants2.KEY_PURCHASED_PLAN
                ) == Constants2.PLAN_NO_MANAGE_TERTIARY)
            ) View.GONE else View.VISIBLE

        try {
            // Only the key's presence is checked. The action runs on the UI thread about 500 ms
            // after posting, and an exception while posting is printed and the screen stays as it
            // is.
            if (intent.extras != null && intent.hasExtra("show")) {
                binding.rootLayout.postDelayed(
                    DelayedShowAction(
                        this, 1
                    ), 500
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
