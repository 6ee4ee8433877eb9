/*
 * Maps device model codes to enum constants that carry a display string resource, a protocol id
 * and a remote id. Two lookup maps, built once in the static block, resolve a code to a constant.
 * Their map type returns TYPE_DEFAULT instead of null for any code not registered, so a lookup
 * always yields a constant. getRealType then folds models into families.
 */
package com.lordetix.sehi.core.menum;

import androidx.annotation.Nullable;

import com.lordetix.inverter.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备型号
 *
 */
public enum DtuInnerTypeEnum {
    /**
     * Constants with a null protocol id are left out of MAP_BY_PROTOCOLID, so a protocol lookup
     * resolves only the first four. TYPE_DEFAULT is in neither map and is reached only through the
     * fallback.
     */
    TYPE_10K(R.string.device_type_10k, "1", "3"),
    TYPE_6K(R.string.device_type_6k, "3", "2"),
    TYPE_5K(R.string.device_type_5k, "2", "1"),
    TYPE_3K(R.string.device_type_3k, "5", "0"),
    TYPE_20K(R.string.device_type_20k, null, "5"),
    TYPE_8K(R.string.device_type_8k, null, "9"),
    TYPE_215(R.string.label_cabinet215, null, "7"),
    TYPE_BIGUA(R.string.label_highBigua, null, "12"),
    TYPE_DEFAULT(R.string.device_type_default, "-1", "-1");
    private int nameResId;
    private String protocolId;// 协议id
    private String remoteId;// 远程近程类型id
    public final static Map<String, DtuInnerTypeEnum> MAP_BY_PROTOCOLID;
    public final static Map<String, DtuInnerTypeEnum> MAP_BY_REMOTEID;

    static {
        // Protocol ids "1", "3", "2" and "5" go to 10K, 6K, 5K and 3K; any other text, or null,
        // falls back to TYPE_DEFAULT.
        Map<String, DtuInnerTypeEnum> protocolIdMap = new MyDeviceTypeMap();
        protocolIdMap.put(TYPE_10K.protocolId, TYPE_10K);
        protocolIdMap.put(TYPE_6K.protocolId, TYPE_6K);
        protocolIdMap.put(TYPE_5K.protocolId, TYPE_5K);
        protocolIdMap.put(TYPE_3K.protocolId, TYPE_3K);
        MAP_BY_PROTOCOLID = Collections.unmodifiableMap(protocolIdMap);
        Map<String, DtuInnerTypeEnum> remoteIdMap = new MyDeviceTypeMap();
        remoteIdMap.put(TYPE_10K.remoteId, TYPE_10K);
        remoteIdMap.put(TYPE_6K.remoteId, TYPE_6K);
        remoteIdMap.put(TYPE_5K.remoteId, TYPE_5K);
        remoteIdMap.put(TYPE_3K.remoteId, TYPE_3K);
        remoteIdMap.put(TYPE_20K.remoteId, TYPE_20K);
        remoteIdMap.put(TYPE_8K.remoteId, TYPE_8K);
        remoteIdMap.put(TYPE_215.remoteId, TYPE_215);
        remoteIdMap.put(TYPE_BIGUA.remoteId, TYPE_BIGUA);
        MAP_BY_REMOTEID = Collections.unmodifiableMap(remoteIdMap);
    }

    /**
     * Overrides only get, so containsKey and iteration still see just the registered keys.
     */
    public static class MyDeviceTypeMap extends HashMap<String, DtuInnerTypeEnum> {
        @Nullable
        @Override
        public DtuInnerTypeEnum get(@Nullable Object key) {
            DtuInnerTypeEnum dite = super.get(key);
            return null == dite ? DtuInnerTypeEnum.TYPE_DEFAULT : dite;// 兼容未知设备类型
        }
    }

    /**
     * Example: TYPE_6K gives TYPE_10K and TYPE_3K gives TYPE_5K, while TYPE_20K, TYPE_8K,
     * TYPE_215, TYPE_BIGUA and TYPE_DEFAULT all give TYPE_DEFAULT.
     */
    public DtuInnerTypeEnum getRealType() {
        return ((this == TYPE_10K || this == TYPE_6K) ? TYPE_10K :
                ((this == TYPE_5K || this == TYPE_3K) ? TYPE_5K : TYPE_DEFAULT));
    }

    DtuInnerTypeEnum(int nameResId, String protocolId, String remoteId) {
        this.nameResId = nameResId;
        this.protocolId = protocolId;
        this.remoteId = remoteId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public String getProtocolId() {
        return protocolId;
    }

    public String getRemoteId() {
        return remoteId;
    }
}
