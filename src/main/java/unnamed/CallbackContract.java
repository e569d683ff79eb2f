/*
 * Listener subtype that nests BooleanCallback, a one-method callback receiving a boolean result.
 */
package unnamed;

public interface CallbackContract extends Listener {

    public interface BooleanCallback {
        void onResult(boolean b);
    }
}
