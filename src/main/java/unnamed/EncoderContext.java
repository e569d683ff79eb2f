/*
 * Working state for one Data Matrix encode: the message as ISO-8859-1 characters, a read position
 * into it, the codeword buffer being written, and the symbol chosen for its size. getCurrentChar
 * and hasMoreCharacters read at position, writeChar appends to the buffer, and updateSymbolInfo
 * picks a symbol large enough for a given length.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public final StringBuilder buffer;
    public final String message;
    public int needDelay;
    public SymbolSize opacity;
    public int position;
    public SymbolSize scale;
    public int skipAtEnd;
    public SymbolShapeHint symbolShapeHint;
    public SymbolLayout symbolInfo;

    public EncoderContext(String msg) {
        byte[] msgBinary = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(msgBinary.length);
        for (int c : msgBinary) {
            // Masking turns each signed byte into a char from 0 to 255, e.g. byte -23 becomes 233.
            char ch = (char) (c & 255);
            // A '?' that was not in the input marks a character ISO-8859-1 cannot encode
            if (ch != '?' || msg.charAt(sb.length()) == '?') {
                sb.append(ch);
            } else {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
        }
        this.message = sb.toString();
        this.symbolShapeHint = SymbolShapeHint.FORCE_NONE;
        this.buffer = new StringBuilder(msg.length());
        this.needDelay = -1;
    }

    public final int getBufferLength() {
        return this.buffer.length();
    }

    public final char getCurrentChar() {
        return this.message.charAt(this.position);
    }

    public final boolean hasMoreCharacters() {
        // skipAtEnd hides trailing characters: with 10 characters and skipAtEnd 2, only positions
        // 0 to 7 remain.
        return this.position < this.message.length() - this.skipAtEnd;
    }

    public final void updateSymbolInfo(int minLength) {
        // The symbol is replaced only when none is set or its capacity is below minLength, so a
        // smaller later request keeps the current symbol.
        if (this.symbolInfo == null || minLength > this.symbolInfo.capacity) {
            this.symbolInfo = SymbolLayout.lookup(minLength, this.symbolShapeHint, this.scale, this.opacity);
        }
    }

    public final void writeChar(char c) {
        this.buffer.append(c);
    }
}
