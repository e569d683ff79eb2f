package unnamed;

public final class IdentityKey {
  public final Object identity;
  public final int index;

  public IdentityKey(int index, Object identity) {
    this.identity = identity;
    this.index = index;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof IdentityKey)) {
      return false;
    }
    IdentityKey other = (IdentityKey) obj;
    // Identity compares by reference, so equal but distinct objects make different keys; hashCode
    // matches this through identityHashCode.
    return identity == other.identity && index == other.index;
  }

  @Override
  public final int hashCode() {
    return (System.identityHashCode(identity) * 65535) + index;
  }
}
