package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * A customer user, as listed by user/getAllCstmUser.
 */
public class ReqAllUsers implements Serializable {

    private int f0102_Id;
    private String name;

    public int getF0102_Id() {
        return f0102_Id;
    }

    public String getName() {
        return name;
    }
}
