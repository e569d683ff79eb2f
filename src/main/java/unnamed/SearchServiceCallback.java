/*
 * Binder callback interface for lifecycle events, registration results as ErrorDetails, and
 * integer status codes.
 */
package unnamed;

import android.os.IInterface;

public interface SearchServiceCallback extends IInterface {
    void onDestroy();
    void onPause();
    void onRegister(ErrorDetails errorDetails);
    void onReset();
    void onResume();
    void onStart();
    void onStatus(int status);
    void onStop();
}
