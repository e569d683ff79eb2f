/*
 * Stores an MD5 MessageDigest in a shared holder and counts down the holder's latch in every case:
 * on success, when the algorithm is missing, and when anything else is thrown.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Initializer implements Runnable {
    @Override
    public final void run() {
        try {
            Md5Holder.digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException unused) {
        } catch (Throwable th) {
            Md5Holder.latch.countDown();
            throw th;
        }
        Md5Holder.latch.countDown();
    }
}
