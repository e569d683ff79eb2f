/*
 * AppUtilsProvider implements several interfaces at once, and its companion exposes four separate
 * instances plus four other objects built from small integer arguments. Only create does
 * substantial work: it builds a framework SQLite open helper from every field of the given
 * configuration. The other overrides do nothing, return null, return a new two-element array,
 * scale a value from a JSON reader, or forward to a measurement call.
 */
package unnamed

import android.net.Uri
import android.view.View
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.File

class AppUtilsProvider : s50, vm2<Float>, SupportSQLiteOpenHelper.Factory, xo2, pk5, u43, l87<Int> {

    companion object {
        @JvmField
        val INSTANCE = AppUtilsProvider()

        @JvmField
        val DEFAULT = AppUtilsProvider()

        @JvmField
        val SHARED = AppUtilsProvider()

        @JvmField
        val PROVIDER = km3(2)

        @JvmField
        val HANDLER = rl4(2)

        @JvmField
        val FACTORY = j25(2)

        @JvmField
        val SUPPLIER = y95(1)

        @JvmField
        val NO_OP = AppUtilsProvider()
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    override fun c(key: zz0): File? {
        return null
    }

    override fun d(reader: JsonReader, scale: Float): Float {
        // The value hz0.d yields is multiplied by scale, so 2.0 with a scale of 3 gives 6.0.
        return hz0.d(reader) * scale
    }

    override fun e(view: View) {

    }

    override fun f(key: zz0, writer: u10) {

    }

    override fun g(
            uri: Uri,
            responseHeaders: Map<String, List<String>>
    ): Array<p43> {
        // A new array is built on each call, whatever the uri and headers are.
        return arrayOf(ma3(), c93())
    }

    override fun h() {

    }

    override fun zza(): Int {
        return com.google.android.gms.internal.measurement.e1.w.zza().a().toInt()
    }
}
