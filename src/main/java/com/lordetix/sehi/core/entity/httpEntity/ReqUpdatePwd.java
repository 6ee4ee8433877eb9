package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * Body of user/changePassword; both passwords RSA-encrypted in Base64. Setters return this.
 */
public class ReqUpdatePwd implements Serializable {

    private String oldPswd;
    private String newPswd;

    public ReqUpdatePwd setNewPswd(String newPswd) {
        this.newPswd = newPswd;
        return this;
    }

    public ReqUpdatePwd setOldPswd(String oldPswd) {
        this.oldPswd = oldPswd;
        return this;
    }
}
