/*
 * Value object pairing a library name with a version string; both must be non-null, and equality,
 * hashing and the text form are all derived from the two strings.
 */
package unnamed;

/**
 * Holds the name of a library and its version string.
 */
public final class LibraryVersion extends AbstractLibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked before the version, so when both are null the exception names
        // libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    /** The name of a library. */
    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    /** The version string of a library. */
    @Override
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Any AbstractLibraryVersion with an equal name and version counts as equal, since both
        // are read through its getters.
        if (o instanceof AbstractLibraryVersion) {
            AbstractLibraryVersion other = (AbstractLibraryVersion) o;
            String otherName = other.getLibraryName();
            return !libraryName.equals(otherName) || !version.equals(other.getVersion()) ? false : z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash is XORed with a constant, multiplied by 1000003 with int overflow
        // wrapping, then XORed with the version hash.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }
}
