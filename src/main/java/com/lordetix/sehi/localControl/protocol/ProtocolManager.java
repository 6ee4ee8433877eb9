/*
 * Gives static, loader-backed access to protocols by amKey and version, falling back to the
 * closest lower version when the exact one is missing. init must run before any lookup, because
 * every lookup goes through the shared protocolLoader, which is null until then.
 */
package com.lordetix.sehi.localControl.protocol;

import android.content.Context;

import com.lordetix.inverter.R;

import java.util.List;

public class ProtocolManager {

    public static ProtocolLoader protocolLoader;

    public static Protocol getProtocol(String amKey, ProtocolVersion version) {
        Protocol protocol = getProtocol0(amKey, version);
        if (protocol == null) {
            // Only reached when no protocol exists for the exact version.
            protocol = getProtocolLTVersion(amKey, version);
        }
        return protocol;
    }

    /**
     * 获取版本低于 version 且最接近 version 的协议
     */
    public static Protocol getProtocolLTVersion(String amKey, ProtocolVersion version) {
        Protocol protocol;
        // For internal version 3 it tries 2, then 1, then 0, and returns null if none exists.
        int ver = version.getInternalVersion();
        do {
            ver--;
            protocol = getProtocol0(amKey, ProtocolVersion.fromVersion(ver));
        } while (protocol == null && ver > 0);
        return protocol;
    }

    /**
     * Synchronized on the class, like getProtocol0, so calls into the loader never run in
     * parallel.
     */
    public synchronized static List<Protocol> getProtocol(String amKey) {
        return protocolLoader.getProtocol(amKey);
    }


    private synchronized static Protocol getProtocol0(String amKey, ProtocolVersion version) {
        return protocolLoader.getProtocol(amKey, version);
    }


    /**
     * Replaces the shared loader; lookups made before this call find no loader.
     */
    public static void init(Context context) {
        protocolLoader = new ProtocolLoader(context, R.raw.protocol);
    }
}
