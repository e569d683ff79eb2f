/*
 * Shows a composed grid image as tiles, and lets the user save the tiles or the whole image to the
 * gallery, share the image, or leave. onCreate reads the "image" path and an optional "serverId"
 * from the intent, takes the row and column counts from the file name, and wires the buttons.
 * loadAndSplitImages fills savedItems and builds the PostCoverAdapter. It takes the items from
 * MyApplication's list, or cuts the image into numbered tile files in a private "Saved" directory.
 * splitIntoTiles, copySavedImagesToGallery and ClearSavedFilesTask each rebuild the same
 * "<name>_NN" tile names from an index, so they must agree. The suspend methods run in this
 * activity's own scope, whose Job is created in onCreate and cancelled in onDestroy.
 */
package com.dravorio.maker.instagram.post.main

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.model.SavedItem
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import unnamed.ActionClickListener3
import unnamed.ActionClickListener4
import unnamed.ActivityBinding
import unnamed.Analytics
import unnamed.BillingBaseActivity
import unnamed.ClickHandler4
import unnamed.Constants
import unnamed.DialogActionListener
import unnamed.DismissClickListener
import unnamed.DrawableIds
import unnamed.HomeClickListener
import unnamed.ItemClickHandler
import unnamed.MediaScanHelper
import unnamed.PostCoverAdapter
import unnamed.ViewIds
import unnamed.TaskRunnable
import unnamed.ImageFileUtils
import unnamed.ListScrollRunnable
import unnamed.StorageHelper
import unnamed.StringResources
import androidx.core.view.ViewCompat
import unnamed.R
import unnamed.SnackbarStyle
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

/**
 * The activity is its own CoroutineScope, so coroutines launched on it use coroutineContext below.
 * Because job is lateinit and only set in onCreate, no coroutine may be started on this scope
 * before onCreate runs.
 */
class SavedPreviewActivity : BillingBaseActivity(), CoroutineScope {
    /**
     * Path of the full composed image, from the "image" extra. It is the source for tiling, saving
     * the template and sharing, and it stays empty if the extras are missing.
     */
    var imagePath = ""
    /**
     * File name without extension. Its second "_"-separated part holds the grid size, and it is
     * also the stem of every tile file name.
     */
    private var imageName = ""
    /**
     * Set by parseGridSize. It stays 0 when the name can't be parsed, and then splitIntoTiles
     * writes no tiles.
     */
    var rows: Int = 0
    var columns: Int = 0
    /**
     * rows * columns. The back handling compares the adapter's sent count against this value.
     */
    private var totalTiles = 0
    /**
     * Set true only when saveImagesTask finishes. While it is false and no tile is sent, back asks
     * before leaving.
     */
    var isSaved = false
    var serverId: String = ""
    var savedAdapter: PostCoverAdapter? = null
    /**
     * Items shown by the adapter. The gallery copy and the delete task build file names only from
     * the indices 0 until size, not from each item's own path.
     */
    val savedItems = ArrayList<SavedItem>()
    var hasSavedTemplate = false
    /**
     * Stays -1 until parseGridSize succeeds, then holds the same value as totalTiles.
     */
    var lastTileCount = -1
    private lateinit var commonViewModel: CommonViewModel
    /**
     * Nullable because it is only used when serverId is non-empty.
     */
    private var contentViewModel: ContentViewModel? = null


    // menu item click
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        var isAllow: Boolean
        if (id == android.R.id.home) {
            // Home and "go to home" share one 600 ms debounce stored in Constants, so a quick
            // second tap on either item is ignored.
            isAllow = SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600
            if (isAllow) {
                Constants2.lastClickTime = SystemClock.elapsedRealtime()
            }
            // Up closes the screen directly, without the leave check that back runs.
            if (isAllow) finish()
        } else if (id == ResourceIds.action_goto_home) {
            isAllow = SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600
            if (isAllow) {
                Constants2.lastClickTime = SystemClock.elapsedRealtime()
            }
            // "Go to home" goes through the back callback, so it gets the same leave confirmation
            // and cleanup as the system back.
            if (isAllow) backPressCallback.handleOnBackPressed()
        }

        // The result of super is returned for every item, whether or not it was handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning true makes the inflated menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_after_save, menu)
        return true
    }

    lateinit var binding: ActivityBinding

    /**
     *
     * Back Button press handling
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        // Chooses one of three outcomes. If nothing is saved, it asks before leaving. If only some
        // tiles are sent, it asks with the pending count. Otherwise it deletes the tile files,
        // broadcasts the updates and finishes.
        override fun handleOnBackPressed() {
            // When savedAdapter is null, the left side is null, which is not equal to 0. So this
            // case never applies before the list is built.
            val noImagesSaved = !isSaved && (savedAdapter?.countSent() == 0)
            // With totalTiles 9, isSaved true and countSent 4, this case applies and the message
            // is formatted with 9 - 4 = 5.
            val pendingTilesSaved = savedAdapter != null && savedAdapter!!.countSent() < totalTiles
            when {
                noImagesSaved -> showLeaveDialog(getString(StringResources.post_leave_message))
                pendingTilesSaved -> showLeaveDialog(
                    String.format(
                        getString(StringResources.post_leave_post_pending_message),
                        (totalTiles - savedAdapter!!.countSent())
                    )
                )
                else -> {
                    // Deletion is started before finishing. The task reads savedItems and
                    // imageName from this activity.
                    ClearSavedFilesTask().execute()
                    sendUpdateBroadcastsAndFinish()
                }
            }
        }

        // Both button labels are upper-cased in the default locale. The positive action goes to
        // DialogActionListener with this activity, and the dialog is left to DismissClickListener
        // otherwise. Any exception while building the dialog, including a null appContext, is
        // printed and no dialog appears.
        private fun showLeaveDialog(message: String) {
            try {
                showConfirmDialog(
                    message = message,
                    negativeButtonText = MyApplication.instance.appContext!!.getString(StringResources.label_no).uppercase(
                        Locale.getDefault()
                    ),
                    positiveText = MyApplication.instance.appContext!!.getString(StringResources.label_yes)
                        .uppercase(Locale.getDefault()),

                    posListener = DialogActionListener(
                        this@SavedPreviewActivity,
                        2
                    ),
                    negListener = DismissClickListener()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * go back home
     */
    fun sendUpdateBroadcastsAndFinish() {
        // The four broadcasts carry only an action, with no extras. finish sits in the same try,
        // so if any send throws, the screen stays open.
        try {
            val savedUpdate = Intent().apply { action = Constants2.ACTION_UPDATE_SAVED }
            sendBroadcast(savedUpdate)
            val homeUpdate = Intent().apply { action = Constants2.ACTION_UPDATE_HOME }
            sendBroadcast(homeUpdate)
            val editUpdate = Intent().apply { action = Constants2.ACTION_UPDATE_EDIT }
            sendBroadcast(editUpdate)
            val galleryUpdate = Intent().apply { action = Constants2.ACTION_UPDATE_GALLERY }
            sendBroadcast(galleryUpdate)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Get rows and columns
     */
    private fun parseGridSize() {
        // For imageName "grid_3X2", parts[1] is "3X2", which gives rows 3, columns 2, totalTiles 6
        // and lastTileCount 6. Only an upper-case "X" splits the size. A name with no "_" or "X",
        // or with a non-number, throws here, and the fields keep their earlier values.
        try {
            val parts = imageName.split("_")
            val sizePart = parts[1].split("X")
            rows = sizePart[0].toInt()
            columns = sizePart[1].toInt()
            totalTiles = rows * columns
            lastTileCount = totalTiles
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Activity Create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before any coroutine is launched, because coroutineContext reads job on
        // every access.
        job = Job()
        // Registered with this activity as lifecycle owner, so the callback is only active while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        // view models
        commonViewModel = ViewModelProvider(this)[CommonViewModel::class.java]
        contentViewModel = ViewModelProvider(this)[ContentViewModel::class.java]


        try {
            // setup toolbar
            setSupportActionBar(binding.toolBarSavedPreview)
            val ab = supportActionBar
            if (ab != null) {
                ab.setTitle(getString(StringResources.label_edit))
                ab.setDisplayHomeAsUpEnabled(true)
            }
            binding.toolBarSavedPreview.title = getString(StringResources.label_edit)
            binding.toolBarSavedPreview.subtitle = ""
            // get image name
            if (intent!!.extras!!.containsKey("serverId")) {
                serverId = intent!!.extras!!.getString("serverId","")
            }
            imagePath = intent!!.extras!!.getString("image", "")
            // For example, "/dir/grid_3X2.png" becomes "grid_3X2", which parseGridSize then reads.
            imageName = File(imagePath).nameWithoutExtension
            // set listener
            setupButtons()

            requestReviewFlow()

            // parse grid size
            parseGridSize()
            val mConstraint = ConstraintSet()
            mConstraint.clone(binding.layoutPreviewParent)
            // Gives the card the screen's height-to-width proportion. On a 1080 x 1920 screen the
            // ratio string is "H, 1:1.777…", so the card's height is derived from its width.
            mConstraint.setDimensionRatio(
                binding.cardViewSavedPreview.id,
                "H, 1:" + ImageFileUtils.screenHeight.toDouble() / ImageFileUtils.screenWidth
            )
            mConstraint.applyTo(binding.layoutPreviewParent)



            // listen for preview layout changes
            binding.cardViewSavedPreview.viewTreeObserver.addOnGlobalLayoutListener(SavedPreviewLayoutListener(this))

            // add click listeners
            binding.textViewSaveAllImages.setOnClickListener(NavigationClickListener(this,2))

            binding.textViewSaveHome.setOnClickListener(ActionClickListener4(5,this))
            binding.layoutBackToEdit.setOnClickListener(ClickHandler4(4,this))

            // toInt throws on a non-numeric id, and the catch below swallows that.
            if (serverId.isNotEmpty()) {
                contentViewModel?.downloadContent(serverId.toInt())
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Stays false if the connectivity lookup throws.
        var connected = false

        try {
            val connectivityManager =
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                connected = true
            }
        } catch (ignored: Exception) {
        }

        if (connected) {
            // Only launches with an active connection advance USER_DATA_COUNT.
            mStoreUserData.putInt("USER_DATA_COUNT", mStoreUserData.getInt("USER_DATA_COUNT") + 1)
        }
        // Equality is checked on every create, connected or not. So once the count is 4, every
        // offline launch calls the prompt again, until a connected launch moves the count to 5.
        if (mStoreUserData.getInt("USER_DATA_COUNT") == 4) {
          Analytics.showRatingPrompt(this,commonViewModel)
        }
    }

    /**
     * Stores the same two keys that onCreate reads from the intent extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // save instance state
        if (intent!!.extras!!.containsKey("serverId")) {
            outState.putString("serverId", intent!!.extras!!.getString("serverId",""))
        }
        outState.putString("image", intent!!.extras!!.getString("image", ""))
    }

    override fun onDestroy() {
        try {

            // The image view is cleared before the bitmaps are recycled, so it does not hold a
            // recycled bitmap.
            binding.imageViewSavedPreview.setImageBitmap(null)

            // Each bitmap is recycled at most once and then set to null.
            for (i in savedItems.indices.reversed()) {
                if (savedItems[i].bitmap != null) {
                    if (!(savedItems[i].bitmap!!.isRecycled)) {
                        savedItems[i].bitmap!!.recycle()
                    }
                    savedItems[i].bitmap = null
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cancelling the job cancels every coroutine still running in this scope. Any later launch
        // on it is cancelled at once.
        job.cancel()
        super.onDestroy()
    }

    /**
     * setup buttons on clicks
     */
    private fun setupButtons() {
        try {
            // Each bottom button gets a minimum width of a third of the screen. On a 1080 px wide
            // screen that is 360 px, so three fit side by side.
            val metrics = DisplayMetrics()
            getActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels / 3
            binding.layoutEdit.minimumWidth = width
            binding.layoutHome.minimumWidth = width
            binding.layoutSaveGridParent.minimumWidth = width
            binding.layoutSaveGrid.minimumWidth = width
            binding.layoutSaveImage.minimumWidth = width
            binding.layoutShareParent.minimumWidth = width
            binding.layoutShare.minimumWidth = width

            binding.layoutEdit.setOnClickListener(ActionClickListener3(this,2))
            binding.layoutHome.setOnClickListener(HomeClickListener(this,2))
            binding.layoutSaveGrid.setOnClickListener(EditFontsClickListener(this,2))
            binding.layoutSaveImage.setOnClickListener(BottomPanelClickListener(this,2))
            binding.layoutShare.setOnClickListener(PanelToggleClickListener(this,2))
        }catch (e:Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Touches views before and after the copy, so it must run on the main thread, as this scope's
     * dispatcher does. The button is hidden and disabled while the copy runs, which blocks a
     * second tap.
     */
    suspend fun saveImagesTask() {
        binding.layoutSaveGrid.visibility = View.INVISIBLE
        binding.layoutSaveGrid.isEnabled = false
        binding.progressBarSaveGrid.visibility = View.VISIBLE
        val paths = ArrayList<String>()
        // withContext suspends here until the whole copy ends on the IO dispatcher, and then
        // returns to the caller's dispatcher.
        withContext(Dispatchers.IO) {
            copySavedImagesToGallery(paths)
        }
        binding.progressBarSaveGrid.visibility = View.GONE
        binding.layoutSaveGrid.visibility = View.VISIBLE
        binding.layoutSaveGrid.isEnabled = true
        // mark the tiles as saved
        isSaved = true
        val parentView =  binding.layoutSavedPreview
        // The count is savedItems.size, not the number of files actually copied.
        val message =  String.format(getString(StringResources.cover_saved), savedItems.size)
        try {
            // create snack-bar
            val snackBar = Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT)
            // get view of snack-bar
            val snackBarView = snackBar.view
            snackBarView.run {
                // set drawable to view
                setBackgroundResource(DrawableIds.drawable_snackbar)
                ViewCompat.setOnApplyWindowInsetsListener(this, SnackbarStyle(4))
                // set padding
                val textView = findViewById<TextView>(ResourceIds.snackbar_text)
                // Padding values are in pixels.
                textView.setPadding(32, 16, 32, 16)
            }
            // show snack-bar
            snackBar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works from the last index down to 0 and builds each tile name with a two-digit index. With
     * imageName "grid_3X2", index 3 gives "grid_3X2_03" and index 12 gives "grid_3X2_12", each
     * plus IMAGE_EXTENSION. Only tiles present in the private directory are written to the
     * pictures path, and each written path is added to savedPaths.
     */
    private fun copySavedImagesToGallery(savedPaths: ArrayList<String>) {
        for (i in savedItems.indices.reversed()) {

            val imageNameToLoad: String = if (i < 10) {
                imageName + "_0" + i + Constants2.IMAGE_EXTENSION
            } else {
                imageName + "_$i" + Constants2.IMAGE_EXTENSION
            }
            // getDir is given filesDir's own name as the directory name. This same expression is
            // repeated wherever the tile directory is needed, so all of them resolve to one place.
            val tilePath =
                ContextWrapper(getActivity()).getDir(getActivity().filesDir.name, Context.MODE_PRIVATE)
            // Create imageDir
            var destinationFile = File(tilePath, "Saved")
            // mkdirs also creates any missing parents, and the mkdir after it does nothing once
            // the directory exists.
            if (!destinationFile.exists()) {
                destinationFile.mkdirs()
                destinationFile.mkdir()
            }
            // canonicalFile resolves the directory to one absolute normalized path before the file
            // names are added.
            destinationFile = destinationFile.canonicalFile
            val fileToSave = File(destinationFile, imageNameToLoad)
            // KEY_PICTURES_PATH must be set; a null value throws NullPointerException here.
            val path: String = mStoreUserData.getString(Constants.KEY_PICTURES_PATH)!! + "/" + imageNameToLoad
            // Missing tiles are skipped with no message.
            if (fileToSave.exists()) {
                savedPaths.add(path)
                StorageHelper.saveImageToGallery(getActivity(), File(path), fileToSave.absolutePath)
                MediaScanHelper(getActivity(), File(path))

            }
        }
    }

    // no saved tiles are available to show
    private fun failSavedItemsLoad(): Nothing {
       throw NullPointerException()
    }


    /**
     * Loads the saved tiles and shows them in the cover list
     */
    suspend fun loadAndSplitImages() {
        // Counts this load in PREF_SAVED_COUNT. A stored negative value is reset to 0 first, so
        // the count after this load is at least 1.
        try {
            // rating
            var savedCount = mStoreUserData.getInt(Constants.PREF_SAVED_COUNT)
            if (savedCount < 0) {
                savedCount = 0
            }
            savedCount++
            mStoreUserData.putInt(Constants.PREF_SAVED_COUNT, savedCount)
            if (!mStoreUserData.getBoolean(Constants.PREF_RATE_SHOWN)) {
                // Once the rating prompt has not been shown and eight or more loads are counted,
                // DEFAULT_RATE_PROMPT is set on each further load.
                if (mStoreUserData.getInt(Constants.PREF_SAVED_COUNT) >= 8) {
                    mStoreUserData.putBoolean(
                        Constants2.DEFAULT_RATE_PROMPT,
                        true
                    )
                }
            }
            // share prompt
            if (!mStoreUserData.getBoolean(Constants.PREF_SHARE_SHOWN)) {
                // Fires only on exactly the 2nd, 6th and 10th load, and only while
                // PREF_SHARE_SHOWN is false.
                if (savedCount == 2 || savedCount == 6 || savedCount == 10) {
                    mStoreUserData.putBoolean(
                        Constants2.DEFAULT_SHARE_PENDING,
                        false
                    )
                    mStoreUserData.putBoolean(
                        Constants2.DEFAULT_REVIEW_PENDING,
                        true
                    )
                    // show tips
                    val tipsIntent = Intent().apply { action = Constants2.ACTION_SHOW_TIPS }
                    sendBroadcast(tipsIntent)
                    // The review request runs 2.5 s after the tips broadcast.
                    Handler(Looper.getMainLooper()).postDelayed(
                        TaskRunnable(8,this),
                        2500
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // post queues UiUpdateTask on the main thread after the current work, instead of
            // running it here.
            binding.imageViewSavedPreview.post(UiUpdateTask(this,1))
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // copy items from the application
        var hasCopiedItems = false
        // Items handed over through MyApplication take priority over the tile files on disk.
        val items = MyApplication.instance.savedItems
        if (items.size > 0) {
            hasCopiedItems = true
            savedItems.clear()
            savedItems.addAll(items)
            // addAll copies references, so recycling and nulling here also clears the bitmaps of
            // the same items now in savedItems.
            for (i in items.indices.reversed()) {
                if (items[i].bitmap != null) {
                    if (!items[i].bitmap!!.isRecycled) {
                        items[i].bitmap!!.recycle()
                    }
                    items[i].bitmap = null
                }
            }
        }
        // The files are sorted by name, which follows the padded tile index, before the reverse.
        if (!hasCopiedItems) {
            savedItems.clear()
            val tilePath =
                ContextWrapper(getActivity()).getDir(getActivity().filesDir.name, Context.MODE_PRIVATE)
            // Create imageDir
            var destinationFile = File(tilePath, "Saved")
            if (!destinationFile.exists()) {
                destinationFile.mkdirs()
                destinationFile.mkdir()
            }
            destinationFile = destinationFile.canonicalFile
            val tilesDir = destinationFile
            // The tiles are written on the IO dispatcher before the directory is listed. So the
            // listing includes the new tiles as well as any other files left in "Saved".
            withContext(Dispatchers.IO) { splitIntoTiles(tilesDir) }
            // listFiles returns null if the directory can't be read. The padded names keep "_02"
            // before "_10".
            val files = destinationFile.listFiles()?.sortedBy { it.name }
            if (destinationFile.exists() && files != null && files.isNotEmpty()) {
                for (fName in files) {
                    val item = SavedItem()
                    item.filePath = fName
                    item.sent = false
                    savedItems.add(item)
                }
                // After the reverse, the highest tile comes first. With six tiles, savedItems[0]
                // is the "_05" file.
                Collections.reverse(savedItems)
            } else {
                // An empty or unreadable directory ends the load with an exception.
                withContext(Dispatchers.IO) {
                    failSavedItemsLoad()
                }
            }
        }

        // Recycler View setup
        try {
            if (savedAdapter != null) {
                savedAdapter = null
            }
            savedAdapter = PostCoverAdapter(
                getActivity(),
                savedItems
            )
            // The list always uses three columns, whatever the parsed grid size.
            binding.recyclerViewSavedCover.layoutManager = GridLayoutManager(getActivity(), 3)
            binding.recyclerViewSavedCover.adapter = savedAdapter
            binding.progressBarCoverPreview.visibility = View.GONE
            savedAdapter!!.onItemClickListener = ItemClickHandler(1, this@SavedPreviewActivity)
            // ListScrollRunnable runs 500 ms after the list is set, once the items have had time
            // to lay out.
            binding.recyclerViewSavedCover.postDelayed(ListScrollRunnable(this@SavedPreviewActivity,4), 500)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cuts the rendered image into its grid tiles in tilesDir, under the names that
     * copySavedImagesToGallery and ClearSavedFilesTask use; tiles are numbered row by row.
     */
    private fun splitIntoTiles(tilesDir: File) {
        // If the image can't be decoded, no tiles are written. The listing in loadAndSplitImages
        // then fails unless older files are present.
        val image = BitmapFactory.decodeFile(imagePath) ?: return
        // Tiles are numbered from 0 up to rows * columns - 1. A grid of 0 writes nothing.
        for (i in 0 until rows * columns) {
            val bounds = tileBounds(i, image.width, image.height)
            val tile = Bitmap.createBitmap(image, bounds.left, bounds.top, bounds.width(), bounds.height())
            // Indices below 10 are padded to two digits, matching the names the copy and delete
            // code rebuild.
            StorageHelper.saveBitmap(tile, imageName + (if (i < 10) "_0$i" else "_$i") + Constants.IMAGE_EXTENSION, tilesDir)
            // Each tile is recycled after saveBitmap returns, so the loop does not keep every tile
            // in memory at once.
            tile.recycle()
        }
        image.recycle()
    }

    /**
     * The bounds of tile index in a width x height image. The first number of the name counts the
     * tiles across (the grid overlay's columns, see UiUpdateTask), the second the tiles down.
     */
    fun tileBounds(index: Int, width: Int, height: Int): Rect {
        // Both corners are computed as index * size / count, so integer rounding never leaves a
        // gap. A width of 100 split into 3 gives edges 0, 33, 66, 100. With rows 3, columns 2, a
        // 900 x 600 image and index 4: x = 1, y = 1, giving Rect(300, 300, 600, 600).
        val x = index % rows
        val y = index / rows
        return Rect(x * width / rows, y * height / columns, (x + 1) * width / rows, (y + 1) * height / columns)
    }

    /**
     * The destination is the pictures path plus the composed image's file name. A null
     * KEY_PICTURES_PATH throws before anything is written.
     */
    suspend fun saveTemplateImage() {
        // save composed image to gallery
        val saved = mStoreUserData.getString(Constants.KEY_PICTURES_PATH)!! + "/" + File(imagePath).name
        withContext(Dispatchers.IO) {
            // Its Boolean result is not checked, so the snackbar and the hasSavedTemplate flag
            // follow in every case that returns.
            saveTemplateToGallery(saved)
        }
        //  show snackbar
        val parentView = binding.layoutSavedPreview
        val message =  getString(StringResources.save_template_image)
        try {
            // create snack-bar
            val snackBar = Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT)
            // get view of snack-bar
            val snackBarView = snackBar.view
            snackBarView.run {
                // set drawable to view
                setBackgroundResource(DrawableIds.drawable_snackbar)
                ViewCompat.setOnApplyWindowInsetsListener(this, SnackbarStyle(4))
                // set padding
                val textView = findViewById<TextView>(ResourceIds.snackbar_text)
                textView.setPadding(32, 16, 32, 16)
            }
            // show snack-bar
            snackBar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MediaScanHelper(getActivity(), File(saved))
        hasSavedTemplate = true
    }

    /**
     * Saves the template image to the gallery
     */
    private fun saveTemplateToGallery(savedPath: String): Boolean =
        StorageHelper.saveImageToGallery(getActivity(), File(savedPath), imagePath)


    /**
     * Runs on the main thread and disables the share button while the file is prepared on IO. An
     * empty path from resolveCachedFilePath means the copy failed, and then nothing is shared.
     */
    suspend fun shareSavedImage() {
        binding.layoutShare.visibility = View.INVISIBLE
        binding.layoutShare.isEnabled = false
        binding.progressBarShareImage.visibility = View.VISIBLE
        // copy the image to the cache for sharing
        var shareFilePath = ""
        withContext(Dispatchers.IO) {
            shareFilePath = resolveCachedFilePath()
        }
        binding.progressBarShareImage.visibility = View.GONE
        binding.layoutShare.visibility = View.VISIBLE
        binding.layoutShare.isEnabled = true
        // -----------
        if (shareFilePath.isNotEmpty()) {
            // Looked up by id here, not through binding, and used only for the error snackbar.
            val parentView = findViewById<ConstraintLayout>(ResourceIds.layoutSavedPreview)
            // share image
            try {
                val shareImg = Intent(Intent.ACTION_SEND)
                // Lets the receiving app read the content URI without any storage permission.
                shareImg.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareImg.type = "image/*"
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws. That lands in the catch below, as does a missing target app.
                val uri = FileProvider.getUriForFile(
                    getActivity(),
                    "com.dravorio.maker.for.instagram.post.provider",
                    File(shareFilePath)
                )
                shareImg.putExtra(Intent.EXTRA_STREAM, uri)
                shareImg.putExtra(
                    Intent.EXTRA_SUBJECT,
                    Constants2.SHARE_SUBJECT
                )
                shareImg.putExtra(
                    Intent.EXTRA_TEXT,
                    MyApplication.instance.appContext!!.getString(StringResources.share_message)+ " \n\n" + Constants.SHARE_APP_LINK
                )
                startActivity(
                    Intent.createChooser(
                        shareImg,
                        MyApplication.instance.appContext!!.getString(StringResources.share_title)
                    )
                )
            } catch (e: Exception) {
                val message = MyApplication.instance.appContext!!.getString(StringResources.app_not_found)
                try {
                    // create snack-bar
                    val snackBar = Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT)
                    // get view of snack-bar
                    val snackBarView = snackBar.view
                    snackBarView.run {
                        // set drawable to view
                        setBackgroundResource(DrawableIds.drawable_snackbar)
                        ViewCompat.setOnApplyWindowInsetsListener(
                            this,
                            SnackbarStyle(4)
                        )
                        // set padding
                        val textView = findViewById<TextView>(ResourceIds.snackbar_text)
                        textView.setPadding(32, 16, 32, 16)
                    }
                    // show snack-bar
                    snackBar.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * An existing cached file with the same name is reused as is, and its content is not compared
     * with imagePath.
     */
    private fun resolveCachedFilePath(): String {
        var cachedPath = StorageHelper.getCacheDirectory(getActivity()).absolutePath + "/" + File(imagePath).name
        if (!File(cachedPath).exists()) {
            val dirPath = StorageHelper.getCacheDirectory(getActivity()).absolutePath
            cachedPath = copyFileToCache(imagePath, dirPath)
        }
        return cachedPath
    }

    /**
     * Copies inputPath into newPath under the same file name, in 1024-byte chunks. It returns the
     * new path, or "" when any exception occurs, which shareSavedImage reads as failure.
     */
    private fun copyFileToCache(inputPath: String, newPath: String): String {
        try {
            val dir = File(newPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            var `in`: InputStream? = null
            var out: OutputStream? = null
            val newFilePath = newPath + '/' + File(inputPath).name
            `in` = FileInputStream(inputPath)
            out = FileOutputStream(newFilePath)
            val buffer = ByteArray(1024)
            var read: Int
            while (true) {
                read = `in`.read(buffer)
                // read returns -1 only at end of stream. A read of 0 bytes just loops again.
                if (read == -1) {
                    break
                }
                out.write(buffer, 0, read)
            }
            `in`.close()
            out.flush()
            out.close()
            return newFilePath
        } catch (fnfe1: FileNotFoundException) {
            Log.e("tag1", fnfe1.message.toString())
        } catch (e: Exception) {
            Log.e("tag1", e.message.toString())
        }
        return ""
    }

    /**
     * Placed in coroutineContext, it receives the uncaught exceptions of coroutines launched on
     * this activity and drops them, instead of passing them to the thread's default handler.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // errors from this activity's coroutines are ignored
        }
    }

    private lateinit var job: Job
    /**
     * Built again on each access from the current job, the main dispatcher and the handler.
     * Reading it before onCreate throws because job is still uninitialized.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main + exceptionHandler
    private val exceptionHandler: CoroutineErrorHandler = CoroutineErrorHandler()

    /**
     * deletes the saved tile files
     */
    inner class ClearSavedFilesTask : CoroutineAsyncTask<Void, Void, Void>() {
        // Only deletes existing files. The directory is created if absent, and its path is built
        // the same way as in copySavedImagesToGallery.
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                for (i in savedItems.indices.reversed()) {
                    val fileToDel: String = if (i < 10) {
                        imageName + "_0" + i + Constants2.IMAGE_EXTENSION
                    } else {
                        imageName + "_$i" + Constants2.IMAGE_EXTENSION
                    }
                    val tilePath =
                        ContextWrapper(getActivity()).getDir(
                            getActivity().filesDir.name,
                            Context.MODE_PRIVATE
                        )
                    // Create imageDir
                    var destinationFile = File(tilePath, "Saved")
                    if (!destinationFile.exists()) {
                        destinationFile.mkdirs()
                        destinationFile.mkdir()
                    }
                    destinationFile = destinationFile.canonicalFile
                    val fileToSave = File(destinationFile, fileToDel)
                    if (fileToSave.exists()) {
                        fileToSave.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        // Nothing is prepared before the deletion.
        override fun onPreExecute() {
        }

        // Nothing happens after the deletion, so the caller gets no completion signal.
        override fun onPostExecute(result: Void?) {
        }
    }

    companion object {
        // Read by the listeners of this screen before they cast their host.
        const val DEFAULT_VALUE = 0
        const val STATE_NONE = 0
        const val defaultIndex = 0
    }
}
