/*
 * Shows a paged history list of SendZhipianBean records with pull-to-refresh, an empty view and
 * load-more on scroll. initView builds the layout and the presenter, and hands a
 * HistoryReverseRanseAdapter the activity's data list, which refreshData then changes in place.
 * Loads go through the presenter with a page number: onResume and pull-to-refresh ask for page 1,
 * and scrolling down to the end shows a loading footer and asks for the next page. refreshData
 * receives the results: page 1 replaces the list, later pages append to it, and an empty later
 * page swaps in a no-more footer. The loading flag blocks new scroll-triggered loads until a
 * result arrives.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse;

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

@Route(path = "/shell/history-ranse-reverse")
public class HistoryReverseRanseActivity extends BaseActivity implements HistoryReverseRanseContract.View {

    private ActHistorySendZhipianBinding sendZhipianBinding;

    private HistoryReverseRanseAdapter adapter;

    private HistoryReverseRansePresenter historyReverseRansePresenter;

    /**
     * Shared with the adapter by reference, so changes made here appear after the adapter is
     * notified.
     */
    private List<SendZhipianBean> data = new ArrayList<>();

    /**
     * The page last requested; refreshData reads it to decide between replacing and appending.
     */
    private int page = 1;

    private int status;//数据加载的状态

    /**
     * True from the moment a next-page load is scheduled until its result arrives, so repeated
     * scroll events do not queue more loads.
     */
    private boolean loading = false;

    private static final int STATUS_INIT = 0;

    private static final int STATUS_REFRESH = 1;

    private static final int STATUS_COMPLETED = 3;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger a load, and only while no load is pending.
            if (dy > 0 && !loading) {
                // The end is reached when the visible children plus the first visible position
                // cover the count; 10 children from position 35 with 45 items gives 45 ≥ 45.
                if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            /**
                             * 添加--正在加载--布局
                             * */
                            adapter.setFooterView(LayoutInflater.from(HistoryReverseRanseActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // page is incremented inside the delayed task, so it changes only when
                            // the request is actually sent.
                            page++;
                            /**
                             * 获取--下一页--数据
                             * */
                            historyReverseRansePresenter.historyReverseRanse(page);
                        }
                    }, 500);
                    // Set right after posting, not inside the task, so scroll events during the
                    // 500 ms delay cannot post a second load.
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
        showTitle(getString(R.string.history_reverse_ranse));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historyReverseRansePresenter = new HistoryReverseRansePresenter(NetTaskRepository.getInstance(), this);
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.emptyView.setText("返染历史记录为空");
        adapter = new HistoryReverseRanseAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), sendZhipianBinding.ercvZhipian);
        /**
         * auto handle empty view through data is empty or not
         * */
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);

        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh runs only in the INIT or COMPLETED status; in any other status the
                // spinner is stopped without a request.
                if (HistoryReverseRanseActivity.this.status == HistoryReverseRanseActivity.this.STATUS_COMPLETED || HistoryReverseRanseActivity.this.status == HistoryReverseRanseActivity.this.STATUS_INIT) {
                    page = 1;
                    historyReverseRansePresenter.historyReverseRanse(page);
                } else {
                    HistoryReverseRanseActivity.this.sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the first page on every resume with page reset, so refreshData replaces the list.
        page = 1;
        historyReverseRansePresenter.historyReverseRanse(1);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void refreshData(List<SendZhipianBean> items) {
        // Every result stops the refresh spinner and clears loading, so scrolling can request
        // again.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        loading = false;
        if (items != null && items.size() > 0) {
            // A first-page result replaces the list, while a later page is appended to it.
            if (page == 1) {
                data.clear();
            }
            data.addAll(items);
        } else if (page == 1) {
            data.clear();
        } else if (data.size() > 0) {
            /**
             * remove page_loading
             * */
            adapter.removeFooter();
            adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
            loading = false;
        }
        // A full redraw follows every branch, since the list may have been cleared, appended to or
        // left unchanged.
        adapter.notifyDataSetChanged();
    }
}
