/*
 * Runs one of several small UI jobs, chosen by an integer type when it is posted as a Runnable,
 * and each job reads the two constructor arguments as the objects it needs. Most branches follow
 * the same pattern: they look up ConnectivityManager, count any exception as offline, and then
 * pick a message, a retry call or a download from that result. Types 1 and 3 report network and
 * purchase-load failures to fragments, and types 2 and 4 hand lists to an adapter or a delayed
 * runnable. Type 5 handles a tapped sticker, and every other type finishes a workspace bitmap
 * save. Nothing is kept between runs, because all state lives in the passed objects and in
 * MyApplication.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.gridline.OverlayView
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.Resource
import com.dravorio.maker.instagram.post.views.EmptyImageView

/**
 * Runnables merged into one class; type picks the job and the casts of first and second. (Type 0,
 * the Facebook SDK's app-event queueing, is in EventTaskRunnableLibraryParts.kt, left out of the
 * build.)
 */
class EventTaskRunnable (val first: Any?, val type:Int,val second: Any?) : Runnable {
    /**
     * The casts happen inside each branch, so a pair that does not match its type fails only when
     * run() executes, not when the runnable is built.
     */
    override fun run() {
        when(type){
            1	->	{
                val view=first as View
                val fragment=second as CoverDetailsFragment
                // The view is re-enabled before the network check, so it becomes usable again even
                // if the check throws or schedules a retry.
                view.isEnabled = true
                var isConnected	=	false
                try	{
                    val cm: ConnectivityManager = fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // If activeNetworkInfo returns null, isConnected stays false, and that counts
                    // as offline.
                    if(cm.activeNetworkInfo!=null	&&	cm.activeNetworkInfo!!.isConnected){
                        isConnected	=	true
                    }
                }	catch	(e:	Exception)	{
                    // treated as offline
                }
                val isOffline = !isConnected
                // When connected, nothing further happens; only an offline result calls
                // scheduleRetry on the fragment.
                if (isOffline) fragment.scheduleRetry()
            }
            // Hands the drafts list, which may be null, to the adapter's differ with no commit
            // callback, replacing the list it showed.
            2	->	(first as DraftsFragment).mDraftListAdapter.differ.submitList(second as ArrayList<DraftTemplateTable>?,null)
            3	->	{
                val resource	=	(first as Resource<*>)
                val fragment	=	second as PurchasesFragment
                // errorCode 1000 is handled apart from every other code; a null code falls into
                // the first branch.
                val code		=	resource.errorCode
                if	(code==null	||	code	!=	1000){
                    // Without a binding no message is shown; isEmpty tells showEmptyMessage
                    // whether the list already holds items.
                    if(fragment.mBinding!=null){
                        val isEmpty		=	fragment.mContentsListAdapter!!.differ.currentList.isEmpty()
                        var isConnected	=	false
                        try	{
                            val cm	=	fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)	as	ConnectivityManager
                            if(cm.activeNetworkInfo!=null	&&	cm.activeNetworkInfo!!.isConnected){
                                isConnected	=	true
                            }	else	{
                                isConnected	=	false
                            }
                        }	catch	(e:	Exception)	{
                            isConnected	=	false
                        }
                        // A live connection picks the no-purchases text and an offline result
                        // picks the no-internet text; for example, connected with code 404 gives
                        // message_no_purchases.
                        val errMsg	=	if(isConnected)	MyApplication.getInstance().appContext!!.getString(
                            R.string.message_no_purchases
                        )	else	MyApplication.getInstance().appContext!!.getString(R.string.no_internet)
                        fragment.showEmptyMessage(errMsg,	isEmpty,	false)
                    }
                }	else	{
                    if(fragment.mBinding!=null){
                        val isEmpty		=	fragment.mContentsListAdapter!!.differ.currentList.isEmpty()
                        // For code 1000 the no-internet text is shown without checking the
                        // connection.
                        val errMsg	=	MyApplication.getInstance().appContext!!.getString(R.string.no_internet)
                        fragment.showEmptyMessage(errMsg,	isEmpty,	false)
                    }
                    // requireActivity throws once the fragment is detached, so this guard comes
                    // first; the cast assumes the host is MainActivity.
                    if(fragment.isAdded	&&	!fragment.isDetached){
                        val activity	=	fragment.requireActivity()	as	MainActivity
                        activity.scheduleRecheck()
                    }	}
            }
            4	->	{
                val data			=	second as ArrayList<*>
                val fragment		=	first as StickerSearchFragment
                // The list is posted to the recycler view, so UiActionRunnable gets it on the UI
                // thread 240 ms later.
                fragment.mBinding.recyclerView.postDelayed(UiActionRunnable(fragment,3,		data),	240)
            }
            5	->	{
                val fragment		=	first as GraphicsListFragment
                val data			=	(second as ContentData)
                val parentActivity	=	fragment.requireActivity()
                // Paid items (paid not 0) are blocked until setup is done, and the branch returns,
                // so nothing is saved or downloaded; for example, paid 1 with setup not done opens
                // an upgrade screen.
                if	(!MyApplication.getInstance().isSetupDone()	&&	data.paid	!=	0)	{
                    // hideSaleIfExcluded picks between the sale screen and the regular pro screen.
                    val	mIntent	=	Intent(parentActivity,	if	(MyApplication.getInstance().hideSaleIfExcluded()){
                        ProSaleActivity::class.java
                    }	else	{	ProActivity::class.java	})
                    parentActivity.startActivity(mIntent)
                    return
                }
                // A sticker already on disk goes straight back to the caller instead of being
                // downloaded again.
                if(StorageHelper.isStickerSaved(parentActivity,data)){
                    val returnIntent	=	Intent()
                    // The !! assumes findStickerFile finds the file that isStickerSaved just
                    // reported, and a null result here throws.
                    returnIntent.putExtra("stickerPath",	StorageHelper.findStickerFile(fragment.requireActivity(),
                        data.name
                    )!!.absolutePath)
                    val isColor			=	(data.color)
                    returnIntent.putExtra("isColor",	isColor)
                    // RESULT_OK with stickerPath and isColor goes back to the activity that
                    // started this one, and finish closes the sticker screen.
                    parentActivity.setResult(android.app.Activity.RESULT_OK,	returnIntent)
                    parentActivity.finish()
                }	else	{
                    var isConnected				=	false
                    try	{
                        val cm						=	parentActivity.getSystemService(
                            Context.CONNECTIVITY_SERVICE)	as	ConnectivityManager
                        isConnected				=	if(cm.activeNetworkInfo!=null	&&	cm.activeNetworkInfo!!.isConnected)
                            true	else	false
                    }	catch	(e:	Exception)	{
                        isConnected	=	false
                    }
                    // The download task runs only when connected and works on the tapped item's
                    // data.
                    if	(isConnected)	{
                        fragment.DownloadStickerTask(data).execute()
                    }	else	{
                        // Offline: the stickers screen shows its no-internet snackbar.
                        val activity	=	parentActivity	as	StickersActivity
                        activity.runOnUiThread(ActivityActionRunnable(activity, 2))
                    }	}
            }
            else	->	{
                // Any type not listed above, including 0, ends here, so first must be a Bitmap or
                // null and second must be a WorkSpaceActivity; a null bitmap takes the failure
                // path.
                val bitmapImage	=	(first	as	Bitmap?)
                val activity	=	second as WorkSpaceActivity
                if	(bitmapImage	!=	null){
                    // The placeholder pass runs only when pendingFiles has entries.
                    if(ImageFileUtils.pendingFiles.size>0){
                        for(k in 0 until activity.findViewById<RelativeLayout>
                        (R.id.mergedLayout).childCount)	{
                            if(activity.findViewById<RelativeLayout>(R.id.mergedLayout).getChildAt(k)	is	EmptyImageView){
                                val v									=	activity.findViewById<RelativeLayout>(
                                    R.id.mergedLayout).getChildAt(k)
                                if	(v	!=	null)	{
                                    // Each placeholder's tag is its pendingFiles index plus 100,
                                    // so a tag of 102 reads entry 2; a tag below 100 or past the
                                    // end of the list throws.
                                    val	bm	=	ImageFileUtils.pendingFiles[(v.tag	as	Int)-100]
                                    // frames that already have an image hide their placeholder
                                    if(bm.length>0){
                                        v.visibility=	View.GONE
                                    }	else	{
                                        v.visibility=	View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                    (activity.findViewById<OverlayView>(R.id.overLayGridView)).setVisibility(View.VISIBLE)
                    // SaveBitmapTask receives the bitmap and the activity, and no result is
                    // handled here.
                    WorkSpaceActivity.SaveBitmapTask(bitmapImage,activity).execute()
                }	else	{
                    // On failure the loading dialog is dismissed, and a short snackbar reports
                    // that the cover could not be saved.
                    activity.dismissLoadingDialog(false)
                    val	mainLayout	=	activity.findViewById<RelativeLayout>(R.id.layoutWorkSpace)
                    val	msg			=	activity.getString(R.string.failed_to_save_cover)
                    try	{
                        val snackBar=Snackbar.make(mainLayout,msg,Snackbar.LENGTH_SHORT)
                        val snackBarView	=	snackBar.view
                        snackBarView.setBackgroundResource(R.drawable.drawable_snackbar)
                        ViewCompat.setOnApplyWindowInsetsListener(snackBarView,	SnackbarStyle(4))
                        val textView=	snackBarView.findViewById<TextView>(R.id.snackbar_text)
                        textView.setPadding(32,	16,	32,	16)
                        snackBar.show()
                    }	catch	(e:	Exception)	{
                        // Any failure to build or style the snackbar is only printed, so the
                        // activity keeps running without a message.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
