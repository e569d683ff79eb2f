/*
 * Continues a purchase restore for ColorPaletteDisplayActivity. After owned purchases load, it
 * syncs purchased templates if billing is still initialized. On success or failure alike, it then
 * asks for subscription details.
 */
package com.dravorio.maker.instagram.post.main

import com.anjlab.android.iab.v3.BillingProcessor

class ColorPaletteRestoreCallback(
    private val billingManager: BillingProcessor,
    private val activity: ColorPaletteDisplayActivity
) : BillingProcessor.IPurchasesResponseListener {
    override fun onPurchasesSuccess() {
        if (billingManager.isInitialized)
            activity.syncPurchasedTemplates(billingManager)
        ColorPaletteDisplayActivity.requestReadPermissions(activity)
    }

    override fun onPurchasesError() {
        ColorPaletteDisplayActivity.requestReadPermissions(activity)
    }
}
