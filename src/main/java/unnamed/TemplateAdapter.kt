/*
 * Shows a mixed list of TemplateTable rows as template cards, a rate banner, native ad slots,
 * progress, promo and premium rows. getItemType maps each row's viewType to a layout id, and
 * createHolder switches on that same id to pick the holder class. onBindViewHolder then fills the
 * holder: template rows parse their JSON into ContentData for TemplateHolder.bindData, the rate
 * banner sizes its image from the saved file's bounds, and ad rows load a native ad only when
 * online and the ad mode allows it. All of them read the extraItems list and the prefs store held
 * by ItemListAdapter.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import java.util.ArrayList
import java.util.Locale
import unnamed.Constants as Constants2

/**
 * Activity and recyclerView are force-unwrapped before reaching the base class, so passing null
 * throws NullPointerException at construction; layoutMode and viewModel are kept as properties.
 */
class TemplateAdapter(
        activity: Activity?,
        stringsList: ArrayList<Any>,
        recyclerView: RecyclerView?,
        adapterType: AdapterItemTypes,
        fab: FloatingActionButton?,
        private val layoutMode: Int,
        threshold: Int,
        private val viewModel: ContentViewModel?
) : ItemListAdapter<Any>(activity!!, stringsList, recyclerView!!, adapterType, fab, threshold) {
    /**
     * Points extraItems at the caller's list object without copying it, so later changes the
     * caller makes to stringsList show up in getItemCount.
     */
    init {
        this.activity = activity!!
        extraItems = stringsList
    }

    /**
     * Counts every row, including progress, ad, rate, promo and premium rows, not just templates.
     */
    override fun getItemCount(): Int = extraItems.size
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
    var unfavoriteListener: OnItemClickListener? = null
    /**
     * The whole body is in one try, so a bad cast, JSON parse error or missing preference is
     * printed and the holder keeps whatever it showed before; progress, promo and premium holders
     * get nothing bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is TemplateHolder) {
                val o: Any = extraItems[position]

                // Template rows must hold a TemplateTable; its json text is parsed with Gson into
                // ContentData before binding.
                val table = o as TemplateTable
                val dataBean = FaqHelper.createGson().fromJson(table.json, ContentData::class.java)
                holder.bindData(table, dataBean)


            } else if (holder is RateBannerHolder) {

                var sizeList: DoubleArray = doubleArrayOf()
                val preferences = prefs!!
                val imageUri = preferences.getString(Constants2.RATE_BANNER_IMAGE)!!
                val options = BitmapFactory.Options()
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels; if
                // the file cannot be read, both stay -1.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(imageUri, options)

                sizeList = doubleArrayOf(
                        options.outWidth.toDouble(),
                        options.outHeight.toDouble()
                )


                // getting ratio of image for resizing of rate image..
                val ratio = sizeList[1] / sizeList[0]
                // A 1080x540 banner gives ratio 0.5, so "H, 1:0.5" makes the image height half its
                // width; the constraints are cloned from the layout, edited and applied back to
                // that same layout.
                val constraintSet = ConstraintSet()
                constraintSet.clone(holder.binding.layoutRoot as ConstraintLayout)
                constraintSet.setDimensionRatio(
                        (holder.binding.imageView as AppCompatImageView).id,
                        "H, 1:$ratio"
                )
                constraintSet.applyTo(holder.binding.layoutRoot as ConstraintLayout)
                val transition = DrawableTransitionOptions()
                transition.crossFade()
                // Loads the same saved path, showing a half-size thumbnail first and decoding as
                // RGB_565, which uses half the memory per pixel of ARGB_8888, with a crossfade.
                Glide.with(MyApplication.getInstance().applicationContext)
                    .load(preferences.getString(Constants2.RATE_BANNER_IMAGE)!!)
                    .thumbnail(0.5f)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                        .transition(transition)
                        .into((holder.binding.imageView as AppCompatImageView))

                (holder.binding.imageView as AppCompatImageView).setOnClickListener(
                        RateImageClickListener(holder, this, position))
                (holder.binding.closeView as AppCompatImageView).setOnClickListener(
                        RateCloseClickListener(this, position))


            } else if (holder is AdHolder) {
                // Stays false if there is no activity, no active network, or the lookup throws,
                // and in every such case no ad is requested.
                var isInternetConnectionAvailable = false
                try {
                    if (activity != null) {
                        val connectivityManager = activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        isInternetConnectionAvailable = (connectivityManager.activeNetworkInfo != null
                                && connectivityManager.activeNetworkInfo!!.isConnected)
                    }
                } catch (ignored: Exception) {
                }
                if (isInternetConnectionAvailable) {
                    // Only native ad modes 1 and 2 load an ad; any other mode returns and leaves
                    // the ad card untouched.
                    if (!prefs!!.getInt(Constants2.NATIVE_AD_MODE).equals(1) && !prefs!!.getInt(Constants2.NATIVE_AD_MODE).equals(2)) return
                    // The last row of the list uses the admob_native_id string and every other ad
                    // row uses admob_native_list_id.
                    MyApplication.instance.admobUtils.loadNativeAd(
                            holder.binding.layout as ConstraintLayout, holder.binding.cardView as CardView,
                            if (position == extraItems.size - 1) activity!!.getString(StringResources.admob_native_id)
                            else activity!!.getString(StringResources.admob_native_list_id))
                }
            }


        }
       catch (e: Exception) {
           e.printStackTrace()
        }

    }

    /**
     * Every item is cast to TemplateTable, so even progress and ad rows must be TemplateTable
     * objects or this throws ClassCastException; any unlisted viewType falls back to the covers
     * card layout.
     */
    override fun getItemType(obj: Any?): Int {
        return when ((obj as TemplateTable).viewType) {
            AdapterItemTypes.TYPE_PROGRESS -> R.layout.adapter_item_progress
            AdapterItemTypes.TYPE_RATE -> R.layout.adapter_item_rate_banner
            AdapterItemTypes.TYPE_PROMO -> R.layout.adapter_item_promo_banner_1
            AdapterItemTypes.TYPE_AD -> R.layout.adapter_item_medium_rect_ad
            AdapterItemTypes.TYPE_PREMIUM -> R.layout.adapter_item_premium
            else -> {
                R.layout.adapter_item_covers_2
            }
        }
    }

    /**
     * Must stay in step with getItemType: an unmatched layout id becomes a TemplateHolder.
     */
    override fun createHolder(inflatedView: View?, itemType: Int): RecyclerView.ViewHolder {

        return if (itemType == R.layout.adapter_item_progress)
            ProgressHolder(inflatedView)
        else if (itemType == R.layout.adapter_item_rate_banner)
            RateBannerHolder(inflatedView)
        else if (itemType == R.layout.adapter_item_promo_banner_1)
            PromoBannerHolder(inflatedView)
        else if (itemType == R.layout.adapter_item_medium_rect_ad)
            AdHolder(inflatedView)
        else if (itemType == R.layout.adapter_item_premium)
            PremiumHolder(inflatedView)
        else
            TemplateHolder(inflatedView)
    }

    internal inner class ProgressHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    internal inner class RateBannerHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val binding: RateBannerBinding = RateBannerBinding.bind(itemView!!)
    }

    internal inner class AdHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val binding: AdBannerBinding =  AdBannerBinding.bind(itemView!!);

    }



    internal inner class PromoBannerHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    internal inner class PremiumHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    /**
     * filterText starts empty, which keeps the preview cover hidden in bindData.
     */
    internal inner class TemplateHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val binding: TemplateItemBinding = TemplateItemBinding.bind(itemView!!)
        var filterText: String = ""

        /**
         * On press the card shrinks to 97% over 70 ms; on release, cancel or any other action
         * except move it returns to full size over 40 ms.
         */
        inner class ScaleTouchListener : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (v != null && event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        v.animate().setDuration(70).scaleX(0.97f).scaleY(0.97f).start()
                    } else if (event.action == MotionEvent.ACTION_MOVE) {
                    } else {
                        v.animate().setDuration(40).scaleX(1f).scaleY(1f).start()
                    }
                }
                // Returning false leaves the event unconsumed, so the click listener on the same
                // view still fires.
                return false
            }
        }

        init {
            binding.layoutTemplate.setOnTouchListener(ScaleTouchListener())
        }

        fun bindData(table: TemplateTable, data: ContentData) {
            val scale: Float
            val r2:Int

            // In layout mode 1 the cover becomes a 48 dp square, for example 96 px at density 2.0.
            if (layoutMode == 1) {

                val layoutParams: ConstraintLayout.LayoutParams = binding.imageViewCover.layoutParams as ConstraintLayout.LayoutParams
                scale = Resources.getSystem().displayMetrics.density
                r2 = (48.0f * scale).toInt()
                layoutParams.width = r2
                layoutParams.height = r2
                binding.imageViewCover.layoutParams = layoutParams
            }
            // Ratio is height over width of the original preview file, so 1200 tall by 800 wide
            // gives 1.5 and "H, 1:1.5"; a missing preview_image throws and is caught by
            // onBindViewHolder.
            val ratio = data.preview_image!!.files.original.height.toDouble() / data.preview_image.files.original.width
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraintLayout)
            constraintSet.setDimensionRatio(binding.imageViewPreview.getId(), "H, 1:$ratio")
            constraintSet.applyTo(binding.constraintLayout)



            //Set all data on layout
            binding.setData(data)

            // Applies the data binding now rather than on the next frame, so a recycled view does
            // not briefly show the previous row's values.
            binding.executePendingBindings()

            // Called on the main thread, runOnUiThread runs CoverRunnable at once instead of
            // posting it.
            activity!!.runOnUiThread(CoverRunnable(this@TemplateAdapter, data, this))

            //**************** Set onClick listener for activities **************//
            binding.layoutTemplate.setOnClickListener(
                    TemplateClickListener(this@TemplateAdapter, 1, this))
            //***************** Layout for forw lock and paid label *********//

            //***************** Layout for forw lock and paid label *********//
            if (!MyApplication.getInstance().isSetupDone) {
                // The preference key is the lowercased title with spaces turned to underscores,
                // e.g. "Summer Sale" becomes "template_summer_sale"; when it is true, the purchase
                // cover is hidden.
                if (prefs!!.getBoolean("template_" + data.title.lowercase(Locale.getDefault()).replace(" ", "_"))) {
                    binding.imageViewPurchaseCover.visibility = View.GONE
                } else {
                    var showPaidLabel = false

                    // For a template whose image is already saved, only a paid template shows the
                    // paid badge; a locked one shows no cover.
                    if (StorageHelper.isImageSaved(activity!!, data)) {
                        if (!prefs!!.getBoolean("template_" + data.title.lowercase(
                                Locale.getDefault()).replace(" ", "_"))) {
                            if (data.paid == 1) {
                                showPaidLabel = true
                                binding.imageViewPurchaseCover.setImageResource(DrawableIds.ic_template_paid)
                            } else if (data.lock == 1) {
                            }
                        } else {
                        }
                        binding.imageViewPurchaseCover.visibility = if (showPaidLabel) View.VISIBLE else View.GONE
                    } else {
                        // When not saved, paid takes precedence over lock, and a template that is
                        // neither hides the cover.
                        if (data.paid == 1) {
                            binding.imageViewPurchaseCover.visibility = View.VISIBLE
                            binding.imageViewPurchaseCover.setImageResource(DrawableIds.ic_template_paid)
                        } else if (data.lock == 1) {
                            binding.imageViewPurchaseCover.visibility = View.VISIBLE
                            binding.imageViewPurchaseCover.setImageResource(DrawableIds.ic_template_lock)

                        } else {
                            binding.imageViewPurchaseCover.visibility = View.GONE
                        }
                    }
                }
            } else {
                 // Once setup is done, no template shows a paid or lock cover.
                 binding.imageViewPurchaseCover.visibility = View.GONE;

            }
            //******** End **********************/
            if (table.isFavorite == 1) {
                binding.imageViewFavorite.setImageResource(DrawableIds.ic_favorite_fill_1)
            } else {
                binding.imageViewFavorite.setImageResource(DrawableIds.ic_favorite_empty_1)
            }
            //********* listener *********************
            binding.imageViewFavorite.setOnClickListener(TemplateFavoriteClickListener(table, this, this@TemplateAdapter))

            // The preview cover is shown only while filterText holds some text.
            binding.imageViewPreviewCover.visibility = if (filterText.isNotEmpty()) View.VISIBLE else View.GONE;

            binding.imageViewPreviewCover.setOnClickListener(
                    PreviewCoverClickListener(data, this@TemplateAdapter, 1))

            //**** End ****//
        }

    }



}
