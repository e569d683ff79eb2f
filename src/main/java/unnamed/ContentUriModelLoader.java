/*
 * Glide model loader that turns a content Uri into a File by reading the "_data" column through
 * the ContentResolver. The factory builds a loader bound to its Context. The loader accepts Uris
 * that pass ColorUtils2.isMediaStoreUri and pairs an ObjectCacheKey of the Uri with a FileFetcher.
 * That fetcher runs the query in loadData and reports either the file or a failure to the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

public final class ContentUriModelLoader implements DataModelLoader {
    public final Context context;

    public static final class Factory implements DataModelLoaderFactory<Uri, File> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final DataModelLoader<Uri, File> build(MultiLoaderFactory multiLoaderFactory) {
            return new ContentUriModelLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }

    public static final class FileFetcher implements FetchSource<File> {
        public static final String[] PROJECTION = {"_data"};
        public final Context context;
        public final Uri uri;

        public FileFetcher(Context context2, Uri uri2) {
            this.context = context2;
            this.uri = uri2;
        }

        @Override
        public final Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(Priority priority, FetchSource.Callback<? super File> callback) {
            // Runs synchronously on the caller's thread, asking only for "_data" with no selection
            // or sort order.
            Cursor query = this.context.getContentResolver().query(this.uri, PROJECTION, (String) null, (String[]) null, (String) null);
            String str = null;
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        // Only the first row is read; getColumnIndexOrThrow throws
                        // IllegalArgumentException if the column is absent, and the finally block
                        // still closes the cursor.
                        str = query.getString(query.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    query.close();
                }
            }
            // A null cursor, an empty result and a null or empty path all end in onLoadFailed with
            // a FileNotFoundException naming the Uri.
            if (TextUtils.isEmpty(str)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
            } else {
                callback.onDataReady(new File(str));
            }
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public ContentUriModelLoader(Context context2) {
        this.context = context2;
    }

    @Override
    public final boolean handles(Object obj) {
        return ColorUtils2.isMediaStoreUri((Uri) obj);
    }

    @Override
    public final DataModelLoader.LoadRequest buildLoadData(Object obj, int i, int i2, LoadOptions options) {
        Uri uri = (Uri) obj;
        return new DataModelLoader.LoadRequest(new ObjectCacheKey(uri), new FileFetcher(this.context, uri));
    }
}
