/*
 * One provider class that serves several bindings: kind selects what get() builds from source,
 * which can be a SignalSet, a ConfigProvider, RequestParams or a ContextSignal. Each call builds a
 * new object. The source must be the type that the chosen case casts it to; otherwise get() throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class SwitchProvider implements Provider2 {

    public final int kind;
    public final Object source;

    public SwitchProvider(int kind, Object value) {
        this.kind = kind;
        this.source = value;
    }

    @Override
    public final Object get() {

        int kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 0:

                Set set =
                        ((SetFactory) (ValueSupplier) source).get();

                SignalSet signalSet = new SignalSet(set);
                return signalSet;

            case 1:

                AdConfig adConfig =
                        ((AdComponent) ((ComponentHolder) (ValueSupplier) source).component).getConfig();

                ConfigWrapper configWrapper = new ConfigWrapper(adConfig);
                ConfigProvider configProvider = new ConfigProvider(configWrapper);

                return configProvider;

            case 2:

                String requestId = (String) ((ValueSupplier) source).get();

                RequestParams requestParams = new RequestParams();
                // Kind 2 example: a source supplying "r1" yields RequestParams whose values map
                // holds request_id to "r1".
                requestParams.values.put("request_id", requestId);

                return requestParams;

            case 3:

                Context context =
                        ((ContextModule) (ValueSupplier) source).getContext();
                ContextSignal contextSignal = new ContextSignal(context);

                return contextSignal;

            default:

                // Any kind outside 0 to 3 ends here; for example, kind 7 ignores source and
                // returns the empty set.
                Set emptySet = Collections.emptySet();

                GeneralHelper.requireNonNullProvides(emptySet);
                return emptySet;
        }
    }
}
