/*
 * Shows gallery folders in a RecyclerView, one row per FolderItem with a preview image, name, file
 * count and a selected-count badge. Row taps are reported to an AdapterView.OnItemClickListener.
 * The list is held by reference, so the caller's changes show up only after the adapter is
 * notified.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.gallerymodule.model.FolderItem

import java.util.ArrayList

class FolderListAdapter(
    context: Activity,
    foldersList: ArrayList<FolderItem>,
    onItemClickListener: AdapterView.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced in init by the caller's list itself, not by a copy.
     */
    var foldersList: ArrayList<FolderItem> = ArrayList()
    lateinit var context: Context
    val onItemClickListener: AdapterView.OnItemClickListener

    init {
        this.context = context
        this.foldersList = foldersList
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        try {
            val viewHolder = holder as FolderViewHolder

            val item = foldersList[position]
            // Loaded through the application context, so the request is tied to the application
            // rather than the activity. A quarter-size thumbnail shows first, then the full image,
            // center-cropped, fades in.
            Glide.with(MyApplication.instance.applicationContext)
                .load(item.previewImage)
                .thumbnail(0.25f)
                .apply(RequestOptions().centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.itemView.findViewById<AppCompatImageView>(ViewIds.imageViewFolderItem))
            viewHolder.itemView.findViewById<AppCompatTextView>(ViewIds.textViewFolderName).text =
                item.name
            viewHolder.itemView.findViewById<AppCompatTextView>(ViewIds.textViewFilesCount).text =
                item.count.toString()
            // The badge is hidden when selectedCount is 0 or less; its text is set in both cases.
            viewHolder.itemView.findViewById<AppCompatTextView>(ViewIds.textViewSelectedCount).visibility =
                if (item.selectedCount > 0) View.VISIBLE else View.GONE
            viewHolder.itemView.findViewById<AppCompatTextView>(ViewIds.textViewSelectedCount).text =
                "${item.selectedCount}"
            // The click reports the position captured at bind time, a null parent, and the view's
            // ID as the row id.
            viewHolder.itemView.setOnClickListener { view ->
                onItemClickListener.onItemClick(null, view, position, view.id.toLong())
            }
        } catch (e: Exception) {
            // Any failure while binding, such as a holder of another type, is printed, and the row
            // may be left partly bound.
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FolderViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adapter_item_folder, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return foldersList.size
    }

    inner class FolderViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
