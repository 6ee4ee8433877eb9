/*
 * Serializable settings for two parallel schedules, with fields prefixed fc and fd. Each schedule
 * has an open flag, one enable flag per weekday, a limit kept as text, and a list of time windows
 * stored as a JSON array string plus a count. getFcTimeRanges and getFdTimeRanges turn that string
 * into TimeRange objects measured in minutes since midnight. Both parse again on every call and
 * return a new list. The other members only get and set fields.
 */
package com.lordetix.sehi.core.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CdSetting implements Serializable {
    private int fcFriEnable;
    /**
     * Weekday flags are plain ints; nothing in this class restricts their values.
     */
    private int fcMonEnable;
    private int fcOpen;
    private int fcSatEnable;
    /**
     * Held as text and not parsed anywhere in this class.
     */
    private String fcSocLimit;
    private int fcSunEnable;
    private int fcThuEnable;
    /**
     * JSON array text whose objects carry startTime and endTime strings in hours:minutes form.
     */
    private String fcTimeGap;
    /**
     * Number of fcTimeGap entries to parse; 0 or less yields an empty list.
     */
    private int fcTimeRangeLen;
    private int fcTusEnable;
    private int fcWenEnable;
    private int fdFriEnable;
    private int fdMonEnable;
    private int fdOpen;
    private int fdSatEnable;
    private String fdSocLimit;
    private int fdSunEnable;
    private int fdThuEnable;
    /**
     * Same layout as fcTimeGap, read by getFdTimeRanges.
     */
    private String fdTimeGap;
    /**
     * Number of fdTimeGap entries to parse.
     */
    private int fdTimeRangeLen;
    private int fdTusEnable;
    private int fdWenEnable;

    public int getFcFriEnable() {
        return fcFriEnable;
    }

    public int getFcMonEnable() {
        return fcMonEnable;
    }

    public int getFcOpen() {
        return fcOpen;
    }

    public int getFcSatEnable() {
        return fcSatEnable;
    }

    public String getFcSocLimit() {
        return fcSocLimit;
    }

    public int getFcSunEnable() {
        return fcSunEnable;
    }

    public int getFcThuEnable() {
        return fcThuEnable;
    }

    public String getFcTimeGap() {
        return fcTimeGap;
    }

    public int getFcTimeRangeLen() {
        return fcTimeRangeLen;
    }

    public int getFcTusEnable() {
        return fcTusEnable;
    }

    public int getFcWenEnable() {
        return fcWenEnable;
    }

    public List<TimeRange> getFcTimeRanges() {
        List<TimeRange> timeRanges = new ArrayList<>();
        // An exception from parsing, from a missing key or from a bad number ends the loop. The
        // list then keeps the ranges finished before the failing entry.
        try {
            JSONArray jsonArray = JSON.parseArray(fcTimeGap);
            // Only the first fcTimeRangeLen entries are read, even when the array is longer.
            for (int i = 0; i < fcTimeRangeLen; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String startTime = object.getString("startTime");
                String[] split = startTime.split(":");
                // "07:30" splits into 7 and 30, giving 7 * 60 + 30 = 450; any seconds part after a
                // second colon is ignored.
                int startTimeNumber = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                String endTime = object.getString("endTime");
                split = endTime.split(":");
                // "22:00" gives 1320; the start is not checked against the end, so a window
                // crossing midnight keeps its end below its start.
                int endTimeNumber = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                timeRanges.add(new TimeRange(startTimeNumber, endTimeNumber));
            }
        } catch (Exception ignore) {

        }
        // Never null, but it may be empty or hold only part of the configured windows.
        return timeRanges;
    }

    public int getFdFriEnable() {
        return fdFriEnable;
    }

    public int getFdMonEnable() {
        return fdMonEnable;
    }

    public int getFdOpen() {
        return fdOpen;
    }

    public int getFdSatEnable() {
        return fdSatEnable;
    }

    public String getFdSocLimit() {
        return fdSocLimit;
    }

    public int getFdSunEnable() {
        return fdSunEnable;
    }

    public int getFdThuEnable() {
        return fdThuEnable;
    }

    public String getFdTimeGap() {
        return fdTimeGap;
    }

    public int getFdTimeRangeLen() {
        return fdTimeRangeLen;
    }

    public int getFdTusEnable() {
        return fdTusEnable;
    }

    public int getFdWenEnable() {
        return fdWenEnable;
    }

    public List<TimeRange> getFdTimeRanges() {
        List<TimeRange> timeRanges = new ArrayList<>();
        try {
            JSONArray jsonArray = JSON.parseArray(fdTimeGap);
            // Same parsing as getFcTimeRanges, driven by fdTimeGap and fdTimeRangeLen.
            for (int i = 0; i < fdTimeRangeLen; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String startTime = object.getString("startTime");
                String[] split = startTime.split(":");
                int startTimeNumber = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                String endTime = object.getString("endTime");
                split = endTime.split(":");
                int endTimeNumber = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                timeRanges.add(new TimeRange(startTimeNumber, endTimeNumber));
            }
        } catch (Exception ignore) {

        }
        return timeRanges;
    }

    public void setFcFriEnable(int fcFriEnable) {
        this.fcFriEnable = fcFriEnable;
    }

    public void setFcMonEnable(int fcMonEnable) {
        this.fcMonEnable = fcMonEnable;
    }

    public void setFcOpen(int fcOpen) {
        this.fcOpen = fcOpen;
    }

    public void setFcSatEnable(int fcSatEnable) {
        this.fcSatEnable = fcSatEnable;
    }

    public void setFcSocLimit(String fcSocLimit) {
        this.fcSocLimit = fcSocLimit;
    }

    public void setFcSunEnable(int fcSunEnable) {
        this.fcSunEnable = fcSunEnable;
    }

    public void setFcThuEnable(int fcThuEnable) {
        this.fcThuEnable = fcThuEnable;
    }

    public void setFcTimeGap(String fcTimeGap) {
        this.fcTimeGap = fcTimeGap;
    }

    public void setFcTimeRangeLen(int fcTimeRangeLen) {
        this.fcTimeRangeLen = fcTimeRangeLen;
    }

    public void setFcTusEnable(int fcTusEnable) {
        this.fcTusEnable = fcTusEnable;
    }

    public void setFcWenEnable(int fcWenEnable) {
        this.fcWenEnable = fcWenEnable;
    }

    public void setFdFriEnable(int fdFriEnable) {
        this.fdFriEnable = fdFriEnable;
    }

    public void setFdMonEnable(int fdMonEnable) {
        this.fdMonEnable = fdMonEnable;
    }

    public void setFdOpen(int fdOpen) {
        this.fdOpen = fdOpen;
    }

    public void setFdSatEnable(int fdSatEnable) {
        this.fdSatEnable = fdSatEnable;
    }

    public void setFdSocLimit(String fdSocLimit) {
        this.fdSocLimit = fdSocLimit;
    }

    public void setFdSunEnable(int fdSunEnable) {
        this.fdSunEnable = fdSunEnable;
    }

    public void setFdThuEnable(int fdThuEnable) {
        this.fdThuEnable = fdThuEnable;
    }

    public void setFdTimeGap(String fdTimeGap) {
        this.fdTimeGap = fdTimeGap;
    }

    public void setFdTimeRangeLen(int fdTimeRangeLen) {
        this.fdTimeRangeLen = fdTimeRangeLen;
    }

    public void setFdTusEnable(int fdTusEnable) {
        this.fdTusEnable = fdTusEnable;
    }

    public void setFdWenEnable(int fdWenEnable) {
        this.fdWenEnable = fdWenEnable;
    }
}
