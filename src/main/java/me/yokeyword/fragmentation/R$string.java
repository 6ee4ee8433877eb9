/*
 * Holds integer string resource IDs as constants; the private constructor blocks instantiation.
 */
package me.yokeyword.fragmentation;

public final class R$string {
    public static final int fragmentation_stack_help = 2131951864;
    public static final int fragmentation_stack_view = 2131951865;

    private R$string() {
    }
}
