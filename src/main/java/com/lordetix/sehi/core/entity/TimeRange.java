/*
 * A time span stored as minutes since midnight, ordered by start minute and convertible to a JSON
 * object with "H:M" strings.
 */
package com.lordetix.sehi.core.entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class TimeRange implements Comparable<TimeRange>, Serializable {

    private int startTime;// 0:00-> 0 23 : 59 -> 1439
    private int endTime;

    public TimeRange() {
    }

    public JSONObject toJSONObject(){
        JSONObject obj = new JSONObject();
        // Minutes are written without zero padding, so 545 becomes "9:5", not "09:05".
        obj.put("startTime", startTime/60+":"+startTime%60);
        obj.put("endTime",endTime/60+":"+endTime%60);
        return obj;
    }

    public TimeRange(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int compareTo(TimeRange o) {
        // Ordering ignores endTime, so two ranges with the same start compare equal.
        return Integer.compare(startTime, o.startTime);
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
