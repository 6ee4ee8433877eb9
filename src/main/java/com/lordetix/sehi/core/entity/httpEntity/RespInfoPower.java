/*
 * Holds power readings as thirteen strings: frequency, total power, totalRP, energy counters, buy
 * totals, and A, B and C triples of curX and volX. Nothing is parsed or checked, so each value
 * reads back as set, or null.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * 电源信息
 */
public class RespInfoPower implements Serializable {


    private String frequency;
    private String sumBuy;
    /**
     * The accessors are getCEnergy and setCEnergy, so under JavaBeans naming the property is
     * CEnergy while the field is cEnergy; tools that map by property name and tools that map by
     * field name see different keys.
     */
    private String cEnergy;
    private String dayBuy;
    private String totalPower;
    private String totalRP;
    /**
     * curA, curB and curC form one triple and volA, volB and volC another; each member has its own
     * getter and setter, so one can be set without the others.
     */
    private String curA;
    private String curB;
    private String curC;
    private String todayEnergy;
    private String volA;
    private String volB;
    private String volC;

    public String getCEnergy() {
        return cEnergy;
    }

    public String getCurA() {
        return curA;
    }

    public String getCurB() {
        return curB;
    }

    public String getCurC() {
        return curC;
    }

    public String getDayBuy() {
        return dayBuy;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getSumBuy() {
        return sumBuy;
    }

    public String getTodayEnergy() {
        return todayEnergy;
    }

    public String getTotalPower() {
        return totalPower;
    }

    public String getTotalRP() {
        return totalRP;
    }

    public String getVolA() {
        return volA;
    }

    public String getVolB() {
        return volB;
    }

    public String getVolC() {
        return volC;
    }

    public void setCEnergy(String cEnergy) {
        this.cEnergy = cEnergy;
    }

    public void setCurA(String curA) {
        this.curA = curA;
    }

    public void setCurB(String curB) {
        this.curB = curB;
    }

    public void setCurC(String curC) {
        this.curC = curC;
    }

    public void setDayBuy(String dayBuy) {
        this.dayBuy = dayBuy;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setSumBuy(String sumBuy) {
        this.sumBuy = sumBuy;
    }

    public void setTodayEnergy(String todayEnergy) {
        this.todayEnergy = todayEnergy;
    }

    public void setTotalPower(String totalPower) {
        this.totalPower = totalPower;
    }

    public void setTotalRP(String totalRP) {
        this.totalRP = totalRP;
    }

    public void setVolA(String volA) {
        this.volA = volA;
    }

    public void setVolB(String volB) {
        this.volB = volB;
    }

    public void setVolC(String volC) {
        this.volC = volC;
    }
}
