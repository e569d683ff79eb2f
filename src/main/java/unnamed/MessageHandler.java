/*
 * Callback that takes a target object and a map of message parameters.
 */
package unnamed;

import java.util.Map;

public interface MessageHandler {
    void handle(Object o, Map map);
}
