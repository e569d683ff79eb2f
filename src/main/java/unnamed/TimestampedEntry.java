/*
 * An immutable value type holding a key, a timestamp and a value. AutoValue generates its
 * implementation, equality and hashing from the three getters.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimestampedEntry {
   public abstract EntryKey getKey();

   public abstract long getTimestamp();

   public abstract EntryValue getValue();
}
