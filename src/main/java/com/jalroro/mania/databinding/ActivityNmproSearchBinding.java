/*
 * Holds the search screen's query field and result list, looked up once by id in the given root.
 * An id absent there leaves its field null.
 */
package com.jalroro.mania.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalroro.mania.R;

/**
 * The views of one layout, found by id in its root.
 */
public class ActivityNmproSearchBinding
{
    public final EditText searchQuery;
    public final RecyclerView recyclerView;

    public ActivityNmproSearchBinding(View root)
    {
        searchQuery = root.findViewById(R.id.search_query);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
