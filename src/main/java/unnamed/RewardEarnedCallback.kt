package unnamed

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Passed to RewardedAd.show by AdsManager.showRewarded: when the user earns the reward, the
 * manager's reward listener is told.
 */
class RewardEarnedCallback(val manager: AdsManager) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        manager.rewardListener?.onRewardEarned()
    }
}
