/*
 * Runs a stored position through the calendar's C0 object as a Runnable, so the call can be posted
 * and executed later, typically on the UI thread.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarScrollRunnable implements Runnable {
    public final int position;
    public final MaterialCalendar calendar;

    public CalendarScrollRunnable(final MaterialCalendar calendar, final int position) {
        this.calendar = calendar;
        this.position = position;
    }

    @Override
    public final void run() {
        this.calendar.C0.c0(this.position);
    }
}
