/*
 * Shows a paged history list of stored entries, with pull-to-refresh, loading more as the user
 * scrolls, and a swipe menu that voids an entry. The activity owns the `data` list and hands the
 * same list object to the adapter. The presenter fetches a page and calls back `refreshData`,
 * which replaces the list for page 1 and appends for later pages. Near the bottom of the list, the
 * scroll listener waits 500 ms, shows a loading footer and asks for the next page. An empty later
 * page swaps that footer for a "no more" footer. Each resume, refresh or void starts again from
 * page 1.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.DensityUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SendZhipianBean;
import cn.cynonia.dalmeto.databinding.ActHistorySendZhipianBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Function: 历史-入库列表Activity
 */
@Route(path = "/shell/history-inlib")
public class HistoryInlibActivity extends BaseActivity
        implements HistoryInlibContract.View {

    /**
     * The refresh listener allows a reload only in STATUS_INIT or STATUS_COMPLETED; in
     * STATUS_REFRESH it just stops the spinner. The field starts at STATUS_INIT.
     */
    private final static int STATUS_INIT      = 0;
    private final static int STATUS_REFRESH   = 1;
    private final static int STATUS_COMPLETED = 3;

    private ActHistorySendZhipianBinding sendZhipianBinding;
    private HistoryInlibPresenter historyInlibPresenter;
    private HistoryInlibAdapter adapter;
    /**
     * This is the same list instance passed to the adapter constructor, so `refreshData` changes
     * it in place and then notifies the adapter. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<SendZhipianBean> data             = new ArrayList<>();
    /**
     * Holds the page number of the latest request. It is set to 1 before any reload and
     * pre-incremented by the scroll listener. `refreshData` reads it to choose between replacing
     * and appending.
     */
    private int page                               = 1;
    private int status                             = STATUS_INIT;
    /**
     * Stops the scroll listener from scheduling a second next-page task while one is already
     * waiting out its delay.
     */
    private boolean loading                        = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // ARouter对数据进行注入
        ARouter.getInstance().inject(this);
        // 将此Activity压入ActivityStack中
        CompatActivityContainer.getInstance().add(this);
        // DataBinding负责Layout的加载以及配置各个View
        addMiddleView(R.layout.act_history_send_zhipian);
        // The binding is taken from `middleView` after `addMiddleView` has been given the layout,
        // so these two steps must stay in this order.
        sendZhipianBinding = DataBindingUtil.bind(middleView);
        // 设置标题
        showTitle(getString(R.string.history_product_in));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        // 配置Presenter和Repository
        historyInlibPresenter = new HistoryInlibPresenter(NetTaskRepository.getInstance(), this);
        // 配置RecyclerView
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // 设置侧滑出现的菜单项
                rightMenu.addMenuItem(new SwipeMenuItem(HistoryInlibActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.error_red))
                        .setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(DensityUtils.dip2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        };
        // 设置右侧滑菜单
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(swipeMenuCreator);
        // 为下拉到底部添加监听器
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        // 列表为空时的显示字样
        sendZhipianBinding.emptyView.setText("发缝盘历史记录为空");
        // 设置菜单点击监听器
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 关闭右侧菜单
                menuBridge.closeMenu();
                // Positions outside `data` are ignored, such as -1 or the footer row. For example,
                // with 20 items and a footer, position 20 is the footer and returns here without
                // voiding anything.
                if (adapterPosition < 0 || adapterPosition >= data.size()) {
                    return;
                }
                // Resetting the page makes the page-1 reload that follows a successful void
                // replace the whole list instead of appending to it.
                page = 1;
                // 对item进行作废操作
                historyInlibPresenter.discardInlib(data.get(adapterPosition).id);
            }
        });
        // 配置适配器
        adapter = new HistoryInlibAdapter(new LinearLayoutHelper(5), data);
        // The adapter must be set before the empty view is attached, so the empty view can follow
        // the adapter's item count.
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        // 配置下拉刷新
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts a fresh load from page 1, which `refreshData` turns into a full
                // replacement of the list.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyInlibPresenter.historyInlib(page);
                } else {
                    // No request is made here, so the spinner is stopped directly; nothing else
                    // would call `refreshData` to stop it.
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 进入页面需要获取入库列表
        page = 1;
        // Runs on every return to the screen, for example after the detail page, so the list
        // always restarts at page 1 with current data.
        historyInlibPresenter.historyInlib(page);
    }

    /**
     * 控件点击回调
     */
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }


    /**
     * Function: HistoryInlibContract.View中的回调函数，用于接收列表数据
     */
    @Override
    public void refreshData(List<SendZhipianBean> data) {
        // The spinner is stopped for every response, empty or not.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        if (data == null || data.size() <= 0) {
            // An empty first page clears the list, so the empty view is shown instead of stale
            // rows.
            if (page == 1) {
                this.data.clear();
            }
            // 当前页面没有数据，即已经刷新至最底部
            if (this.data.size() > 0) {
                // 删除最底部添加的等待的item
                adapter.removeFooter();
                // 修改最低部的item为”加载完毕“
                adapter.setFooterView(
                        LayoutInflater.from(HistoryInlibActivity.this).inflate(
                                R.layout.item_recycler_footer_no_more,
                                sendZhipianBinding.ercvZhipian,
                                false));
                loading = false;
            }
        } else {
            // Page 1 replaces the content and any later page is appended after the rows already
            // loaded.
            if (page == 1) {
                this.data.clear();
            }
            this.data.addAll(data);
        }
        // A full change notice covers both the replace and the append cases with one call.
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the next page when the user scrolls to the last row.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            // A positive dy means scrolling toward later rows; scrolling back up never triggers a
            // load.
            if (dy > 0 && !loading) {
                // 此时处于向上滑动
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // The item count includes the footer row. For example, with 40 rows plus a footer,
                // 10 children shown and the first visible at 35, we get 35 + 10 = 45 ≥ 45, so a
                // load is scheduled.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    // 延迟handler，目的使footer显示500ms的加载
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is cleared when the delayed task runs, before the page
                            // request goes out. So the guard only covers the 500 ms wait, not the
                            // network call.
                            loading = false;
                            // 显示加载中的footer
                            adapter.setFooterView(
                                    LayoutInflater.from(HistoryInlibActivity.this).inflate(
                                            R.layout.item_recycler_footer_more,
                                            recyclerView,
                                            false));
                            // 获取下一页中的数据
                            historyInlibPresenter.historyInlib(++page);
                        }
                    }, 500);
                    // This is set right after posting; the task cannot run before it, because both
                    // run on the same thread.
                    loading = true;
                }
            }
        }
    };
}
