/*
 * Declares three lite SDK retriever flags: two booleans that default to false and a long dynamite
 * version that defaults to 0.
 */
package unnamed;

public final class LiteSdkRetrieverFlags {
    public static final AdFlag adapterEnabled = AdFlag.ofBoolean("gads:lite_sdk_retriever:adapter:enable", false);
    public static final AdFlag dynamiteVersion = AdFlag.ofLong("gads:lite_sdk_retriever:dynamite_version", 0L);
    public static final AdFlag versionNumberEnabled = AdFlag.ofBoolean("gads:lite_sdk_retriever:version_number:enable", false);
}
