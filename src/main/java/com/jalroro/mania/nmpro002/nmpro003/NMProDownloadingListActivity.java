/*
 * Lists active downloads from DownloadingViewModel in a paged RecyclerView and keeps rows current
 * from the default Fetch instance. A FetchListener is added in onResume and removed in onPause, so
 * download events reach the adapter only while the screen is in the foreground, and onResume also
 * refreshes the view model. Most events pass the Download to adapter.updateDownload and log. A
 * completion also triggers a refresh, and progress events with a speed of -1 are dropped.
 */
package com.jalroro.mania.nmpro002.nmpro003;

import downloading.DownloadingAdapter;
import downloading.DownloadingViewModel;

import logging.Logger;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.jalroro.mania.R;
import com.jalroro.mania.databinding.ActivityDownloadingListBinding;
import com.jalroro.mania.nmpro002.nmpro001.MyBaseActivty;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;

import unnamed.DialogUtils;
import unnamed.DownloadInfo;

public class NMProDownloadingListActivity extends MyBaseActivty
{
    public ActivityDownloadingListBinding binding;
    public DownloadingAdapter adapter;
    public DownloadingViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloading_list);

        initToolbar(true);

        // ViewModelProviders.of(this) keeps the same view model across configuration changes such
        // as rotation; the adapter is built on it.
        viewModel = ViewModelProviders.of(this).get(DownloadingViewModel.class);
        adapter = new DownloadingAdapter(viewModel);
        // With this activity as lifecycle owner, lists are delivered only while it is started, and
        // observing stops when it is destroyed.
        viewModel.downloadingGames.observe(this, new Observer<PagedList>() {

            @Override
            public void onChanged(PagedList gameList) {
                adapter.setGameList(gameList);
                // The whole list is redrawn after each new paged list, and its size is logged.
                adapter.notifyDataSetChanged();
                Logger.debug("DownloadingListActivity onChanged gameList.size = %s", gameList.size());
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The status text is set once here; download events do not update it later.
        binding.statusText.setText(DownloadInfo.getStatusText(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.downloading_list, menu);
        return true;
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
        if (id == R.id.action_tip)
        {
            DialogUtils.showTipMessageDialog(this, R.string.downloading_tip);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the same instance that onResume added keeps at most one registration of this
        // listener on the shared default Fetch instance.
        Fetch.Impl
                .getDefaultInstance()
                .removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        Fetch.Impl
                .getDefaultInstance()
                .addListener(fetchListener);

        // The refresh runs after the listener is registered.
        viewModel.refresh();
    }

    /**
     * Built when the activity is constructed but registered only in onResume, after onCreate has
     * assigned adapter and viewModel, so the callbacks do not see them as null.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {

        @Override
        public void onAdded(Download download) {
            adapter.updateDownload(download);
            Logger.debug("DownloadingListActivity FetchListener onAdded");
        }

        @Override
        public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
            // onError is the only override here that also calls the AbstractFetchListener
            // behaviour.
            super.onError(download, error, throwable);
            adapter.updateDownload(download);
            // The throwable can be null and is then logged as empty text.
            Logger.debug("DownloadingListActivity FetchListener onError = "+ error.toString() +" Throwable = " + (throwable == null ? "" : throwable.toString()));
        }

        @Override
        public void onDeleted(Download download) {
            adapter.updateDownload(download);
            Logger.debug("DownloadingListActivity FetchListener onDeleted");
        }

        @Override
        public void onCompleted(Download download) {
            Logger.debug("DownloadingListActivity FetchListener onCompleted");
            adapter.updateDownload(download);
            // Besides updating the row, a completion reloads the view model's list; it is the only
            // event here that does.
            viewModel.refresh();
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            // Progress events reporting -1 bytes per second are ignored, with no row update and no
            // log.
            if(downloadedBytesPerSecond == -1){
                return;
            }
            adapter.updateDownload(download);
            Logger.debug("DownloadingListActivity FetchListener onProgress");
        }

        @Override
        public void onPaused(Download download) {
            adapter.updateDownload(download);
            Logger.debug("DownloadingListActivity FetchListener onPaused");
        }

        @Override
        public void onCancelled(Download download) {
            adapter.updateDownload(download);
            Logger.debug("DownloadingListActivity FetchListener onCancelled");
        }

        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            adapter.updateDownload(download);
            Logger.debug("DownloadingListActivity FetchListener onQueued");
        }

        @Override
        public void onRemoved(Download download) {
            adapter.updateDownload(download);
            Logger.debug("DownloadingListActivity FetchListener onRemoved");
        }

        @Override
        public void onResumed(Download download) {
            adapter.updateDownload(download);
            Logger.debug("DownloadingListActivity FetchListener onResumed");
        }
    };
}
