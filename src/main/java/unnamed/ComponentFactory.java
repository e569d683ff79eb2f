/*
 * Declares abstract factory methods for a metadata store, a notifier and two kinds of session,
 * each session built from a holder source, session config and database handle.
 */
package unnamed;

public abstract class ComponentFactory {
  public abstract SessionInfo getMetadataStore();

  public abstract ListenerEventNotifier getDownloader();

  public abstract SessionHandle createSession(HolderSource tokenFactory, SessionConfig session, ValueHolder db);

  public abstract SecondarySessionHandle createSecondarySession(HolderSource tokenFactory, SessionConfig session, DatabaseHandle db);
}
