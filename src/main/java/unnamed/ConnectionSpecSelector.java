/*
 * Picks the next ConnectionSpec a TLS socket can use and configures the socket for it. Specs are
 * tried in list order from nextModeIndex, which moves past each choice, so a later call continues
 * with the following spec. After a choice, the selector records whether any later spec would still
 * fit. It then narrows the socket's enabled protocols and cipher suites to the chosen spec, and in
 * fallback mode may append the fallback signalling suite.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import lombok.SneakyThrows;
import okhttp3.ConnectionSpec;

public final class ConnectionSpecSelector {
    public final List<ConnectionSpec> connectionSpecs;
    public boolean isFallback;
    /**
     * Index of the first spec the next call may try. With specs [A, B, C] where only B and C fit,
     * the first call returns B and leaves this at 2; the second returns C and leaves it at 3.
     */
    public int nextModeIndex = 0;
    /**
     * Every successful call sets this to whether a compatible spec remains after the one returned.
     * In the example it is true after B and false after C.
     */
    public boolean fallbackAvailable;

    public ConnectionSpecSelector(List<ConnectionSpec> list) {
        this.connectionSpecs = list;
    }

    @SneakyThrows
    public final ConnectionSpec selectConnectionSpec(final SSLSocket sslSocket) {
        ConnectionSpec mode = null;
        // Find a compatible mode starting from the current index.
        boolean isCompatible = false;
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            final ConnectionSpec spec = connectionSpecs.get(i);
            if (spec.isCompatible(sslSocket)) {
                nextModeIndex = i + 1;
                mode = spec;
                break;
            }
        }
        if (mode == null) {
            // Thrown when no spec from nextModeIndex onward fits, including once the list is
            // exhausted.
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + connectionSpecs + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }
        // A later compatible mode means a fallback attempt is still possible.
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            final ConnectionSpec spec = connectionSpecs.get(i);
            if (spec.isCompatible(sslSocket)) {
                isCompatible = true;
                break;
            }
        }
        fallbackAvailable = isCompatible;
        final boolean fallback = isFallback;
        // Restrict the socket to the cipher suites and TLS versions allowed by the chosen mode.
        final String[] specCipherSuites = mode.c;
        String[] cipherSuites;
        if (specCipherSuites != null) {
            cipherSuites = HttpUtil.intersect(CipherSuites.byName, sslSocket.getEnabledCipherSuites(), specCipherSuites);
        } else {
            cipherSuites = sslSocket.getEnabledCipherSuites();
        }
        final String[] specTlsVersions = mode.d;
        final String[] tlsVersions = specTlsVersions != null
                ? HttpUtil.intersect(HttpUtil.protocolOrder, sslSocket.getEnabledProtocols(), specTlsVersions)
                : sslSocket.getEnabledProtocols();
        final String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
        int fallbackIndex = -1;
        for (int i = 0; i < supportedCipherSuites.length; i++) {
            // Searches the socket's supported suites rather than its enabled ones, so the suite
            // can be added even when it is not currently enabled.
            if (CipherSuites.byName.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                fallbackIndex = i;
                break;
            }
        }
        if (fallback && fallbackIndex != -1) {
            final String fallbackScsv = supportedCipherSuites[fallbackIndex];
            final String[] withFallback = new String[cipherSuites.length + 1];
            System.arraycopy(cipherSuites, 0, withFallback, 0, cipherSuites.length);
            withFallback[withFallback.length - 1] = fallbackScsv;
            cipherSuites = withFallback;
        }
        final ConnectionSpec.Builder builder = new ConnectionSpec.Builder(mode);
        builder.cipherSuites(cipherSuites);
        builder.tlsVersions(tlsVersions);
        // The socket is changed only for arrays the built spec holds, so a null array leaves that
        // setting untouched. The original spec is returned, not this built copy.
        final ConnectionSpec configuredSpec = new ConnectionSpec(builder);
        if (configuredSpec.d != null) {
            sslSocket.setEnabledProtocols(configuredSpec.d);
        }
        if (configuredSpec.c != null) {
            sslSocket.setEnabledCipherSuites(configuredSpec.c);
        }
        return mode;
    }
}
