/*
 * Resolves the requester type of the source's request and returns a RequesterTypeResult that is
 * true only when it equals "requester_type_2"; calling equals on the literal tolerates a null
 * type.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Checks requester type
 */
public final class RequesterTypeCallable implements Callable {
    public final TimeoutCallable source;

    /**
     * @param source - source instance
     */
    public RequesterTypeCallable(final TimeoutCallable source) {
        this.source = source;
    }

    /**
     * @return - result
     */
    @Override
    public Object call() {
        return new RequesterTypeResult("requester_type_2".equals(RequesterTypes.resolve(source.timeoutMillis.request)));
    }
}
