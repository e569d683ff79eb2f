/*
 * Turns a request input into an AdFuture, with kind choosing how. Kind 0 passes a zzbub to the
 * AdRequestParser source. Any other kind parses an InputStream as JSON, wraps the result with the
 * StreamResponseParser's payload in an AdRequestConfig, and hands it to n1.m.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzezb;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class ValueTransformer implements RequestHandler2 {
   public final int kind;
   public final ResponseSource source;

   public ValueTransformer(ResponseSource source, int i) {
      kind = i;
      this.source = source;
   }

   @Override
   public final AdFuture apply(Object object) throws zzezb {
      int i = kind;
      ResponseSource f = source;
      // The source and the input must be the types this kind expects; a mismatch throws
      // ClassCastException at the cast.
      switch (i) {
         case 0:
            return ((AdRequestParser)f).parse((zzbub)object);

         default:
            StreamResponseParser value = (StreamResponseParser)f;
            final InputStream inputStream = (InputStream)object;
            return
                    com.google.android.gms.internal.ads.n1.m(
                            new AdRequestConfig(
                                    new ObjectWrapper(8, value.payload),
                                    JsonReaderUtil.parse(new InputStreamReader(inputStream))));
      }
   }
}
