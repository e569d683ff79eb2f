/*
 * Returns the context's no-backup files directory, which Android excludes from automatic backups.
 */
package unnamed

import android.content.Context
import java.io.File

object NoBackupStorage {
    fun noBackupDir(context: Context): File = context.noBackupFilesDir
}
