package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * One point of a day curve: time in epoch milliseconds and its value.
 */
public class RepReportBean implements Serializable {

    private long time;
    private float value;

    public long getTime() {
        return time;
    }

    public float getValue() {
        return value;
    }
}
