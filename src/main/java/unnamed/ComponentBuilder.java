/*
 * Mutable holder of context, parameters, extras, options, module and config; build passes the
 * whole builder to the ServiceConfig2 constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Component builder
 */
public final class ComponentBuilder {
    public Context context;
    public RequestParams params;
    public Bundle extras;
    public RequestOptions options;
    public ComponentModule module;
    public ComponentConfig config;

    /**
     * @return - new part instance
     */
    public ServiceConfig2 build() {
        return new ServiceConfig2(this);
    }
}
