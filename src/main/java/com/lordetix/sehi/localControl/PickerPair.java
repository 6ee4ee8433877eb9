/*
 * Holds two values of any types together, set once at construction and read through the fields or
 * getters.
 */
package com.lordetix.sehi.localControl;

/**
 * Two values handed on together.
 */
public class PickerPair<A, B> {
    public final A a;
    public final B b;

    public PickerPair(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public A getA() {
        return a;
    }

    public B getB() {
        return b;
    }
}
