/*
 * Reads and writes raw memory and object fields. Address-based reads go through libcore Memory
 * peeks. Floating-point field access goes through Unsafe int or long accessors with bit
 * conversion. Byte and boolean writes pick a big- or little-endian helper according to
 * UnsafeMemory.bigEndian.
 */
package unnamed;

import libcore.io.Memory;

import sun.misc.Unsafe;

// Raw addresses are narrowed to int because libcore's peek methods take 32-bit addresses
public final class LibcoreUnsafeAccessor extends MemoryAccessor {
    public LibcoreUnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(long address) {
        return Memory.peekByte((int)address);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        // The field's 64 bits are read as a long and reinterpreted, so putDouble followed by
        // getDouble at the same offset returns the same value.
        return Double.longBitsToDouble(((Unsafe)this.unsafe).getLong(target, offset));
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(((Unsafe)this.unsafe).getInt(target, offset));
    }

    @Override
    public final void copyMemory(long address, byte[] destination, long index, long length) {
        Memory.peekByteArray((int)address, destination, (int)index, (int)length);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        // True is stored as byte 1 and false as byte 0, through the same endian branch that
        // putByte uses.
        if (UnsafeMemory.bigEndian) {
        UnsafeMemory.putByteBigEndian(target, offset, value ? (byte)1 : 0);
        return;
    }
        UnsafeMemory.putByteLittleEndian(target, offset, value ? (byte)1 : 0);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putByteBigEndian(target, offset, value);
            return;
        }
        UnsafeMemory.putByteLittleEndian(target, offset, value);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        ((Unsafe)this.unsafe).putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // The float's bit pattern is stored as an int, which mirrors the read in getFloat.
        int n = Float.floatToIntBits(value);
        ((Unsafe)this.unsafe).putInt(target, offset, n);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (UnsafeMemory.bigEndian) {
            return UnsafeMemory.getBooleanBigEndian(offset, target);
        }
        return UnsafeMemory.getBooleanLittleEndian(offset, target);
    }
}
