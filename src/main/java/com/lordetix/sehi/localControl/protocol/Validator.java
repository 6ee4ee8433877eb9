/*
 * A generic check on one value, reporting failure by throwing ProtocolException.
 */
package com.lordetix.sehi.localControl.protocol;

public interface Validator<T> {

    void validate(T t) throws ProtocolException;

}
