/*
 * Answers true whenever the holder's config carries a non-null value. Only when that value is null
 * does the answer come from NULL_FALLBACK_FLAG in the shared AdsConfig.
 */
package unnamed;

public final class BooleanSupplier implements Provider2 {
    public final Supplier provider;

    public BooleanSupplier(ConfigHolder provider) {
        this.provider = provider;
    }

    @Override
    public final Boolean get() {
        boolean result;
        if (((ConfigHolder) provider).getConfig().getValue() != null) {
            result = true;
        } else {
            // With a null value the result simply mirrors the flag: flag true gives true, flag
            // false gives false.
            BooleanFlag flag = AdsFlags.NULL_FALLBACK_FLAG;
            if (!((Boolean) AdsConfig.INSTANCE.flags.get(flag)).booleanValue()) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }
}
