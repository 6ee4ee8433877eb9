/*
 * Holds integer resource IDs for the library's drawables as named constants; the class cannot be
 * instantiated.
 */
package me.yokeyword.fragmentation;

public final class R$drawable {
    public static final int fragmentation_help = 2131230892;
    public static final int fragmentation_ic_expandable = 2131230893;
    public static final int fragmentation_ic_right = 2131230894;
    public static final int fragmentation_ic_stack = 2131230895;

    private R$drawable() {
    }
}
