/*
 * Describes a named option that carries a key, a typed value and an updater that writes into a
 * MessageDigest. Equality and hashing use only the key, so two options with the same key but
 * different values count as equal and collide in maps. The constructor rejects keys that are null
 * or empty.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Shared updater for options built with of(); it leaves the digest unchanged.
     */
    public static final KeyUpdater noOpUpdater = new KeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public volatile byte[] cachedKeyBytes;
    public final String key;
    public final T value;
    public final KeyUpdater<T> updater;

    /**
     * TextUtils.isEmpty covers both null and "", so every stored key is non-empty and equals can
     * never fail on a null key.
     */
    public Option(String key, T value, KeyUpdater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Convenience factory: the resulting option adds nothing to a digest.
     */
    public static <T> Option<T> of(String key, T value) {
        return new Option<>(key, value, noOpUpdater);
    }

    /**
     * Compares keys only, so new Option with key "a" and value 1 equals one with key "a" and value
     * 2.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    /**
     * The value is left out of the text; only the key is shown.
     */
    @Override
    public String toString() {
        StringBuilder append = new StringBuilder()
                .append("Option{key='").append(key).append('\'')
                .append('}');
        return append.toString();
    }

    /**
     * Receives the key bytes, the option value and the digest to feed.
     */
    public interface KeyUpdater<T> {
        void update(byte[] keyBytes, T value,
                    MessageDigest messageDigest);
    }
}
