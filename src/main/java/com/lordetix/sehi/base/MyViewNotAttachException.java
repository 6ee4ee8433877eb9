package com.lordetix.sehi.base;

/**
 * Thrown when a presenter's view is no longer attached. Unchecked, so that observer callbacks
 * that declare it can still implement io.reactivex.Observer.
 */
public class MyViewNotAttachException extends RuntimeException {
}
