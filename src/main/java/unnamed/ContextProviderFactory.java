/*
 * Builds a new ContextBundle on each get() call from the context module's context and the config
 * of the response data module.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements Provider2 {

  public final ValueSource contextProvider;

  public final ValueSource settingsProvider;

  public ContextProviderFactory(ContextModule contextProvider, ResponseDataModule settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // The casts succeed because the constructor, the only writer of these final fields, accepts
    // just these module types.
    Context c = ((ContextModule) contextProvider).provideContext();
    ResponseData s = ((ResponseDataModule) settingsProvider).provideResponseData();
    return new ContextBundle(c, s.config);
  }
}
