/*
 * Shows the paged history of sent tangyi records and lets the user void one by swiping a row. The
 * activity owns the row list and the page counter, hands the list to HistorySendTangyiAdapter, and
 * asks HistorySendTangyiPresenter for pages, which answers through refreshData. Resuming, pulling
 * to refresh and voiding all set page to 1 before a request, so refreshData knows to replace the
 * list. Scrolling to the end raises page and appends. The loading and noMore flags stop the scroll
 * listener from asking again while a delayed load is waiting, or after an empty page.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi;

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
 * 历史发燙单列表页
 */
@Route(path = "/shell/history-tangyi-send")
public class HistorySendTangyiActivity extends BaseActivity implements HistorySendTangyiContract.View {
    private ActHistorySendZhipianBinding sendZhipianBinding;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    /**
     * Shared by reference with the adapter, so rows change on screen by clearing or appending here
     * and then notifying the adapter.
     */
    private List<SendZhipianBean> data = new ArrayList<>();
    /**
     * Page to fetch next. refreshData reads this field, not the presenter's argument, to decide
     * whether a result replaces or extends the list.
     */
    private int page = 1;
    /**
     * Pull to refresh only loads while this is STATUS_INIT or STATUS_COMPLETED; any other value
     * just stops the spinner.
     */
    private int status = STATUS_INIT;
    /**
     * True from when a scroll load is scheduled until its delayed runnable runs, so scroll events
     * in that 500 ms window schedule nothing more.
     */
    private boolean loading = false;
    /**
     * Set once a later page comes back empty; cleared when a first page arrives.
     */
    private boolean noMore = false;
    private HistorySendTangyiAdapter adapter;
    private HistorySendTangyiPresenter historySendTangyiPresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        // Binds middleView, so it must come after addMiddleView.
        sendZhipianBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_send_tangyi));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        // Created before the listeners below, which call it.
        historySendTangyiPresenter = new HistorySendTangyiPresenter(NetTaskRepository.getInstance(), this);
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // One red right-side action, 70 dp wide and full row height; tapping it voids that
                // row.
                SwipeMenuItem deleteItem = new SwipeMenuItem(HistorySendTangyiActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.error_red))
                        .setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(DensityUtils.dip2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(swipeMenuCreator);//侧滑菜单
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();//作废操作
                // Guards against a position that no longer maps to a row in data.
                if (position < 0 || position >= data.size()) {
                    return;
                }
                // Set before voiding so that the presenter's page-1 reload after success clears
                // and refills the list in refreshData instead of appending.
                page = 1;
                historySendTangyiPresenter.discardSendTangyi(data.get(position).id);
            }
        });
        adapter = new HistorySendTangyiAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), sendZhipianBinding.ercvZhipian);

        // Shown by the list when it has no rows, for example after a page-1 result comes back
        // empty.
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.emptyView.setText("烫衣计件历史记录为空");
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    // Reset so that refreshData replaces the list rather than appending to it.
                    page = 1;
                    historySendTangyiPresenter.historySendTangyi(page);
                } else {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                    return;
                }
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger a load.
            if (dy > 0) {
                // True once the last adapter slot is on screen: with 10 slots, 6 children shown
                // and the first visible at 4, 6 + 4 = 10 >= 10 loads the next page.
                if (!loading && !noMore && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                    // The load waits 500 ms. The Handler is made on the scroll callback's thread,
                    // the UI thread, so the runnable can touch views.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before the request goes out, so the flag covers only the
                            // wait and not the network call.
                            loading = false;
                            //更多加载
                            adapter.setFooterView(LayoutInflater.from(HistorySendTangyiActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            ++page;
                            historySendTangyiPresenter.historySendTangyi(page);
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
        //历史发送烫衣计件单
        page = 1;
        // Every return to the screen reloads from the first page and replaces what was shown.
        historySendTangyiPresenter.historySendTangyi(1);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        // No id has its own case, so clicks get only the base class handling above.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void refreshData(List<SendZhipianBean> beans) {
        // Stops the pull-to-refresh spinner for any result, whichever path asked for it.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        // page is 1 for resume, refresh and void reloads, so their results replace the list and
        // allow paging again.
        if (page == 1) {
            data.clear();
            noMore = false;
        }
        if (beans != null && beans.size() > 0) {
            data.addAll(beans);
        } else if (data.size() > 0) {
            adapter.removeFooter();
            adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
            loading = false;
            noMore = true;
        }
        // The adapter reads data directly, so one full notify covers the clear, the append and any
        // footer change.
        adapter.notifyDataSetChanged();
    }
}
