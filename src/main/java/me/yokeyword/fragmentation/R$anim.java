/*
 * Holds integer resource IDs for the library's animation resources as named constants. Code refers
 * to these names, not the raw numbers. The private constructor keeps the class from being
 * instantiated.
 */
package me.yokeyword.fragmentation;

public final class R$anim {
    public static final int h_fragment_enter = 2130772002;
    public static final int h_fragment_exit = 2130772003;
    public static final int h_fragment_pop_enter = 2130772004;
    public static final int h_fragment_pop_exit = 2130772005;
    public static final int no_anim = 2130772023;
    public static final int pop_exit_no_anim = 2130772030;
    public static final int v_fragment_enter = 2130772035;
    public static final int v_fragment_exit = 2130772036;
    public static final int v_fragment_pop_enter = 2130772037;
    public static final int v_fragment_pop_exit = 2130772038;

    private R$anim() {
    }
}
