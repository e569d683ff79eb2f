/*
 * Config descriptor for the background memory capture frequency in milliseconds. It supplies its
 * key strings through getTitle, getDescription and getContentType, and passes 0 to the
 * OneDimensionalWriter constructor.
 */
package unnamed;

public final class MemoryCaptureFrequencyBgConfig extends OneDimensionalWriter {

  public static MemoryCaptureFrequencyBgConfig instance;

  public MemoryCaptureFrequencyBgConfig() {
    super(0);
  }

  @Override
  public final String getTitle() {
    return "sessions_memory_capture_frequency_bg_ms";
  }

  @Override
  public final String getDescription() {
    return "fpr_session_gauge_memory_capture_frequency_bg_ms";
  }

  @Override
  public final String getContentType() {
    return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
  }
}
