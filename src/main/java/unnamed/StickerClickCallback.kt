package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.AdapterView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * A tap on a sticker of the search results (mode 1, StickerSearchFragment). As in the category
 * lists: a pro user or a free sticker (paid 0) gets the sticker, from its saved file when it is
 * saved, else downloaded (offline, the activity's retry snackbar shows); other stickers open the
 * sale or pro screen.
 */
class StickerClickCallback(private val mode: Int, private val fragment: StickerSearchFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            val item = fragment.mGraphicsListAdapter.currentList[position]
            val activity = fragment.requireActivity()
            if (MyApplication.instance.isSetupDone() || item.paid == 0) {
                if (StorageHelper.isStickerSaved(activity, item)) {
                    val file = StorageHelper.findStickerFile(activity, item.name)
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("stickerPath", file!!.absolutePath).putExtra("isColor", item.color)
                    )
                    activity.finish()
                } else {
                    val connected = try {
                        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
                    } catch (e: Exception) {
                        false
                    }
                    if (connected) {
                        fragment.StickerDownloadTask(item).execute()
                    } else {
                        (activity as StickersActivity).postDelayedTask()
                    }
                }
            } else {
                activity.startActivity(
                    Intent(
                        activity,
                        if (MyApplication.instance.hideSaleIfExcluded()) ProSaleActivity::class.java else ProActivity::class.java
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
