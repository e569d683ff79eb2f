/*
 * Parses audio tag payloads and passes formats and samples to a TrackOutput. parseHeader reads one
 * header byte per packet. On the first packet the upper four bits of that byte pick the codec.
 * MPEG audio and G.711 set the output format at once, while AAC waits for its configuration
 * packet. consumeSample then writes each packet body as one sample. formatParsed and
 * formatConfigured carry state between calls, so parseHeader must run before consumeSample for
 * each packet.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzact;
import com.google.android.gms.internal.ads.zzcc;

import java.util.Collections;

public final class AudioPayloadReader extends TagPayloadReader {
    /**
     * Codec id from the upper four bits of the first header byte; consumeSample uses it to choose
     * its path.
     */
    public int audioFormat;
    /**
     * True once the output has a format, set either in parseHeader or from the AAC configuration
     * packet.
     */
    public boolean formatConfigured;
    public boolean formatParsed;

    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};

    public AudioPayloadReader(TrackOutput output) {
        super(output);
    }

    public final boolean parseHeader(BitReader data) throws zzact {
        if (!formatParsed) {
            int header = data.readUnsignedByte();
            int audioFormat = header >> 4;
            this.audioFormat = audioFormat;

            TrackOutput output = (TrackOutput) this.output;
            // 2: MPEG audio, 7/8: G.711 A-law/mu-law, 10: AAC (configured from the first packet).
            if (audioFormat == 2) {
                // Bits 2 and 3 index SAMPLE_RATES: header 0x2E gives format 2 and index (0x2E >>
                // 2) & 3 = 3, so 44100 Hz.
                int sampleRate = SAMPLE_RATES[(header >> 2) & 0x3];
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.sampleMimeType = "audio/mpeg";
                formatBuilder.channelCount = 1;
                formatBuilder.sampleRate = sampleRate;
                output.format(new Format(formatBuilder));
                formatConfigured = true;
            } else if (audioFormat == 7 || audioFormat == 8) {
                String mimeType = audioFormat == 7 ? "audio/g711-alaw" : "audio/g711-mlaw";
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.sampleMimeType = mimeType;
                formatBuilder.channelCount = 1;
                formatBuilder.sampleRate = 8000;
                output.format(new Format(formatBuilder));
                formatConfigured = true;
            } else if (audioFormat != 10) {
                // Any code other than 2, 7, 8 or 10 ends parsing with an exception before
                // formatParsed is set.
                throw new zzact(StringHelper.concat("Audio format not supported: ", audioFormat));
            }
            formatParsed = true;
        } else {
            // Later packets still carry the header byte, so it is skipped to leave the reader at
            // the payload.
            data.skipBytes(1);
        }
        return true;
    }

    public final boolean consumeSample(long timeUs, BitReader data) throws zzcc {
        int sampleSize;
        TrackOutput output;
        if (audioFormat == 2) {
            // MPEG audio has no packet-type byte, so the whole rest of the packet becomes one
            // sample at timeUs.
            sampleSize = data.limit - data.position;
            output = (TrackOutput) this.output;
            output.sampleData(sampleSize, data);
            output.sampleMetadata(timeUs, 1, sampleSize, 0, null);
            return true;
        }
        int header = data.readUnsignedByte();
        // Packet type 0 before any format is the AAC configuration. Its bytes become the format's
        // initialization data, and false is returned because no sample is written.
        if (header == 0 && !formatConfigured) {
            sampleSize = data.limit - data.position;
            byte[] csd = new byte[sampleSize];
            data.readBytes(csd, 0, sampleSize);
            AudioSpecificConfig audioConfig = AacUtil.parseAudioSpecificConfig(new BitBuffer(csd, sampleSize), false);
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.sampleMimeType = "audio/mp4a-latm";
            formatBuilder.codecs = audioConfig.codecs;
            formatBuilder.channelCount = audioConfig.channelCount;
            formatBuilder.sampleRate = audioConfig.sampleRateHz;
            formatBuilder.initializationData = Collections.singletonList(csd);
            output = (TrackOutput) this.output;
            output.format(new Format(formatBuilder));
            formatConfigured = true;
            return false;
        } else if (audioFormat != 10 || header == 1) {
            // Non-AAC codecs, and AAC packets of type 1, write the rest of the packet as one
            // sample.
            sampleSize = data.limit - data.position;
            output = (TrackOutput) this.output;
            output.sampleData(sampleSize, data);
            output.sampleMetadata(timeUs, 1, sampleSize, 0, null);
            return true;
        } else {
            // Other AAC packets are dropped, including a repeated configuration once a format
            // exists.
            return false;
        }
    }
}
