/*
 * A time span in minutes since midnight paired with an int electricity type value, sortable by
 * start minute. toMap and toJSONObject produce the same three keys, with "H:M" time strings and
 * the type value as a string. WorkParamMode.getTimeType builds these objects by parsing such
 * strings back into minutes.
 */
package com.lordetix.sehi.core.entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TimeType implements Comparable<TimeType>, Serializable {

    private int startTime;// 0:00-> 0 23 : 59 -> 1439
    private int endTime;
    private int electricityTypeValue;

    public Map<String, String> toMap() {
        // Raw HashMap; every value put in it is a String, which matches the declared return type.
        Map map = new HashMap();
        // No zero padding: 1439 gives "23:59", but 60 gives "1:0".
        map.put("startTime", startTime / 60 + ":" + startTime % 60);
        map.put("endTime", endTime / 60 + ":" + endTime % 60);
        map.put("electricityTypeValue", String.valueOf(electricityTypeValue));
        return map;
    }

    public TimeType() {
    }

    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        obj.put("startTime", startTime / 60 + ":" + startTime % 60);
        obj.put("endTime", endTime / 60 + ":" + endTime % 60);
        obj.put("electricityTypeValue", String.valueOf(electricityTypeValue));
        return obj;
    }

    public TimeType(int startTime, int endTime, int electricityTypeValue) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.electricityTypeValue = electricityTypeValue;

    }

    @Override
    public int compareTo(TimeType o) {
        // Only startTime is compared, so spans with equal starts sort as equal whatever their end
        // or type.
        return Integer.compare(startTime, o.startTime);
    }

    public int getElectricityTypeValue() {
        return electricityTypeValue;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setElectricityTypeValue(int electricityTypeValue) {
        this.electricityTypeValue = electricityTypeValue;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
