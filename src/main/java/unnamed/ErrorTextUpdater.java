/*
 * Formats the given millis with DateTextFormatter and swaps its spaces for no-break spaces. It
 * fills the result into the picker's y format string, passes that to setError on picker.h, then
 * calls picker.a().
 */
package unnamed;

public final class ErrorTextUpdater implements Runnable {
  public final com.google.android.material.datepicker.a picker;
  public final long millis;

  public ErrorTextUpdater(com.google.android.material.datepicker.a picker, long millis) {
    this.picker = picker;
    this.millis = millis;
  }

  @Override
  public final void run() {
    com.google.android.material.datepicker.a picker = this.picker;
    // getClass() throws NullPointerException if picker is null, before any of its fields are read.
    picker.getClass();
    // 160 is the no-break space
    picker.h.setError(String.format(picker.y, new Object[] {DateTextFormatter.format(millis).replace(' ',
            (char) 160)}));
    picker.a();
  }
}
