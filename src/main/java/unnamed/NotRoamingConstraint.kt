/*
 * Tracks work whose constraints require a not-roaming network, and reports that work as
 * constrained whenever the observed network state is disconnected or roaming.
 */
package unnamed

import androidx.work.NetworkType

class NotRoamingConstraint(tracker: ObservedValue<NetworkState>) : WorkSpecTracker<NetworkState>(tracker) {
	override fun matches(workSpec: ox2): Boolean {
		return workSpec.constraints.networkType == NetworkType.NOT_ROAMING
	}

	override fun isConstrained(value: Any?): Boolean {
		val state = value as NetworkState
		return !state.isConnected || !state.isNotRoaming
	}

	companion object {
		init {
			Logger2.tagWithPrefix("NetworkNotRoamingCtrlr")
		}
	}
}
