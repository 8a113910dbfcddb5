/*
 * Shows a searchable, paged game list for one console. The console extra is checked first, and the
 * screen closes before any layout is set if the extra is absent or empty. The view model holds the
 * filter state and emits a new paged list on each change, which the observer hands to the adapter
 * to diff. Each edit of the query field runs a new search.
 */
package com.jalroro.mania.nmpro002.nmpro009;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.jalroro.mania.R;
import com.jalroro.mania.databinding.ActivityNmproSearchBinding;
import com.jalroro.mania.nmpro002.nmpro001.MyBaseActivty;

import adapter.GameListAdapter;
import unnamed.AppUtils;
import viewmodel.GameListViewModel;

/**
 * Searches the games of the console passed as the "extra_console" extra by part of their name.
 */
public class NMProSearchActivity extends MyBaseActivty {

    public ActivityNmproSearchBinding binding;
    public GameListAdapter adapter;
    public GameListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String console = getIntent().getStringExtra("extra_console");
        if (TextUtils.isEmpty(console)) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nmpro_search);
        initToolbar(true);
        setTitle(AppUtils.getConsoleTitle(console));
        adapter = new GameListAdapter();
        // Giving the adapter this activity lets a row tap pass it on to checkAndShow.
        adapter.setContext(this);
        binding.recyclerView.setAdapter(adapter);
        // The view model is scoped to this activity and outlives rotation. setConsole also emits
        // the first list, which is unfiltered.
        viewModel = ViewModelProviders.of(this).get(GameListViewModel.class);
        viewModel.setConsole(console);
        viewModel.games.observe(this, new Observer<PagedList>() {
            @Override
            public void onChanged(PagedList games) {
                adapter.submitList(games);
            }
        });
        binding.searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. An empty query matches every name, so clearing the field
                // lists the whole console again.
                viewModel.search(s.toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
