package unnamed

/**
 * The delayed reloads that AdsManager posts after an ad failed to load, failed to show or was
 * dismissed, merged into one class; the mode picks which ad is loaded again.
 * Mode 3 loads a rewarded ad and mode 4 an interstitial, each with the same ad unit id.
 */
class AdReloadRunnable(val manager: AdsManager, val mode: Int, val adUnitId: String?) : Runnable {
    override fun run() {
        when (mode) {
            3 -> manager.loadRewarded(adUnitId)
            4 -> manager.loadInterstitial(adUnitId)
        }
    }
}
