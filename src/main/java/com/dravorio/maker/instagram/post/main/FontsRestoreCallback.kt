/*
 * Continues a purchase restore for FontsActivity. It syncs purchased templates when billing is
 * initialized and prints any exception. The finally block means subscription details are requested
 * even if the sync throws, and a load error requests them too.
 */
package com.dravorio.maker.instagram.post.main

import com.anjlab.android.iab.v3.BillingProcessor

class FontsRestoreCallback(
    private val billingManager: BillingProcessor,
    private val activity: FontsActivity
) : BillingProcessor.IPurchasesResponseListener {
    override fun onPurchasesSuccess() {
        try {
            if (billingManager.isInitialized) {
                activity.syncPurchasedTemplates(billingManager)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            FontsActivity.requestReadPermissions(activity)
        }
    }

    override fun onPurchasesError() {
        FontsActivity.requestReadPermissions(activity)
    }
}
