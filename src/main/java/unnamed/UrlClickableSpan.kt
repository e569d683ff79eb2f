/*
 * Makes linked text respond to clicks when FaqHelper.shouldRefresh returns true: text equal to the
 * restore-purchase string broadcasts the restore-purchase action, and any other text opens the
 * span's URL in a custom tab titled with that text. It also removes the link underline and keeps
 * the rest of the default link styling.
 */
package unnamed

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.dravorio.maker.instagram.post.base.MyApplication
import unnamed.Constants as Constants2

class UrlClickableSpan(private val text: String,private val activity: AppCompatActivity, private val span: URLSpan?) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (FaqHelper.shouldRefresh()) {
            // checking if the restore purchase text is clicked
            val isOnPurchaseClicked = text == MyApplication.getInstance().appContext!!.getString(
                R.string.settings_restore_purchase)
            if (isOnPurchaseClicked) {
                // send the broadcast to restore purchase
                val intent = Intent()
                intent.action = Constants2.actionRestorePurchase
                activity.sendBroadcast(intent)
            } else {
                // span must be non-null for any text other than the restore-purchase string, or
                // the !! throws here.
                val url: String = span!!.url
                FaqHelper.openCustomTab(activity, text, url)
            }
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = false
    }
}
