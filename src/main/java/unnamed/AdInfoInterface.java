/*
 * IInterface of getters only, with no setters; callers read numbers, a Uri and a VideoController.
 */
package unnamed;

import android.net.Uri;
import android.os.IInterface;

public interface AdInfoInterface extends IInterface {
    double getAspectRatio();
    int getCount();
    VideoController getVideoController();
    int getType();
    Uri getUri();
}
