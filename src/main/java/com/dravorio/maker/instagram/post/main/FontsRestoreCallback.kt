package com.dravorio.maker.instagram.post.main

import unnamed.BillingManager

class FontsRestoreCallback(
    private val billingManager: BillingManager,
    private val activity: FontsActivity
) : BillingManager.ActionListener {
    /**
     * A failed sync is printed and swallowed. The finally block ensures the SKU detail query still
     * runs, and onError runs it too.
     */
    override fun onSuccess() {
        try {
            if (billingManager.isReady) {
                activity.syncPurchasedTemplates(billingManager)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            FontsActivity.requestReadPermissions(activity)
        }
    }

    override fun onError() {
        FontsActivity.requestReadPermissions(activity)
    }
}
