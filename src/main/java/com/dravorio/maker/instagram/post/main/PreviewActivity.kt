/*
 * Shows an image from intent extras in a preview screen, loading it with Glide into a large image
 * view while a thumbnail request fills in first, with an optional banner ad below. onCreate checks
 * that each required view exists, builds the PreviewBinding, then reads the "url" or "path",
 * "thumb" and "deleteFile" extras into filePath, thumbPath and deleteFileOnExit. onDestroy reads
 * filePath and deleteFileOnExit again to remove the file, so those fields connect creation to
 * teardown. The activity is also a CoroutineScope on the main dispatcher; its Job is created in
 * onCreate and its errors go to CoroutineErrorHandler.
 */
package com.dravorio.maker.instagram.post.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.gridline.OverlayView
import java.io.File
import kotlin.coroutines.CoroutineContext
import unnamed.AnimationResources
import unnamed.BaseActivity
import unnamed.PreviewBinding
import unnamed.PreviewLoadListener
import unnamed.StringResources
import unnamed.ViewIds
import androidx.viewbinding.ViewBindings
import unnamed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import androidx.appcompat.app.AppCompatActivity
import unnamed.StringResources as ResString

class PreviewActivity() : BaseActivity(), CoroutineScope {

    /**
     * Rebuilt on every read from the lateinit job, so reading it before onCreate assigns job
     * throws UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main + coroutineErrorHandler

    lateinit var binding: PreviewBinding
    /**
     * Set inside the try block before the extras are read, so it is true even if reading the
     * extras or starting the image load then throws.
     */
    var isInitialized = false
    /**
     * Defaults to true, so the file is deleted unless the caller passes "deleteFile" as false.
     */
    var deleteFileOnExit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android accepts window features only before content is set, so this call must stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, which is cast to ConstraintLayout below.
        val view = layoutInflater.inflate(R.layout.activity_preview, null, false)

        // Looks up a required child of the inflated layout
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // A missing id throws the NullPointerException from requireChild, and a view of another
        // type throws ClassCastException, in both cases before setContentView runs.
        val imageViewLarge = requireChild(ViewIds.imageViewLarge) as AppCompatImageView
        val imageViewPreviewHeader = requireChild(ViewIds.imageViewPreviewHeader) as AppCompatImageView
        val layoutBannerAd = requireChild(ViewIds.layoutBannerAd) as LinearLayoutCompat
        val root = view as ConstraintLayout
        val overLayGridView = requireChild(ViewIds.overLayGridView) as OverlayView
        val textViewTitle = requireChild(ViewIds.textViewTitle) as AppCompatTextView
        val toolBarPreview = requireChild(ViewIds.toolBarPreview) as Toolbar
        binding = PreviewBinding(
            root,
            imageViewLarge,
            imageViewPreviewHeader,
            layoutBannerAd,
            overLayGridView,
            textViewTitle,
            toolBarPreview
        )
        setContentView(root)
        // Assigned after setContentView; a coroutine launched in this scope before this line would
        // fail on the uninitialized job.
        job = Job()
        // The !! throws if the application has no appContext yet, and this happens outside the try
        // below.
        val mContext = MyApplication.InstanceHolder.getInstance().appContext!!
        binding.textViewTitle.text =
            mContext.getString(ResString.label_preview)
        try {
            setSupportActionBar(binding.toolBarPreview)
            if (supportActionBar != null) {
                supportActionBar!!.title = ""
                supportActionBar!!.show()
            }

            isInitialized = true
            // "url" wins over "path": with both extras present, filePath takes the url value. If
            // the intent has no extras bundle, the !! throws, the catch prints it, and filePath
            // stays empty.
            filePath = if (intent.hasExtra("url"))
                intent.extras!!.getString("url", "")
            else
                intent.extras!!.getString("path", "")

            // Without "thumb", the thumbnail request loads the same source as the main request.
            thumbPath = if (intent.hasExtra("thumb"))
                intent.extras!!.getString("thumb", "")!!
            else
                filePath

            deleteFileOnExit = if (intent.hasExtra("deleteFile"))
                intent.extras!!.getBoolean("deleteFile", true)
            else
                true

            binding.imageViewPreviewHeader.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            // The request uses the application context, so Glide ties it to the application
            // lifetime rather than to this activity. PREFER_RGB_565 asks for 2 bytes per pixel
            // instead of 4 and gives up alpha: a 1080x1080 image takes about 2.3 MB instead of 4.7
            // MB.
            Glide.with(MyApplication.InstanceHolder.getInstance().applicationContext)
                .load(filePath)
                .thumbnail(
                    Glide.with(MyApplication.InstanceHolder.getInstance().applicationContext)
                        .load(thumbPath)
                )
                .apply(
                    RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(PreviewLoadListener(this))
                .into(binding.imageViewLarge)
        } catch (ex: Exception) {
            // A failure here is only printed; the activity stays open with whatever fields were
            // already set.
            ex.printStackTrace()
        }
        // A touch outside the window's bounds finishes the activity.
        setFinishOnTouchOutside(true)
        onWindowFocusChanged(false)
        try {
            // The banner is requested only while isSetupDone is false; any failure in the request
            // is printed and ignored.
            if (!MyApplication.InstanceHolder.getInstance().isSetupDone)
                MyApplication.InstanceHolder.getInstance().admobUtils.loadBanner(
                    getActivity() as AppCompatActivity, binding.layoutBannerAd,
                    MyApplication.InstanceHolder.getInstance().appContext!!.getString(
                        ResString.admob_banner_preview_id
                    )
                )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private lateinit var job: Job

    /**
     * Handles every uncaught exception in this scope's coroutines, so a failing coroutine neither
     * crashes the app nor logs anything.
     */
    private val coroutineErrorHandler = CoroutineErrorHandler()

    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Exceptions from the activity's coroutines are ignored
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }

    }

    /**
     * Also used as a local path in onDestroy. A remote url string normally names no local file, so
     * exists() is false there and nothing is deleted.
     */
    var filePath = ""
    var thumbPath = ""

    companion object {
        private val NO_FLAGS = 0
    }

    override fun onDestroy() {
        // Runs for every destroy of this activity whenever the flag is set, except a recreation for
        // a configuration change, so the caller must not need the file afterwards.
        if (deleteFileOnExit && !isChangingConfigurations && File(filePath).exists()) {
            File(filePath).delete()
        }
        try {
            // Guarded so that a failure while clearing the header bitmap cannot stop
            // super.onDestroy from running.
            binding.imageViewPreviewHeader.setImageBitmap(null)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDestroy()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button finishes the activity but still falls through, and the result comes
            // from super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The fade pair is applied only when the activity is finishing, not when another screen
        // merely covers it.
        if (isFinishing())
            overridePendingTransition(
                AnimationResources.fade_in_1,
                AnimationResources.fade_out_1
            )
    }

    public override fun onResume() {
        super.onResume()
        // Visibility changes only after the ad has added a child view. If setup finished while
        // this screen was paused, the filled banner is hidden on return.
        if (binding.layoutBannerAd.childCount > 0)
            binding.layoutBannerAd.visibility =
                if (MyApplication.InstanceHolder.getInstance().isSetupDone) View.GONE else View.VISIBLE
    }
}
