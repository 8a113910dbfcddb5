/*
 * Holds the downloading screen's list and status line, looked up once by id in the given root. An
 * id absent from that root leaves its field null.
 */
package com.jalroro.mania.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalroro.mania.R;

/**
 * The views of one layout, found by id in its root.
 */
public class ActivityDownloadingListBinding
{
    public final RecyclerView recyclerView;
    public final TextView statusText;

    public ActivityDownloadingListBinding(View root)
    {
        recyclerView = root.findViewById(R.id.recycler_view);
        statusText = root.findViewById(R.id.status_text);
    }
}
