/*
 * Shows a paged list of whole-order outgoing-receive history records, refreshed by pull-down,
 * extended by scrolling to the bottom and editable by swiping a row to discard it. The activity
 * builds a presenter with the shared NetTaskRepository and itself as the view, and each load ends
 * in the presenter calling refreshData with the rows it got. The data list is the same instance
 * the adapter renders, so refreshData edits it in place and then notifies the adapter. The page
 * and loading fields coordinate paging: page must be set before every request because refreshData
 * reads it to choose between replacing and appending.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive;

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
 * 发后整单历史记录（点击整收）
 */
@Route(path = "/shell/history-outgoing-receive")
public class HistoryReceiveOutgoingActivity extends BaseActivity implements HistoryReceiveOutgoingContract.View {
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private ActHistorySendZhipianBinding sendZhipianBinding;
    private HistoryReceiveOutgoingAdapter adapter;
    /**
     * Handed to the adapter by reference, so clearing or filling it here changes what the list
     * shows after the next notify.
     */
    private List<SendZhipianBean> data = new ArrayList<>();
    /**
     * 1-based number of the page last requested; page 1 replaces the list and later pages append
     * to it.
     */
    private int page = 1;
    /**
     * Pull-to-refresh proceeds only while this is STATUS_INIT or STATUS_COMPLETED; any other value
     * stops the spinner and skips the request.
     */
    private int status = STATUS_INIT;
    /**
     * True from the moment a next-page load is scheduled until a non-empty page arrives, and kept
     * true after the last page so further scrolling requests nothing more.
     */
    private boolean loading = false;
    private HistoryReceiveOutgoingPresenter historyReceiveOutgoingPresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_receive_outgoing));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historyReceiveOutgoingPresenter = new HistoryReceiveOutgoingPresenter(NetTaskRepository.getInstance(), this);

        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                SwipeMenuItem deleteItem = new SwipeMenuItem(HistoryReceiveOutgoingActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.error_red))
                        .setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(DensityUtils.dip2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。
                rightMenu.addMenuItem(deleteItem);
            }
        };
        // Each row gets one right-side discard item, 70dp wide and as tall as the row.
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(swipeMenuCreator);
        sendZhipianBinding.emptyView.setText("整单外发后整收货历史记录为空");
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge, int position) {
                swipeMenuBridge.closeMenu();
                // Positions outside data, such as the footer slot after the last row, are ignored.
                if (position < 0 || position >= data.size()) {
                    return;
                }
                // The presenter reloads page 1 after a successful discard, so page is reset first
                // to make refreshData replace the list rather than append to it.
                page = 1;
                historyReceiveOutgoingPresenter.discardReceiveOutgoing(data.get(position).id);
            }
        });
        adapter = new HistoryReceiveOutgoingAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status != STATUS_COMPLETED && status != STATUS_INIT) {
                    // No request is made, so nothing else would stop the spinner.
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                    return;
                }
                page = 1;
                historyReceiveOutgoingPresenter.historyReceiveOutgoing(page);
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast requires the layout manager set on this list to be a LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();  //最顶部可见元素的所在位置
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            if (dy > 0) {
                // For example, with 10 items, the first visible at position 3 and 7 children on
                // screen, 3 + 7 = 10 reaches the count and triggers a load.
                if (!loading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                    // The footer, page increment and request run 500 ms later, but loading is set
                    // right away below, so scroll events during the delay schedule nothing more.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setFooterView(LayoutInflater.from(HistoryReceiveOutgoingActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            page++;
                            historyReceiveOutgoingPresenter.historyReceiveOutgoing(page);
                        }
                    }, 500);
                    loading = true;
                }
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1, replacing the list with fresh rows.
        page = 1;
        historyReceiveOutgoingPresenter.historyReceiveOutgoing(1);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void refreshData(List<SendZhipianBean> data) {
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        // A non-empty page is appended, or replaces the list when page is 1. A null or empty first
        // page clears the list; a later one while rows are shown marks the end and swaps in the
        // no-more footer. With no rows at all the empty view stays.
        if (data != null && data.size() > 0) {
            if (page == 1) {
                this.data.clear();
            }
            this.data.addAll(data);
            // Clearing loading lets the next scroll to the bottom fetch the following page.
            loading = false;
        } else if (page == 1) {
            this.data.clear();
        } else {
            //最后一页了
            if (this.data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(HistoryReceiveOutgoingActivity.this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                // Keeping loading true stops any further page requests from scrolling.
                loading = true;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
