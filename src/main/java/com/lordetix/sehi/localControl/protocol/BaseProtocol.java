/*
 * Base for protocols that stores the id, the version built by ProtocolVersion.fromVersion, and the
 * decoder and encoder injected after construction.
 */
package com.lordetix.sehi.localControl.protocol;

import java.util.Arrays;

public abstract class BaseProtocol implements Protocol {

  public ProtocolVersion version;
  /**
   * 协议ID
   */
  public String protocolId;
  public Decoder decoder;
  public ProtocolEncoder encoder;

  public BaseProtocol(String id, int version) {
    this.version = ProtocolVersion.fromVersion(version);
    this.protocolId = id;
  }

  /**
   * 版本号和协议ID都相同的两个协议相等
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The classes must match exactly, so two subclasses with the same id and version are still
    // unequal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BaseProtocol that = (BaseProtocol) o;
    return version.equals(that.version) && protocolId.equals(that.protocolId);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the two fields that equals compares, so equal protocols share a hash code.
    return Arrays.hashCode(new Object[]{version, protocolId});
  }

  @Override
  public void configDecoder(Decoder decoder) {
    this.decoder = decoder;
  }

  @Override
  public void configEncoder(ProtocolEncoder encoder) {
    this.encoder = encoder;
  }

  @Override
  public Decoder getDecoder() {
    return decoder;
  }

  @Override
  public ProtocolEncoder getEncoder() {
    return encoder;
  }

  @Override
  public String getProtocolId() {
    return protocolId;
  }

  @Override
  public ProtocolVersion getVersion() {
    return version;
  }


}
