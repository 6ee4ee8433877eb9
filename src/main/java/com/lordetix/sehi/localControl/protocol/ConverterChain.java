/*
 * A singly linked chain of converters in which each step's output feeds the next, built by calling
 * then repeatedly on the newest node.
 */
package com.lordetix.sehi.localControl.protocol;

public class ConverterChain<T, R> {

    public Converter<T, R> converter;
    public ConverterChain<R, ?> next;

    public ConverterChain(Converter<T, R> converter) {
        this.converter = converter;
    }

    /**
     * A null result ends the chain early and is returned as is, so later steps never see null.
     */
    public Object apply(T arg) throws ProtocolException {
        Object r = converter.convert(arg);
        if (r != null && next != null) {
            r = next.apply((R) r);
        }
        return r;
    }

    /**
     * Replaces any existing next step and returns the new node, so a chain grows only when then is
     * called on its tail.
     */
    public <T2> ConverterChain<R, T2> then(Converter<R, T2> converter) {
        next = new ConverterChain<>(converter);
        return (ConverterChain<R, T2>) next;
    }

}
