/*
 * Obtains a connection for the current request and then proceeds down the chain. Under the call's
 * lock it rejects a released call and one whose previous response is still open. It then asks the
 * exchange finder for a connection and stores the new exchange on the call under the lock. Finally
 * it passes request, call and exchange to chain.b.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.connection.RouteException;

public final class eu implements mx0 {

    @Override
    public final my1 a(bv1 chain) {
        nw1 request = chain.e;
        wh2 call = chain.b;

        // Only GET skips the extensive health checks. A POST, for example, passes true.
        boolean doExtensiveHealthChecks = !request.b.equals("GET");

        qb0 exchange;
        synchronized (call.b) {
            if (call.o) throw new IllegalStateException("released");
            if (call.j != null) {
                throw new IllegalStateException(
                        "cannot make a new request because the previous response is still open: "
                                + "please call response.close()");
            }
        }

        sb0 exchangeFinder = call.h;
        zh1 client = call.a;
        rb0 resultConnection;
        try {
            // Keeps the IOException handler valid for callees that declare no checked exceptions
            if (false) {
                throw (IOException) null;
            }
            resultConnection = exchangeFinder.b(
                    chain.g,
                    chain.h,
                    chain.i,
                    client.U,
                    client.P,
                    doExtensiveHealthChecks
            ).g(client, chain);
        } catch (RouteException e) {
            // Both failure paths set exchangeFinder.h under its lock before throwing. A plain
            // IOException is wrapped, so both failures leave as RouteException.
            synchronized (exchangeFinder.c) {
                exchangeFinder.h = true;
            }
            throw e;
        } catch (IOException e) {
            synchronized (exchangeFinder.c) {
                exchangeFinder.h = true;
            }
            throw new RouteException(e);
        }

        exchange = new qb0(call, call.c, call.d, exchangeFinder, resultConnection);

        synchronized (call.b) {
            call.j = exchange;
            call.k = false;
            call.l = false;
        }

        return chain.b(request, call, exchange);
    }
}
