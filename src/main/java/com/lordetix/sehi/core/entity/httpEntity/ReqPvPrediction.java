package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * One PV prediction point; time in epoch milliseconds.
 */
public class ReqPvPrediction implements Serializable {

    private long time;

    public long getTime() {
        return time;
    }
}
