package unnamed

import androidx.appcompat.widget.AppCompatTextView
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity

/**
 * Posted once the policy links (restore - privacy - purchase policy) have been laid out on the
 * Pro, Pro sale or Settings screen: when they wrapped onto more than one line, they are set again
 * with the purchase policy link starting its own line.
 */
class PolicyLinksUpdater(val host: BillingBaseActivity, val showRestore: Boolean, val policyUrls: Array<String>) : Runnable {
    override fun run() {
        try {
            val textView: AppCompatTextView = when (host) {
                is ProActivity -> host.binding.textViewProPurchasePolicy
                is ProSaleActivity -> host.binding.textViewProSalePurchasePolicy
                is SettingsActivity -> host.binding.textViewPrivacyPolicy
                else -> return
            }
            if (textView.lineCount <= 1) return
            val html = host.buildPolicyLinksHtml(showRestore, leadingNewline = true)
            if (html.isEmpty()) return
            val text = String.format(
                html,
                policyUrls.getOrElse(0) { "" },
                policyUrls.getOrElse(1) { "" },
                policyUrls.getOrElse(2) { "" }
            )
            FaqHelper.setHtmlTextWithLinks(host.getActivity(), textView, text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
