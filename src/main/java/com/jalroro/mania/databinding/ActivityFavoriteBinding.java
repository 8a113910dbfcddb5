/*
 * Holds the favorites screen's list, looked up once by id. The field is null if the root lacks
 * that id.
 */
package com.jalroro.mania.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalroro.mania.R;

/**
 * The views of one layout, found by id in its root.
 */
public class ActivityFavoriteBinding
{
    public final RecyclerView recyclerView;

    public ActivityFavoriteBinding(View root)
    {
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
