/*
 * Stateless verifier that accepts codes 0 through 4 inclusive. Every other value, including
 * negatives, returns false.
 */
package unnamed;

public final class PlatformCodeMapper implements CodeVerifier {
    /**
     * The class has no fields, so this single shared instance serves all callers.
     */
    public static final PlatformCodeMapper INSTANCE = new PlatformCodeMapper();

    @Override
    public final boolean isSupported(int code) {
        switch (code) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            case 2: {
                return true;
            }
            case 3: {
                return true;
            }
            case 4: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
