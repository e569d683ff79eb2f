/*
 * Exposes four components through getters: config, settings, tracker and storage.
 */
package unnamed;

public interface ComponentProvider3 {
    SessionInfo getConfig();

    DataSource4 getSettings();

    Tracker getTracker();

    ResponseData getStorage();
}
