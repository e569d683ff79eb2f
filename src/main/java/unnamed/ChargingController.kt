/*
 * Selects work specs whose constraints require charging, and negates a Boolean observed value.
 */
package unnamed

class ChargingController(tracker:  ObservedValue) :
    WorkSpecTracker(tracker) {
    override fun matches(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging
    }

    override fun invert( obj: Any?): Boolean {
        return !(obj as Boolean)
    }
}
