package com.dravorio.maker.instagram.post.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import unnamed.ActionClickListener4
import unnamed.BillingBaseActivity
import unnamed.R

/**
 * The brand kit screen: one button opens the user's fonts (NavigationClickListener kind 0), one
 * the user's logos for update (ActionClickListener4 kind 3), one the colour palettes.
 */
class BrandsActivity : BillingBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brands)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBarBrands))
        findViewById<View>(R.id.buttonBrandFonts).setOnClickListener(NavigationClickListener(this, 0))
        findViewById<View>(R.id.buttonBrandLogos).setOnClickListener(ActionClickListener4(3, this))
        findViewById<View>(R.id.buttonBrandPalettes).setOnClickListener {
            startActivity(Intent(this, ColorPaletteActivity::class.java))
        }
    }

    companion object {
        // Read by the listeners before they cast their host.
        const val DEFAULT_VALUE = 0
        const val STATE_NONE = 0
    }
}
