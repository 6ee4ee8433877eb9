/*
 * Turns a JSON protocol document into a Protocol. format parses the stream, and getProtocol picks
 * the entry for the requested id and finds the version object whose "version" equals the requested
 * internal version. It builds a JsonProtocolLoader from that object and binds a CommandParser
 * decoder and a CommandEncoder encoder. Any missing piece or load failure yields null.
 */
package com.lordetix.sehi.localControl.protocol;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;

public class JsonProtocolFormatter implements ProtocolFactory<JSONObject> {

    /**
     * 原协议通过version排序比较器
     */
    public static final Comparator<Object> VERSION_COMPARATOR = (o1, o2) -> {
        // Orders version objects ascending by their "version" number. Each object must carry one,
        // because a null from getInteger cannot be unboxed.
        JSONObject protocol1 = (JSONObject) o1;
        JSONObject protocol2 = (JSONObject) o2;
        return protocol1.getInteger("version") -
                protocol2.getInteger("version");
    };

    public static final JsonProtocolFormatter INSTANCE = new JsonProtocolFormatter();

    @Override
    public JSONObject format(InputStream inputStream) throws IOException {
        return JSON.parseObject(inputStream, JSONObject.class);
    }

    @Override
    public Protocol getProtocol(JSONObject protocolObj, ProtocolIdentity identity) {
        Protocol protocol = null;
        if (protocolObj != null
                && identity != null
                && protocolObj.getJSONObject(identity.getProtocolId()) != null) {
            // The entry for the protocol id must hold a "versions" array, or this line throws.
            JSONArray versions = protocolObj.getJSONObject(identity.getProtocolId())
                    .getJSONArray("versions");
            JSONObject version = null;
            for (Object o : versions) {
                JSONObject target = (JSONObject) o;
                // Entries are checked in array order and the first match wins. Every entry tested
                // before the match must have a version number.
                if (target.getInteger("version")
                        .intValue() == identity.getVersion().getInternalVersion()) {
                    version = target;
                    break;
                }
            }
            if (version != null) {
                try {
                    protocol = new JsonProtocolLoader(identity.getProtocolId(), identity.getVersion()
                            .getInternalVersion(),
                            version);
                    protocol.configDecoder(new CommandParser(protocol));
                    protocol.configEncoder(new CommandEncoder(protocol));
                } catch (ProtocolException e) {
                    // A loader failure is only logged; protocol stays null and the caller gets
                    // null.
                    Log.e("JsonProtocolFormatter", "format from json error", e);
                }
            }
        }
        return protocol;
    }
}
