package com.lordetix.sehi.core.entity;

import java.io.Serializable;

/**
 * Router (STA) and cloud server settings read from the device with query B1. fastjson fills it
 * through the setters.
 */
public class ServerAndRouterInfo implements Serializable {

    private String ssid;
    private String password;
    /**
     * 1 when the device connects to the platform.
     */
    private int style;
    private String ip;

    public String getIp() {
        return ip;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public int getStyle() {
        return style;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
