package com.dravorio.maker.instagram.post.main

import unnamed.BillingManager

class ColorPaletteRestoreCallback(
    private val billingManager: BillingManager,
    private val activity: ColorPaletteDisplayActivity
) : BillingManager.ActionListener {
    /**
     * Syncing runs only if the manager is still ready. The SKU detail query runs whether clearing
     * succeeds or fails.
     */
    override fun onSuccess() {
        if (billingManager.isReady)
            activity.syncPurchasedTemplates(billingManager)
        ColorPaletteDisplayActivity.requestReadPermissions(activity)
    }

    override fun onError() {
        ColorPaletteDisplayActivity.requestReadPermissions(activity)
    }
}
