package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * Body of api/minsys/setYunCommand (cloud server setting); nothing in the app builds one yet.
 */
public class ReqServer implements Serializable {
}
