/*
 * Holds the game list screen's list, empty text, anchor and notice views, each looked up once by
 * id in the root passed to the constructor. Any id absent from that root leaves its field null.
 */
package com.jalroro.mania.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalroro.mania.R;

/**
 * The views of one layout, found by id in its root.
 */
public class ActivityNmproGameListBinding
{
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final View anchorView;
    public final View noticeView;

    public ActivityNmproGameListBinding(View root)
    {
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
        anchorView = root.findViewById(R.id.anchor_view);
        noticeView = root.findViewById(R.id.notice_view);
    }
}
