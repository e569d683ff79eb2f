/*
 * Loads device images from the media store on a background thread, groups the JPEG and PNG ones
 * into albums by parent folder, then builds the picker screen on the UI thread. invoke first
 * resets the fragment's album and image lists and installs an album listener, then starts the
 * scan. The scan's finally block hands its albums to that listener. onLoaded then sorts the data,
 * restores earlier selections, and wires up the grids and the done button.
 */
package com.dravorio.maker.instagram.post.gallery.view

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.gallery.model.Album
import com.dravorio.maker.instagram.post.gallery.model.AlbumListener
import com.dravorio.maker.instagram.post.gallery.model.GalleryData
import com.dravorio.maker.instagram.post.gallery.utils.SafelyRunner
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.dravorio.maker.instagram.post.gallery.view.adapters.AlbumAdapter
import com.dravorio.maker.instagram.post.gallery.view.adapters.ImageClickListener
import com.dravorio.maker.instagram.post.gallery.view.adapters.ImageGridAdapter
import java.io.File
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread

class GalleryOperationBlock(private val fragment: PhotosFragment) :
    (AnkoAsyncContext<PhotosFragment>) -> Unit {


    override fun invoke(p1: AnkoAsyncContext<PhotosFragment>) {
        // Starts from fresh lists so a repeat load does not keep albums or images from an earlier run.
        fragment.albums = ArrayList()
        fragment.images.clear()
        // The listener must be installed before the background scan starts, because the scan calls
        // it from its finally block.
        fragment.albumListener = object : AlbumListener {
            // Nothing happens here. An empty query still reaches onLoaded with an empty list, so
            // the screen is built with only the all-photos entry.
            override fun onEmpty() {
            }

            override fun onLoaded(albums: ArrayList<Album>) {

                // Folder albums are sorted by name before the all-photos album is inserted at
                // index 0, so that entry stays first whatever its title.
                albums.sortBy { it.name }
                for (a in albums) {
                    fragment.albums.add(a)
                }
                val title = fragment.getString(R.string.gallery_all_photos)
                fragment.albums.add(0, Album(0, title, images = fragment.images))
                // Images are ordered by newest file modification time first. A file that no longer
                // exists gives 0 from lastModified and sorts last.
                fragment.images.sortByDescending { File(it.path).lastModified() }
                // Re-marks images whose id is in selectedIds, so earlier choices carry over into
                // this load. Every id is checked against every image, so the cost grows as ids
                // times images.
                for (id in fragment.selectedIds) {
                    for (data in fragment.images) {
                        if (id == data.id) {
                            data.isSelected = true
                        }
                    }
                }
                // The UI step runs only if the fragment still has a context. SafelyRunner prints
                // and drops any exception, so a failure partway leaves the later steps in this
                // block undone.
                fragment.context?.runOnUiThread(SafelyRunner {
                    fragment.requireView().findViewById<FastScrollRecyclerView>(R.id.imageGrid).apply {
                        layoutManager = fragment.glm
                    }
                    // The album list gets an adapter over an empty list and is hidden below, so it
                    // shows nothing from this load.
                    fragment.requireView().findViewById<RecyclerView>(R.id.albumsrecyclerview).apply {
                        layoutManager = LinearLayoutManager(fragment.ctx)
                        adapter =
                            AlbumAdapter(
                                fragment.activity,
                                ArrayList(),
                                fragment
                            )
                    }

                    fragment.requireView().findViewById<FastScrollRecyclerView>(R.id.imageGrid).apply {
                        // The cast assumes the host is PickerActivity. Otherwise it throws, and
                        // the grid adapter, done button and showGallery call that follow are
                        // skipped.
                        val column = (fragment.ctx as PickerActivity).columnCount
                        adapter =
                            ImageGridAdapter(
                                fragment.images,
                                0,
                                column,
                                fragment
                            )
                        (this.adapter as ImageGridAdapter).onItemClickListener =
                            ImageClickListener(fragment)
                    }

                    fragment.requireView().findViewById<RecyclerView>(R.id.albumsrecyclerview).apply {
                        this.visibility = View.GONE
                    }


                    fragment.requireView().findViewById<AppCompatTextView>(R.id.done).apply {
                        this.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val selectedImages = ArrayList<GalleryData>()
                                for (gallery_data in fragment.images) {
                                    // Only images that are both selected and checked are returned.
                                    // For example, an image re-marked from selectedIds but not
                                    // checked is left out.
                                    if (gallery_data.isSelected && gallery_data.isChecked)
                                        selectedImages.add(gallery_data)
                                }
                                val filePaths = ArrayList<String>()
                                for (image in selectedImages) {
                                    filePaths.add(image.path)
                                }
                                val data = Intent()
                                // The caller reads the chosen file paths from the "paths" extra,
                                // in fragment.images order.
                                data.putStringArrayListExtra("paths", filePaths)
                                fragment.activity!!.setResult(Activity.RESULT_OK, data)
                                fragment.activity!!.finish()
                            }
                        })
                    }
                    // The gallery is shown last, after both adapters and the done listener are in
                    // place.
                    fragment.showGallery()
                })
            }

        }


        // The media-store query and file checks run off the UI thread, and the results are handed
        // back through albumListener.
        p1.doAsync {

            val cntx = fragment.requireContext()
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.MIME_TYPE
            )
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // No selection or sort order is passed, so every row of the external images table is
            // returned in the provider's default order.
            val cursor = cntx.contentResolver.query(uri, projection, null, null, null)
            val  reAlbums = ArrayList<Album>()
            val  titles = ArrayList<String>()
            try {
                // A null cursor and a cursor with zero rows both count as empty. The finally block
                // still calls onLoaded.
                if (cursor == null || cursor.count <= 0) {
                    //Query failed or no media on the device
                    fragment.albumListener.onEmpty()
                } else {
                    if (cursor.moveToFirst()) {
                        // Despite its name, this index points at the _ID column, whose value
                        // becomes the image id.
                        val titleColumn: Int =
                            cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        val dataColumn: Int =
                            cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        val dateAddedColumn: Int =
                            cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                        val albumColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media.TITLE)
                        val mimeType: Int = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                        do {
                            val galleryId = cursor.getString(titleColumn)
                            val path = cursor.getString(dataColumn)
                            val dateAdded = cursor.getString(dateAddedColumn)
                            cursor.getString(albumColumn)
                            val mime = cursor.getString(mimeType)
                            val mediaFile = File(path)
                            //check media file existence
                            val exist: Boolean = mediaFile.exists()
                            // Rows whose file is no longer on disk are skipped.
                            if (exist) {
                                var listFiles = true
                                //to check inside the directory
                                if (mediaFile.isDirectory) {
                                    // A directory path is kept only if it has at least one entry.
                                    // A plain file always passes.
                                    listFiles = mediaFile.listFiles() != null && mediaFile.listFiles().isNotEmpty()
                                }
                                if (listFiles) {
                                    val galleryData = GalleryData()
                                    // The album key is the name of the file's parent folder, so
                                    // two folders with the same name in different places merge
                                    // into one album.
                                    galleryData.bucketName = File(path).getParentFile().name
                                    galleryData.path = path
                                    // A non-numeric id throws, which ends the whole scan. Images
                                    // gathered up to that point are still delivered by the finally
                                    // block.
                                    galleryData.id = galleryId.toInt()
                                    galleryData.kind = 1
                                    galleryData.dateAdded = dateAdded
                                    // titles holds only the buckets that already have an album, so
                                    // membership decides between starting a new album and adding
                                    // to an existing one.
                                    if (!titles.contains(galleryData.bucketName)) {

                                        // Only JPEG and PNG MIME types are accepted, compared
                                        // case-insensitively. If the first image seen from a
                                        // folder is, say, a GIF, no title is recorded, so a later
                                        // JPEG from that folder can still start its album.
                                        if (mime.equals("image/jpeg", true)
                                            || mime.equals("image/png", true) || mime.equals(
                                                "image/jpg",
                                                true
                                            )
                                        ) {
                                            val album =
                                                Album()
                                            // An album takes the id of its first accepted image,
                                            // and that image becomes its cover. For example,
                                            // /a/x.jpg with id 5 opens album a with id 5, and a
                                            // later /a/y.png with id 9 joins it with albumId 5.
                                            album.id = galleryData.id
                                            galleryData.albumId = galleryData.id
                                            album.name = galleryData.bucketName
                                            album.cover = galleryData.path
                                            album.images.add(galleryData)
                                            fragment.images.add(galleryData)
                                            reAlbums.add(album)
                                            titles.add(galleryData.bucketName)
                                        }


                                    } else {
                                        // Linear search for the album with this bucket name. The
                                        // break stops after the first match, so the image is added
                                        // only once.
                                        for (album in reAlbums) {
                                            if (album.name == galleryData.bucketName) {
                                                if (mime.equals(
                                                        "image/jpeg",
                                                        true
                                                    ) || mime.equals("image/png", true)
                                                    || mime.equals("image/jpg", true)
                                                ) {
                                                    galleryData.albumId = album.id
                                                    album.images.add(galleryData)
                                                    fragment.images.add(galleryData)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                }


            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs after success, an empty result or an exception, so the listener's UI setup
                // happens once per scan.
                fragment.albumListener.onLoaded(reAlbums)
            }

        }
    }

}
