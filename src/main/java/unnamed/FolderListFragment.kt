/*
 * Lists the device's image folders. onViewCreated shows a loading layout, posts a runnable delayed
 * 3 seconds and starts FolderLoadTask, which reads MediaStore images newest first in the
 * background and groups JPEG and PNG files by folder path with a count. When the task finishes, it
 * cancels the runnable chosen by runnableMode, hides the loading layout and builds the adapter;
 * tapping a row swaps in ImagesFragment for that folder. A receiver registered while the view
 * exists changes a folder's selected count on broadcast, and onDestroyView cancels the runnable
 * and unregisters it.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.gallerymodule.model.FolderItem
import unnamed.ViewIds as ResourceIds

class FolderListFragment : Fragment() {

    /**
     * Stays null until setupList runs after loading, and the receiver ignores broadcasts while it
     * is null.
     */
    var adapter: FolderListAdapter? = null
    /**
     * Holds one entry per distinct folder path. It is filled by the load task and handed to the
     * adapter, and the receiver changes counts in it before notifyItemChanged.
     */
    val folderList = ArrayList<FolderItem>()
    /**
     * Lists the folder paths already seen during loading and is used to spot repeats. Its entries
     * line up with folderList in the same insertion order.
     */
    val folderPaths = ArrayList<String>()
    /**
     * Handler() with no argument uses the looper of the thread that constructs the fragment.
     */
    val handler = Handler()
    /**
     * Posted 3000 ms after the view is created. It is removed when loading ends or the view is
     * destroyed, but only while runnableMode is 0.
     */
    val timeoutRunnable = UiTaskRunner(5, this)
    // Selects which pending runnable is cancelled once loading ends
    var runnableMode = 0
    /**
     * Removed in place of timeoutRunnable when runnableMode is 1.
     */
    val fallbackRunnable = DispatchRunnable14(9, this)
    /**
     * Set in onViewCreated; requireHostActivity reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity
    /**
     * Finds the first folder whose id equals bucketId and moves its selectedCount by one. For
     * example, add=false turns a count of 3 into 2, and only that row is redrawn. An id not in the
     * list changes nothing.
     */
    private val folderSelectionReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Constants.ACTION_UPDATE_FOLDER_COUNT && intent.extras != null) {
                try {
                    val bucketId = intent.extras!!.getLong("bucketId", -1L)
                    val add = intent.extras!!.getBoolean("add", false)
                    if (adapter != null) {
                        for (i in 0 until folderList.size) {
                            if (folderList[i].id == bucketId) {
                                if (add) {
                                    folderList[i].selectedCount = folderList[i].selectedCount + 1;
                                } else {
                                    folderList[i].selectedCount = folderList[i].selectedCount - 1;
                                }
                                adapter!!.notifyItemChanged(i)
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Any exception from loadFolders is printed and swallowed, so doInBackground returns null
     * normally and the folders gathered before the failure are kept.
     */
    inner class FolderLoadTask(): CoroutineAsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                loadFolders()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Only the runnable that runnableMode names is cancelled, and a value other than 0 or 1
         * cancels none.
         */
        override fun onPostExecute(aVoid: Void?) {
            try {
                when (runnableMode) {
                    0 -> {
                        handler.removeCallbacks(timeoutRunnable)
                    }
                    1 -> {
                        handler.removeCallbacks(fallbackRunnable)
                    }
                }
                // requireView throws IllegalStateException if the view is gone by the time loading
                // ends, and the catch then skips setupList.
                requireView().findViewById<LinearLayoutCompat>(ResourceIds.layoutContentLoading).visibility = View.GONE

                setupList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Clears both lists so a repeated run does not add every folder twice.
         */
        override fun onPreExecute() {
            folderList.clear()
            folderPaths.clear()
        }

        private fun loadFolders() {
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.MediaColumns.MIME_TYPE
            )

            // Sorting by DATE_ADDED descending means the first image met for a folder, which
            // becomes its preview, is its newest. A null cursor leaves both lists empty.
            val cursor = requireHostActivity().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            ) ?: return

            try {
                cursor.moveToFirst()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            // Each pass reads one row and then advances. Any exception while reading or advancing
            // ends the whole scan and keeps the folders found so far.
            while (true) {
                try {
                    val folderName: String? =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))

                    try {
                        val imagePath =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                        if (folderName != null) {
                            // Parent directory of the bucket folder
                            val folder = imagePath.substring(0, imagePath.indexOf("$folderName/"))
                            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID))
                            val dir = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                            val folderItem = FolderItem(id, dir, folder, imagePath, 1)
                            val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                            // Only JPEG and PNG rows count, compared ignoring case. A null MIME
                            // type fails all three checks, because the nullable String.equals
                            // extension returns false for it.
                            if (mimeType.equals("image/jpeg", true)
                                || mimeType.equals("image/png", true)
                                || mimeType.equals("image/jpg", true)) {

                                // The folder key is the parent path, then the name, then a slash,
                                // for example /sdcard/Pictures/Trips/.
                                val path = folder + folderName + "/"
                                // The first image of a new path creates the entry with itself as
                                // preview. Later images only raise the count of the entry with
                                // that path.
                                if (!folderPaths.contains(path)) {
                                    folderPaths.add(path)
                                    folderItem.path = path
                                    folderItem.name = folderName
                                    folderItem.previewImage = imagePath
                                    folderList.add(folderItem)
                                } else {
                                    for (i in 0 until folderList.size) {
                                        val folder1 = folderList[i]

                                        if (folder1.path == path) {
                                            folder1.increaseCount()
                                        }
                                    }
                                }


                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    // The cursor is closed here, once the last row has been read.
                    if (!cursor.moveToNext()) {
                        cursor.close()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_folders, container, false)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver was never registered, so
     * this relies on onViewCreated having completed.
     */
    override fun onDestroyView() {
        when(runnableMode) {
            0 -> handler.removeCallbacks(timeoutRunnable)
            1 -> handler.removeCallbacks(fallbackRunnable)
        }
        requireHostActivity().unregisterReceiver(folderSelectionReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        try {
            // requireArguments throws when the fragment has no arguments. The catch then skips
            // both the loading task and the delayed runnable, but the receiver below is still
            // registered.
            val isMultipleMode = requireArguments().getBoolean("isMultipleMode", false)
            val maxSize = requireArguments().getInt("maxSize", 1)


            requireView().findViewById<LinearLayoutCompat>(ResourceIds.layoutContentLoading).visibility = View.VISIBLE




            // If loading finishes within the 3000 ms, onPostExecute removes this runnable before
            // it runs, as long as runnableMode is still 0.
            handler.postDelayed(timeoutRunnable, 3000)



            FolderLoadTask().execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching the receiver.
        val filter = IntentFilter()
        filter.addAction(Constants.ACTION_UPDATE_FOLDER_COUNT)
        ContextCompat.registerReceiver(requireHostActivity(), folderSelectionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Creating the adapter here, after loading, is what makes adapter non-null and lets the
     * receiver start updating counts.
     */
    private fun setupList() {
        try {
            requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewFolders).layoutManager = LinearLayoutManager(
                context
            )
            requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewFolders).setHasFixedSize(true)
            adapter = FolderListAdapter(requireHostActivity(), folderList, AdapterView.OnItemClickListener { _, _, position, _ -> openFolder(position) })

            requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewFolders).adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the images of the folder at position (ImagesFragment, arguments bucketId, folderName
     * and folderPath) in place of this list, in the same container; back returns to the list.
     */
    fun openFolder(position: Int) {
        // Positions outside the list are ignored, as is a view with no parent View.
        if (position < 0 || position >= folderList.size) return
        // The list's parent view is used as the container that ImagesFragment replaces.
        val containerView = view?.parent as? View ?: return
        val folder = folderList[position]
        val fragment = ImagesFragment()
        fragment.arguments = Bundle().apply {
            putLong("bucketId", folder.id)
            putString("folderName", folder.name)
            putString("folderPath", folder.path)
            // Selection mode and limit pass through with the same defaults onViewCreated uses,
            // false and 1.
            putBoolean("isMultipleMode", requireArguments().getBoolean("isMultipleMode", false))
            putInt("maxSize", requireArguments().getInt("maxSize", 1))
        }
        parentFragmentManager.beginTransaction()
            .replace(containerView.id, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun requireHostActivity(): Activity {
        return mActivity
    }

    companion object {
        /**
         * Equals the starting value of runnableMode, which selects timeoutRunnable.
         */
        const val DEFAULT_MODE = 0
    }

}
