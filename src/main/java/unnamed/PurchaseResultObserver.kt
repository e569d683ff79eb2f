/*
 * Observes purchase Resource updates and sends the purchases-collected broadcast through the
 * activity on the first Success only. The once-only flag is a BooleanRef shared with the creator,
 * so the creator sees it set, and any later Success seen through the same ref sends nothing. Error
 * and other states change nothing.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Observer
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.viewmodels.Resource
import kotlin.jvm.internal.Ref
import unnamed.Constants as AppConstants

class PurchaseResultObserver(val isPurchasesCollected: Ref.BooleanRef,
                             val activity: MainActivity) : Observer<Resource<*>?> {

    override fun onChanged(it: Resource<*>?) {
        if (it is Resource.Success) {
            // Broadcast only once, on the first successful result
            if (!isPurchasesCollected.element) {
                isPurchasesCollected.element = true

                val intent = Intent()
                intent.action = AppConstants.ACTION_PURCHASES_COLLECTED
                activity.sendBroadcast(intent)
            }
        } else if (it is Resource.Error) {

        } else {
            it is Resource.Loading
        }
    }
}
