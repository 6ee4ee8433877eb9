/*
 * Lets a provider claim a Field through match and then build its Validator.
 */
package com.lordetix.sehi.localControl.protocol;

public interface FieldProcessorProvider<T extends Validator> {

    boolean match(Field field);

    T get(Field field);

    String name();

}
