/*
 * Builds a new AppOpenAdListener each time get() runs, from seven values taken from the suppliers
 * given to the constructor. Three constructor parameters have narrower types, and get() casts
 * those fields back to them. The settings supplier arrives as a plain Supplier but is cast to
 * ResponseDataSupplier, so whatever is passed there must implement it or get() throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzu;

public final class ContextServicesProvider implements Provider2
{
  public final Supplier contextProvider;
  public final Supplier settingsProvider;
  public final Supplier bundleProvider;
  public final Supplier configProvider;
  public final Supplier clockProvider;
  public final Supplier storeProvider;
  public final Supplier tokenProvider;
  
  public ContextServicesProvider(ContextSupplier contextProvider, Supplier settingsProvider, AdInfoSupplier bundleProvider, Holder configProvider, Supplier clockProvider, Supplier storeProvider, Supplier tokenProvider)
  {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.bundleProvider = bundleProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
    this.tokenProvider = tokenProvider;
  }
  
  @Override
  public final Object get()
  {
    // Each supplier is queried again on every call, in field order, and nothing is cached in this
    // class.
    Context context = ((ContextSupplier)this.contextProvider).provide();
    ResponseData settings = ((ResponseDataSupplier)this.settingsProvider).provide();
    zzbzu bundle = ((AdInfoSupplier)this.bundleProvider).provide();
    Settings2 config = ((Holder)this.configProvider).get();
    // The last three values come from plain Supplier.get() calls and are cast to the listener's
    // constructor parameter types.
    AdClock clock = (AdClock)this.clockProvider.get();
    AdStore store = (AdStore)this.storeProvider.get();
    String token = (String)this.tokenProvider.get();
    return new AppOpenAdListener(context, settings, bundle, config, clock, store, token);
  }
}
