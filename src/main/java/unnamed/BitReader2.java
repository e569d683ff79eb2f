package unnamed;

/** A utility class to parse a byte array as a sequence of bits. */
public final class BitReader2 
{

  public final byte[] data;
  public final int limit;
  public int bytePos;
  public int bitOffset;

  public BitReader2(byte[] data) 
  {
    this.data = data;
    limit = data.length;
  }

  /**
   * Reads up to 32 bits.
   *
   * @param numBits The number of bits to read (between 0 and 32, both inclusive).
   * @return The value of the read bits interpreted as an integer.
   */
  public int readBits(int numBits) 
  {
    int bytePos = this.bytePos;
    // Bits are taken from the low end of each byte first. For example, bitOffset 3 leaves 5 bits
    // here, which become the result's lowest 5 bits.
    int remainingBitsInFirstByte = 8 - bitOffset;
    int nextBytePos = bytePos + 1;
    
    int result;
    int bitsReadSoFar = Math.min(numBits, remainingBitsInFirstByte);
    result = (data[bytePos] & 0xFF) >> bitOffset & (0xFF >> 8 - bitsReadSoFar);
    while(bitsReadSoFar < numBits) 
    {
      // Each further byte is shifted above the bits already read. Any excess high bits are cut off
      // by the final mask.
      result |= (data[nextBytePos++] & 0xFF) << bitsReadSoFar;
      bitsReadSoFar += 8;
    }
    skipBits(numBits);
    return result & (-1 >>> 32 - numBits);
  }

  /** Skips numBits bits. */
  public void skipBits(int numBits) 
  {
    int numBytes = numBits / 8;
    bytePos += numBytes;
    // Carries a bitOffset of 8 or more into bytePos, so bitOffset stays in 0..7.
    bitOffset += numBits - numBytes * 8;
    if(bitOffset > 7) 
    {
      bytePos++;
      bitOffset -= 8;
    }
    // Ending exactly at limit is accepted only on a byte boundary. Any other position past the
    // data fails the state check.
    boolean positionIsValid = bytePos >= 0 && (bytePos < limit || (bytePos == limit && bitOffset == 0));
    CoroutineUtils.checkState(positionIsValid);
  }

  /** Reads a one bit. */
  public boolean readBit() 
  {
    boolean returnValue = ((data[bytePos] & 0xFF) >> bitOffset & 1) == 1;
    skipBits(1);
    return returnValue;
  }
}
