package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * Reply of minsys/isNewData: last is true while the device is online; time is when it last
 * reported.
 */
public class RepDtuOnOfflineStatus implements Serializable {

    private boolean last;
    private String time;

    public RepDtuOnOfflineStatus(boolean last, String time) {
        this.last = last;
        this.time = time;
    }

    public boolean getLast() {
        return last;
    }

    public String getTime() {
        return time;
    }
}
