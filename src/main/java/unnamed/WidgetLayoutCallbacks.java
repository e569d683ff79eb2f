/*
 * Declares hooks for the start and end of a layout and for each ConstraintWidget that has been
 * measured.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface WidgetLayoutCallbacks {
    void onLayoutEnd();

    void onLayoutStart();

    void onWidgetMeasured(ConstraintWidget constraintWidget);
}
