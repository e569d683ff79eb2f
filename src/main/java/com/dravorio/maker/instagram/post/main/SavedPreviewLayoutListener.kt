/*
 * Waits for the saved-preview screen's first layout pass, then starts two loads: Glide decodes the
 * file at activity.imagePath into imageViewSavedPreview, and a main-thread coroutine on the
 * activity runs loadAndSplitImages. The progress bar is made visible here and nothing in this
 * listener hides it.
 */
package com.dravorio.maker.instagram.post.main

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.request.target.Target
import com.dravorio.maker.instagram.post.base.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import java.io.File

class SavedPreviewLayoutListener(private val activity: SavedPreviewActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val thisBinding = activity.binding
        // Unregistering first makes this run once; otherwise every later layout pass would restart
        // both loads.
        thisBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val progressBar = activity.binding.progressBarCoverPreview
        progressBar.visibility = View.VISIBLE
        // The software layer pairs with the disabled hardware bitmap config, since hardware
        // bitmaps cannot be drawn on a software canvas.
        activity.binding.imageViewSavedPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // On API 27 and up the file is decoded at original size, below that at an 800 by 800
        // target; RGB_565 uses 2 bytes per pixel, and with no disk cache the file is read fresh
        // each time.
        val builder = Glide.with(MyApplication.getInstance().applicationContext)
            .load(Uri.fromFile(File(activity.imagePath)))
            .thumbnail(0.5f)
            .apply(
                RequestOptions()
                    .set(Downsampler.ALLOW_HARDWARE_CONFIG, false)
                    .override(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) Target.SIZE_ORIGINAL else 800,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) Target.SIZE_ORIGINAL else 800
                    )
                    .encodeFormat(Bitmap.CompressFormat.JPEG)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .override(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) Target.SIZE_ORIGINAL else 800)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
        builder.into(thisBinding.imageViewSavedPreview)
        // The catch sees only errors from starting the coroutine; failures inside
        // loadAndSplitImages go to the activity scope's handling.
        try {
            activity.launch(Dispatchers.Main) {
                activity.loadAndSplitImages()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
