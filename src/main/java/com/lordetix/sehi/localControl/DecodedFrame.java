package com.lordetix.sehi.localControl;

/**
 * One frame split off the TCP stream: a = protocol id, b = the frame bytes, c = whether it came
 * encrypted.
 */
public class DecodedFrame<A, B, C> {
    public final A a;
    public final B b;
    public final C c;

    public DecodedFrame(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public A getA() {
        return a;
    }

    public B getB() {
        return b;
    }

    public C getC() {
        return c;
    }
}
