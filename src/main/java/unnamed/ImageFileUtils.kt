/*
 * Process-wide state and helpers for images stored in a subfolder of the app's image directory.
 * The folder name, screen size, selected position and pending file list live in shared mutable
 * fields. The file helpers build candidate paths with png, webp, jpg and jpeg extensions for one
 * base name and pick the first that exists; when none exists they fall back to a fixed extension.
 * The memory helpers map available system memory to a size tier. applyScaledLayout turns
 * fractional ratios into pixel sizes and margins, so screenWidth and screenHeight must be set
 * before it is called.
 */
package unnamed

import android.app.ActivityManager
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.dravorio.maker.instagram.post.views.ScaleImageView
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList

object ImageFileUtils {
    /**
     * Screen size in pixels, used only by applyScaledLayout. reset sets both back to 0.
     */
    @JvmField
    var screenWidth: Int = 0
    @JvmField
    var screenHeight: Int = 0
    /**
     * A value of -1 means no selection, and both reset and resetSelection restore it.
     */
    @JvmField
    var selectedPosition: Int = -1
    /**
     * Every file lookup puts this subfolder name in front of the file name. reset empties it.
     */
    @JvmField
    var folderName: String = ""
    /**
     * Because the list is a val, reset clears it in place, so any holder of the reference sees it
     * emptied.
     */
    @JvmField
    val pendingFiles: ArrayList<String> = ArrayList()
    @JvmField
    var loadedCount: Int = 0

    /**
     * Returns every shared field to its initial value. Any exception is printed and swallowed, and
     * the function yields Unit in either case.
     */
    fun reset() = try {
        selectedPosition = -1
        folderName = ""
        pendingFiles.clear()
        loadedCount = 0
        screenWidth = 0
        screenHeight = 0
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fun getMemoryTier(context: AppCompatActivity): Int {
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        // "activity" is the system service name that returns the ActivityManager.
        val activityManager = context.getSystemService("activity") as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        // availMem is in bytes, so dividing by 1,000,000 gives decimal megabytes. Under 550
        // returns 720, 550 to 749 returns 1350, and 750 or more returns 1800; 600,000,000 bytes
        // gives 600 and returns 1350.
        val javaMemory: Long = memoryInfo.availMem / 1000000;
        return if (javaMemory < 550) {
            720
        } else if (javaMemory < 750) {
            1350
        } else {
            1800
        };
    }

    /**
     * Reads memory the same way as getMemoryTier but returns smaller upper tiers. Under 550 MB
     * gives 720, 550 to 749 gives 950, and 750 or more gives 1250. For example, 800,000,000 bytes
     * gives 800 and returns 1250.
     */
    fun getLargeMemoryTier(context: AppCompatActivity): Int {
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService("activity") as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        val javaMemory: Long = memoryInfo.availMem / 1000000;
        return if (javaMemory < 550) {
            720
        } else if (javaMemory < 750) {
            950
        } else {
            1250
        }
    }


    @Throws(IOException::class)
    fun loadBitmap(context: AppCompatActivity, fileName: String): Bitmap {
        val pngFile: File = File(StorageHelper.getImageDirectory(context), folderName + "/" + fileName + ".png")
        val webpFile: File = File(StorageHelper.getImageDirectory(context), folderName + "/" + fileName + ".webp")
        val jpgFile: File = File(StorageHelper.getImageDirectory(context), folderName + "/" + fileName + ".jpg")
        val jpegFile: File = File(StorageHelper.getImageDirectory(context), folderName + "/" + fileName + ".jpeg")



        val contentResolver: ContentResolver = context.getContentResolver()
        var fileSys: File = pngFile
        // The lookup order here is png, webp, jpg, then jpeg. jpeg is used when none of the others
        // exists, even if jpeg itself is missing.
        if (!pngFile.exists()) {
            fileSys = if (webpFile.exists()) webpFile else ((if (jpgFile.exists()) jpgFile else jpegFile))
        }
        val openInputStream: InputStream? = contentResolver.openInputStream(Uri.fromFile(fileSys))
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // A sample size of 1 decodes at full resolution, and ARGB_8888 stores four bytes per
        // pixel.
        options.inSampleSize = 1
        val decodeStream: Bitmap? = BitmapFactory.decodeStream(openInputStream, null, options)
        // A null stream or a null decoded bitmap makes these assertions throw a
        // NullPointerException.
        openInputStream!!.close()
        return decodeStream!!
    }

    fun findImageUri(
        context: AppCompatActivity,
        fileName: String
    ): Uri {
        val webp = File(StorageHelper.getImageDirectory(context), (folderName + "/" + fileName + ".webp"))
        val jpg = File(StorageHelper.getImageDirectory(context), (folderName + "/" + fileName + ".jpg"))
        val jpeg = File(StorageHelper.getImageDirectory(context), (folderName + "/" + fileName + ".jpeg"))
        val png = File(StorageHelper.getImageDirectory(context), (folderName + "/" + fileName + ".png"))

        // The order here is webp, jpg, jpeg, then png. png is returned even when it does not
        // exist, so the Uri can point at a missing file.
        val file: File = if (webp.exists()) {
            webp
        } else if (jpg.exists()) {
            jpg
        } else if (jpeg.exists()) {
            jpeg
        } else {
            png
        }
        return Uri.fromFile(file)
    }

    /**
     * Uses the same lookup order and png fallback as findImageUri but returns the absolute path
     * instead of a Uri.
     */
    fun findImagePath(
        context: AppCompatActivity,
        fileName: String
    ): String {
        val webp = File(StorageHelper.getImageDirectory(context), (folderName + "/" + fileName + ".webp"))
        val jpg = File(StorageHelper.getImageDirectory(context), (folderName + "/" + fileName + ".jpg"))
        val jpeg = File(StorageHelper.getImageDirectory(context), (folderName + "/" + fileName + ".jpeg"))
        val png = File(StorageHelper.getImageDirectory(context), (folderName + "/" + fileName + ".png"))

        val file: File = if (webp.exists()) {
            webp
        } else if (jpg.exists()) {
            jpg
        } else if (jpeg.exists()) {
            jpeg
        } else {
            png
        }
        return file.absolutePath
    }



    fun applyScaledLayout(scaleImageView: ScaleImageView, leftRatio: Double, topRatio: Double, widthRatio: Double, heightRatio: Double) {
        try {
            // The view must sit in a RelativeLayout. A failed cast or any other exception is
            // printed, and the view's layout params are left unchanged.
            val layoutParams: RelativeLayout.LayoutParams = scaleImageView.getLayoutParams() as RelativeLayout.LayoutParams
            // Ratios are fractions of the screen. With screenWidth 1080, widthRatio 0.5 and
            // leftRatio 0.25, width is 540, left is 270 and the right margin is 1080 - 540 - 270 =
            // 270.
            val width: Int = (screenWidth.toDouble() * widthRatio).toInt()
            val height: Int = (screenHeight.toDouble() * heightRatio).toInt()
            val left: Int = (screenWidth.toDouble() * leftRatio).toInt()
            val top: Int = (screenHeight.toDouble() * topRatio).toInt()
            layoutParams.width = width
            layoutParams.height = height
            layoutParams.setMargins(left, top, screenWidth - width - left, screenHeight - height - top)
            scaleImageView.setLayoutParams(layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears only the selection and leaves the folder, file list and screen size untouched.
     */
    fun resetSelection() {
        selectedPosition = -1
    }
}
