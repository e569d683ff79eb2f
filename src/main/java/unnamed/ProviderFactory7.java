/*
 * Provider that wraps the instance from its InstanceProvider in a ListenerBinding with c1.f. Kind
 * 0 casts that instance to AppOpenAdListener and any other kind to AdLoadListener, so the provider
 * must yield the matching type.
 */
package unnamed;

public final class ProviderFactory7 implements Provider2 {
   public final int kind;
   public final Object owner;
   public final InstanceProvider provider;

   public ProviderFactory7(Object object, InstanceProvider provider, int i) {
      kind = i;
      owner = object;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      int i = kind;
      InstanceProvider provider = this.provider;
      switch (i) {
         case 0:
            return new ListenerBinding((AppOpenAdListener)provider.get(),
                    com.google.android.gms.internal.ads.c1.f);

         default:
            return new ListenerBinding((AdLoadListener)provider.get(),
                    com.google.android.gms.internal.ads.c1.f);
      }
   }
}
