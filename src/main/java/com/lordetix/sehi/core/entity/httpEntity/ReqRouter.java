package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * Body of api/minsys/setGateWayCommand (router setting); nothing in the app builds one yet.
 */
public class ReqRouter implements Serializable {
}
