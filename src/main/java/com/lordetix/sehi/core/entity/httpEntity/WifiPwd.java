/*
 * Carries a new wifi password for one DTU; setters return this for chaining, and newPass is stored
 * as given with no length or empty check.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * 改变wifi密码
 */
public class WifiPwd implements Serializable {

    private int dtuId;

    private String newPass;

    public int getDtuId() {
        return dtuId;
    }

    public String getNewPass() {
        return newPass;
    }

    public WifiPwd setDtuId(int dtuId) {
        this.dtuId = dtuId;
        return this;
    }

    public WifiPwd setNewPass(String newPass) {
        this.newPass = newPass;
        return this;
    }
}
