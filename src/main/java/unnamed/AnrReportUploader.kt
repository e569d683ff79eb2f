/*
 * Gathers ANR report files from the report directory, wraps each in InstrumentData, keeps those
 * whose b() is true, and sorts them with AnrReportComparator. It then posts the first few under
 * "anr_reports". The callback receives the whole sorted list, not just the reports that were sent.
 */
package unnamed

import com.facebook.internal.instrument.InstrumentData
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

object AnrReportUploader {

    @JvmField
    val uploading = AtomicBoolean(false)

    @JvmStatic
    fun uploadAnrReports() {
        if (CrashLogger.isDisabled(AnrReportUploader::class.java)) {
            return
        }
        try {
            if (HashUtils.isRestricted()) {
                return
            }
            val anrReportDirectory = Logger3.getReportDir()
            // When the directory is missing or listFiles fails, the result is an empty array, so
            // postReports still runs with an empty JSONArray.
            val anrFiles = anrReportDirectory?.listFiles(AnrFileFilter()) ?: emptyArray()
            val validReports = arrayListOf<InstrumentData>()
            validReports.addAll(anrFiles.map { InstrumentData(it) })
            val validAnrReports = validReports.filter { it.b() }
            val sortedAnrReports = CollectionUtils2.sort(validAnrReports, AnrReportComparator())
            val reportsToSend = JSONArray()
            // At most five reports are sent at a time
            for (i in CoroutineUtils.until(0, minOf(sortedAnrReports.size, 5))) {
                reportsToSend.put(sortedAnrReports[i])
            }
            Logger3.postReports("anr_reports", reportsToSend, AnrReportCallback(sortedAnrReports))
        } catch (e: Throwable) {
            CrashLogger.logError(AnrReportUploader::class.java, e)
        }
    }

}
