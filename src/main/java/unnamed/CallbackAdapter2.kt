/*
 * Marks the owning holder active as soon as an animation starts.
 */
package unnamed

class CallbackAdapter2(val owner: PulseHolder) : AnimationCallbacks.OnAnimationStart {
    override fun onAnimationStart(): Unit {
        this.owner.setActive(true)
    }
}
