/*
 * Dialog button handler that queues a system download of the stored URL into the public Pictures
 * directory under the given file name.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

public final class PictureDownloadClickListener implements DialogInterface.OnClickListener {

    public final StorePictureHandler handler;

    public final String url;

    public final String fileName;

    public PictureDownloadClickListener(StorePictureHandler handler, String url, String fileName) {
        this.handler = handler;
        this.url = url;
        this.fileName = fileName;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        StorePictureHandler handler = this.handler;
        // "download" is the Context.DOWNLOAD_SERVICE name; the button index is not read, so any
        // button starts the download.
        DownloadManager downloadManager = (DownloadManager) handler.context.getSystemService("download");
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, this.fileName);
            AdUtilities utilities = AdsSdkState.instance.utilities;
            request.allowScanningByMediaScanner();
            // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the notification shows during the download
            // and stays after it finishes.
            request.setNotificationVisibility(1);
            downloadManager.enqueue(request);
        } catch (IllegalStateException e) {
            handler.reportError("Could not store picture.");
        }
    }
}
