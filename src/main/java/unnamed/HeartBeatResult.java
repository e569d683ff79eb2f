/*
 * Value type pairing a user agent string with a list of used date strings. Equality and hashing
 * cover both fields, so it equals any AbstractHeartBeatResult that reports the same two values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends AbstractHeartBeatResult {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // Only userAgent is checked here; usedDates is stored as passed in.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public final String getUserAgent() {
        return userAgent;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractHeartBeatResult) {
            AbstractHeartBeatResult other = (AbstractHeartBeatResult) o;
            return userAgent.equals(other.getUserAgent()) && usedDates.equals(other.getUsedDates());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts with 1000003 xor the userAgent hash, multiplies by 1000003, then xors
        // the list hash, so both fields shape the result.
        return ((1000003 ^ userAgent.hashCode()) * 1000003) ^ usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
