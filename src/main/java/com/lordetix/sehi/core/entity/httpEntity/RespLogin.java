package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * data of user/login: the session token sent with later calls, and the user's id.
 */
public class RespLogin implements Serializable {

    private String token;
    private int userId;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }
}
