/*
 * Watches edits to one date field of a range picker: each outcome stores a value, or null, into
 * the range selector's z field, then calls RangeDateSelector.a with both text layouts and the
 * callback. The superclass gets the pattern string, date format, layout and constraints and
 * decides when a or b runs. Both hooks share the same refresh call; they differ only in what they
 * store first.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateRangeTextWatcher extends com.google.android.material.datepicker.a {

    public final TextInputLayout endLayout;
    public final RangeSelectionCallback callback;
    public final RangeDateSelector rangeSelector;
    public final TextInputLayout startLayout;

    public DateRangeTextWatcher(RangeDateSelector rangeDateSelector, String str, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, SelectionCallbackImpl rangeSelectionCallback) {
        super(str, simpleDateFormat, textInputLayout, calendarConstraints);
        this.rangeSelector = rangeDateSelector;
        this.startLayout = textInputLayout2;
        this.endLayout = textInputLayout3;
        this.callback = rangeSelectionCallback;
    }

    /**
     * Stores null in z before the shared refresh call, so the selector refreshes with no value for
     * this field.
     */
    @Override // com.google.android.material.datepicker.a
    public final void a() {
        RangeDateSelector rangeDateSelector = this.rangeSelector;
        rangeDateSelector.z = null;
        RangeDateSelector.a(rangeDateSelector, this.startLayout, this.endLayout, this.callback);
    }

    /**
     * Stores the given Long, which may be null, in z and then runs the same refresh call as a.
     */
    @Override // com.google.android.material.datepicker.a
    public final void b(Long l) {
        RangeDateSelector rangeDateSelector = this.rangeSelector;
        rangeDateSelector.z = l;
        RangeDateSelector.a(rangeDateSelector, this.startLayout, this.endLayout, this.callback);
    }
}
