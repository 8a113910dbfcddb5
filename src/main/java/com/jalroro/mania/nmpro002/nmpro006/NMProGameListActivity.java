/*
 * Shows a paged list of games for the console named by the "extra_console" intent extra, and
 * closes at once when that extra is empty. A GameListViewModel supplies the games, and an observer
 * hands each PagedList to GameListAdapter, hides the loading popup and toggles the empty view. The
 * filter popup is built the first time the filter menu item is tapped. Its chip groups store the
 * chosen tags in fields, and closing it creates a loading popup and calls applyFilter, which leads
 * to a new list reaching the observer. A Fetch listener is added in onResume and removed in
 * onPause, and it forwards download removals, completions and deletions to the adapter.
 */
package com.jalroro.mania.nmpro002.nmpro006;

import adapter.GameListAdapter;

import logging.Logger;

import viewmodel.GameListViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.jalroro.mania.R;
import com.jalroro.mania.databinding.ActivityNmproGameListBinding;
import com.jalroro.mania.nmpro002.nmpro001.MyBaseActivty;
import com.jalroro.mania.nmpro002.nmpro009.NMProSearchActivity;
import com.jalroro.mania.nmpro003.CommonUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;

import java.util.List;

import unnamed.AppExecutors;
import unnamed.AppUtils;
import unnamed.DialogUtils;
import unnamed.TipUtils;

/**
 * The activity owns the loading popup, the filter popup and the adapter, and the list observer,
 * the filter callbacks and the Fetch listener all reach these through its fields.
 */
public class NMProGameListActivity extends MyBaseActivty {

    public ActivityNmproGameListBinding binding;

    public GameListAdapter adapter;
    /**
     * Holds the latest loading dialog, which is replaced on each createLoadingPopup call.
     * dismissPopup closes whichever one is stored when new games arrive.
     */
    public BasePopupView popup;
    /**
     * Stores the console and runs the filter queries. It comes from ViewModelProviders, so it is
     * scoped to this activity.
     */
    public GameListViewModel viewModel;

    /**
     * 游戏过滤器弹窗，用于筛选游戏
     */
    public GameFilterPopup filterPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same console string is later read back from viewModel.console when the search screen
        // is opened.
        String console = getIntent().getStringExtra("extra_console");
        if (TextUtils.isEmpty(console)) {
            // 如果没有控制台信息，直接返回
            finish();
            return;
        }
        // The loading popup is created before the layout is set, so there is a popup for the first
        // games delivery to dismiss.
        createLoadingPopup();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nmpro_game_list);
        initToolbar(true);
        setTitle(AppUtils.getConsoleTitle(console));
        viewModel = ViewModelProviders.of(this).get(GameListViewModel.class);
        viewModel.setConsole(console);
        // LiveData calls this observer on the main thread for the first page list and again after
        // every applyFilter call.
        viewModel.games.observe(this, new Observer<PagedList>() {
            @Override
            public void onChanged(PagedList games) {
                dismissPopup();
                // The empty view is shown only after the filter popup exists. Before the first
                // filter tap, an empty list just leaves the view hidden. The message takes
                // platform and year from the getters, which turn "All" into an empty string.
                if ((games == null || games.isEmpty())
                        && filterPopup != null) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.emptyView.setText(getString(R.string.no_games_found, filterPopup.getPlatformFilter(), filterPopup.getYearFilter()));
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                }
                // The adapter is assigned only after this observer is registered, hence the check
                // before submitList.
                if (adapter != null) {
                    adapter.submitList(games);
                }
            }
        });
        adapter = new GameListAdapter();
        adapter.setContext(this);
        binding.recyclerView.setAdapter(adapter);
        // Keeps the list scrolled to the top when paging moves or removes rows, such as after a
        // filter change replaces the list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                Logger.d("GameListActivity AdapterDataObserver onItemRangeMoved fromPosition = "
                        + fromPosition + " toPosition = " + toPosition
                        + " itemCount = " + itemCount);
                // Moves that land at position 0 are skipped; any other move or removal scrolls
                // to 0, and any failure from it is ignored.
                if (toPosition != 0) {
                    try {
                        binding.recyclerView.scrollToPosition(0);
                    } catch (Exception | Error ignore) {
                    }
                }
            }

            // Unlike moves, every removal scrolls to position 0, with no check on the position.
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                Logger.d("GameListActivity AdapterDataObserver onItemRangeRemoved positionStart = "
                        + positionStart + " itemCount = " + itemCount);
                try {
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception | Error ignore) {
                }
            }
        });

        TipUtils.show(this, getString(R.string.game_list_hint), 2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_game_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item returns true directly. The filter and search items fall through to
        // super.onOptionsItemSelected after their action.
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_filter) {
            // Any exception or error while building or showing the filter popup is swallowed, so a
            // failed tap leaves the screen as it was.
            try {
                showFilterPopup();
            } catch (Exception | Error ignore) {
            }
        } else if (id == R.id.action_search) {
            // The search screen gets the same console extra that this screen was opened with.
            startActivity(new Intent(this, NMProSearchActivity.class)
                    .putExtra("extra_console", viewModel.console));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with addListener in onResume, so download events reach the adapter only while the
        // screen is in the foreground.
        Fetch.Impl.getDefaultInstance().removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        Fetch.Impl.getDefaultInstance().addListener(fetchListener);
        // Rebinds every row on resume, since download events were not forwarded while the listener
        // was removed.
        adapter.notifyDataSetChanged();

        // Notice visibility is checked again on every resume, so a change made elsewhere shows up
        // when the user returns.
        binding.noticeView.setVisibility(AppUtils.isNoticeHidden(this) ? View.GONE : View.VISIBLE);
        binding.noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openNotice(v.getContext());
            }
        });
    }

    /**
     * 关闭加载中的弹窗
     */
    public final void dismissPopup() {
        // Only a popup that is currently shown is dismissed. Failures from dismiss are ignored, so
        // the observer always goes on to update the list.
        if (popup != null && popup.isShow()) {
            try {
                popup.dismiss();
            } catch (Exception | Error ignore) {
            }
        }
    }

    /**
     * 显示游戏过滤弹窗，用于筛选游戏
     */
    public final void showFilterPopup() {
        // The popup is built once and reused. Later calls only show it again, so its chip groups
        // and chosen filters persist for the life of the activity.
        if (filterPopup == null) {
            filterPopup = (GameFilterPopup) new XPopup.Builder(this)
                    .atView(binding.anchorView)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {

                        }
                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return false;
                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }

                        @Override
                        public void onKeyBoardStateChanged(BasePopupView popupView, int i) {

                        }

                        // Runs on every dismissal, even when no chip changed, so each close of the
                        // popup re-queries with the current year, platform, sort order and genre.
                        // The argument order is year first, then platform.
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            try {
                                // A fresh loading popup is created before the query, so the next
                                // observer delivery has one to dismiss.
                                createLoadingPopup();
                                viewModel.applyFilter(filterPopup.getYearFilter()
                                        , filterPopup.getPlatformFilter()
                                        , filterPopup.sortAscending
                                        , filterPopup.getGenreFilter()
                                );
                            } catch (Exception | Error ignore) {
                            }
                        }

                        @Override
                        public void onClickOutside(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new GameFilterPopup(this))
                    .show();
            // The platform, year and genre lists are read on the disk executor, off the main
            // thread, and the chips are added back on the main thread. This happens only once,
            // when the popup is first built.
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    final List<String> platforms = viewModel.getPlatforms();
                    final List<String> years = viewModel.getYears();
                    final List<String> genres = viewModel.getGenres();
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // filterPopup is assigned before this task is queued, so the check
                            // guards only against the field being cleared later.
                            if (filterPopup != null) {
                                filterPopup.populatePlatforms(platforms);
                                filterPopup.populateYears(years);
                                filterPopup.populateGenres(genres);
                            }
                        }
                    });
                }
            });
        } else {
            // show is skipped while the popup is already on screen.
            if (!filterPopup.isShow()) {
                filterPopup.show();
            }
        }
    }

    /**
     * The boolean argument is passed through to DialogUtils unchanged, and any earlier popup
     * reference is overwritten without being dismissed.
     */
    public final void createLoadingPopup() {
        popup = DialogUtils.createDefaultLoadingDialog(this, true);
    }

    /**
     * 过滤器弹窗视图，用于展示过滤器弹窗的内容
     */
    public class GameFilterPopup extends PartShadowPopupView {

        /**
         * Each group's listener writes its choice into the matching field below, and the activity
         * reads those fields when the popup is dismissed.
         */
        public ChipGroup sortGroup;
        public ChipGroup platformGroup;
        public ChipGroup yearGroup;
        public ChipGroup genreGroup;
        /**
         * "All" in any of these fields means no filter. The getters turn it into an empty string
         * before it reaches the view model and the empty-view text.
         */
        public String platformFilter = "All";
        public String yearFilter = "All";
        public String genreFilter = "All";
        public boolean sortAscending = true;

        /**
         * 构造方法
         *
         * @param context 上下文
         */
        public GameFilterPopup(Context context) {
            super(context);
        }

        /**
         * 加载视图时调用，初始化各个筛选分组并设置关闭按钮
         */
        @Override
        public void onCreate() {
            super.onCreate();
            Logger.d("FilterGamePopupView onCreate");
            // Each group is bound to its view and given its listener before the lists arrive from
            // the disk task. The sort group also gets its first checked chip here.
            setupSortGroup();
            setupPlatformGroup();
            setupGenreGroup();
            setupYearGroup();
            findViewById(R.id.filter_close)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Dismissing here ends in the same onDismiss callback as any other
                                // close, so the close button also applies the filter.
                                dismiss();
                            } catch (Exception | Error ignore) {
                            }
                        }
                    });
        }

        /**
         * 关闭视图时调用此方法
         */
        @Override
        public void onDismiss() {
            super.onDismiss();
            Logger.d("FilterGamePopupView onDismiss");
        }

        /**
         * 显示视图时调用
         */
        @Override
        public void onShow() {
            super.onShow();
            Logger.d("FilterGamePopupView onShow");
        }

        /**
         * 获取弹窗的布局资源ID
         *
         * @return 弹窗的布局资源ID
         */
        @Override
        public int getImplLayoutId() {
            return R.layout.popup_game_filter;
        }

        /**
         * 创建一个定制的芯片（Chip）
         *
         * @param text 芯片上显示的文本
         * @param tag  芯片的标签，用于标识和区分不同的芯片
         * @return 创建的芯片对象
         */
        public final Chip createChip(String text, String tag) {
            // 从属性资源中创建芯片的样式
            ChipDrawable drawable = ChipDrawable.createFromAttributes(getContext(), null, 0, R.style.chip_style);

            // 创建芯片对象并设置样式、文本、标签
            Chip chip = new Chip(getContext());
            // The chip takes its look from R.style.chip_style and then from CommonUtils.styleChip.
            // The tag is set last and is the value the group listeners copy into the filter
            // fields.
            chip.setChipDrawable(drawable);
            chip.setText(text);
            CommonUtils.styleChip(chip);
            chip.setTag(tag);
            return chip;
        }

        public final String getPlatformFilter() {
            // The comparison ignores case. For example, "all" or "All" gives "", while "1995" is
            // returned unchanged.
            return "All".equalsIgnoreCase(platformFilter) ? "" : platformFilter;
        }

        /**
         * Adds an "All" chip and then one chip per platform. The chip whose tag matches the stored
         * filter, ignoring case, is checked, so reopening keeps the earlier choice. The "All" chip
         * shows localized text, but its tag stays "All", which is what the getters compare
         * against.
         */
        public final void populatePlatforms(List<String> platforms) {
            //noinspection ConstantConditions
            final Chip allChip = createChip(getString(R.string.all), "All");
            // Binds the group and its listener if onCreate has not done so yet, so addView has a
            // target.
            if (platformGroup == null) {
                setupPlatformGroup();
            }
            if (allChip != null) {
                platformGroup.addView(allChip);
                if ("All".equalsIgnoreCase(platformFilter)) {
                    allChip.setChecked(true);
                }
            }
            // Each platform string is both the chip text and its tag, so the stored filter is the
            // exact string from the view model.
            for (String platform : platforms) {
                final Chip chip = createChip(platform, platform);
                if (chip == null) {
                    continue;
                }
                platformGroup.addView(chip);
                if (platform.equalsIgnoreCase(platformFilter)) {
                    chip.setChecked(true);
                }
            }
        }

        public final void setupPlatformGroup() {
            platformGroup = findViewById(R.id.platform_group);
            platformGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.disableCheckedChip(group);
                    // If no chip is checked, getCheckedChipId returns View.NO_ID and findViewById
                    // returns null. getTag then throws, the error is caught, and platformFilter
                    // keeps its previous value.
                    try {
                        // 获取芯片的标签
                        platformFilter = (String) group.findViewById(group.getCheckedChipId()).getTag();
                    } catch (Exception | Error ignore) {
                    }
                }
            });
        }

        public final String getYearFilter() {
            return "All".equalsIgnoreCase(yearFilter) ? "" : yearFilter;
        }

        /**
         * Built the same way as the platform chips, with the stored year choice checked again on
         * reopen.
         */
        public final void populateYears(List<String> years) {
            //noinspection ConstantConditions
            final Chip allChip = createChip(getString(R.string.all), "All");
            if (yearGroup == null) {
                setupYearGroup();
            }
            if (allChip != null) {
                yearGroup.addView(allChip);
                if ("All".equalsIgnoreCase(yearFilter)) {
                    allChip.setChecked(true);
                }
            }
            for (String year : years) {
                final Chip chip = createChip(year, year);
                if (chip == null) {
                    continue;
                }
                yearGroup.addView(chip);
                if (year.equalsIgnoreCase(yearFilter)) {
                    chip.setChecked(true);
                }
            }
        }

        public final void setupYearGroup() {
            yearGroup = findViewById(R.id.year_group);
            yearGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.disableCheckedChip(group);
                    try {
                        // Same rule as for platforms: with no chip checked, the lookup fails and
                        // the year filter is left unchanged.
                        yearFilter = (String) group.findViewById(group.getCheckedChipId()).getTag();
                    } catch (Exception | Error ignore) {
                    }
                }
            });
        }

        public final void setupSortGroup() {
            sortGroup = findViewById(R.id.sort_group);
            sortGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.disableCheckedChip(group);
                    // Any state other than the ascending chip being checked, including no chip,
                    // sets sortAscending to false.
                    sortAscending = group.getCheckedChipId() == R.id.sort_ascending;
                }
            });
            // The listener is set first, so this first check runs through it and writes the field
            // from the checked chip. With the default of true, the ascending chip ends up checked
            // and sortAscending stays true.
            sortGroup.check(sortAscending ? R.id.sort_ascending : R.id.sort_descending);
        }

        public final String getGenreFilter() {
            return "All".equalsIgnoreCase(genreFilter) ? "" : genreFilter;
        }

        /**
         * Built the same way as the platform and year chips, so a genre chosen before stays
         * checked when the list is filled.
         */
        public final void populateGenres(List<String> genres) {
            //noinspection ConstantConditions
            final Chip allChip = createChip(getString(R.string.all), "All");
            if (genreGroup == null) {
                setupGenreGroup();
            }
            if (allChip != null) {
                genreGroup.addView(allChip);
                if ("All".equalsIgnoreCase(genreFilter)) {
                    allChip.setChecked(true);
                }
            }
            for (String genre : genres) {
                final Chip chip = createChip(genre, genre);
                if (chip == null) {
                    continue;
                }
                genreGroup.addView(chip);
                if (genre.equalsIgnoreCase(genreFilter)) {
                    chip.setChecked(true);
                }
            }
        }

        public final void setupGenreGroup() {
            genreGroup = findViewById(R.id.genre_group);
            genreGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.disableCheckedChip(group);
                    try {
                        // 获取芯片的标签
                        genreFilter = (String) group.findViewById(group.getCheckedChipId()).getTag();
                    } catch (Exception | Error ignore) {
                    }
                }
            });
        }
    }

    /**
     * Fetch下载库监听
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {
        // The removed, completed and deleted events each pass the Download to
        // adapter.updateDownload so its row can refresh. Other Fetch events keep the empty
        // defaults of AbstractFetchListener.
        @Override
        public void onRemoved(Download download) {
            if (adapter != null) {
                adapter.updateDownload(download);
            }
            Logger.d("GameListActivity FetchListener onRemoved");
        }

        @Override
        public void onCompleted(Download download) {
            if (adapter != null) {
                adapter.updateDownload(download);
            }
            Logger.d("GameListActivity FetchListener onCompleted");
        }

        @Override
        public void onDeleted(Download d) {
            if (adapter != null) {
                adapter.updateDownload(d);
            }
            Logger.d("GameListActivity FetchListener onDeleted");
        }
    };

}
