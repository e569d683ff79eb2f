// Library internals that R8 merged into the app's MultiTypeHandler: a data-transport event-store row
// check and a Firebase Performance proto serializer (transform), and Firebase's installer-name
// version extractor. The app uses only its notification-permission, window-insets and OneSignal
// subscription roles; these are kept here, out of the build (pom exclusion list).
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.logging.Logger;

final class MultiTypeHandlerLibraryParts implements EventStore.Function, TransportEvent.Transformer, VersionExtractor {

    public final int type;

    MultiTypeHandlerLibraryParts(int type) {
        this.type = type;
    }

    @Override
    public final Object transform(Object value) {
        switch (type) {
            case 0: {
                Cursor cursor = (Cursor) value;
                // True when the query returned at least one row. False for an empty cursor.
                return cursor.getCount() > 0;
            }
            default: {
                // Covers every type other than 0.
                com.google.firebase.perf.v1.g g = (com.google.firebase.perf.v1.g) value;
                g.getClass();
                try {
                    int i = g.o(null);
                    byte[] bArr = new byte[i];
                    Logger logger = CodedOutputStream.b;
                    CodedOutputStream.a aVar = new CodedOutputStream.a(bArr, i);
                    g.e(aVar);
                    // A nonzero aVar.V() after g.e(aVar) is treated as an error instead of
                    // returning bArr.
                    if (aVar.V() != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return bArr;
                } catch (IOException e) {
                    // transform cannot throw a checked exception, so the IOException is wrapped
                    // with its cause kept.
                    throw new RuntimeException(g.p("byte array"), e);
                }
            }
        }
    }

    @Override
    public String getInstallerName(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When the package manager reports no installer it returns null, which becomes the empty
        // string here.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }
}
