/*
 * Binds paged game rows to item_game views and keeps the latest download per URL so each row can
 * show live progress. Paged lists arrive through DIFF. updateDownload stores a download and
 * rebinds only the rows with that URL, so a row shows no state until a download for its URL has
 * been passed in. A favorite toggle writes to the database on the disk thread, and the changed row
 * comes back in the next paged list. A row tap hands the game to DataUtils.checkAndShow.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroro.mania.R;
import com.tonyodev.fetch2.Download;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppExecutors;
import unnamed.DataUtils;
import unnamed.GameItem;

/**
 * Game rows: name, platform and year, the state of the game's download, and a favorite toggle.
 * A tap opens the game through DataUtils.checkAndShow.
 */
public class GameListAdapter extends PagedListAdapter<GameItem, GameListAdapter.Holder> {

    /**
     * Rows are the same game when their ids match. Content is compared only on favorite,
     * downloadStart, completedTime and name, so a change to platform or year alone doesn't rebind
     * the row.
     */
    public static final DiffUtil.ItemCallback<GameItem> DIFF = new DiffUtil.ItemCallback<GameItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull GameItem a, @NonNull GameItem b) {
            return a.id == b.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull GameItem a, @NonNull GameItem b) {
            return a.favorite == b.favorite && a.downloadStart == b.downloadStart
                    && a.completedTime == b.completedTime && a.name.equals(b.name);
        }
    };

    /**
     * Set through setContext. Row taps pass it to checkAndShow only when it is an Activity, and
     * null otherwise.
     */
    public Context context;
    /**
     * The latest download seen for each URL.
     */
    public final Map<String, Download> downloads = new HashMap<>();

    public GameListAdapter() {
        super(DIFF);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Rebinds the row of the download's URL.
     */
    public void updateDownload(Download download) {
        // Stored before the scan so the rebinds below read the new state. Each URL keeps only its
        // newest download.
        downloads.put(download.getUrl(), download);
        PagedList<GameItem> list = getCurrentList();
        // Scans every position because several games may share one URL.
        for (int i = 0; list != null && i < list.size(); i++) {
            GameItem game = list.get(i);
            if (game != null && download.getUrl().equals(game.downloadUrl)) {
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GameItem game = getItem(position);
        // getItem returns null for a position whose page hasn't loaded, and such a holder is left
        // as it was.
        if (game == null) {
            return;
        }
        Context c = holder.itemView.getContext();
        holder.name.setText(game.name);
        holder.info.setText(c.getString(R.string.game_info, game.platform, game.year));
        holder.state.setText(stateText(c, downloads.get(game.downloadUrl)));
        // The old listener is detached before setChecked. Otherwise, setting a recycled holder's
        // box would fire the previous row's listener and write that state to the wrong game.
        holder.favorite.setOnCheckedChangeListener(null);
        holder.favorite.setChecked(game.favorite);
        holder.favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton button, final boolean checked) {
                // Room refuses queries on the main thread by default, so the write runs on the
                // single disk thread. The row changes once the paged query sees the updated table.
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        DataUtils.getGamesDao(button.getContext()).setFavorite(game.id, checked);
                    }
                });
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataUtils.checkAndShow(context instanceof Activity ? (Activity) context : null, game);
            }
        });
    }

    public static String stateText(Context c, Download download) {
        if (download == null) {
            return "";
        }
        switch (download.getStatus()) {
            case QUEUED:
                return c.getString(R.string.state_queued);
            case DOWNLOADING:
                // A negative progress is shown as 0%, e.g. -1 becomes 0.
                return c.getString(R.string.state_progress, Math.max(0, download.getProgress()));
            case COMPLETED:
                return c.getString(R.string.state_completed);
            // Every other status, such as paused, cancelled or failed, gets the error text with
            // the download's error value.
            default:
                return c.getString(R.string.state_error, download.getError());
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView info;
        public final TextView state;
        public final CheckBox favorite;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.game_name);
            info = itemView.findViewById(R.id.game_info);
            state = itemView.findViewById(R.id.game_state);
            favorite = itemView.findViewById(R.id.game_favorite);
        }
    }
}
