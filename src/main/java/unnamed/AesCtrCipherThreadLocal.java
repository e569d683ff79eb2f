/*
 * Gives each thread its own "AES/CTR/NoPadding" Cipher, because a Cipher instance holds state
 * between calls. If the cipher cannot be created, the first get() on that thread throws
 * IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCtrCipherThreadLocal extends ThreadLocal {
   @Override
   public final Object initialValue() {
      try {
         Cipher cipher = (Cipher) MacFactory.CIPHER_FACTORY.createCipher("AES/CTR/NoPadding");
         return cipher;
      } catch (GeneralSecurityException e) {
         throw new IllegalStateException(e);
      }
   }
}
