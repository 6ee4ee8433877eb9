/*
 * Holds one battery reading as six strings, current, soc, soh, status, tmpt and voltage; values
 * are kept as the text they were set with and any numeric parsing is left to the caller.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * 电池信息
 */
public class RespInfoBattery implements Serializable {


    /**
     * Each field stays null until its setter runs.
     */
    private String current;
    private String soc;
    private String soh;
    /**
     * Free text; the setter checks it against no allowed set of values.
     */
    private String status;
    private String tmpt;
    private String voltage;

    public String getCurrent() {
        return current;
    }

    public String getSoc() {
        return soc;
    }

    public String getSoh() {
        return soh;
    }

    public String getStatus() {
        return status;
    }

    public String getTmpt() {
        return tmpt;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setSoh(String soh) {
        this.soh = soh;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTmpt(String tmpt) {
        this.tmpt = tmpt;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
