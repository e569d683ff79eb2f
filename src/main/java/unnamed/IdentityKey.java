package unnamed;

/**
 * Key that compares the wrapped object by identity together with an int code.
 */
public final class IdentityKey {
  public final Object object;
  public final int code;

  public IdentityKey(int code, Object object) {
    this.object = object;
    this.code = code;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof IdentityKey)) {
      return false;
    }
    final IdentityKey other = (IdentityKey) o;
    // Identity compares by reference, so equal but distinct objects make different keys; hashCode
    // matches this through identityHashCode.
    return object == other.object && code == other.code;
  }

  @Override
  public final int hashCode() {
    // Equality and hash use the object's identity, not its equals(), so two equal but distinct
    // objects give different keys.
    return System.identityHashCode(object) * 65535 + code;
  }
}
