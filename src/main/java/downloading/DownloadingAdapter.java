/*
 * Reuses GameListAdapter's rows as they are. setGameList hands a paged list to submitList, which
 * diffs it against the current one with DIFF.
 */
package downloading;

import androidx.lifecycle.AndroidViewModel;
import androidx.paging.PagedList;

import adapter.GameListAdapter;

/**
 * The game rows with their live download state.
 */
public class DownloadingAdapter extends GameListAdapter {

    public final AndroidViewModel viewModel;

    public DownloadingAdapter(AndroidViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setGameList(PagedList gameList) {
        submitList(gameList);
    }
}
