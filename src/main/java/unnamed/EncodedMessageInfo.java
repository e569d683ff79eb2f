/*
 * Holds a config object, an info string and an object array, and unpacks an int of flags from the
 * start of the info string. isReady and getCount read single bits of those flags.
 */
package unnamed;

public final class EncodedMessageInfo implements Readiness {
    public final AdSignalsHolder defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public EncodedMessageInfo(com.google.android.gms.internal.ads.n5 defaultInstance, String str, Object[] objArr) {
        this.defaultInstance = defaultInstance;
        this.info = str;
        this.objects = objArr;
        // The flags are packed into the leading characters, 13 bits per character.
        char charAt = str.charAt(0);
        // A first character below 55296 (0xD800) is the whole value. From there on, each character
        // at or above 0xD800 adds its low 13 bits (mask 8191) at the next 13-bit offset, and the
        // first character below 0xD800 supplies the top bits. For example, 0xD801 then 2 gives
        // 6145 | (2 << 13) = 22529.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = str.charAt(i3);
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                this.flags = i | (charAt2 << i2);
                return;
            }
        }
    }

    @Override
    public final boolean isReady() {
        // Bit 2 of the flags.
        return (this.flags & 2) == 2;
    }

    @Override
    public final int getCount() {
        // Bit 1 set gives 1; otherwise 2.
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final AdSignalsHolder getConfig() {
        return defaultInstance;
    }
}
