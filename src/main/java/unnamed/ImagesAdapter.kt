package unnamed

import android.app.Activity
import android.content.Intent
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
 * The image grid of one folder in the gallery picker (ImagesFragment). Single-select: a tap hands
 * the image to [itemClickListener] (onImageSelected). Multi-select: a tap toggles the image in the
 * picker's selection (MediaActivity.selectedImages, at most [maxSelection]; a tap past the limit is
 * ignored), redraws its check mark, tells the folder list through an ACTION_UPDATE_FOLDER_COUNT
 * broadcast (bucketId, add) and passes the whole selection to onImagesSelected.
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
        holder.itemView.setOnClickListener { onImageClicked(item, holder.bindingAdapterPosition) }
    }

    private fun onImageClicked(item: ImageItem, position: Int) {
        if (!multiSelect) {
            itemClickListener?.onImageSelected(item)
            return
        }
        val mediaActivity = context as MediaActivity
        val selected: ArrayList<ImageItem> = mediaActivity.selectedImages
        val index = mediaActivity.getSelectedIndex(item)
        val added: Boolean
        if (index != -1) {
            try {
                selected.removeAt(index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            added = false
        } else {
            // At the limit the tap changes nothing.
            if (selected.size >= maxSelection) return
            selected.add(item)
            added = true
        }
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
        context.sendBroadcast(
            Intent(Constants.ACTION_UPDATE_FOLDER_COUNT)
                .putExtra("bucketId", item.bucketId)
                .putExtra("add", added)
        )
        itemClickListener?.onImagesSelected(selected)
    }
}
