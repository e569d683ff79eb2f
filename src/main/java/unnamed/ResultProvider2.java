/*
 * Extends ComponentProvider3 with a single accessor returning a ListenerEventNotifier.
 */
package unnamed;

public interface ResultProvider2 extends ComponentProvider3 {
    ListenerEventNotifier getResult();
}
