/*
 * Identifies a protocol version by an integer internal version, plus a display string and a
 * separate read version. Equality and hashing use only the internal version, so versions built
 * through different factories compare equal when that number matches.
 */
package com.lordetix.sehi.localControl.protocol;

public class ProtocolVersion {

    /**
     * Internal version 0 with the display string "0".
     */
    public static final ProtocolVersion DEFAULT;

    static {
        DEFAULT = fromVersion(0);
    }

    public String version;
    public int internalVersion;
    /**
     * Left at 0 by the two-argument constructor; only the three-argument fromVersion sets it.
     */
    public int readInternalVersion;

    public ProtocolVersion(String version, int internalVersion, int readInternalVersion) {
        this.version = version;
        this.internalVersion = internalVersion;
        this.readInternalVersion = readInternalVersion;
    }

    public ProtocolVersion(int internalVersion, String version) {
        this.version = version;
        this.internalVersion = internalVersion;
    }

    /**
     * Uses the number's decimal text as the display string, e.g. 5 gives "5".
     */
    public static ProtocolVersion fromVersion(int version) {
        return fromVersion(version, String.valueOf(version));
    }

    public static ProtocolVersion fromVersion(int internalVersion, String version) {
        return new ProtocolVersion(internalVersion, version);
    }

    public static ProtocolVersion fromVersion(int internalVersion, int readInternalVersion, String version) {
        return new ProtocolVersion(version, internalVersion, readInternalVersion);
    }

    public int getInternalVersion() {
        return internalVersion;
    }

    public int getReadInternalVersion() {
        return readInternalVersion;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProtocolVersion that = (ProtocolVersion) o;

        return internalVersion == that.internalVersion;
    }

    @Override
    public int hashCode() {
        return internalVersion;
    }

    @Override
    public String toString() {
        return "SimpleVersion{" +
                "version='" + version + '\'' +
                ", internalVersion=" + internalVersion +
                ", readInternalVersion=" + readInternalVersion +
                '}';
    }
}
