package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * Body of user/updateUserInfo; nothing in the app builds one yet.
 */
public class ReqUpdateUser implements Serializable {
}
