package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * Body of api/minsys/setInitCommand (factory reset); nothing in the app builds one yet.
 */
public class ReqDtuid implements Serializable {
}
