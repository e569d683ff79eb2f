/*
 * Abstract base that joins ResultHandler and ResultSource.Listener into one type for subclasses.
 */
package unnamed;

public abstract class AbstractResultListener implements ResultHandler, ResultSource.Listener {
}
