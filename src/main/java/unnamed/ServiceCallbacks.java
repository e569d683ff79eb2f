/*
 * Declares callbacks that receive items, completion, errors, events and status changes, and two
 * calls that start a request and return a ResultFuture.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public interface ServiceCallbacks {
    void onItems(List it);

    void onComplete();

    void onError(int errorCode, String error);

    void onEvent(int status, int requestId, String requestObject, String requestType);

    void onStatusChanged(int status);

    ResultFuture request(int page, int limit, String sort, String order);

    ResultFuture fetch(HashMap templateIds);
}
