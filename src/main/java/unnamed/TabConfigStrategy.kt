package unnamed

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Callbacks that capture nothing, merged into one class; the mode picks which one runs.
 * Mode 5 is the failure listener of BillingBaseActivity's in-app review flow: a failed review is
 * ignored. Modes 6 (HomeFragment) and 7 (StickersActivity) are the tab configuration of their
 * TabLayoutMediator: the tabs are left as they are, because both callers set the tab icons or
 * titles themselves right after attaching the mediator.
 */
class TabConfigStrategy(val mode: Int) : TabLayoutMediator.TabConfigurationStrategy, OnFailureListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (mode) {
            6, 7 -> {
            }
        }
    }

    override fun onFailure(e: Exception) {
        when (mode) {
            5 -> {
            }
        }
    }
}
