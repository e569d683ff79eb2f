/*
 * Serialises an object to a byte stream by looking up the encoder registered for its exact class
 * and running it with a proto encoding context. That context carries the stream, both encoder maps
 * and the fallback. A null object writes nothing.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes objects with the encoder registered for their class.
 */

public final class ProtoEncoder {

    public final Map<Class<?>, TypeEncoder<?>> encoders;
    public final Map<Class<?>, ValueTypeEncoder<?>> valueEncoders;
    public final TypeEncoder<Object> fallbackEncoder;

    public ProtoEncoder(HashMap encoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void encode(Object obj, ByteArrayOutputStream stream) {
        Map<Class<?>, TypeEncoder<?>> map = this.encoders;
        com.google.firebase.encoders.proto.b context = new com.google.firebase.encoders.proto.b(stream, map, this.valueEncoders, this.fallbackEncoder);
        if (obj == null) {
            return;
        }
        // Lookup uses getClass, so a subclass is not matched by its parent's encoder and falls
        // through to the exception.
        TypeEncoder encoder = map.get(obj.getClass());
        if (encoder != null) {
            encoder.encode(obj, context);
            return;
        }
        // The message names the unregistered class to help find which encoder to register.
        throw new EncodingException("No encoder for " + obj.getClass());
    }

    public static final class ProtoConfigurator implements EncoderConfig<ProtoConfigurator> {

        /**
         * Shared fallback encoder instance available to configurations.
         */
        public static final FallbackEncoder defaultEncoder = new FallbackEncoder();
    }

}
