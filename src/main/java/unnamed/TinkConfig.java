/*
 * Registers AEAD key managers and their serialization handlers with the key and serialization
 * registries, once, when the class is initialized. The static block builds the managers, sets the
 * two type URL constants and calls registerAll. A GeneralSecurityException from that call becomes
 * an ExceptionInInitializerError, so class initialization fails. registerAll first applies the
 * default policy and the prerequisites, then registers the first two managers with the
 * AesAeadSerialization handlers, and stops there in restricted mode. Otherwise it adds the
 * remaining managers, with GCM-SIV only when the platform's Cipher supports it.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class TinkConfig {
    public static final String AES_CTR_HMAC_AEAD_TYPE_URL;
    public static final String AES_GCM_TYPE_URL;

    static {
        // The manager instances built in this block are discarded; registerAll registers fresh
        // instances of its own.
        new AesCtrHmacAeadKeyManager();
        AES_CTR_HMAC_AEAD_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
        new AesGcmKeyManager();
        AES_GCM_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesGcmKey";
        new AesGcmSivKeyManager();
        new NonFipsAeadKeyManager();
        new AuxiliaryAeadKeyManager();
        new SupplementalAeadKeyManager();
        new GeneralAeadKeyManager();
        new IndexedAeadKeyManager(0);
        int flag = com.google.android.gms.internal.ads.c5.h;
        try {
            registerAll();
        } catch (GeneralSecurityException e) {
            // A static initializer cannot throw a checked exception, so it is wrapped; the class
            // then fails to initialize, and later uses of it throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Order matters here: the policy and prerequisites come first, and each group then registers
     * its manager before its serializer, parser, key serializer and key parser.
     */
    public static void registerAll() throws GeneralSecurityException {
        KeyRegistry.applyPolicy(RegistryPolicy.DEFAULT);
        PrerequisiteRegistration.register();
        KeyRegistry.registerKeyManager(new AesCtrHmacAeadKeyManager());
        KeyRegistry.registerKeyManager(new AesGcmKeyManager());
        Serializer aesSerializer = AesAeadSerialization.SERIALIZER;
        SerializationRegistry registry = SerializationRegistry.INSTANCE;
        registry.registerSerializer(AesAeadSerialization.SERIALIZER);
        registry.registerParser(AesAeadSerialization.PARSER);
        registry.registerKeySerializer(AesAeadSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(AesAeadSerialization.KEY_PARSER);
        // In restricted mode only the managers above are available
        if (RestrictedMode.isEnabled()) {
            return;
        }
        // Everything from here on is registered only outside restricted mode.
        KeyRegistry.registerKeyManager(new NonFipsAeadKeyManager());
        registry.registerSerializer(NonFipsAeadSerialization.SERIALIZER);
        registry.registerParser(NonFipsAeadSerialization.PARSER);
        registry.registerKeySerializer(NonFipsAeadSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(NonFipsAeadSerialization.KEY_PARSER);
        boolean sivSupported = false;
        try {
            // Probes the installed JCE providers; only a successful getInstance marks GCM-SIV as
            // supported, and either lookup exception leaves the flag false.
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
            sivSupported = true;
        } catch (NoSuchAlgorithmException e) {
        } catch (NoSuchPaddingException e2) {
        }
        if (sivSupported) {
            KeyRegistry.registerKeyManager(new AesGcmSivKeyManager());
            Serializer sivSerializer = AesGcmSivSerialization.SERIALIZER;
            SerializationRegistry sivRegistry = SerializationRegistry.INSTANCE;
            sivRegistry.registerSerializer(AesGcmSivSerialization.SERIALIZER);
            sivRegistry.registerParser(AesGcmSivSerialization.PARSER);
            sivRegistry.registerKeySerializer(AesGcmSivSerialization.KEY_SERIALIZER);
            sivRegistry.registerKeyParser(AesGcmSivSerialization.KEY_PARSER);
        }
        // The general, auxiliary, supplemental and indexed managers are registered whether or not
        // GCM-SIV is supported.
        KeyRegistry.registerKeyManager(new GeneralAeadKeyManager());
        Serializer generalSerializer = GeneralAeadSerialization.SERIALIZER;
        SerializationRegistry generalRegistry = SerializationRegistry.INSTANCE;
        generalRegistry.registerSerializer(GeneralAeadSerialization.SERIALIZER);
        generalRegistry.registerParser(GeneralAeadSerialization.PARSER);
        generalRegistry.registerKeySerializer(GeneralAeadSerialization.KEY_SERIALIZER);
        generalRegistry.registerKeyParser(GeneralAeadSerialization.KEY_PARSER);
        KeyRegistry.registerKeyManager(new AuxiliaryAeadKeyManager());
        KeyRegistry.registerKeyManager(new SupplementalAeadKeyManager());
        KeyRegistry.registerKeyManager(new IndexedAeadKeyManager(0));
        registry.registerSerializer(IndexedAeadSerialization.SERIALIZER);
        registry.registerParser(IndexedAeadSerialization.PARSER);
        registry.registerKeySerializer(IndexedAeadSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(IndexedAeadSerialization.KEY_PARSER);
    }
}
