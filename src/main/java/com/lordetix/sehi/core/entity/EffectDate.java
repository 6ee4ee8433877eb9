/*
 * Weekday-and-mode pair whose identity is the weekday alone. equals, hashCode and compareTo all
 * use weekday and ignore effectMode, so EffectDate(1, 0) equals EffectDate(1, 2), and sorting
 * orders by weekday.
 */
package com.lordetix.sehi.core.entity;

import java.io.Serializable;

public class EffectDate implements Comparable<EffectDate>, Serializable {
    /**
     * 星期
     */
    private int weekday;
    private int effectMode;

    public EffectDate(int weekday, int effectMode) {
        this.weekday = weekday;
        this.effectMode = effectMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EffectDate that = (EffectDate) o;
        return weekday == that.weekday;
    }

    @Override
    public int compareTo(EffectDate o) {
        return Integer.compare(weekday, o.weekday);
    }

    public EffectDate() {
    }

    public int getEffectMode() {
        return effectMode;
    }

    public int getWeekday() {
        return weekday;
    }

    @Override
    public int hashCode() {
        return weekday;
    }

    public void setEffectMode(int effectMode) {
        this.effectMode = effectMode;
    }

    public void setWeekday(int weekday) {
        // Changing weekday changes the hash, so change it only while the object is outside any
        // hash-based set or map.
        this.weekday = weekday;
    }
}
