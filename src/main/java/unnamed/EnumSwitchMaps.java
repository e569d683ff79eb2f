/*
 * Builds lookup tables that turn the ordinal of each listed zzgmo and zzgnv constant into a small
 * case number, so switch statements elsewhere can branch on fixed numbers. Any constant not listed
 * keeps the default 0.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgmo;
import com.google.android.gms.internal.ads.zzgnv;

public final class EnumSwitchMaps {
   public static final int[] $SwitchMap$com$google$android$gms$internal$ads$zzgmo = new int[zzgmo.values().length];
   public static final int[] $SwitchMap$com$google$android$gms$internal$ads$zzgnv;

   static {
      try {
         // Each assignment sits in its own try block. If a constant is absent at run time,
         // NoSuchFieldError skips only that entry, which stays 0, and the rest still fill.
         // SYMMETRIC maps to 1 and ASYMMETRIC_PRIVATE to 2.
         $SwitchMap$com$google$android$gms$internal$ads$zzgmo[zzgmo.SYMMETRIC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$google$android$gms$internal$ads$zzgmo[zzgmo.ASYMMETRIC_PRIVATE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      // Sized from values() so every ordinal has a slot. TINK, LEGACY, RAW and CRUNCHY get 1 to 4
      // in that order.
      $SwitchMap$com$google$android$gms$internal$ads$zzgnv = new int[zzgnv.values().length];

      try {
         $SwitchMap$com$google$android$gms$internal$ads$zzgnv[zzgnv.TINK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$google$android$gms$internal$ads$zzgnv[zzgnv.LEGACY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$google$android$gms$internal$ads$zzgnv[zzgnv.RAW.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$google$android$gms$internal$ads$zzgnv[zzgnv.CRUNCHY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
