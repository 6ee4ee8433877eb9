/*
 * Holds the settings the Wi-Fi decoder adopts when this arrives as a pipeline user event. The
 * protocol drives normal traffic, the version picks the upgrade protocol, and the device type and
 * serial number go to the upgrade checker.
 */
package com.lordetix.sehi.localControl;

import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;
import com.lordetix.sehi.localControl.protocol.ProtocolDefinition;
import com.lordetix.sehi.localControl.protocol.ProtocolVersion;

public class DeviceConfigEvent {
    public ProtocolDefinition protocol;
    public String sn;
    public DtuInnerTypeEnum deviceType;
    public ProtocolVersion version;

    public DeviceConfigEvent(ProtocolDefinition protocol, String sn, DtuInnerTypeEnum deviceType, ProtocolVersion version) {
        this.protocol = protocol;
        this.sn = sn;
        this.deviceType = deviceType;
        this.version = version;
    }

    public DtuInnerTypeEnum getDeviceType() {
        return deviceType;
    }

    public ProtocolDefinition getProtocol() {
        return protocol;
    }

    public String getSn() {
        return sn;
    }

    public ProtocolVersion getVersion() {
        return version;
    }
}
