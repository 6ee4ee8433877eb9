package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * A device of a plant, as the older plant screen filters it (deviceTypeId 2 = inverter).
 */
public class ReqDtu implements Serializable {

    private int deviceTypeId;

    public int getDeviceTypeId() {
        return deviceTypeId;
    }
}
