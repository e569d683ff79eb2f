/*
 * Starts the host's pulse animation, then marks the host as pulsing.
 */
package unnamed

class PulseStarter(val host: PulseHolder) : AnimationCallbacks.OnAnimationStart {
    override fun start() {
        host.pulseAnimation!!.start()
        host.isPulsing = true
    }
}
