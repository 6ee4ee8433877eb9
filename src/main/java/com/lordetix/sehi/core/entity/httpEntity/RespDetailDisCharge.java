/*
 * Holds two discharge figures, today and total, as strings; the setters return void, so unlike
 * ReqWorkParam and WifiPwd they cannot be chained.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * 放电
 */
public class RespDetailDisCharge implements Serializable {

    private String today;
    private String total;

    public String getToday() {
        return today;
    }

    public String getTotal() {
        return total;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
