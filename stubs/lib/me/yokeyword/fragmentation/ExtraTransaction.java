/*
 * Stand-in for me.yokeyword.fragmentation.ExtraTransaction (Fragmentation, not served here). The
 * tree's activity interface ISupportActivity returns one from extraTransaction(); nothing calls
 * into it, so it has no members.
 */
package me.yokeyword.fragmentation;

public final class ExtraTransaction {

    ExtraTransaction() {
    }
}
