package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity
import com.dravorio.maker.instagram.post.gallerymodule.model.ImageItem

/**
 * The image grid of one folder in the gallery picker (ImagesFragment). A tap goes to
 * ImageItemClickListener: single-select hands the image to [itemClickListener] (onImageSelected);
 * multi-select toggles it in the picker's selection (MediaActivity.selectedImages, at most
 * [maxSelection]), redraws it with a [SelectPayload] / [DeselectPayload], tells the folder list
 * through a broadcast (bucketId, add) and passes the whole selection to onImagesSelected.
 */
class ImagesAdapter(
    val context: Activity,
    val images: ArrayList<ImageItem>,
    val multiSelect: Boolean,
    val maxSelection: Int
) : RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {

    var itemClickListener: ImageSelectionListener? = null

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.imageViewImage)
        val checkedView: AppCompatImageView = view.findViewById(R.id.imageViewChecked)
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_gallery_image, parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = images[position]
        Glide.with(context)
            .load(item.path)
            .thumbnail(0.25f)
            .apply(RequestOptions().centerCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.imageView)
        holder.checkedView.visibility =
            if (multiSelect && (context as MediaActivity).getSelectedIndex(item) != -1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(ImageItemClickListener(this, item, position))
    }

    /** The listener under the name the click listener reads. */
    val listener: ImageSelectionListener? get() = itemClickListener

    /** Payloads of a row redrawn because its image was selected or deselected. */
    class SelectPayload
    class DeselectPayload
}
