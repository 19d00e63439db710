/*
 * Shows a paged, searchable list of settlement history rows. The activity owns the row list
 * `data`, which the adapter holds by reference and renders. The fields page, query, loading and
 * noMore decide what the presenter is asked for next. Requests start from onResume,
 * pull-to-refresh, typing in the search box and scrolling to the bottom, all through the
 * presenter. Every response comes back through woolsSettlementHistorySuccess, which uses page to
 * decide whether to replace the list, append to it or mark the end.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.history;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.WoolsSettlementHistoryBean;
import cn.cynonia.dalmeto.databinding.ActWoolsSettlementHistoryBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/wools-settlement-history")
public class WoolsHistoryActivity extends BaseActivity implements WoolsHistoryContract.View {
    /**
     * Values for status; pull-to-refresh only starts a request while status is STATUS_INIT or
     * STATUS_COMPLETED.
     */
    private static final int STATUS_INIT        = 0;
    private static final int STATUS_REFRESH     = 1;
    private static final int STATUS_COMPLETED   = 3;

    private WoolsHistoryPresenter historyPresenter;
    /**
     * The adapter is built with this same list object, so clearing or adding here changes what it
     * shows once it is notified.
     */
    private List<WoolsSettlementHistoryBean.RowsBean> data = new ArrayList<>();
    /**
     * One-based number of the page last requested. It is still 1 when that response arrives, which
     * is how the success callback knows to replace rather than append.
     */
    private int page = 1;
    private int status = STATUS_INIT;
    /**
     * Trimmed search text sent with every request, including refresh and load-more; it is reset to
     * empty when the search box is cleared.
     */
    private String query = "";
    /**
     * Stays true from the moment a load-more is scheduled until its response arrives. This stops
     * fast scrolling from queueing several requests.
     */
    private boolean loading = false;
    /**
     * Set once a later page comes back empty, and cleared when page 1 is loaded again.
     */
    private boolean noMore = false;
    private WoolsHistoryAdapter adapter;
    private ActWoolsSettlementHistoryBinding historyBinding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_wools_settlement_history);
        showTitle(getString(R.string.history_record));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        // Binds the view added by addMiddleView just above, so this order is needed before any
        // historyBinding field is used.
        historyBinding = DataBindingUtil.bind(middleView);
        historyPresenter = new WoolsHistoryPresenter(NetTaskRepository.getInstance(), this);

        historyBinding.ercvWools.addOnScrollListener(scrollListener);

        adapter = new WoolsHistoryAdapter(new LinearLayoutHelper(5), data);
        historyBinding.ercvWools.setAdapter(adapter);
        // The scroll listener casts the layout manager to LinearLayoutManager, so whatever
        // ListUtil installs here must be one.
        ListUtil.setLayoutManager(this, historyBinding.ercvWools);
        historyBinding.ercvWools.setEmptyView(historyBinding.emptyView);
        historyBinding.imgTitleLeftWoolsHistory.setOnClickListener(this);
        historyBinding.srlWools.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with the current query; the response then
                // replaces the list.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyPresenter.getWoolsSettlementHistory(query, page);
                } else {
                    // No request is sent in this case, so the spinner is stopped here, since no
                    // response would arrive to stop it.
                    historyBinding.srlWools.setRefreshing(false);
                }
            }

        });

        historyBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputName = s.toString();
                // Empty input sends no request and resets query, so refresh and paging show all
                // rows again. The trimmed text is sent for page 1 and kept as query, so refresh and
                // paging keep using it.
                if (StringUtil.isNotEmpty(inputName)){
                    // 开始搜索
                    query = inputName.trim();
                    page = 1;
                    historyPresenter.getWoolsSettlementHistory(query, page);
                } else {
                    query = "";
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, fetching from page 1 again with
        // the stored query.
        page = 1;
        historyPresenter.getWoolsSettlementHistory(query, page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Leaving search mode restores the title and hides the search bar but keeps query, so
            // later refreshes stay filtered.
            case R.id.img_title_left_wools_history:
                showTitle(getString(R.string.history_record));
                historyBinding.toolbarWoolsHistory.setVisibility(View.GONE);
                break;
            case R.id.img_title_right:
                hideToolbar();
                historyBinding.toolbarWoolsHistory.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Loads the next page when a downward scroll reaches the end. For example, with 10 items, the
     * first visible at position 4 and 6 children, 4 + 6 >= 10 fires it, while dy <= 0 or an upward
     * scroll never does.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if ((dy > 0) &&!loading && !noMore && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                // The footer and the request wait 500 ms. loading is set straight away below, so
                // scroll events during that wait post nothing more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setFooterView(LayoutInflater.from(WoolsHistoryActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                        // The pre-increment moves page to the page being asked for before the
                        // call, so the response is matched against the new value.
                        historyPresenter.getWoolsSettlementHistory(query, ++page);
                    }
                }, 500);
                loading = true;
            }
        }
        
    };

    @Override
    public void woolsSettlementHistorySuccess(List<WoolsSettlementHistoryBean.RowsBean> rows) {
        // Any response ends the pull-to-refresh spinner and reopens load-more.
        historyBinding.srlWools.setRefreshing(false);
        loading = false;
        if (page == 1) {
            noMore = false;
        }
        // Non-empty rows replace the list when page is 1 and are appended otherwise. Empty or null
        // rows on page 1 empty the list, so the empty view shows; on a later page with data already
        // shown they switch the footer to "no more".
        if (rows != null && rows.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(rows);
        } else if (page == 1) {
            data.clear();
        } else if (data.size() > 0) {
            // Swaps the loading footer for the no-more footer. removeFooter nulls footerView
            // first, so setFooterView sees no footer and announces an insert.
            adapter.removeFooter();
            adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, historyBinding.ercvWools, false));
            loading = false;
            noMore = true;
        }
        // A full redraw is needed because the list was cleared or extended above without
        // item-level notices.
        adapter.notifyDataSetChanged();
    }

}
