/*
 * Lists the images of one MediaStore bucket in a three-column grid. onViewCreated shows the
 * loading layout, schedules the first timeout task after 3000 ms, reads bucketId and folderName
 * from the arguments and starts LoadImagesTask. That task clears the shared images list, fills it
 * in the background from a MediaStore query filtered by MIME type, then cancels whichever timeout
 * task loadMode selects, hides the loading layout and calls populateGrid. onDestroyView cancels
 * the same pending task, so no timeout callback runs against a destroyed view.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity
import com.dravorio.maker.instagram.post.gallerymodule.model.ImageItem
import java.util.ArrayList

class ImagesFragment : Fragment() {

    /**
     * Views keyed by id; cleared in onDestroyView because the views belong to the hierarchy being
     * destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()
    lateinit var mActivity: Activity
    /**
     * Starts as -1 and keeps that value when the argument is missing, so the query then asks for
     * bucket "-1".
     */
    private var bucketId: Long = -1
    private var folderName = ""
    /**
     * Shared between the background query, which fills it, and the adapter built in populateGrid,
     * which reads it.
     */
    private val images: ArrayList<ImageItem> = ArrayList()

    @JvmField
    var loadMode = 0
    @JvmField
    val handler = Handler()
    // After 3 s "taking long" (and loadMode 1, the second task queued 7 s later); after that
    // "taking more time" (loadMode 2).
    private val loadTimeoutTask = TaskRunnable(4, this)
    @JvmField
    val loadTimeoutTaskAlt = DispatchRunnable11(7, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_images, container, false)
    }

    override fun onDestroyView() {
        // Restores the activity title, which onViewCreated replaced with the folder name.
        val toolbarTextView = (mActivity as MediaActivity).findCachedViewById(R.id.textViewTitle) as AppCompatTextView
        toolbarTextView.text = MyApplication.getInstance().appContext!!.getString(R.string.label_photos)
        // loadMode records which timeout task is still pending, so only that one is removed.
        if (loadMode == 0) {
            handler.removeCallbacks(loadTimeoutTask)
        } else if (loadMode == 1) {
            handler.removeCallbacks(loadTimeoutTaskAlt)
        }
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity()
        val loadingView = findViewCached(R.id.layoutContentLoading) as LinearLayoutCompat
        loadingView.visibility = View.VISIBLE
        // Scheduled before the arguments are read, so the timeout runs even if reading them
        // throws.
        handler.postDelayed(loadTimeoutTask, 3000)
        try {
            bucketId = requireArguments().getLong("bucketId", -1)
            folderName = requireArguments().getString("folderName", "")
            val folderPath = requireArguments().getString("folderPath", "")
            ((mActivity as MediaActivity).findCachedViewById(R.id.textViewTitle) as AppCompatTextView).text = folderName
            LoadImagesTask().execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class LoadImagesTask : CoroutineAsyncTask<Void?, Void, Void?>() {

        override fun onPreExecute() {
            // Clears the list so that running the task again does not duplicate entries.
            images.clear()
        }
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                queryImages()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun queryImages() {
            val projection = arrayOf<String>(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.MIME_TYPE
            )
            // Selects rows whose BUCKET_ID equals bucketId, newest first by DATE_ADDED.
            val imgCursor = mActivity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.ImageColumns.BUCKET_ID + " = ? ",
                arrayOf(bucketId.toString()),
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")
            // A null cursor leaves the list empty, and the grid is still populated with no items.
            imgCursor ?: return
            try {
                if (imgCursor.moveToFirst()) {
                    do {
                        val img = imgCursor.getString(imgCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                        val imageType = imgCursor.getString(imgCursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                        // MIME types are compared ignoring case; for example "image/gif" or
                        // "image/webp" rows are skipped.
                        if (imageType.equals("image/jpeg", true) ||
                            imageType.equals("image/png", true) ||
                            imageType.equals("image/jpg", true)) {
                            val imageItem = ImageItem(imgCursor.getLong(imgCursor.
                                getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                                bucketId,
                                imgCursor.getString(imgCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)),
                                img)
                            images.add(imageItem)
                        }
                    } while (imgCursor.moveToNext())
                }
            } catch (e: Exception) {
                // An exception mid-loop keeps the items already added, and the cursor is still
                // closed below.
                e.printStackTrace()
            } finally {
                imgCursor.close()
            }
        }

        override fun onPostExecute(result: Void?) {
            try {
                // Cancels the pending timeout first so its message cannot appear after loading has
                // ended.
                if (loadMode == 0) {
                    handler.removeCallbacks(loadTimeoutTask)
                } else if (loadMode == 1) {
                    handler.removeCallbacks(loadTimeoutTaskAlt)
                }
                val loadingView = findViewCached(R.id.layoutContentLoading) as LinearLayoutCompat
                loadingView.visibility = View.GONE
                Populate.populateGrid(this@ImagesFragment)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Looks up a view of this fragment's layout, caching the views found.
    fun findViewCached(id: Int): View? {
        // A miss is not cached, so a view that was absent is looked up again on the next call.
        var view = viewCache[id]
        if (view == null) {
            // Returns null before onCreateView or after the view is gone.
            val root = getView() ?: return null
            view = root.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object Populate {
        /**
         * The adapter receives the fragment's images list itself, along with the activity's
         * multi-select flag and maximum selection count.
         */
        fun populateGrid(fragment: ImagesFragment) {
            try {
                val adapter = ImagesAdapter(fragment.mActivity,
                    fragment.images,
                    (fragment.mActivity as MediaActivity).isMultiSelect,
                    (fragment.mActivity as MediaActivity).maxSelection)
                val rv = fragment.findViewCached(R.id.recyclerViewImages) as RecyclerView
                rv.layoutManager = GridLayoutManager(fragment.mActivity, 3)
                (fragment.findViewCached(R.id.recyclerViewImages) as RecyclerView).setHasFixedSize(true)
                (fragment.findViewCached(R.id.recyclerViewImages) as RecyclerView).adapter = adapter
                // The click listener is set after the adapter is attached to the RecyclerView.
                adapter.itemClickListener = MediaSelectionListener(fragment)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
