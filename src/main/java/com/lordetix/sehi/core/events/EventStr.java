package com.lordetix.sehi.core.events;

import java.io.Serializable;

/**
 * An event named by a string, such as the connection states "conn_ok" and "conn_fail".
 */
public class EventStr implements Serializable {
    private final String str;

    public EventStr(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
