/*
 * Click handler for one image row of ImagesAdapter. In multi-select mode it toggles the image in
 * the MediaActivity's shared selection list and refreshes that row with a deselect or select
 * payload. It then broadcasts a folder count update carrying the image's bucket id and whether the
 * image was added, and finally passes the whole selection to the adapter's listener. In single
 * mode it only reports the clicked image to the listener, if one is set.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity
import com.dravorio.maker.instagram.post.gallerymodule.model.ImageItem
import unnamed.Constants as Constants2

class ImageItemClickListener(
    private val adapter: ImagesAdapter,
    private val imageItem: ImageItem,
    private val position: Int
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        if (this.adapter.multiSelect) {
            val context = this.adapter.context
            // Multi-select requires the adapter's context to be the MediaActivity, which owns the
            // selection list.
            val mediaActivity: MediaActivity = context as MediaActivity
            val indexOf: Int = mediaActivity.getSelectedIndex(imageItem)
            val arrayList: ArrayList<ImageItem> = mediaActivity.selectedImages
            val observable = this.adapter
            // An index of -1 means the image is not selected yet, so the click adds it; otherwise
            // the image is removed at that index.
            if (indexOf != -1) {
                try {
                    arrayList.removeAt(indexOf)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                observable.notifyItemRangeChanged(this.position, 1, ImagesAdapter.DeselectPayload())
                // Only the deselect branch redraws every row.
                this.adapter.notifyDataSetChanged()
                val intent: Intent? = Intent()
                // The broadcast carries the image's bucket id with add set to false, marking a
                // removal from that folder.
                intent!!.action = Constants2.ACTION_UPDATE_FOLDER_COUNT
                intent!!.putExtra("bucketId", imageItem.bucketId)
                intent!!.putExtra("add", false)
                context.sendBroadcast(intent)
            } else {
                // When the selection is already full, the click is ignored, with no row update,
                // broadcast or listener call.
                if (arrayList.size >= this.adapter.maxSelection) {
                    return
                }
                try {
                    // A failed add is only printed, and the row update and broadcast still follow.
                    arrayList.add(imageItem)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                observable.notifyItemRangeChanged(this.position, 1, ImagesAdapter.SelectPayload())
                val intent2: Intent? = Intent()
                intent2!!.action = Constants2.ACTION_UPDATE_FOLDER_COUNT
                intent2!!.putExtra("bucketId", imageItem.bucketId)
                intent2!!.putExtra("add", true)
                context.sendBroadcast(intent2)
            }
            // The listener receives the live selection list after either change.
            if (this.adapter.listener != null) {
                this.adapter.listener!!.onImagesSelected(arrayList)
            }
        } else if (this.adapter.listener != null) {
            this.adapter.listener!!.onImageSelected(imageItem)
        }
    }
}
