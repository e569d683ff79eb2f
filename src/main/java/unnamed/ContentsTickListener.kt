/*
 * Shows the special offer dialog on each tick of a TemplateListAdapter timer, passing the
 * remaining milliseconds, but only while setup is not done and the MainActivity's billing
 * processor exists and is initialised. If requireActivity fails or the activity is not a
 * MainActivity, the exception is printed and that tick is skipped.
 */
package unnamed

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.main.MainActivity

class ContentsTickListener(
    private val fragment: ContentsFragment
) : TemplateListAdapter.OnTimerTickListener {
    override fun onTick(millisUntilFinished: Long) {
        try {
            if (!MyApplication.getInstance().isSetupDone
                && (fragment.requireActivity() as MainActivity).billingProcessor != null
                && (fragment.requireActivity() as MainActivity).billingProcessor!!.isInitialized()
            ) {
                (fragment.requireActivity() as MainActivity)
                    .showSpecialOfferDialog(millisUntilFinished, (fragment.requireActivity() as MainActivity).billingProcessor!!)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
