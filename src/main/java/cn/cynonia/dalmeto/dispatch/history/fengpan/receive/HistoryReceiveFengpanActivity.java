/*
 * Shows received fengpan history as a paged list whose rows can be swiped to discard them. A
 * first-page load runs on every resume and on pull-to-refresh, and scrolling to the bottom asks
 * for the next page after a short delay. The presenter answers through refreshData, which merges
 * rows into the data list that the adapter holds by reference and then notifies it. Two fields are
 * shared between these paths: page tells refreshData whether to replace or append, and loading
 * blocks repeated load-more requests until a response arrives. A discard resets page to 1, and the
 * presenter reloads page 1 once the discard succeeds.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive;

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

@Route(path = "/shell/history-fengpan-receive")
public class HistoryReceiveFengpanActivity extends BaseActivity implements HistoryReceiveFengpanContract.View {
    private ActHistorySendZhipianBinding sendZhipianBinding;
    /**
     * Last page requested. It is set back to 1 before every reload so that refreshData replaces
     * the list instead of appending to it.
     */
    private int page = 1;
    private boolean loading;//是否在加载中
    private int status;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private HistoryReceiveFengpanAdapter adapter;
    /**
     * This same list object is handed to the adapter's constructor, so refreshData changes it in
     * place and only has to notify the adapter.
     */
    private List<SendZhipianBean> data = new ArrayList<>();
    private HistoryReceiveFengpanPresenter historyReceiveFengpanPresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_receive_fengpan));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historyReceiveFengpanPresenter = new HistoryReceiveFengpanPresenter(NetTaskRepository.getInstance(), this);
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(final SwipeMenu leftMenu, final SwipeMenu rightMenu, int viewType) {
                // 各种文字属性设置。
                SwipeMenuItem deleteItem = new SwipeMenuItem(HistoryReceiveFengpanActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.error_red))
                        .setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(DensityUtils.dip2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Only one item is added, so the menu click listener needs just the row position
                // and does not check which item was tapped.
                rightMenu.addMenuItem(deleteItem);
            }
        };
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(menuCreator);
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.emptyView.setText("收缝盘历史记录为空");
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // No header is ever set here, so adapter positions equal data indexes. A position
                // at or past data.size(), such as the footer's, has no record to discard.
                if (position >= data.size()) {
                    return;
                }
                // After a successful discard the presenter reloads page 1, and resetting page here
                // lets that response replace the list.
                page = 1;
                historyReceiveFengpanPresenter.discardReceiveFengpan(data.get(position).id);
            }
        });
        adapter = new HistoryReceiveFengpanAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        // The scroll listener casts the layout manager to LinearLayoutManager, so the one
        // installed here has to be that type.
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The first page is reloaded only in the init or completed state. In any other
                // state the pull gesture just stops the spinner.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyReceiveFengpanPresenter.historyReceiveFengpan(page);
                } else {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // The first page is reloaded on every resume, including the first display, so the initial
        // fetch happens here rather than in initView.
        historyReceiveFengpanPresenter.historyReceiveFengpan(1);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
        }
    }

    /**
     * 滚动监听,实现底部view(加载更多)
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger a load, so scrolling up past the end does nothing.
            if (dy > 0) {
                //当前RecyclerView显示出来的第一个item的position
                int firstVisibleItem;
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // This is true when the last item is on screen. For example, with the first
                // visible item at 10, 6 children and 16 items, 10 + 6 >= 16. The item count
                // includes the footer once one is set.
                if (!loading && (firstVisibleItem + layoutManager.getChildCount()) >= layoutManager.getItemCount()) {
                    // The load runs 500 ms later. loading is set right after posting so further
                    // scroll events do not post again until the response comes back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // setFooterView notifies an insertion only when no footer exists yet.
                            // A later call just swaps the view.
                            adapter.setFooterView(LayoutInflater.from(HistoryReceiveFengpanActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // The shared counter is advanced before the request, so refreshData
                            // sees page above 1 and appends the rows.
                            historyReceiveFengpanPresenter.historyReceiveFengpan(++page);
                        }
                    }, 500);
                    loading = true;
                }
            }
        }
    };


    @Override
    public void refreshData(List<SendZhipianBean> rows) {
        // The spinner is stopped for every response, including the null that follows a failed
        // request.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        if (null != rows && rows.size() > 0) {
            // The first page replaces the old rows and later pages are appended to them.
            if (page == 1) {
                data.clear();
            }
            data.addAll(rows);
            // Clearing loading lets the next bottom scroll request another page.
            loading = false;
        } else {
            // An empty first page clears the old rows; a null one, from a failed request, keeps
            // them. A null or empty later page on top of existing rows swaps the loading footer for
            // a "no more" footer and keeps loading set so no further pages are requested. With no
            // rows at all, the empty view shows instead.
            if (page == 1 && rows != null) {
                data.clear();
            }
            if (data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(HistoryReceiveFengpanActivity.this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                loading = true;
            }
        }
        // One full notify covers both the row changes and any footer swap made above.
        adapter.notifyDataSetChanged();
    }
}
