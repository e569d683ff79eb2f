/*
 * Produces a value on each get() call, using kind to decide how to read the stored payload.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzu;

public final class FactoryProvider implements Provider2 {
   public final int kind;
   public final Object payload;

   public FactoryProvider(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
      // Kind 0 expects a ContextModule payload and builds a new BundleHolder from its context and
      // info on every call. Nothing is cached.
      case 0:
         ContextModule module = (ContextModule)payload;
         return new BundleHolder(new ContextBundle((Context)module.context, (zzbzu)module.info));
      // Any other kind treats the payload as a ProviderHost and returns its value field as it is.
      default:
         return ((ProviderHost)payload).value;
      }
   }
}
