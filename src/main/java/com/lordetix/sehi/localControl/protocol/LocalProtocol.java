package com.lordetix.sehi.localControl.protocol;

import android.content.Context;

/**
 * Entry point of the local-mode protocol table: init loads R.raw.protocol through ProtocolManager
 * at app start, and getProtocol looks a protocol up by name and version, falling back to the
 * nearest lower version.
 */
public class LocalProtocol {

    private LocalProtocol() {
    }

    public static void init(Context context) {
        ProtocolManager.init(context);
    }

    public static Protocol getProtocol(String name, ProtocolVersion version) {
        return ProtocolManager.getProtocol(name, version);
    }
}
