package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * Body of user/login. The password is RSA-encrypted with the server's public key, in Base64.
 * Setters return this for chaining.
 */
public class ReqLogin implements Serializable {

    private String userName;
    private String password;
    private boolean remember;
    private int language;

    public ReqLogin setLanguage(int language) {
        this.language = language;
        return this;
    }

    public ReqLogin setPassword(String password) {
        this.password = password;
        return this;
    }

    public ReqLogin setRemember(boolean remember) {
        this.remember = remember;
        return this;
    }

    public ReqLogin setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
