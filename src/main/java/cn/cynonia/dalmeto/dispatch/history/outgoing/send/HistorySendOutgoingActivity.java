/*
 * Shows the history of whole-order send-outs in a swipe-menu list that loads page by page through
 * HistorySendOutgoingPresenter. onResume and pull-to-refresh request page 1, and scrolling to the
 * bottom requests the next page after a delay, with a loading footer shown. The swipe menu's
 * discard item sends a record's id to the presenter. refreshData takes each result: it replaces
 * the list on page 1, appends on later pages, and shows a no-more footer when an empty page
 * follows existing rows. page, status and loading are shared by all these paths.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send;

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
 * 整单外发后 的历史记录
 */
@Route(path = "/shell/history-outgoing-send")
public class HistorySendOutgoingActivity extends BaseActivity implements HistorySendOutgoingContract.View {
    /**
     * Values for status; the pull-to-refresh listener accepts a refresh only in STATUS_INIT or
     * STATUS_COMPLETED.
     */
    private static final int STATUS_COMPLETED = 3;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private ActHistorySendZhipianBinding sendZhipianBinding;
    private HistorySendOutgoingPresenter historySendOutgoingPresenter;
    /**
     * The same list object is handed to the adapter, so refreshData edits it in place and then
     * notifies the adapter.
     */
    private List<SendZhipianBean> data = new ArrayList<SendZhipianBean>();

    // 滚动加载
    private int page = 1;
    private int status = STATUS_INIT;     // 0为初始    1为正在刷新    3为完成
    /**
     * True from the moment a next-page load is scheduled until refreshData runs.
     */
    private boolean loading = false;
    private HistorySendOutgoingAdapter adapter;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls count. The bottom test is met when the visible child count
            // plus the first visible position reaches the item count, for example 10 children
            // shown from position 12 of 22 items.
            if (dy > 0) {
                // 判断是否滚动到底部，并且是向下滚动
                if (!loading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount())) {
                    // The load runs after 500 ms. loading is set true right after posting, so
                    // scroll events during the delay and the request post nothing more.
                    // refreshData clears it when the response arrives.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //进行上拉加载动作
                            adapter.setFooterView(LayoutInflater.from(HistorySendOutgoingActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // page is raised before the request, so refreshData sees the new page
                            // number and appends.
                            historySendOutgoingPresenter.historySendOutgoing(++page);
                        }
                    }, 500);
                    //防止多次重复请求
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
        showTitle(getString(R.string.history_send_outgoing));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        // The activity is passed in as the view, so results come back through refreshData.
        historySendOutgoingPresenter = new HistorySendOutgoingPresenter(NetTaskRepository.getInstance(), this);

        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Each row gets one right-hand menu item, "作废", 70dp wide and full height.
                SwipeMenuItem deleteItem = new SwipeMenuItem(HistorySendOutgoingActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.error_red))
                        .setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(DensityUtils.dip2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(swipeMenuCreator);
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.emptyView.setText("整单外发后整历史记录为空");
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before the bounds check, so it closes even for a position
                // outside data.
                menuBridge.closeMenu();
                if (position < 0 || position >= data.size()) {
                    return;
                }
                // Reset so that the next result in refreshData is treated as page 1 and replaces
                // the list.
                page = 1;
                historySendOutgoingPresenter.discardSendOutgoing(data.get(position).id);
            }
        });
        // The adapter is built over the activity's data list.
        adapter = new HistorySendOutgoingAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // In any other status the request is skipped, and the spinner is stopped right
                // away so it does not keep spinning.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historySendOutgoingPresenter.historySendOutgoing(page);
                } else {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts over from page 1.
        page = 1;
        historySendOutgoingPresenter.historySendOutgoing(1);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void refreshData(List<SendZhipianBean> data) {
        // The spinner is stopped and loading is cleared first, whatever the result, so scrolling
        // can request again.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        loading = false;
        if (data != null && data.size() > 0) {
            // Page 1 replaces the rows, and later pages append to them.
            if (page == 1) {
                this.data.clear();
            }
            this.data.addAll(data);
        } else {
            // An empty page 1 clears the list, and the adapter then shows the empty view.
            if (page == 1) {
                this.data.clear();
            }
            // Only with rows still shown: the loading footer is swapped for the no-more footer.
            if (this.data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(HistorySendOutgoingActivity.this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                loading = false;
            }
        }
        // A full refresh is needed because rows were added or cleared straight on the shared list.
        adapter.notifyDataSetChanged();
    }
}
