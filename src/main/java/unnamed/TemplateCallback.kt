package unnamed

import com.dravorio.maker.instagram.post.fragments.PurchasesFragment

/**
 * Commit callbacks handed to a list differ, merged into one class; the mode picks the behaviour
 * and the cast of host. Mode 4: the purchased templates from the server are in PurchasesFragment's
 * list, so its empty message follows the new list (as after the other purchases list updates).
 */
class TemplateCallback(val mode: Int, val host: Any) : Runnable {
    override fun run() {
        when (mode) {
            4 -> (host as PurchasesFragment).updateEmptyState()
        }
    }
}
