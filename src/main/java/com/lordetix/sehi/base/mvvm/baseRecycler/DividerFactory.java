/*
 * Hands out DividerCreator objects that build a DividerLine only once a RecyclerView is passed in,
 * so the line takes its Context from that list. The three factories differ only in the
 * LineDrawMode they pass. Each decoration keeps size 0, so its lines are one dp thick.
 */
package com.lordetix.sehi.base.mvvm.baseRecycler;

import androidx.recyclerview.widget.RecyclerView;

public class DividerFactory {

    public static DividerCreator horizontal() {
        return new DividerCreator() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new DividerLine(recyclerView.getContext(), DividerLine.LineDrawMode.HORIZONTAL);
            }
        };
    }

    public static DividerCreator vertical() {
        return new DividerCreator() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new DividerLine(recyclerView.getContext(), DividerLine.LineDrawMode.VERTICAL);
            }
        };
    }

    public static DividerCreator both() {
        return new DividerCreator() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new DividerLine(recyclerView.getContext(), DividerLine.LineDrawMode.BOTH);
            }
        };
    }

    /**
     * Lets callers pick a divider style before any RecyclerView exists and build the decoration
     * from it later.
     */
    public interface DividerCreator {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }
}
