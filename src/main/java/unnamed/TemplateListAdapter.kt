package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.PreviewActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import java.util.Calendar

/**
 * The template list of the home tabs (PopularFragment, ContentsFragment), the purchases tab and
 * search: a mixed list of template covers with the popular header, native-ad, cross-promotion,
 * special-offer, rate and "loading more" rows, diffed through [differ]. A row's kind is its
 * ContentData.viewType; a template cover takes the holder of its grid, 3 columns by post_count / 3
 * rows (3x1 to 3x4, any other count the plain CoversTwo card). contentHeight is the caller's
 * category id (-1 for the mixed lists). Clicks on a cover go to [onItemClickListener] with the
 * row's position; a click on the special-offer row hands the time left ([offerTimerStart]) to
 * [tickListener].
 */
class TemplateListAdapter(
    @JvmField val activity: Activity,
    val contentHeight: Int,
    contentViewModel: ContentViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val viewModel: ContentViewModel = contentViewModel

    @JvmField
    val differ: AsyncListDiffer<ContentData> = AsyncListDiffer(this, ContentDiffCallback())

    val currentList: List<ContentData>
        get() = differ.currentList

    @JvmField
    var onItemClickListener: AdapterView.OnItemClickListener? = null

    @JvmField
    var tickListener: OnTimerTickListener? = null

    /** Time left of the special offer, in ms, from the row's countdown; -1 before it runs or once it ends. */
    @JvmField
    var offerTimerStart: Long = -1L

    /** The "added to favourites" hint last shown, dismissed before the next one. */
    var snackbar: Snackbar? = null

    private var offerTimer: CountDownTimer? = null
    private var offerHolder: SpecialOfferViewHolder? = null

    interface OnTimerTickListener {
        fun onTick(millisUntilFinished: Long)
    }

    fun submitList(list: List<ContentData>?, commitCallback: Runnable? = null) {
        differ.submitList(list, commitCallback)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return when (item.viewType) {
            AdapterItemTypes.TYPE_HEADER -> VIEW_HEADER
            AdapterItemTypes.TYPE_PROGRESS -> VIEW_PROGRESS
            AdapterItemTypes.TYPE_AD -> VIEW_AD
            AdapterItemTypes.TYPE_PROMO -> VIEW_PROMO
            AdapterItemTypes.TYPE_SPECIAL_OFFER -> VIEW_SPECIAL_OFFER
            AdapterItemTypes.TYPE_RATE -> VIEW_RATE
            else -> {
                // A non-numeric post count gives the plain card.
                when (item.post_count.toIntOrNull()?.div(3)) {
                    1 -> VIEW_COVERS_3X1
                    2 -> VIEW_COVERS_3X2
                    3 -> VIEW_COVERS_3X3
                    4 -> VIEW_COVERS_3X4
                    else -> VIEW_COVERS_TWO
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.adapter_item_header, parent, false))
            VIEW_PROGRESS -> ProgressViewHolder(inflater.inflate(R.layout.adapter_item_progress, parent, false))
            VIEW_AD -> AdViewHolder(inflater.inflate(R.layout.adapter_item_medium_rect_ad, parent, false))
            VIEW_PROMO -> PromoViewHolder(inflater.inflate(R.layout.adapter_item_promo, parent, false))
            VIEW_SPECIAL_OFFER -> SpecialOfferViewHolder(inflater.inflate(R.layout.adapter_item_special_offer, parent, false))
            VIEW_RATE -> RateViewHolder(inflater.inflate(R.layout.adapter_item_rate_banner, parent, false))
            VIEW_COVERS_3X1 -> Covers3x1ViewHolder(inflater.inflate(R.layout.adapter_item_covers, parent, false))
            VIEW_COVERS_3X2 -> Covers3x2ViewHolder(inflater.inflate(R.layout.adapter_item_covers, parent, false))
            VIEW_COVERS_3X3 -> Covers3x3ViewHolder(inflater.inflate(R.layout.adapter_item_covers, parent, false))
            VIEW_COVERS_3X4 -> Covers3x4ViewHolder(inflater.inflate(R.layout.adapter_item_covers, parent, false))
            else -> CoversTwoViewHolder(inflater.inflate(R.layout.adapter_item_covers, parent, false))
        }
    }

    /** Any failure while binding is printed and the row keeps what it showed before. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val data = differ.currentList[position]
            when (holder) {
                is CoverViewHolder -> bindCover(holder, data)
                is AdViewHolder -> bindAd(holder, position)
                is PromoViewHolder -> bindPromo(holder, data)
                is SpecialOfferViewHolder -> bindSpecialOffer(holder)
                is RateViewHolder -> bindRate(holder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The countdown writes into the row's views, so it stops with the list.
        offerTimer?.cancel()
        offerTimer = null
        offerHolder = null
    }

    /**
     * The cover, badge and heart come from the binding; the clicks are the ones each grid's holder
     * has (item, favourite heart, preview).
     */
    private fun bindCover(holder: CoverViewHolder, data: ContentData) {
        holder.binding.setContentData(data)
        val cover = holder.binding.rootView
        val favorite = holder.binding.imageViewFavoriteCover
        val preview = holder.binding.imageViewPreviewCover
        when (holder) {
            is Covers3x1ViewHolder -> {
                cover.setOnClickListener { view -> onCoverClicked(holder, view) }
                favorite.setOnClickListener(FavoriteClickListener3(holder, this, data))
                preview.setOnClickListener(PreviewClickListener2(holder, this, data))
            }
            is Covers3x2ViewHolder -> {
                cover.setOnClickListener { view -> onCoverClicked(holder, view) }
                favorite.setOnClickListener { onFavoriteClicked(holder, data) }
                preview.setOnClickListener(PreviewClickListener3(holder, this, data))
            }
            is Covers3x3ViewHolder -> {
                cover.setOnClickListener(ClickHandler5(holder, 0, this))
                favorite.setOnClickListener { onFavoriteClicked(holder, data) }
                preview.setOnClickListener(PreviewClickListener4(holder, data, this))
            }
            is Covers3x4ViewHolder -> {
                cover.setOnClickListener(MultiModeClickListener(holder, 0, this))
                favorite.setOnClickListener(FavoriteClickListener(holder, this, data))
                preview.setOnClickListener { onPreviewClicked(data) }
            }
            is CoversTwoViewHolder -> {
                cover.setOnClickListener(ItemClickListener(holder, this))
                favorite.setOnClickListener(FavoriteClickListener2(holder, this, data))
                preview.setOnClickListener(PreviewClickListener(holder, this, data))
            }
        }
    }

    /** Taps within 600 ms of the last accepted click are dropped, as in the holders' own listeners. */
    private fun acceptClick(): Boolean {
        if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) return false
        Constants.lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    private fun onCoverClicked(holder: RecyclerView.ViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        if (acceptClick() && position != RecyclerView.NO_POSITION) {
            onItemClickListener?.onItemClick(null, view, position, getItemId(position))
        }
    }

    /** The template's grid preview: 3 columns, post_count / 3 rows, the original's ratio. */
    private fun onPreviewClicked(data: ContentData) {
        try {
            if (!acceptClick()) return
            val original = data.preview_image!!.files.original
            val saved = StorageHelper.findPreviewFile(activity, data.title)
            val path = if (saved != null && saved.exists()) saved.absolutePath else ContentUrls.imageUrl(data)
            activity.startActivity(
                Intent(activity, PreviewActivity::class.java)
                    .putExtra("cols", 3)
                    .putExtra("row", data.post_count.toInt() / 3)
                    .putExtra("path", path)
                    .putExtra("thumb", ContentUrls.thumbnailUrl(data))
                    .putExtra("ratio", original.height.toDouble() / original.width)
                    .putExtra("deleteFile", false)
            )
            activity.overridePendingTransition(AnimationResources.fade_in_1, AnimationResources.fade_out_1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The heart of a cover: toggles the template's favourite row, shows the "added" hint the first
     * two times, tells the server when online, then redraws the cover and broadcasts the change.
     */
    private fun onFavoriteClicked(holder: CoverViewHolder, data: ContentData) {
        val favorite: Int
        try {
            if (!FaqHelper.shouldRefresh()) return
            favorite = ContentHelper.updateFavorite(data).isFavorite
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            if (favorite == 1) {
                var shown = MyApplication.instance.userDataStore.getInt(Constants.FAVOURITE_SNACKBAR_COUNT)
                if (shown == -1) shown = 0
                if (shown < 2) {
                    MyApplication.instance.userDataStore.putInt(Constants.FAVOURITE_SNACKBAR_COUNT, shown + 1)
                    snackbar?.dismiss()
                    val layout = activity.findViewById<View>(
                        if (activity is SearchActivity) ViewIds.layoutMainSearch else ViewIds.layoutMain
                    )
                    snackbar = Snackbar.make(
                        layout,
                        MyApplication.instance.appContext!!.getString(StringResources.added_favourite),
                        Snackbar.LENGTH_SHORT
                    )
                    val snackbarView = snackbar!!.view
                    snackbarView.setBackgroundResource(DrawableIds.drawable_snackbar)
                    snackbarView.findViewById<TextView>(ViewIds.snackbar_text).setPadding(32, 16, 32, 16)
                    ViewCompat.setOnApplyWindowInsetsListener(snackbarView, SnackbarStyle(4))
                    snackbar!!.show()
                }
                if (FaqHelper.isNetworkConnected(activity)) viewModel.likeContent(data.id)
            } else if (FaqHelper.isNetworkConnected(activity)) {
                viewModel.dislikeContent(data.id)
            }
            holder.binding.refresh()
            activity.sendBroadcast(Intent().setAction(Constants.ACTION_REFRESH_FAVOURITES))
            activity.sendBroadcast(
                Intent().setAction(Constants.ACTION_UPDATE_CONTENT)
                    .putExtra("serverId", data.id.toString())
                    .putExtra("categoryId", data.category_id)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Online, and with the native-ad mode 1 or 2, the row loads a native ad; the last row uses the
     * list-end ad id.
     */
    private fun bindAd(holder: AdViewHolder, position: Int) {
        var connected = false
        try {
            val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connected = manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
        } catch (ignored: Exception) {
        }
        if (!connected) return
        val mode = MyApplication.instance.userDataStore.getInt(Constants.NATIVE_AD_MODE)
        if (mode != 1 && mode != 2) return
        MyApplication.instance.admobUtils.loadNativeAd(
            holder.binding.layout as ConstraintLayout, holder.binding.cardView as CardView,
            if (position == differ.currentList.size - 1) activity.getString(StringResources.admob_native_id)
            else activity.getString(StringResources.admob_native_list_id)
        )
    }

    /**
     * The promoted app's icon, title and text. The card and its button open the app when it is
     * installed, else its link; the close mark offers Pro instead.
     */
    private fun bindPromo(holder: PromoViewHolder, data: ContentData) {
        val binding = holder.binding
        binding.textViewPromoTitle.text = data.title
        binding.textViewPromoDesc.text = data.discription
        val icon = data.icon_banner_image
        if (icon != null) {
            Glide.with(activity)
                .load(icon.folder_path + icon.name)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageViewAppIcon)
        }
        val open = View.OnClickListener {
            try {
                if (!acceptClick()) return@OnClickListener
                val launch = if (data.pacakge.isNullOrEmpty()) null
                else activity.packageManager.getLaunchIntentForPackage(data.pacakge)
                if (launch != null) {
                    activity.startActivity(launch)
                } else if (!data.link.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.link)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.rootView.setOnClickListener(open)
        binding.buttonPromoAction.setOnClickListener(open)
        binding.imageViewCancelPromo.setOnClickListener(ClickHandler(1, this))
    }

    /**
     * The offer's time left is the two-day window less the time already spent in it (the same
     * reckoning that put the row in the list). One countdown runs for the list; a click hands the
     * time left to the tick listener.
     */
    private fun bindSpecialOffer(holder: SpecialOfferViewHolder) {
        holder.itemView.setOnClickListener(ClickHandler4(1, this))
        // A running countdown that already writes into this holder goes on; one bound to a recycled
        // holder is restarted here with the time it had left.
        if (offerTimer != null && offerTimerStart != -1L && offerHolder === holder) return
        var remaining = offerTimerStart
        if (offerTimer == null || remaining == -1L) {
            val calendar = MyApplication.instance.calendar ?: return
            val elapsed = Calendar.getInstance().timeInMillis - calendar.timeInMillis
            val spent = FirebaseRemoteConfig.getInstance().getLong(Constants.KEY_SPECIAL_OFFER_TIME) -
                MyApplication.instance.getTotalUsageTime() + elapsed
            remaining = OFFER_WINDOW - spent
        }
        offerTimer?.cancel()
        offerTimer = null
        if (remaining < 1000L) return
        offerTimerStart = remaining
        offerHolder = holder
        offerTimer = CountdownTimerTask(remaining, this, holder).start()
    }

    /**
     * The stored banner at its own ratio. A tap rates the app; the close mark takes the card away
     * for good.
     */
    private fun bindRate(holder: RateViewHolder) {
        val binding = holder.binding
        val imagePath = MyApplication.instance.userDataStore.getString(Constants.RATE_BANNER_IMAGE) ?: return
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val ratio = options.outHeight.toDouble() / options.outWidth
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layoutRoot)
        constraintSet.setDimensionRatio(binding.imageView.id, "H, 1:$ratio")
        constraintSet.applyTo(binding.layoutRoot)
        Glide.with(activity).load(imagePath).into(binding.imageView)
        binding.imageView.setOnClickListener {
            if (acceptClick()) SwitchTaskRunnable(1, this).run()
        }
        binding.closeView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            MyApplication.instance.userDataStore.putBoolean(Constants.KEY_SHOW_RATE_CARD, false)
            MyApplication.instance.userDataStore.putBoolean(Constants.KEY_RATE_CARD_DISMISSED, true)
            val list = ArrayList<ContentData>(differ.currentList)
            list.removeAt(position)
            differ.submitList(list, null)
        }
    }

    /** Rows are the same when id and kind match; placeholders all have id -1 and differ by kind. */
    class ContentDiffCallback : DiffUtil.ItemCallback<ContentData>() {
        override fun areItemsTheSame(oldItem: ContentData, newItem: ContentData): Boolean =
            oldItem.id == newItem.id && oldItem.viewType == newItem.viewType

        override fun areContentsTheSame(oldItem: ContentData, newItem: ContentData): Boolean =
            oldItem == newItem && oldItem.viewType == newItem.viewType
    }

    /** A template cover; the subclasses are the grid shapes. */
    open class CoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CoversItemBinding = CoversItemBinding.bind(itemView)
    }

    class Covers3x1ViewHolder(itemView: View) : CoverViewHolder(itemView) {
        companion object {
            const val defaultType = 0
        }
    }

    class Covers3x2ViewHolder(itemView: View) : CoverViewHolder(itemView) {
        companion object {
            const val DEFAULT_ZERO = 0
        }
    }

    class Covers3x3ViewHolder(itemView: View) : CoverViewHolder(itemView)

    class Covers3x4ViewHolder(itemView: View) : CoverViewHolder(itemView)

    class CoversTwoViewHolder(itemView: View) : CoverViewHolder(itemView)

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AdBannerBinding = AdBannerBinding.bind(itemView)
    }

    class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: PromoItemBinding = PromoItemBinding.bind(itemView)

        companion object {
            const val defaultType = 0
        }
    }

    class SpecialOfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: SpecialOfferItemBinding = SpecialOfferItemBinding.bind(itemView)

        companion object {
            const val defaultType = 0
        }
    }

    class RateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RateBannerBinding = RateBannerBinding.bind(itemView)
    }

    companion object {
        private const val VIEW_HEADER = 1
        private const val VIEW_PROGRESS = 2
        private const val VIEW_AD = 3
        private const val VIEW_PROMO = 4
        private const val VIEW_SPECIAL_OFFER = 5
        private const val VIEW_RATE = 6
        private const val VIEW_COVERS_3X1 = 7
        private const val VIEW_COVERS_3X2 = 8
        private const val VIEW_COVERS_3X3 = 9
        private const val VIEW_COVERS_3X4 = 10
        private const val VIEW_COVERS_TWO = 11

        /** The special offer lasts two days from its start. */
        private const val OFFER_WINDOW = 172800000L
    }
}
