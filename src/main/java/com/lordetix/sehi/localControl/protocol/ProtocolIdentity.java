/*
 * Pairs a protocol id with a ProtocolVersion. equals and hashCode both use the two values, so an
 * identity matches as a map or set key only when both are equal, and its public fields must not be
 * reassigned while it is stored as a key.
 */
package com.lordetix.sehi.localControl.protocol;

import java.util.Objects;

public class ProtocolIdentity {

    public ProtocolVersion version;
    public String protocolId;

    public ProtocolIdentity(ProtocolVersion version, String protocolId) {
        this.version = version;
        this.protocolId = protocolId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProtocolIdentity protocolIdentity = (ProtocolIdentity) o;

        return version.equals(protocolIdentity.version) && protocolId.equals(protocolIdentity.protocolId);
    }

    public String getProtocolId() {
        return protocolId;
    }

    public ProtocolVersion getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, protocolId);
    }
}
