package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.Ids;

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
        recyclerView = root.findViewById(Ids.recycler_view);
        emptyView = root.findViewById(Ids.empty_view);
        anchorView = root.findViewById(Ids.anchor_view);
        noticeView = root.findViewById(Ids.notice_view);
    }
}
