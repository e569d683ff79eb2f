/*
 * Map payloads are turned into JSON and sent through publish. String and JSON-object payloads go
 * as text, together with this bridge, to a static helper. clear is delegated without touching the
 * remembered entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards listener registration to a delegate and remembers each
 * (event, listener) pair registered through it.
 */
public final class ListenerBridge implements EventPublisher, EventListenerHost {
  /**
   * Typed as EventListenerHost, though the constructor only accepts an EventEmitter.
   */
  public final EventListenerHost delegate;
  // (event, listener) entries added through this bridge
  public final HashSet listeners;

  public ListenerBridge(EventEmitter emitter) {
    delegate = emitter;
    listeners = new HashSet<>();
  }

  @Override
  public final void publishJson(String event, JSONObject json) {
    com.google.android.gms.internal.ads.n1.h(this, event, json.toString());
  }

  @Override
  public final void removeListener(String event, MessageHandler listener) {
    delegate.removeListener(event, listener);
    // remove (event, listener) entry from listeners
    listeners.remove(new AbstractMap.SimpleEntry<>(event, listener));
  }

  @Override
  public final void clear(String event) {
    // Entries remembered for this event stay in the set after the delegate clears it.
    delegate.clear(event);
  }

  @Override
  public final void publish(String event, JSONObject json) {
    com.google.android.gms.internal.ads.n1.f(this, event, json);
  }

  @Override
  public final void addListener(String event, MessageHandler listener) {
    delegate.addListener(event, listener);
    // add (event, listener) entry to listeners
    listeners.add(new AbstractMap.SimpleEntry<>(event, listener));
  }

  @Override
  public final void publishMap(String event, Map data) {
    JSONObject jsonData;

    try {
      jsonData = ClientSingletons.INSTANCE.jsonUtils.mapToJson(data);
    } catch (JSONException e) {
      // On a conversion failure the error is logged and nothing is published.
      ErrorLogger2.error("Could not convert parameters to JSON.");
      return;
    }

    publish(event, jsonData);
  }

  @Override
  public final void publishString(String event, String message) {
    com.google.android.gms.internal.ads.n1.h(this, event, message);
  }
}
