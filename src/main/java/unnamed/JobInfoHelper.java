package unnamed;

import android.app.job.JobInfo;

/**
 * Helper for {@link JobInfo.Builder#setImportantWhileForeground}.
 */
public final class JobInfoHelper {

    /**
     * Sets {@link JobInfo.Builder#setImportantWhileForeground} to true.
     */
    public static void enableImportantWhileForeground(JobInfo.Builder builder) {
        // The platform method exists only from API level 28, so callers must check the SDK level
        // before calling.
        builder.setImportantWhileForeground(true);
    }
}
