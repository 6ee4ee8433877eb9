/*
 * Adds nothing to BaseActivity; because it extends the raw type, presenter is untyped.
 */
package com.lordetix.sehi.base;

public abstract class BaseToolbarA extends BaseActivity {

}
