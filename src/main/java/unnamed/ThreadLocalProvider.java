/*
 * Per-thread supplier whose kind selects the first value each thread gets: kind 0 gives an
 * AES/GCM/NoPadding Cipher, and any other kind gives a SecureRandom.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

public final class ThreadLocalProvider extends ThreadLocal {
    public final int kind;

    public ThreadLocalProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                try {
                    return (Cipher) MacFactory.CIPHER.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    // Lookup failure is rethrown unchecked, because initialValue can't declare
                    // checked exceptions.
                    throw new IllegalStateException(e);
                }
            default:
                Random secureRandom = new SecureRandom();
                // Drawing one value right away makes the generator seed itself before the thread
                // first uses it.
                secureRandom.nextLong();
                return secureRandom;
        }
    }
}
