package unnamed;

/** Attempts different strategies to guarantee the stack trace size below the limit. */
public final class StackTraceTrimmer implements StackTraceTrimmingStrategy {

  public final FallbackTrimmingStrategy trimmer;

  public final StackTraceTrimmingStrategy[] stackTraceFilters;

  public StackTraceTrimmer(StackTraceTrimmingStrategy... stackTraceFilters) {
    this.stackTraceFilters = stackTraceFilters;
    trimmer = new FallbackTrimmingStrategy();
  }

  @Override
  public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stacktrace) {
    // if under limit, return input stacktrace
    if (stacktrace.length <= 1024) {
      return stacktrace;
    }

    // try with other stacktrace filters
    StackTraceElement[] result = stacktrace;
    // Each filter gets the original stacktrace, not the previous result, so filters do not chain.
    // The first result at or under 1024 frames stops the loop.
    for (StackTraceTrimmingStrategy filter : stackTraceFilters) {
      // do not invoke filter if under limit
      if (result.length > 1024) {
        result = filter.getTrimmedStackTrace(stacktrace);
      } else {
        break;
      }
    }

    // The fallback trims whatever is still over 1024. With no filters, that is the input itself.
    return result.length > 1024 ? trimmer.getTrimmedStackTrace(result) : result;
  }
}
