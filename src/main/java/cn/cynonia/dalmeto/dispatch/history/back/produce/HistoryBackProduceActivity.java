/*
 * Shows the paged history of production returns in a swipeable RecyclerView, with a swipe menu
 * that voids a record and pull-to-refresh that reloads the first page. The presenter is asked for
 * pages through historySendTuihuo(page, 2) on resume, on refresh and on scroll, and it answers
 * through refreshData, which replaces the list on page 1 and appends for later pages. The scroll
 * listener, the menu and refreshData share page and loading: loading blocks further page requests
 * until a non-empty page arrives, and it stays set once a no-more footer is shown.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce;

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
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/history-back-produce")
public class HistoryBackProduceActivity extends BaseActivity implements HistoryBackProduceContract.View {
    private ActHistorySendZhipianBinding sendZhipianBinding;
    /**
     * The same list instance is handed to the adapter, so refreshData edits it in place and then
     * notifies the adapter.
     */
    private List<SendZhipianBean> data = new ArrayList<>();
    private HistoryBackProduceAdapter adapter;
    private int page = 1;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Only STATUS_INIT and STATUS_COMPLETED let a pull-to-refresh reload; any other value just
     * stops the spinner.
     */
    private int status = STATUS_INIT;
    private HistoryBackProducePresenter historyBackProducePresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_back_produce));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historyBackProducePresenter = new HistoryBackProducePresenter(NetTaskRepository.getInstance(), this);
        sendZhipianBinding.emptyView.setText("生产退货历史记录为空");
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        // Each row gets the void item that the menu listener below answers.
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator((leftMenu, rightMenu, position) -> rightMenu.addMenuItem(
                new SwipeMenuItem(this).setBackgroundColor(getResources().getColor(R.color.error_red)).setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(cc.dradebex.foundation.util.DensityUtils.dip2px(70))
                        .setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT)));
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // A position at or past data.size() has no loaded record, such as a footer row, so
                // nothing is voided.
                if (adapterPosition >= data.size()) {
                    return;
                }
                // Resetting page makes the next refreshData treat its list as page 1 and replace
                // data instead of appending to it.
                page = 1;
                historyBackProducePresenter.discardSendTuihuo(data.get(adapterPosition).id);//丢弃
            }
        });
        adapter = new HistoryBackProduceAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status != STATUS_COMPLETED && status != STATUS_INIT) {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                } else {
                    page = 1;
                    historyBackProducePresenter.historySendTuihuo(page, 2);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so earlier pages are dropped and the
        // first page is fetched again.
        page = 1;
        historyBackProducePresenter.historySendTuihuo(page, 2);
    }

    private boolean loading = false;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example for the check below: with 10 items, the first visible item at position 6 and
            // 4 children laid out, 6 + 4 = 10 reaches the item count and a load is posted.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //向下滚动、未在加载且已滚到最后一个ITEM时才加载下一页
            if (dy > 0 && !loading && (linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition()) >= linearLayoutManager.getItemCount()) {
                // loading is set right after posting, so scroll events during the 500 ms delay
                // post nothing more. refreshData clears it once a page with rows arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The loading footer is shown before the request goes out.
                        adapter.setFooterView(LayoutInflater.from(HistoryBackProduceActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                        // page is raised before the call, so refreshData sees the new page number
                        // and appends instead of clearing.
                        historyBackProducePresenter.historySendTuihuo(++page, 2);
                    }
                }, 500);
                loading = true;
            }
        }
    };

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void refreshData(List<SendZhipianBean> list) {
        // Stops the pull-to-refresh spinner whatever the result.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(list);
            // Clearing loading allows the scroll listener to request the next page.
            loading = false;

        } else {
            if (page == 1) {
                data.clear();
            }
            // An empty page after earlier rows swaps in the no-more footer and leaves loading set,
            // so further scrolling requests nothing; with no rows at all, the empty view set in
            // initView shows instead.
            if (data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                loading = true;
            }
        }
        // Rebinds the whole list after either branch.
        adapter.notifyDataSetChanged();
    }
}
