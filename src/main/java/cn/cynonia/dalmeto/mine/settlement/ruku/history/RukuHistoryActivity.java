/*
 * Shows a searchable, paged list of inbound settlement history rows. initView wires the binding,
 * the presenter and an adapter over the shared data list, then adds pull-to-refresh, search-text
 * and scroll listeners. Each of these, like onResume, sets page and calls getRukuSettlementHistory
 * with the current query. Results come back through rukuSettlementHistorySuccess, which clears
 * data for page 1 or appends to it, then notifies the adapter. The page, query and loading fields
 * are shared by all these callbacks.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.history;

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
import cn.cynonia.dalmeto.data.bean.RukuHistoryBean;
import cn.cynonia.dalmeto.databinding.ActRukuSettlementHistoryBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 入库结算历史记录
 */
@Route(path = "/shell/ruku-settlement-history")
public class RukuHistoryActivity extends BaseActivity implements RukuHistoryContract.View {

    /**
     * The adapter keeps this same list instance, and it is never reassigned here. Clearing or
     * appending to it and then notifying the adapter is how rows reach the screen.
     */
    private List<RukuHistoryBean.RowsBean> data = new ArrayList<>();
    private RukuHistoryAdapter adapter;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * One-based page number. Refresh, search and resume reset it to 1, and each scroll-triggered
     * load adds 1 before its request.
     */
    private int page = 1;
    /**
     * Refresh may start a request only when this is STATUS_INIT or STATUS_COMPLETED.
     */
    private int status = STATUS_INIT;  //刷新状态
    private ActRukuSettlementHistoryBinding historyBinding;
    private RukuHistoryPresenter historyPresenter;
    /**
     * Holds the trimmed search text and is empty when the box is empty. It is sent with every
     * request, so refresh and load-more stay within the current search.
     */
    private String query = "";

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ruku_settlement_history);
        showTitle(getString(R.string.history_record));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));

        // Binds the view that addMiddleView inflated just above, so it must come after that call.
        historyBinding = DataBindingUtil.bind(middleView);

        // The presenter reports results back to this activity through
        // rukuSettlementHistorySuccess.
        historyPresenter = new RukuHistoryPresenter(NetTaskRepository.getInstance(), this);
        historyBinding.ercvRuku.addOnScrollListener(scrollListener);
        adapter = new RukuHistoryAdapter(new LinearLayoutHelper(5), data);
        historyBinding.ercvRuku.setAdapter(adapter);
        // The scroll listener casts the layout manager to LinearLayoutManager, so the manager
        // ListUtil sets must be of that type.
        ListUtil.setLayoutManager(this, historyBinding.ercvRuku);
        historyBinding.ercvRuku.setEmptyView(historyBinding.emptyView);

        historyBinding.imgTitleLeftRukuHistory.setOnClickListener(this);
        historyBinding.srlWage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyPresenter.getRukuSettlementHistory(query, page);
                } else {
                    // No request is made in this branch, so the spinner is stopped here; otherwise
                    // nothing would stop it.
                    historyBinding.srlWage.setRefreshing(false);
                }
            }
        });
        historyBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text resets the query to empty and reloads page 1; non-empty text is
                // trimmed, kept as query and sent for page 1.
                if (StringUtil.isNotEmpty(s.toString())) {
                    query = s.toString().trim();
                    page = 1;
                    historyPresenter.getRukuSettlementHistory(query, page);
                } else {
                    query = "";
                    page = 1;
                    historyPresenter.getRukuSettlementHistory(query, page);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, using the current query.
        page = 1;
        historyPresenter.getRukuSettlementHistory(query, page);
    }

    /**
     * True from the moment a load-more is posted until a page with rows arrives.
     */
    private boolean loading = false;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (dy > 0) {  //向下滚动
                if (!loading) {
                    // Example: first visible position 10 with 6 children attached gives 16. With
                    // 16 items in total, the check below sees the end of the list and loads the
                    // next page.
                    int lastVisibleItem = manager.findFirstVisibleItemPosition() + manager.getChildCount();
                    int totalItemCount = manager.getItemCount();
                    if (lastVisibleItem >= totalItemCount) {
                        // Waits 500 ms and then, on the thread that created the Handler, shows the
                        // loading footer, advances page and requests that page.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // setFooterView announces an insertion only when there was no
                                // footer before, so repeated loads replace the view without adding
                                // positions.
                                adapter.setFooterView(LayoutInflater.from(RukuHistoryActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                                page = page + 1;
                                historyPresenter.getRukuSettlementHistory(query, page);
                            }
                        }, 500);
                        // Set right after posting so further scroll events do not queue a second
                        // request until a page with rows arrives.
                        loading = true;
                    }
                }
            }
        }
    };


    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_title_left_ruku_history:
                showTitle(getString(R.string.history_record));
                historyBinding.toolbarRukuHistory.setVisibility(View.GONE);
                break;
            case R.id.img_title_right:
                hideToolbar();
                historyBinding.toolbarRukuHistory.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void rukuSettlementHistorySuccess(List<RukuHistoryBean.RowsBean> rowsBeanList) {
        // Runs for every result, so a refresh spinner stops whether or not rows came back.
        historyBinding.srlWage.setRefreshing(false);
        // A null or empty page 1 empties the list; a null or empty later page counts as no more data.
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            if (page == 1) {  //刷新情况
                data.clear();
            }
            data.addAll(rowsBeanList);
            // Only a page with rows clears loading, which allows the next scroll to the end to
            // request another page.
            loading = false;
        } else {  //无数据
            if (page == 1) data.clear();
            // The end-of-list footer is added only when rows exist, so an empty list shows the
            // empty view alone. removeFooter drops the loading footer before the no-more footer is
            // set.
            if (data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, historyBinding.srlWage, false));
            }
        }
        // A full refresh, because page 1 may have replaced every row.
        adapter.notifyDataSetChanged();
    }
}
