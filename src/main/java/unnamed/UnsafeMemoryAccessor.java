/*
 * MemoryAccessor that reads and writes primitives in objects and raw memory. Byte and byte-array
 * reads at raw addresses go through libcore.io.Memory. Doubles and floats pass through
 * sun.misc.Unsafe as their long or int bit patterns. Boolean and byte writes, and boolean reads,
 * pick a big- or little-endian UnsafeAccess helper from the platform byte-order flag.
 */
package unnamed;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {

  public UnsafeMemoryAccessor(Unsafe unsafe) {
    super(unsafe);
  }


  /**
   * address is an absolute native address, not an offset into an object.
   */
  @Override
  public final byte getByte(long address) {
    return Memory.peekByte(address);
  }

  @Override
  public final double getDouble(long offset, Object target) {
    // Reads eight bytes at offset in target as a long and reinterprets the bits, matching how
    // putDouble stores them.
    return Double.longBitsToDouble(((Unsafe) unsafe).getLong(target, offset));
  }

  @Override
  public final float getFloat(long offset, Object target) {
    return Float.intBitsToFloat(((Unsafe) unsafe).getInt(target, offset));
  }

  @Override
  public final void copyMemory(long srcOffset, byte[] target, long targetIndex, long length) {
    // srcOffset is a raw address. targetIndex and length are narrowed to int, so values above
    // Integer.MAX_VALUE wrap.
    Memory.peekByteArray(srcOffset, target, (int) targetIndex, (int) length);
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    // true is written as byte 1 and false as 0, through the helper for the platform byte order.
    if (UnsafeAccess.IS_BIG_ENDIAN) {
      UnsafeAccess.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
    } else {
      UnsafeAccess.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
    }
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    if (UnsafeAccess.IS_BIG_ENDIAN) {
      UnsafeAccess.putByteBigEndian(target, offset, value);
    } else {
      UnsafeAccess.putByteLittleEndian(target, offset, value);
    }
  }


  @Override
  public final void putDouble(Object target, long offset, double value) {
    ((Unsafe) unsafe).putLong(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    ((Unsafe) unsafe).putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public final boolean getBoolean(long offset, Object target) {

    // Reads use the same byte-order choice as putBoolean so stored values read back consistently.
    if (UnsafeAccess.IS_BIG_ENDIAN) {
      return UnsafeAccess.getBooleanBigEndian(offset, target);
    }
    return UnsafeAccess.getBooleanLittleEndian(offset, target);
  }
}
