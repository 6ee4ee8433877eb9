package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * Body of minsys/setStartOrStopCommand: startOrStop "1" starts the device, "2" stops it.
 */
public class ReqOnOff implements Serializable {

    private int dtuId;
    private String startOrStop;

    public ReqOnOff(int dtuId, String startOrStop) {
        this.dtuId = dtuId;
        this.startOrStop = startOrStop;
    }
}
