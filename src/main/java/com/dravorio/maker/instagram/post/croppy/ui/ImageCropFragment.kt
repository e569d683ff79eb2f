/*
 * Shows a crop dialog for one image. onCreate reads a CropRequest from the arguments, or builds a
 * fallback, and stores it in ImageCropViewModel. It then starts an async bitmap load and copies
 * the request's theme into cropState. onActivityCreated reads the image bounds into shared ratio
 * constants, builds the aspect-ratio strip and wires the click listeners. It also links the
 * CropView and the view model: crop rect changes flow into updateCropRect, and cropState and
 * uiEvents are observed for the view's lifetime. onCreate must run first, because
 * onActivityCreated dereferences viewModel.cropRequest.
 */
package com.dravorio.maker.instagram.post.croppy.ui

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.croppy.cropview.CropView
import com.dravorio.maker.instagram.post.croppy.main.CropRequest
import com.dravorio.maker.instagram.post.croppy.main.CroppyTheme
import com.dravorio.maker.instagram.post.croppy.util.AspectRatio
import com.dravorio.maker.instagram.post.model.AspectRatioItem
import com.dravorio.maker.instagram.post.views.snappysmoothscroller.SnapType
import com.dravorio.maker.instagram.post.views.snappysmoothscroller.SnappyLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.schedulers.Schedulers

import unnamed.FaqHelper
import unnamed.AspectRatioAdapter
import unnamed.BaseDialogFragment
import unnamed.ClickHandler
import unnamed.ClickHandler2
import unnamed.ColorResources
import unnamed.Constants
import unnamed.CropClickListener
import unnamed.CropRenderFunctionAdapter
import unnamed.CropViewState
import unnamed.CroppedBitmapData
import unnamed.DrawableIds
import unnamed.OnBitmapLoaded
import unnamed.PanelItemClickListener
import unnamed.R
import unnamed.ViewIds
import unnamed.StringResources
import unnamed.UiEventObserver
import unnamed.UriBitmapSource
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

class ImageCropFragment : BaseDialogFragment(){


    /**
     * Assigned first thing in onCreate, and every later method reads it, so none of them may run
     * before onCreate.
     */
    lateinit var viewModel: ImageCropViewModel
    var cropCallback: ((CroppedBitmapData?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ImageCropViewModel::class.java)
        // Missing arguments or a missing entry under this key give null here, which selects the
        // fallback request below.
        val cropRequest = arguments?.getParcelable<Parcelable>("KEY_BUNDLE_CROP_REQUEST") as CropRequest?

        viewModel?.let { vid->
            with(vid) {

                // Without a request, a fallback is built with an empty Uri, no path, -1, an empty
                // list, a blue theme and false, so the view model holds a request after every
                // onCreate.
                val request = if (cropRequest==null){
                    CropRequest(Uri.EMPTY, null, null, -1, ArrayList(), CroppyTheme(accentColor = ColorResources.blue), false)

                }else{
                    cropRequest
                }
                this.cropRequest = request

                val uri = request.sourceUri
                val context = vid.app.applicationContext

                // Load the bitmap on the IO scheduler and deliver it on the main thread
                val create = SingleCreate(UriBitmapSource(context, uri))
                // Each operator needs a non-null scheduler, and these checks throw before anything
                // is subscribed.
                val ioScheduler = Schedulers.io() ?: throw NullPointerException("scheduler is null")
                val subscribeOn = SingleSubscribeOn(create, ioScheduler)
                val mainScheduler = AndroidSchedulers.mainThread() ?: throw NullPointerException("scheduler == null")
                val observeOn = SingleObserveOn(subscribeOn, mainScheduler)
                // Success goes to OnBitmapLoaded, which holds the view model; a load error is only
                // printed and not passed on.
                val observer = ConsumerSingleObserver(OnBitmapLoaded(vid), Consumer<Throwable> { e -> e.printStackTrace() })
                observeOn.subscribe(observer)
                // Registering the observer with disposables lets the view model's onCleared
                // dispose a load that is still in flight.
                disposables.add(observer)

                // Keeps the current aspect ratio and size data but swaps in the request's theme;
                // if cropState held no value, newState and so the stored value are null.
                val state = cropState.value
                val newState = state?.run {
                    CropViewState(
                        croppyTheme = request.croppyTheme,
                        aspectRatio = aspectRatio,
                        sizeInputData = sizeInputData
                    )
                }
                cropState.value = newState
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_image_crop, container, false)

        return view
    }


    var cropAction: (() -> Unit)?=null
    var skipAction: (() -> Unit)?=null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Filled by loadAspectRatios; the item at index N corresponds to aspectRatioFor(N).
     */
    val aspectRatioItems = ArrayList<AspectRatioItem>()

    private fun loadAspectRatios() {

        try {
            // Clearing first keeps repeated calls from duplicating entries; if a getString call
            // throws, the catch leaves only the items added before it.
            aspectRatioItems.clear()

            // Only this first item gets true as its third argument.
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_orginal, MyApplication.instance.appContext!!.getString(StringResources.aspect_original), true))

            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_free, MyApplication.instance.appContext!!.getString(StringResources.aspect_free), false))
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_square, MyApplication.instance.appContext!!.getString(StringResources.aspect_square), false))
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_2_3, "2:3", false))
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_3_4, "3:4", false))
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_4_5, "4:5", false))
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_9_16, "9:16", false))
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_3_2, "3:2", false))
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_4_3, "4:3", false))
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_5_4, "5:4", false))
            aspectRatioItems.add(AspectRatioItem(DrawableIds.ic_aspect_16_9, "16:9", false))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Stays null until onActivityCreated builds it; its item click listener is set right after
     * creation.
     */
    var aspectRatioAdapter: AspectRatioAdapter? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set in onCreate, which always runs before this, so the assertion holds; sourcePath must
        // also be non-null, or this line throws.
        val cropRequest = this@ImageCropFragment.viewModel.cropRequest!!
        val file = cropRequest.sourcePath!!
        val path = file.absolutePath
        // Read only the image bounds to get its aspect ratio
        var opts = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixel memory.
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, opts)
        val imageWidth = opts.outWidth.toDouble()
        val imageHeight = opts.outHeight.toDouble()

        // Ratios are stored normalised to width: a 1080x1350 image gives widthRatio 1 and
        // heightRatio 1.25.
        Constants2.widthRatio = 1f
        Constants2.heightRatio = (imageHeight / imageWidth).toFloat()


        // Navigation clicks go to a ClickHandler built with 2 and this fragment.
        requireView().findViewById<Toolbar>(ResourceIds.toolBarCroppy).setNavigationOnClickListener(ClickHandler(2, this))

        try {
            loadAspectRatios()
            // The strip snaps items to its centre with a 500 ms overshooting scroll; any setup
            // error is printed, and the rest of this method still runs.
            val layoutManager = SnappyLinearLayoutManager(requireContext())
            layoutManager.setSnapType(SnapType.CENTER)
            // Both offsets use the same value: a quarter of getScreenWidth, passed through dpToPx
            // and truncated to Int.
            layoutManager.setStartOffset(FaqHelper.dpToPx(FaqHelper.getScreenWidth(requireContext()) / 4f).toInt())
            layoutManager.setEndOffset(FaqHelper.dpToPx(FaqHelper.getScreenWidth(requireContext()) / 4f).toInt())
            layoutManager.setDuration(500)
            layoutManager.setInterpolator(OvershootInterpolator())
            requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewAspectRatios).layoutManager = layoutManager
            // The adapter is given aspectRatioItems, so loadAspectRatios must run before this
            // line.
            aspectRatioAdapter = AspectRatioAdapter(requireActivity(), aspectRatioItems)
            requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewAspectRatios).adapter = aspectRatioAdapter
            aspectRatioAdapter!!.itemClickListener = PanelItemClickListener(0, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Applies the request's theme to the crop view at once, before the cropState observer
        // below is attached.
        this@ImageCropFragment.viewModel.cropRequest?.let {
            requireView().findViewById<CropView>(ResourceIds.cropView).setTheme(it.croppyTheme)
        }

        // The skip and crop buttons get separate listeners, and each listener holds this fragment.
        requireView().findViewById<LinearLayout>(ResourceIds.layoutSkip).setOnClickListener(ClickHandler2(1, this))

        requireView().findViewById<LinearLayout>(ResourceIds.layoutCrop).setOnClickListener(CropClickListener(this))

        val cropView = requireView().findViewById<CropView>(ResourceIds.cropView)
        cropView.setOnInitialized { }

        cropView.apply {
            // Every non-null crop rect on the original bitmap goes to updateCropRect, which posts
            // a new CropViewState; null rects are dropped.
            setObserveCropRectOnOriginalBitmapChanged { cropRect ->
                if (cropRect != null) {
                    this@ImageCropFragment.viewModel.updateCropRect(cropRect)
                }
            }
        }

        viewModel?.let {vid->
            vid.cropState.observe(viewLifecycleOwner, CropRenderFunctionAdapter(this@ImageCropFragment))
            vid.uiEvents.observe(viewLifecycleOwner, UiEventObserver(0, this@ImageCropFragment))
        }
    }

    /**
     * Shows a new crop state: the crop view takes the state's theme.
     */
    fun renderViewState(state: CropViewState) {
        // A missing view or a missing cropView makes this call do nothing.
        view?.findViewById<CropView>(ViewIds.cropView)?.setTheme(state.croppyTheme)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun aspectRatioFor(input: Int) = when (input) {
            DEFAULT_VALUE -> AspectRatio.ASPECT_ORIGINAL
            1 -> AspectRatio.ASPECT_FREE
            2 -> AspectRatio.ASPECT_SQUARE
            3 -> AspectRatio.ASPECT_2_3
            4 -> AspectRatio.ASPECT_3_4
            5 -> AspectRatio.ASPECT_4_5
            6 -> AspectRatio.ASPECT_9_16
            7 -> AspectRatio.ASPECT_3_2
            8 -> AspectRatio.ASPECT_4_3
            9 -> AspectRatio.ASPECT_5_4
            10 -> AspectRatio.ASPECT_16_9

            else -> AspectRatio.ASPECT_ORIGINAL
        }


    }


}
