package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * Body of api/minsys/setUpdateCommand (firmware update); nothing in the app builds one yet.
 */
public class ReqUpdate implements Serializable {
}
