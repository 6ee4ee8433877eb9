/*
 * Carries no data; only its type and its Serializable marker matter.
 */
package com.lordetix.sehi.core.events;

import java.io.Serializable;

public class EventReLogin implements Serializable {// 登录过期

    public EventReLogin() {
    }

}
