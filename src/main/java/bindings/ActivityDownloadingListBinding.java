package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.Ids;

/**
 * The views of one layout, found by id in its root.
 */
public class ActivityDownloadingListBinding
{
    public final RecyclerView recyclerView;
    public final TextView statusText;

    public ActivityDownloadingListBinding(View root)
    {
        recyclerView = root.findViewById(Ids.recycler_view);
        statusText = root.findViewById(Ids.status_text);
    }
}
