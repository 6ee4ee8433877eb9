/*
 * Serializable holder for a device status reply: a last flag and a time string, built either empty
 * and then filled through setters, or in one step through the two-argument constructor.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

public class RepGetDeviceStatus implements Serializable {

    private boolean last;
    private String time;


    public RepGetDeviceStatus() { }
    public boolean getLast(){return last;}
    public String getTime(){return time;}
    public void setLast(boolean last){this.last = last;}
    public void setTime(String time){this.time = time;}

    @Override
    public String toString() {
        return "RepGetDeviceStatus{" +
                "last=" + last +
                ", time='" + time + '\'' +
                '}';
    }

    public RepGetDeviceStatus(boolean last, String time) {
        this.last = last;
        this.time = time;
    }
}
