/*
 * Shows the returned outgoing history list, reached through an ARouter route, and pages it through
 * HistoryBackOutgoingPresenter. Page 1 is requested on every onResume and on pull-to-refresh, and
 * the next page is requested when a downward scroll reaches the bottom. The presenter answers
 * through refreshData, which edits the data list that the adapter holds by reference and then
 * notifies it. The fields page and loading are shared by these paths: page tells refreshData
 * whether to replace or append, and loading stops repeated next-page requests. A swipe menu item
 * on each row voids that record through the presenter.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing;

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

@Route(path = "/shell/history-back-outgoing")
public class HistoryBackOutgoingActivity extends BaseActivity implements HistoryBackOutgoingContract.View{

    private ActHistorySendZhipianBinding sendZhipianBinding;
    private HistoryBackOutgoingPresenter historyBackOutgoingPresenter;
    private List<SendZhipianBean> data = new ArrayList<>();
    private HistoryBackOutgoingAdapter adapter;
    /**
     * Number of the last page requested; refreshData reads it to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * In this class status is only read, in the refresh listener.
     */
    private int status = STATUS_INIT;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * True from the moment a next-page request is scheduled until refreshData handles a response.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_back_outgoing));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historyBackOutgoingPresenter = new HistoryBackOutgoingPresenter(NetTaskRepository.getInstance(), this);
        sendZhipianBinding.emptyView.setText("后整退货历史记录为空");
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);

        //侧滑菜单点击删除
        // Each row gets the void item that the menu listener below answers.
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator((leftMenu, rightMenu, position) -> rightMenu.addMenuItem(
                new SwipeMenuItem(this).setBackgroundColor(getResources().getColor(R.color.error_red)).setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(cc.dradebex.foundation.util.DensityUtils.dip2px(70))
                        .setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT)));
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // Ignores a menu position beyond the current list.
                if (position >= data.size()) {
                    return;
                }
                // Resetting page to 1 makes the next refreshData replace the list rather than
                // append to it.
                page = 1;
                historyBackOutgoingPresenter.discardBackHouzheng(data.get(position).id);
            }
        });

        // The adapter keeps this same data list, so refreshData only has to edit data and notify.
        adapter = new HistoryBackOutgoingAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page 1 only in STATUS_COMPLETED or STATUS_INIT; any other status
                // just stops the spinner.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyBackOutgoingPresenter.historyBackHouzheng(page);
                } else {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger a next-page load.
            if (dy > 0) {
                if (!loading) {
                    int visibleItemCount = manager.getChildCount();
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // For example, with 10 items, the first visible at 6 and 4 visible, 6 + 4 >=
                    // 10 means the last row is on screen.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // loading stays set until refreshData receives the response, so
                                // reaching the bottom again cannot schedule another page meanwhile.
                                loading = true;
                                adapter.setFooterView(LayoutInflater.from(HistoryBackOutgoingActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                                // page is incremented before the request, so refreshData sees the
                                // page that was asked for.
                                historyBackOutgoingPresenter.historyBackHouzheng(++page);
                            }
                        }, 500);
                        // Set at once, before the 500 ms delay runs, so scroll events in the
                        // meantime cannot schedule a second request.
                        loading = true;
                    }
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Requests page 1 with page reset, so refreshData replaces the list.
        page = 1;
        historyBackOutgoingPresenter.historyBackHouzheng(1);
    }
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()){

        }
    }

    @Override
    public void refreshData(List<SendZhipianBean> dataAll) {
        // Every response, empty or not, stops the refresh spinner and clears loading.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        loading = false;
        // A non-empty page 1 replaces the list; later pages append. An empty page 1 clears the
        // list. An empty later page with rows already shown swaps in the "no more" footer. On an
        // empty list the empty view shows instead.
        if(dataAll!=null && dataAll.size() > 0){
            if (page == 1) {
                data.clear();
            }
            data.addAll(dataAll);
        }else{
            if (page == 1) {
                data.clear();
            } else if(data.size() > 0){
                // The loading footer is removed before the no-more footer is added, so only one
                // footer is counted.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(HistoryBackOutgoingActivity.this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                loading = false;
            }
        }
        // A full notify covers the replace, append and clear cases alike.
        adapter.notifyDataSetChanged();
    }

}
