/*
 * Shows a paged list of dyeing-return history records, reloading page 1 on every resume, on
 * pull-to-refresh and after a record is discarded, and asking for the next page when the list is
 * scrolled to its end. The activity owns the list of rows and hands that same list to the adapter.
 * It fills the list in refreshData, which the presenter calls with each page that arrives. The
 * page field is shared state: refreshData clears the list only when page is 1, so every path that
 * reloads from the start sets it to 1 before its request. The loading flag holds back a second
 * next-page request until refreshData runs.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse;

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

/**
 * 染色退货
 */
@Route(path = "/shell/history-back-ranse")
public class HistorySendRanseActivity extends BaseActivity implements HistorySendRanseContract.View {
    private ActHistorySendZhipianBinding sendZhipianBinding;
    private HistorySendRansePresenter historySendRansePresenter;
    private HistorySendRanseAdapter adapter;
    private List<SendZhipianBean> data = new ArrayList<>();
    private int page = 1;
    private final static int STATUS_INIT = 0;
    private final static int STATUS_REFRESH = 1;
    private final static int STATUS_COMPLETED = 3;
    /**
     * The refresh listener refuses a pull unless status is STATUS_INIT or STATUS_COMPLETED;
     * nothing here assigns it another value.
     */
    private int status = STATUS_INIT;
    /**
     * True from the moment a next-page load is scheduled until refreshData delivers a page, so the
     * scroll listener posts only one load at a time.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);

        sendZhipianBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_back_ranse));
        // 标题栏右边 Drawable 图标
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));

        historySendRansePresenter = new HistorySendRansePresenter(NetTaskRepository.getInstance() , this);
        sendZhipianBinding.emptyView.setText("染色退货历史记录为空");
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);

        // 监听侧滑菜单点击.
        // Each row gets the void item that the menu listener below answers.
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator((leftMenu, rightMenu, position) -> rightMenu.addMenuItem(
                new SwipeMenuItem(this).setBackgroundColor(getResources().getColor(R.color.error_red)).setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(cc.dradebex.foundation.util.DensityUtils.dip2px(70))
                        .setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT)));
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // 关闭右侧的按钮删除.
                menuBridge.closeMenu();
                // The swipe list also holds the footer row, whose position equals data.size() when
                // there is no header; with 10 rows, a swipe on position 10 must not reach
                // data.get.
                if (position >= data.size()) {
                    return;
                }
                // Reset so that the page-1 reload the presenter runs after a successful discard
                // makes refreshData clear the list instead of appending to it.
                page = 1;
                historySendRansePresenter.discardBackRanse(data.get(position).id);
            }
        });

        // The adapter keeps this same list, so rows added to or cleared from data here are what it
        // shows after notifyDataSetChanged.
        adapter = new HistorySendRanseAdapter(new LinearLayoutHelper(5) , data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this , sendZhipianBinding.ercvZhipian);

        // 设置empty
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);

        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refused pull still has to stop the spinner, or it would keep turning; an
                // accepted one leaves it spinning until refreshData stops it.
                if ((status != STATUS_COMPLETED) && (status != STATUS_INIT)) {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                    return;
                } else {
                    page = 1;
                    historySendRansePresenter.historyBackRanse(page);
                }
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Fires on a downward scroll once the visible rows reach the end: with 6 rows on
            // screen, the first at position 14 and 20 items, 6 + 14 >= 20 starts a load. The item
            // count includes the footer row.
            if ((dy > 0) && !loading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount())) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setFooterView(LayoutInflater.from(HistorySendRanseActivity.this)
                                .inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                        // The page is incremented before the request, so refreshData sees a page
                        // above 1 and appends the rows.
                        historySendRansePresenter.historyBackRanse(++page);
                    }
                }, 500);
                // Set right after posting, so scroll events during the 500 ms delay and while the
                // request is pending post no further loads.
                loading = true;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from another screen, such as the detail screen a row opens, reloads from
        // page 1 and replaces the list.
        page = 1;
        historySendRansePresenter.historyBackRanse(1);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void refreshData(List<SendZhipianBean> data) {
        // Stops the pull spinner and clears loading for every delivered page, so both a pull and
        // the scroll listener can ask again.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        loading = false;
        // A page-1 result replaces the list; later pages add to it.
        if(page == 1){
            this.data.clear();
        }
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        } else if (this.data.size() > 0) {
            adapter.removeFooter();
            adapter.setFooterView(LayoutInflater.from(HistorySendRanseActivity.this)
                    .inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
            loading = false;
        }
        adapter.notifyDataSetChanged();
    }
}
