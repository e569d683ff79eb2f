/*
 * Time-scales interleaved 16-bit audio by speed/pitch and then resamples it by samplesPerUnit ×
 * pitch. processInput consumes the frames counted by numInputSamples in inputBuffer, finds a pitch
 * period with an average-difference search, drops or repeats whole periods with cross-fades into
 * outputBuffer, and keeps any unconsumed tail for the next call. When resampling applies, the new
 * output is moved into pitchBuffer and linearly interpolated back into outputBuffer. The count
 * fields hold frames; buffer indexes multiply them by channels.
 */
package unnamed;

import java.util.Arrays;

public final class SonicStretcher {
    /**
     * Holds windowSize / skip averaged mono values from downsampleInput; the search then runs on
     * it at offset 0.
     */
    public final short[] averagedBuffer;
    /**
     * Set by findPitchPeriod to the largest average difference per frame among the tried periods;
     * forwardRatio holds the smallest, which belongs to the returned period.
     */
    public int backwardRatio;
    public final int channels;
    public short[] inputBuffer;
    public final int maxPeriod;
    public final int minPeriod;
    public int numInputSamples;
    public int numOutputSamples;
    public short[] outputBuffer;
    /**
     * Resampling counters: phaseIndex counts input frames stepped past and sourceIndex output
     * frames written, both since the last reset when phaseIndex reaches the reduced sample rate.
     */
    public int phaseIndex;
    public short[] pitchBuffer;
    public int pitchCount;
    public final float pitch;
    /**
     * Last raw estimate from the search, stored even when a different period is used;
     * previousForwardRatio is the matching smallest difference.
     */
    public int lastPeriod;
    public int sourceIndex;
    /**
     * Frames still to be copied unchanged before the next period search, set by the rate branches
     * between 0.5 and 2.0.
     */
    public int pendingSamples;
    public final int sampleRate;
    public int forwardRatio;
    public int previousForwardRatio;
    public final float speed;
    public final float samplesPerUnit;
    public final int windowSize;

    public SonicStretcher(float speed, float pitch, int outputSampleRate, int numChannels, int maxRequiredFrameCount) {
        this.sampleRate = outputSampleRate;
        this.channels = numChannels;
        this.speed = speed;
        this.pitch = pitch;
        this.samplesPerUnit = ((float) outputSampleRate) / maxRequiredFrameCount;
        // Period limits in frames: at 44100 Hz minPeriod is 110, maxPeriod 678 and windowSize
        // 1356, twice the longest period.
        this.minPeriod = outputSampleRate / 400;
        this.maxPeriod = outputSampleRate / 65;
        this.windowSize = this.maxPeriod + this.maxPeriod;
        this.averagedBuffer = new short[this.windowSize];
        this.inputBuffer = new short[(this.windowSize * numChannels)];
        this.outputBuffer = new short[(this.windowSize * numChannels)];
        this.pitchBuffer = new short[(this.windowSize * numChannels)];
    }

    /**
     * Returns out unchanged if outputFrameCount + frameCount frames fit, else a copy grown to 1.5
     * × the current frames plus frameCount; e.g. 1356 stereo frames needing 100 more become 2134
     * frames, 4268 shorts. Callers must store the result, since a grown array is a new object.
     */
    public final short[] ensureCapacity(short[] out, int outputFrameCount, int frameCount) {
        int currentSize = out.length / this.channels;
        if (outputFrameCount + frameCount <= currentSize) {
            return out;
        }
        return Arrays.copyOf(out, (currentSize * 3 / 2 + frameCount) * this.channels);
    }

    /**
     * Tries each period from minPeriod to maxPeriod, summing absolute differences between the
     * period-long stretch at position and the stretch one period later, and compares these per
     * frame by cross-multiplying so all math stays in integers. The first period tried is always
     * taken as best because bestPeriod starts at 0. Offsets step one sample at a time, so the
     * caller passes interleaved input only when mono and searches multichannel input on
     * averagedBuffer at position 0.
     */
    public final int findPitchPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
        int worstPeriod = 255;
        int worstDiff = 1;
        int minDiff = 0;
        int bestPeriod = 0;
        int posValue = this.channels * position;
        for (position = minPeriod; position <= maxPeriod; position++) {
            int diff = 0;
            for (int i = 0; i < position; i++) {
                diff += Math.abs(samples[posValue + i] - samples[(posValue + position) + i]);
            }
            // Keeps the lower average, diff/position below worstDiff/bestPeriod, tested as diff ×
            // bestPeriod < worstDiff × position.
            if (diff * bestPeriod < worstDiff * position) {
                int worstDiff2 = diff;
                bestPeriod = position;
                worstDiff = worstDiff2;
            }
            // Mirror test for the highest average; a starting minDiff of 0 lets the first period
            // with any difference win.
            if (diff * worstPeriod > minDiff * position) {
                worstPeriod = position;
                minDiff = diff;
            }
        }
        this.forwardRatio = worstDiff / bestPeriod;
        this.backwardRatio = minDiff / worstPeriod;
        return bestPeriod;
    }

    /**
     * Averages skip frames across all channels into one value, e.g. skip 11 in stereo sums 22
     * samples per value, filling windowSize / skip entries of averagedBuffer.
     */
    public final void downsampleInput(short[] samples, int position, int skip) {
        int frameCount = this.windowSize / skip;
        int samplesPerValue = this.channels * skip;
        int inputIndex = this.channels * position;
        for (int i = 0; i < frameCount; i++) {
            int value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += samples[(i * samplesPerValue) + inputIndex + j];
            }
            this.averagedBuffer[i] = (short) (value / samplesPerValue);
        }
    }

    public final void processInput() {
        int originalOutputCount = this.numOutputSamples;
        float speed = this.speed;
        float pitch = this.pitch;
        float rate = speed / pitch;
        float resampleRate = this.samplesPerUnit * pitch;
        double rateValue = rate;
        int sampleRate = this.sampleRate;
        int channels = this.channels;
        // Rates between 0.99999 and 1.00001 count as 1.
        if (!(rateValue > 1.00001) && !(rateValue < 0.99999)) {
            // Rate is effectively 1: copy the input straight to the output
            short[] input = this.inputBuffer;
            int inputCount = this.numInputSamples;
            System.arraycopy(input, 0 * channels, this.outputBuffer = ensureCapacity(this.outputBuffer, originalOutputCount, inputCount), this.numOutputSamples * channels, channels * inputCount);
            this.numOutputSamples += inputCount;
            this.numInputSamples = 0;
        } else {
            int inputCount = this.numInputSamples;
            int windowSize = this.windowSize;
            // A full window is needed, since the search and the period copies read up to 2 ×
            // maxPeriod frames past position; shorter input waits for the next call.
            if (inputCount >= windowSize) {
                int position = 0;
                do {
                    int pending = this.pendingSamples;
                    if (pending > 0) {
                        // Copy samples left over from the previous pitch period unchanged
                        int count = Math.min(windowSize, pending);
                        System.arraycopy(this.inputBuffer, position * channels, this.outputBuffer = ensureCapacity(this.outputBuffer, this.numOutputSamples, count), this.numOutputSamples * channels, channels * count);
                        this.numOutputSamples += count;
                        this.pendingSamples -= count;
                        position += count;
                    } else {
                        short[] input = this.inputBuffer;
                        // High sample rates are searched on a downsampled copy first
                        int skip;
                        if (sampleRate > 4000) {
                            // At 44100 Hz skip is 11, so the coarse search covers periods 10 to 61
                            // on 123 averaged values.
                            skip = sampleRate / 4000;
                        } else {
                            skip = 1;
                        }
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int period;
                        if (channels == 1 && skip == 1) {
                            period = findPitchPeriod(input, position, minPeriod, maxPeriod);
                        } else {
                            downsampleInput(input, position, skip);
                            int minPeriod2 = minPeriod / skip;
                            int maxPeriod2 = maxPeriod / skip;
                            short[] samples = this.averagedBuffer;
                            period = findPitchPeriod(samples, 0, minPeriod2, maxPeriod2);
                            if (skip != 1) {
                                // Refine the estimate at full resolution around the coarse result
                                int scaledPeriod = period * skip;
                                int margin = skip * 4;
                                int lower = scaledPeriod - margin;
                                if (lower >= minPeriod) {
                                    minPeriod = lower;
                                }
                                int upper = scaledPeriod + margin;
                                if (upper <= maxPeriod) {
                                    maxPeriod = upper;
                                }
                                if (channels == 1) {
                                    period = findPitchPeriod(input, position, minPeriod, maxPeriod);
                                } else {
                                    downsampleInput(input, position, 1);
                                    period = findPitchPeriod(samples, 0, minPeriod, maxPeriod);
                                }
                            }
                        }

                        int forwardDepth = this.forwardRatio;
                        int backwardDepth = this.backwardRatio;
                        // Keep the previous period unless the new estimate looks reliable
                        int usedPeriod;
                        // The fresh estimate is used when its best difference is 0, there is no
                        // earlier period, the largest difference exceeds three times the best, or
                        // the best is at most 1.5 times the previous one; e.g. previous 10 and
                        // current 16 keeps lastPeriod unless the largest difference is above 48.
                        if (forwardDepth == 0 || (usedPeriod = this.lastPeriod) == 0 || backwardDepth > forwardDepth * 3 || forwardDepth + forwardDepth <= this.previousForwardRatio * 3) {
                            usedPeriod = period;
                        }
                        this.previousForwardRatio = forwardDepth;
                        this.lastPeriod = period;

                        if (rateValue > 1.0) {
                            // Speeding up: skip a pitch period
                            short[] currentBuffer = this.inputBuffer;
                            int newSamples;
                            if (rate >= 2.0F) {
                                // E.g. rate 3 and period 100 cross-fade 50 frames and advance 150,
                                // three input frames per output frame; rate 1.5 gives 100 faded
                                // frames over 200 input plus 100 pending frames copied later, so
                                // 300 in and 200 out.
                                newSamples = (int) (usedPeriod / (-1.0F + rate));
                            } else {
                                this.pendingSamples = (int) (usedPeriod * (2.0F - rate) / (-1.0F + rate));
                                newSamples = usedPeriod;
                            }
                            short[] out = this.outputBuffer = ensureCapacity(this.outputBuffer, this.numOutputSamples, newSamples);
                            overlapAdd(newSamples, this.channels, out, this.numOutputSamples, currentBuffer, position, currentBuffer, position + usedPeriod);
                            this.numOutputSamples += newSamples;
                            position = usedPeriod + newSamples + position;
                        } else {
                            // Slowing down: insert a pitch period
                            short[] currentBuffer = this.inputBuffer;
                            int newSamples;
                            if (rate < 0.5F) {
                                // E.g. rate 0.25 and period 100 write 133 frames while advancing
                                // 33; rate 0.75 writes 200 while advancing 100 and leaves 200
                                // pending, so 300 in and 400 out.
                                newSamples = (int) (usedPeriod * rate / (1.0F - rate));
                            } else {
                                this.pendingSamples = (int) ((rate + rate + -1.0F) * usedPeriod / (1.0F - rate));
                                newSamples = usedPeriod;
                            }
                            int total = usedPeriod + newSamples;
                            System.arraycopy(currentBuffer, position * channels, this.outputBuffer = ensureCapacity(this.outputBuffer, this.numOutputSamples, total), this.numOutputSamples * channels, usedPeriod * channels);
                            // The extra stretch fades from the following period into the current
                            // one and is placed after the period copied unchanged.
                            overlapAdd(newSamples, this.channels, this.outputBuffer, this.numOutputSamples + usedPeriod, currentBuffer, position + usedPeriod, currentBuffer, position);
                            this.numOutputSamples += total;
                            position += newSamples;
                        }
                    }
                } while (position + windowSize <= inputCount);
                int remaining = this.numInputSamples - position;
                short[] input = this.inputBuffer;
                System.arraycopy(input, position * channels, input, 0, remaining * channels);
                this.numInputSamples = remaining;
            }
        }

        // Only output produced by this call is resampled; a rate of exactly 1 leaves it as it is.
        if (resampleRate != 1.0F && this.numOutputSamples != originalOutputCount) {
            // Halve both rates until they are small enough not to overflow
            int outputRate;
            // E.g. sampleRate 44100 and resampleRate 2 start at 22050 and 44100 and halve to 5512
            // and 11025; with both at most 16384 the products below stay under 2^28.
            for (outputRate = (int) (sampleRate / resampleRate); outputRate > 16384 || sampleRate > 16384; outputRate /= 2, sampleRate /= 2) {}
            int count = this.numOutputSamples - originalOutputCount;
            short[] pitchSamples = this.pitchBuffer = ensureCapacity(this.pitchBuffer, this.pitchCount, count);
            System.arraycopy(this.outputBuffer, originalOutputCount * channels, pitchSamples, this.pitchCount * channels, count * channels);
            this.numOutputSamples = originalOutputCount;
            this.pitchCount += count;
            int index = 0;
            int pitchFrames;
            int last;
            while (true) {
                pitchFrames = this.pitchCount;
                last = pitchFrames - 1;
                if (index >= last) {
                    break;
                }
                int nextPhase;
                int source;
                while (true) {
                    nextPhase = this.phaseIndex + 1;
                    source = this.sourceIndex;
                    // Output frames are emitted while output time, sourceIndex × sampleRate, is
                    // before the next input time, (phaseIndex + 1) × outputRate.
                    if (nextPhase * outputRate <= source * sampleRate) {
                        break;
                    }
                    this.outputBuffer = ensureCapacity(this.outputBuffer, this.numOutputSamples, 1);
                    // Linear interpolation between neighbouring frames
                    for (int ch = 0; ch < channels; ch++) {
                        short[] out = this.outputBuffer;
                        int outIndex = this.numOutputSamples * channels;
                        short[] buffer = this.pitchBuffer;
                        int sampleIndex = index * channels + ch;
                        short left = buffer[sampleIndex];
                        short right = buffer[sampleIndex + channels];
                        int sourcePos = this.sourceIndex * sampleRate;
                        int phase = this.phaseIndex;
                        int nextPos = (phase + 1) * outputRate;
                        int ratio = nextPos - sourcePos;
                        int width = nextPos - phase * outputRate;
                        // Weights go by distance: ratio is the gap to the next input frame out of
                        // a full step of outputRate, so an output point on the next frame takes
                        // right alone.
                        out[outIndex + ch] = (short) (((width - ratio) * right + left * ratio) / width);
                    }
                    this.sourceIndex++;
                    this.numOutputSamples++;
                }
                this.phaseIndex = nextPhase;
                // After sampleRate input frames exactly outputRate output frames must have been
                // written; both counters restart from 0, which keeps the products bounded.
                if (nextPhase == sampleRate) {
                    this.phaseIndex = 0;
                    Checks.checkState(source == outputRate);
                    this.sourceIndex = 0;
                }
                index++;
            }
            // The last frame stays as the left neighbour for the next call's interpolation.
            if (last != 0) {
                short[] buffer = this.pitchBuffer;
                System.arraycopy(buffer, last * channels, buffer, 0, (pitchFrames - last) * channels);
                this.pitchCount -= last;
                return;
            }
            return;
        }
    }

    /**
     * Cross-fades numSamples frames per channel: rampDown is weighted (numSamples - t) /
     * numSamples and rampUp t / numSamples, so the first frame is all rampDown; numSamples of 0
     * writes nothing.
     */
    public static void overlapAdd(int numSamples, int numChannels, short[] out, int outPos, short[] rampDown, int rampDownPos, short[] rampUp, int rampUpPos) {
        for (int i = 0; i < numChannels; i++) {
            int o = outPos * numChannels + i;
            int u = rampUpPos * numChannels + i;
            int d = rampDownPos * numChannels + i;
            for (int t = 0; t < numSamples; t++) {
                out[o] = (short) ((rampDown[d] * (numSamples - t) + rampUp[u] * t) / numSamples);
                o += numChannels;
                d += numChannels;
                u += numChannels;
            }
        }
    }
}
