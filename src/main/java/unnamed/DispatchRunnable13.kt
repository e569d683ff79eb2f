package unnamed

import com.dravorio.maker.instagram.post.fragments.PurchasesFragment

/**
 * Work posted to a list after it changed. Mode 6: PurchasesFragment brings its empty message in
 * line with the list and the connection.
 */
class DispatchRunnable13(private val mode: Int, private val host: Any) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                val fragment = host as PurchasesFragment
                if (fragment.isAdded) fragment.updateEmptyState()
            }
        }
    }
}
