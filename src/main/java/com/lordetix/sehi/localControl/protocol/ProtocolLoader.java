/*
 * Keeps a JSON protocol configuration read from a resource stream and answers protocol requests
 * from it. readSource must run before loadProtocol returns anything. shouldReload compares a
 * requested version against the newest version listed in the config, caching that version for each
 * protocol id.
 */
package com.lordetix.sehi.localControl.protocol;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ProtocolLoader extends FileProtocolSource {

    public JsonProtocolFormatter parser = JsonProtocolFormatter.INSTANCE;
    public JSONObject config;
    /**
     * Caches the newest configured version for each protocol id; shouldReload fills it on first
     * use.
     */
    public final Map<String, Integer> protocolVersions = new HashMap<>();

    public ProtocolLoader(Context context, int resid) {
        super(context, resid);
    }

    @Override
    public Protocol loadProtocol(ProtocolIdentity protocolId) {
        if(config != null) {
            return parser.getProtocol(config, protocolId);
        }
        return null;
    }

    @Override
    public void readSource(InputStream protocolJson) throws IOException {
        this.config = parser.format(protocolJson);
        // The stream is closed here, after parsing succeeds.
        protocolJson.close();
    }

    @Override
    public boolean shouldReload(ProtocolIdentity protocolId) {
        String id = protocolId.getProtocolId();
        if (protocolVersions.get(id) == null) {
            if (config != null && config.getJSONObject(id) != null) {
                JSONArray versions = config.getJSONObject(id).getJSONArray("versions");
                // Sorts the config's own versions array in place; the element that is last after
                // sorting supplies the cached version.
                Collections.sort(versions, JsonProtocolFormatter.VERSION_COMPARATOR);
                protocolVersions.put(id, ((JSONObject) versions.get(versions.size() - 1)).getInteger("version"));
            }
        }
        // A reload is needed unless a cached version exists and is at least the requested internal
        // version; for example, cached 3 against a requested 2 gives false, and against 4 gives
        // true. An id absent from the config always gives true and is looked up again on the next
        // call.
        return !(protocolVersions.get(id) != null && protocolVersions.get(id) >= protocolId.getVersion().getInternalVersion());
    }
}
