/*
 * Shows the wool-back history as a paged swipe list: onResume, pull-to-refresh and scrolling to
 * the bottom ask HistoryWoolBackPresenter for a page, and the presenter answers through
 * refreshData. The page field is the shared state that decides what refreshData does: page 1
 * replaces the list, later pages append to it. A right swipe menu offers 作废 to discard an entry by
 * id, and the loading flag keeps scroll events from requesting several pages at once. The adapter
 * is built on the same data list, so refreshData edits that list in place and then notifies the
 * adapter.
 */
package cn.cynonia.dalmeto.dispatch.history.wool;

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

@Route(path = "/shell/history-wool-back")
public class HistoryWoolBackActivity extends BaseActivity implements HistoryWoolBackContract.View {
    private ActHistorySendZhipianBinding sendZhipianBinding;
    private List<SendZhipianBean> data = new ArrayList<>();
    private HistoryWoolBackAdapter adapter;
    private HistoryWoolBackPresenter historyWoolBackPresenter;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED =3;
    private int page = 1;
    private int status = STATUS_INIT;
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_wool_back));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));

        // The presenter is created before the listeners below that call it.
        historyWoolBackPresenter = new HistoryWoolBackPresenter(NetTaskRepository.getInstance(), this);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(HistoryWoolBackActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.error_red))
                        .setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(DensityUtils.dip2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(mSwipeMenuCreator);
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.emptyView.setText("织片外机回毛历史记录为空");
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // Guards against a position outside the current list.
                if (position >= 0 && position < data.size()) {
                    // page is reset so the next refreshData result is treated as a first page and
                    // replaces the list.
                    page = 1;
                    historyWoolBackPresenter.discardBackWool(data.get(position).id);
                }
            }
        });
        adapter = new HistoryWoolBackAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads from page 1 only in the INIT or COMPLETED status; in any other
                // status it just stops the spinner.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyWoolBackPresenter.historyBackWool(page);
                } else {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page, replacing what was shown.
        page = 1;
        historyWoolBackPresenter.historyBackWool(1);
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
        // Any answer ends the spinner and the current load, so the scroll listener may ask for the
        // next page again.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        loading = false;
        if (data != null && data.size() > 0) {
            // A first page replaces the list; later pages are appended.
            if (page == 1) {
                this.data.clear();
            }
            this.data.addAll(data);
        } else {
            // An empty answer on page 1 empties the list, leaving the empty view; an empty later
            // page means no more data.
            if (page == 1) {
                this.data.clear();
            }
            // Only a list that still has rows gets the no-more footer; the old footer is removed
            // first so only one footer position is announced.
            if (this.data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                loading = false;
            }
        }
        // The adapter shares this.data, so one notification covers the clear and append above.
        adapter.notifyDataSetChanged();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast requires the list's layout manager to be a LinearLayoutManager.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 最后一个可见的ITEM
            boolean isBottom = layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount();
            // Bottom is reached when the visible count plus the first visible position reaches the
            // item count: with 10 items and 4 on screen starting at position 6, 4 + 6 >= 10. Only
            // downward scrolls (dy > 0) trigger a load.
            if (dy > 0 && !loading && isBottom) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading = true;
                        // The loading footer is shown and page is advanced before the request, so
                        // refreshData sees the new page number.
                        adapter.setFooterView(LayoutInflater.from(HistoryWoolBackActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                        historyWoolBackPresenter.historyBackWool(++page);
                    }
                }, 500);
                // Set at once, not only inside the delayed task, so scroll events during the 500
                // ms wait do not post more loads.
                loading = true;
            }
        }
    };
}
