/*
 * Interpolator whose progress and interpolation both come from whichever ValueInterpolator is
 * active; setupAnimation makes the forward one active again and configures it for a move between
 * two values.
 */
package unnamed;

public final class DirectionalInterpolator extends ProgressInterpolator {
    public final ForwardInterpolator forwardInterpolator = new ForwardInterpolator();
    public ValueInterpolator activeInterpolator = this.forwardInterpolator;
    public ValueHolder valueHolder;

    @Override
    public final float getProgress() {
        float myValue = this.activeInterpolator.getValue();
        return myValue;
    }

    public final void setupAnimation(float currValue, float finalValue, float maxValue, float maxAccel, float timeStep, float thresholdTime) {
        this.activeInterpolator = this.forwardInterpolator;
        this.forwardInterpolator.target = currValue;
        // Moving down, e.g. from 10 to 4, sets reversed and passes a negated maxValue with the
        // distance 6, so the distance handed to configure is never negative.
        this.forwardInterpolator.reversed = currValue > finalValue;
        if (this.forwardInterpolator.reversed) {
            this.forwardInterpolator.configure(-maxValue, currValue - finalValue, timeStep, thresholdTime, maxAccel);
        } else {
            this.forwardInterpolator.configure(maxValue, finalValue - currValue, timeStep, thresholdTime, maxAccel);
        }
    }

    @Override
    public final float getInterpolation(float input) {
        return this.activeInterpolator.getInterpolation(input);
    }
}
