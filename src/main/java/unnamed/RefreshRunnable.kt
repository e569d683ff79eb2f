package unnamed

import com.dravorio.maker.instagram.post.fragments.PurchasesFragment

/**
 * Delayed refresh of a list once the connection is back. Mode 3: PurchasesFragment reloads its
 * purchases list.
 */
class RefreshRunnable(private val mode: Int, private val host: Any) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                val fragment = host as PurchasesFragment
                if (fragment.isAdded) fragment.loadContents()
            }
        }
    }
}
