// Kind 0 of SearchResultRunnable.java: androidx profileinstaller's result forwarding, which R8 merged
// into the app's runnable. The app uses only the search-result kind; this is kept here, out of the
// build (pom exclusion list).
package unnamed;

import java.io.Serializable;

final class SearchResultRunnableLibraryParts implements Runnable {
  public final int kind;
  public final Object target;
  public final Object extra;
  public final int code;

  SearchResultRunnableLibraryParts(androidx.profileinstaller.b installer, int code, Serializable data) {
    this.kind = 0;
    this.target = installer;
    this.code = code;
    this.extra = data;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object extra = this.extra;
    int code = this.code;
    Object target = this.target;
    switch (kind) {
      case 0:
        ((androidx.profileinstaller.b) target).b.b(code, extra);
        return;
      default:
        return;
    }
  }
}
