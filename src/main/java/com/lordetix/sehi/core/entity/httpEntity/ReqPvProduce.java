package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * One PV production point: time in epoch milliseconds with its start and end values.
 */
public class ReqPvProduce implements Serializable {

    private long time;
    private double pvStart;
    private double pvEnd;

    public double getPvEnd() {
        return pvEnd;
    }

    public double getPvStart() {
        return pvStart;
    }

    public long getTime() {
        return time;
    }
}
