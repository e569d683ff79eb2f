/*
 * Declares a text with start and end times as longs; AutoValue generates the implementing class.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimedLabel {
    public abstract long getEndTime();

    public abstract long getStartTime();

    public abstract String getText();
}
