package com.lordetix.sehi.base;

/**
 * Checked exception with no message; callers must catch or declare it.
 */
public class MyViewNotAttachException extends Exception {
}
