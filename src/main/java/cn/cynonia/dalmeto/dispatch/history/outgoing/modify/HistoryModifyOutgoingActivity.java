/*
 * Shows a paged history list of SendZhipianBean rows and keeps it loaded. The presenter fetches
 * one page and hands its rows to refreshData. refreshData replaces or extends the data list, which
 * the adapter holds by reference, and then notifies the adapter. Three things trigger a load.
 * onResume and pull-to-refresh ask for page 1. The scroll listener asks for the next page when the
 * user scrolls to the end, showing a "more" footer while it waits. The loading flag and page
 * counter, shared by these paths, keep one next-page request in flight and decide whether a result
 * replaces rows or is appended.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SendZhipianBean;
import cn.cynonia.dalmeto.databinding.ActHistorySendZhipianBinding;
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
 * 后整改码数据发出 历史数据查看
 */
@Route(path = "/shell/history-outgoing-modify")
public class HistoryModifyOutgoingActivity extends BaseActivity implements HistoryModifyOutgoingContract.View {
    private ActHistorySendZhipianBinding sendZhipianBinding;

    /**
     * Rows on screen. The adapter is given this same list object, so clearing or adding here
     * changes what it shows once it is notified.
     */
    private List<SendZhipianBean> data = new ArrayList<>();

    /**
     * Last page requested. When a result arrives, a value of 1 makes it replace the rows and a
     * higher value makes it append.
     */
    private int page = 1;
    /**
     * Pull-to-refresh reloads only when this is STATUS_INIT or STATUS_COMPLETED; any other value
     * just stops the spinner.
     */
    private int status = STATUS_INIT;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    private HistoryModifyOutgoingPresenter historyModifyOutgoingPresenter;
    private HistoryModifyOutgoingAdapter adapter;

    /**
     * Set when a next page is scheduled, so only one request is made per trip to the end of the
     * list.
     */
    private boolean loading = false;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //向下滚动
            if (dy > 0) {
                // The end is reached when visible children plus the first visible position reach
                // the item count. For example, 8 children from position 12 gives 20, which is at
                // least an item count of 20. A footer, when set, is counted in that item count.
                if (!loading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                    // 延时500ms后加载下一页
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setFooterView(LayoutInflater.from(HistoryModifyOutgoingActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // page is raised before the call, so the first scroll-triggered load
                            // asks for page 2.
                            historyModifyOutgoingPresenter.historyModifyOutgoing(++page);
                        }
                    }, 500);
                    // This is set after posting, so scroll events during the 500ms delay are
                    // ignored. refreshData clears it when a page with rows arrives.
                    loading = true;
                }
            }
        }
    };

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.history_modify_outgoing));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));

        historyModifyOutgoingPresenter = new HistoryModifyOutgoingPresenter(NetTaskRepository.getInstance(), this);

        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.emptyView.setText("后整改码历史记录为空");

        // The adapter shares data rather than copying it, which is why refreshData can work on
        // data directly.
        adapter = new HistoryModifyOutgoingAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);

        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyModifyOutgoingPresenter.historyModifyOutgoing(page);
                } else {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, so any later pages are dropped and fresh
        // rows replace them.
        page = 1;
        historyModifyOutgoingPresenter.historyModifyOutgoing(page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void refreshData(List<SendZhipianBean> list) {
        // The spinner is stopped for every result, with or without rows.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(list);
            loading = false;
        } else {
            // A null or empty later page keeps the existing rows; an empty page 1 clears them.
            // With no rows at all, nothing changes and the empty view shows.
            if (page == 1) {
                data.clear();
            }
            if (data.size() > 0) {
                // removeFooter clears the footer field first. setFooterView then sees no footer
                // and notifies the no-more footer as an insertion.
                adapter.removeFooter();
                //底部显示无更多
                adapter.setFooterView(LayoutInflater.from(HistoryModifyOutgoingActivity.this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
            }
        }
        // A single full notify covers the clear, the append and the footer changes made above.
        adapter.notifyDataSetChanged();
    }
}
