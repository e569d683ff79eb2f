package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import unnamed.Constants
import unnamed.Constants as Constants2

/**
 * item and data are cast by action. 0 takes ContentData and TemplateListAdapter, 1 takes
 * BillingBaseActivity and BillingProcessor, and any other action takes ActivityStickersBinding and
 * StickersActivity. A mismatch throws ClassCastException, which is caught only under action 0.
 */
class ActionClickListener(
    private val item:Any?,
    private val action:Int,
    private val data: Any?
) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(action){
            0-> {
                var item:ContentData = item as ContentData
                var adapter:TemplateListAdapter = data as TemplateListAdapter
                try{
                    // True when a non-empty link is set; that link is opened, otherwise the store
                    // page for the package.
                    var isError = item.link!=null && item.link!!.isNotEmpty()
                    if(!isError){
                        try{
                            // A null package throws here and is only logged, so nothing opens.
                            var packageName = item.pacakge!!
                            try{
                                adapter.activity.startActivity(Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$packageName")
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }catch (r:Exception){
                                // Fall back to the Play Store web page when the market link can't be opened
                                adapter.activity.startActivity(Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        }catch (ex:Exception){
                            ex.printStackTrace()
                        }
                    }else{
                        FaqHelper.openUrl((adapter.activity),item.link!!)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            1 -> {
                var activity : BillingBaseActivity = item as BillingBaseActivity
                var bm : BillingProcessor = data as BillingProcessor
                // Ignore taps that come within 600 ms of the previous accepted one
                var clickAllowed = false
                // lastClickTime lives in Constants, so the window is shared across all instances.
                // If the last accepted tap was at 10,000 ms, a tap at 10,400 is ignored and one at
                // 10,600 is accepted.
                if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600L) {
                    Constants2.lastClickTime = SystemClock.elapsedRealtime()
                    clickAllowed = true
                }
                if(clickAllowed){
                    activity.purchaseSku(bm, Constants2.productId)
                }
            }
            else ->{
                var activityStickersBinding = item as ActivityStickersBinding
                var activity = data as StickersActivity
                val ed = activityStickersBinding.editTextSearchSticker
                // Only non-blank search text resets the search state; the soft-input toggle below
                // runs either way.
                if (ed.getText().toString().trim().length > 0){
                    ed.setText("")
                    ed.requestFocus()
                    activity.hideSystemBars()
                    activityStickersBinding.imageViewSearchSticker.setImageResource(DrawableIds.ic_search_front)
                    activity.searchFragment?.resetSearchView()
                    // With the text gone the clear button hides itself.
                    activityStickersBinding.imageViewSearchStickerClose.visibility = View.GONE
                }
                (activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }
    }

}
