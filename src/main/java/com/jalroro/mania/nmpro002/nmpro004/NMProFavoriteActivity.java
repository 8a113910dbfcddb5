/*
 * Shows favorite games from FavoriteViewModel in a paged RecyclerView whose adapter also receives
 * this activity. While the screen is in the foreground, a listener on the default Fetch instance
 * passes removed, deleted and completed downloads to the adapter. The listener is added in
 * onResume and removed in onPause, and each onResume also redraws every row.
 */
package com.jalroro.mania.nmpro002.nmpro004;

import favorite.FavoriteAdapter;
import favorite.FavoriteViewModel;

import logging.Logger;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.jalroro.mania.R;
import com.jalroro.mania.databinding.ActivityFavoriteBinding;
import com.jalroro.mania.nmpro002.nmpro001.MyBaseActivty;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;

public class NMProFavoriteActivity extends MyBaseActivty
{
    public ActivityFavoriteBinding binding;
    public FavoriteAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite);
        initToolbar(true);

        // Kept local: after setup only the adapter and the observer hold it.
        FavoriteViewModel viewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);
        adapter = new FavoriteAdapter(viewModel);
        adapter.setActivity(this);
        viewModel.favoriteGames.observe(this, new Observer<PagedList>() {

            @Override
            public void onChanged(PagedList gameList) {
                // Only the list is swapped here; unlike the downloading screen, no
                // notifyDataSetChanged call follows.
                adapter.setGameList(gameList);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Fetch.Impl
                .getDefaultInstance()
                .removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume, after onCreate has set adapter, so the callbacks can use it.
        Fetch.Impl
                .getDefaultInstance()
                .addListener(fetchListener);

        // Redraws every row on each return to the foreground, since events that arrive while
        // paused are not delivered to this listener.
        adapter.notifyDataSetChanged();
    }

    /**
     * Other events keep the AbstractFetchListener defaults, so progress and pause changes are not
     * pushed to this adapter.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onRemoved(Download download) {
            adapter.updateDownload(download);
            Logger.debug("FavoriteActivity FetchListener onRemoved");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.updateDownload(download);
            Logger.debug("FavoriteActivity FetchListener onDeleted");
        }

        @Override
        public void onCompleted(Download download) {
            adapter.updateDownload(download);
            Logger.debug("FavoriteActivity FetchListener onCompleted");
        }
    };

}
