/*
 * Pairs a work spec id with its androidx.work progress Data.
 */
package unnamed

import androidx.work.Data

class WorkSpecProgress(val workSpecId: String, val progress: Data)
