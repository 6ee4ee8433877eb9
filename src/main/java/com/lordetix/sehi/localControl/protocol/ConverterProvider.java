/*
 * Contract for a named factory that says whether it handles an expression string and builds a
 * converter from it.
 */
package com.lordetix.sehi.localControl.protocol;

public interface ConverterProvider<T extends Converter> {

    T get(String expr);

    boolean match(String expr);

    String name();
}
