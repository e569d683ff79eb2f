/*
 * Shows one image full screen, with the title, status and navigation bars hidden, and closes when
 * the image is tapped. The image comes from the "path" string extra, parsed as a Uri; any failure
 * while loading it is only logged, leaving the screen open with no image.
 */
package com.dravorio.maker.instagram.post.main

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.dravorio.maker.instagram.post.views.TouchImageView
import unnamed.BillingBaseActivity
import unnamed.FullScreenBinding
import unnamed.ViewIds
import androidx.viewbinding.ViewBindings
import unnamed.R
import unnamed.ViewIds as ResourceIds

class FullScreenActivity : BillingBaseActivity() {

    private lateinit var mBinding: FullScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // The window feature has to be requested before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView: View = window.decorView
        // With sticky immersive mode a swipe shows the bars for a moment, after which they hide
        // again by themselves.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //hide navigation bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN //hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions



        val view = layoutInflater.inflate(R.layout.activity_full_screen, null, false)
        val id = ResourceIds.imageViewLarge
        // The inflated root must be a LinearLayout holding a TouchImageView with this id;
        // otherwise onCreate throws before any content is set.
        val imageViewLarge = ViewBindings.findChildViewById<TouchImageView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        mBinding = FullScreenBinding(view as LinearLayout, imageViewLarge)
        setContentView(mBinding.root)


        try {
            // extras!! throws when the intent carries no extras; the catch below absorbs that as
            // well.
            val path = intent.extras!!.getString("path")
            mBinding.imageViewLarge.setImageURI(Uri.parse(path))
            mBinding.imageViewLarge.isSelected = true


            mBinding.imageViewLarge.setOnClickListener {
                finish()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object

}
