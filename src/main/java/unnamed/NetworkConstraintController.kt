/*
 * Marks work that needs a connected network as constrained whenever the tracked state is either
 * disconnected or not validated.
 */
package unnamed

import androidx.work.NetworkType

class NetworkConstraintController(tracker: ObservedValue<NetworkState?>) :
    WorkSpecTracker<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    override fun isConstrained(value: NetworkState): Boolean {
        return !value.isConnected || !value.isValidated
    }
}
