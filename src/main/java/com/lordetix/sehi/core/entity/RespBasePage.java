package com.lordetix.sehi.core.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of alarms: the items of the requested page and the total number of pages.
 */
public class RespBasePage implements Serializable {

    private List<AlarmBean> list;
    private int pages;

    public List<AlarmBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
