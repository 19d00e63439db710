/*
 * Shows a paged list of history records and lets the user discard one through a swipe menu. Page 1
 * is requested on every resume and on pull-to-refresh, and scrolling down to the last row posts a
 * delayed request for the next page. Each response returns through refreshData, which replaces the
 * rows on page 1 and appends them otherwise. The data list is shared by reference with the
 * adapter, and the page and loading fields carry the paging state between these callbacks.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive;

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

@Route(path = "/shell/history-ranse-receive")
public class HistoryReceiveRanseActivity extends BaseActivity
        implements HistoryReceiveRanseContract.View {

    private ActHistorySendZhipianBinding sendZhipianBinding;
    /**
     * Same list instance the adapter reads, so refreshData changes the rows here and then notifies
     * the adapter.
     */
    private List<SendZhipianBean> data = new ArrayList<>();
    /**
     * Number of the page last requested, starting at 1; refreshData reads it to choose between
     * replacing and appending, so it must be 1 before any first-page request.
     */
    private int page = 1;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private int status = STATUS_INIT;
    private HistoryReceiveRansePresenter historyReceiveRansePresenter;
    private HistoryReceiveRanseAdapter adapter;
    /**
     * True while a next-page request is pending, or after an empty page showed the no-more footer;
     * while it is set, scrolling sends no further requests.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.history_receive_ranse));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));

        historyReceiveRansePresenter = new HistoryReceiveRansePresenter(
                NetTaskRepository.getInstance(), this);

        // 创建滑动菜单
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator(){

            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // One full-height 70dp item on the right side; the click listener does not check
                // which item was tapped, so any menu click counts as a discard.
                SwipeMenuItem deleteItem = new SwipeMenuItem(HistoryReceiveRanseActivity.this)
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
        sendZhipianBinding.emptyView.setText("收染色历史记录为空");
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Closed before the range check so the menu collapses even when the position no
                // longer matches a row.
                menuBridge.closeMenu();
                if (position < 0 || position >= data.size()) {
                    return;
                }
                // Reset here because the presenter reloads page 1 after a successful discard, and
                // refreshData clears the list only when page is 1.
                page = 1;
                historyReceiveRansePresenter.discardReceiveRanse(data.get(position).id);
            }
        });

        adapter = new HistoryReceiveRanseAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);

        // The scroll listener casts the layout manager to LinearLayoutManager, so the one set here
        // must be of that type.
        ListUtil.setLayoutManager(getActivity(), sendZhipianBinding.ercvZhipian);

        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);

        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only in the INIT or COMPLETED state; in any other state the spinner is
                // stopped at once, since no response would come back to stop it.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyReceiveRansePresenter.historyReceiveRanse(page);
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
            // Adding the child count to the first visible position gives one past the last
            // visible row.
            int firstVisibleItem =  manager.findFirstVisibleItemPosition();
            // 判断是否滚动到底部
            if(dy > 0){
                //加载更多功能的代码
                if (!loading) {
                    final int itemCount = manager.getItemCount();
                    // Example: with 20 items, first visible position 14 and 6 children on screen,
                    // the sum is 20, which reaches the count and triggers a load.
                    if (manager.getChildCount() + firstVisibleItem >= itemCount) {
                        // The request runs 500 ms later on the main thread, because the Handler is
                        // created inside this UI callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the loading footer; setFooterView notifies an insertion
                                // only when no footer was set before.
                                adapter.setFooterView(LayoutInflater.from(HistoryReceiveRanseActivity.this).
                                        inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                                // The page counter advances when the delayed task runs, not when
                                // it is posted.
                                historyReceiveRansePresenter.historyReceiveRanse(++page);
                            }
                        }, 500);
                        // Set right after posting so further scroll events inside the 500 ms delay
                        // don't queue more requests; it is cleared when the requested page arrives.
                        loading = true;
                    }
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // 重新加载第一页，避免列表重复追加
        page = 1;
        historyReceiveRansePresenter.historyReceiveRanse(page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void refreshData(List<SendZhipianBean> beans) {
        // Every response stops the pull-to-refresh spinner, whichever request produced it.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        // A first page replaces the list and re-enables load-more.
        if (page == 1) {
            data.clear();
            loading = false;
        }
        // A non-empty page also clears loading, so the next scroll to the bottom can ask for
        // another page.
        if (beans != null && beans.size() > 0) {
            data.addAll(beans);
            loading = false;
        } else {
            // An empty page while rows are already shown marks the end: the loading footer is
            // swapped for the no-more one and loading stays true, blocking further requests until
            // a page-1 response clears it. With no rows, the empty view shows instead.
            if (data.size() > 0) {
                // Removing first leaves footerView null, so setFooterView notifies the new footer
                // as an insertion.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).
                        inflate(R.layout.item_recycler_footer_no_more,
                                sendZhipianBinding.ercvZhipian, false));
                loading = true;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
