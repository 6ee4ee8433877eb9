/*
 * Holds two integer view ID resource constants; the class cannot be instantiated.
 */
package me.yokeyword.fragmentation;

public final class R$id {
    public static final int hierarchy = 2131296712;
    public static final int isexpand = 2131296745;

    private R$id() {
    }
}
