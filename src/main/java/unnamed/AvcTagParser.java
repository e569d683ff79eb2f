/*
 * Turns H.264 video tag payloads into samples for a SampleSink. parseVideoHeader keeps the frame
 * type and accepts only codec id 7; parseVideoData sends the decoder config once as a TrackFormat,
 * then rewrites each packet's length-prefixed NAL units into start-code-prefixed ones inside one
 * sample. No frame is written before the config, and non-key frames are dropped until the first
 * keyframe.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzact;
import com.google.android.gms.internal.ads.zzcc;

public final class AvcTagParser extends TagPayloadParser {

    public final BitReader startCodeBuffer;

    public final BitReader nalLengthBuffer;

    public int frameType;

    public int nalLengthSize;
    public boolean configSent;
    public boolean keyframeSeen;

    public AvcTagParser(SampleSink sink) {
        super(sink);
        startCodeBuffer = new BitReader(NalStartCode.bytes);
        nalLengthBuffer = new BitReader(4);
    }

    public final boolean parseVideoHeader(BitReader reader) throws zzact {
        // The high nibble is the frame type and the low nibble the codec id; for example header
        // 0x17 gives type 1 and codec 7.
        int header = reader.readUnsignedByte();
        int type = header >> 4;
        int codecId = header & 15;
        if(codecId == 7) {
            frameType = type;
            return type != 5;
        } else {
            throw new zzact(TextConcat.concat("Video format not supported: ", codecId));
        }
    }

    public final boolean parseVideoData(long timeUs, BitReader reader) throws zzcc {
        int packetType = reader.readUnsignedByte();
        byte[] data = reader.data;
        int i = reader.position;
        int i2 = i + 1;
        int i3 = i2 + 1;
        // Signed 24-bit composition time offset
        int i4 = ((data[i] & 255) << 24) >> 8 | ((data[i2] & 255) << 8);
        reader.position = i3 + 1;
        // Example: bytes FF FF FE give i4 0xFFFFFF00 and a final offset of -2, which becomes -2000
        // microseconds in the sample time.
        long compositionTimeMs = (data[i3] & 255) | i4;
        SampleSink sink = (SampleSink) this.output;
        boolean isKeyframe = false;
        if(packetType == 0) {
            // A config packet is parsed only the first time; any later one skips this block and
            // returns false.
            if(!configSent) {
                BitReader configData = new BitReader(new byte[reader.limit - reader.position]);
                reader.readBytes(configData.data, 0, reader.limit - reader.position);
                AvcConfig avcConfig = AvcConfig.parse(configData);
                nalLengthSize = avcConfig.nalLengthSize;
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.sampleMimeType = "video/avc";
                formatBuilder.codecs = avcConfig.codecs;
                formatBuilder.width = avcConfig.width;
                formatBuilder.height = avcConfig.height;
                formatBuilder.pixelRatio = avcConfig.pixelRatio;
                formatBuilder.initializationData = avcConfig.initializationData;
                sink.setFormat(new TrackFormat(formatBuilder));
                configSent = true;
                return false;
            }
        } else if(packetType == 1) {
            if(configSent) {
                if(frameType == 1) {
                    isKeyframe = true;
                }
                if(keyframeSeen || isKeyframe) {
                    byte[] lengthBytes = nalLengthBuffer.data;
                    lengthBytes[0] = 0;
                    lengthBytes[1] = 0;
                    lengthBytes[2] = 0;
                    // The top three bytes are zeroed so a shorter prefix lands right-aligned as a
                    // 4-byte big-endian value; with a 2-byte prefix, bytes 2 and 3 are overwritten
                    // and bytes 0 and 1 stay zero.
                    int offset = 4 - nalLengthSize;
                    int sampleSize = 0;
                    while(reader.limit - reader.position > 0) {
                        reader.readBytes(nalLengthBuffer.data, offset, nalLengthSize);
                        nalLengthBuffer.setPosition(0);
                        int nalLength = nalLengthBuffer.readUnsignedIntToInt();
                        startCodeBuffer.setPosition(0);
                        // Each NAL unit becomes the 4-byte start code followed by its body, so two
                        // NALs of 10 and 20 bytes give a sample size of 38.
                        sink.writeSampleData(4, startCodeBuffer);
                        int i8 = sampleSize + 4;
                        sink.writeSampleData(nalLength, reader);
                        sampleSize = i8 + nalLength;
                    }
                    // The sample time in microseconds is the offset in milliseconds times 1000
                    // plus timeUs; flag 1 marks a keyframe.
                    sink.writeSampleMetadata(compositionTimeMs * 1000L + timeUs, isKeyframe ? 1 : 0, sampleSize, 0, null);
                    keyframeSeen = true;
                    return true;
                }
            }
        }
        return false;
    }
}
