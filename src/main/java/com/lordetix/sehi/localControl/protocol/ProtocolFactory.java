/*
 * Parses a definition from a stream, then builds a protocol from it and an identity.
 */
package com.lordetix.sehi.localControl.protocol;

import java.io.IOException;
import java.io.InputStream;

public interface ProtocolFactory<T> {
    T format(InputStream data) throws IOException;

    Protocol getProtocol(T protocolDefinition, ProtocolIdentity id);
}
