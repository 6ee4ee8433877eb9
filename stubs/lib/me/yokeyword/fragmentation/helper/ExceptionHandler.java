/*
 * Stand-in for me.yokeyword.fragmentation.helper.ExceptionHandler (Fragmentation, not served here).
 * The tree's Fragmentation settings class (Fragmentation) only holds one; nothing calls it, so it has no
 * members.
 */
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
}
