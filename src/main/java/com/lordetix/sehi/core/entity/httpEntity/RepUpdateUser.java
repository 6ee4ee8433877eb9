package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * data of user/updateUser; nothing in the app reads it yet.
 */
public class RepUpdateUser implements Serializable {
}
