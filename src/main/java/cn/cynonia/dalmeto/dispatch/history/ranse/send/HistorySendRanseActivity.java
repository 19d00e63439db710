/*
 * Shows the send-dyeing history list with pull-to-refresh, paging when the user scrolls to the
 * bottom, and a swipe item that discards a record. The screen asks the presenter for a page, and
 * the presenter hands the rows back to refreshData. refreshData fills the `data` list, which the
 * adapter also holds, and then notifies the adapter. The `page` field decides whether new rows
 * replace the list (page 1) or are appended. The `loading` field stops the scroll listener from
 * asking for another page while one is pending or after the end has been reached.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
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
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/history-ranse-send")
public class HistorySendRanseActivity extends BaseActivity implements HistorySendRanseContract.View {
    /**
     * The same list object is passed to the adapter in initView, so changes made here show up
     * after the adapter is notified.
     */
    private List<SendZhipianBean> data = new ArrayList<>();

    /**
     * Index of the page last requested; it is raised before each scroll load and reset to 1 before
     * every reload that should replace the list.
     */
    private int page = 1;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private int status = STATUS_INIT;
    private ActHistorySendZhipianBinding sendZhipianBinding;
    private HistorySendRansePresenter historySendRansePresenter;
    private HistorySendRanseAdapter adapter;
    /**
     * True while a scroll-triggered page is pending or after an empty later page; it is cleared
     * only when a non-empty page arrives.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding =
                DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_send_ranse));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historySendRansePresenter =
                new HistorySendRansePresenter(NetTaskRepository.getInstance(), this);
        // Each row gets one right-side swipe item in red; clicking it discards that row's record.
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(HistorySendRanseActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.error_red))
                    .setText("作废")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(DensityUtils.dip2px(70))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        };
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(mSwipeMenuCreator);
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.emptyView.setText("发染色历史记录为空");
        // Positions outside `data`, such as the footer's, are ignored. `page` is reset to 1
        // because the presenter reloads page 1 after a discard, and refreshData replaces the list
        // only when `page` is 1.
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener((bridge, position) -> {
            bridge.closeMenu();
            if (position < 0 || position >= data.size()) {
                return;
            }
            page = 1;
            historySendRansePresenter.discardSendRanse(data.get(position).id);
        });
        adapter = new HistorySendRanseAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        // A refresh reloads page 1 only while status is INIT or COMPLETED; otherwise it just stops
        // the spinner.
        sendZhipianBinding.srlTemplate.setOnRefreshListener(() -> {
            if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                page = 1;
                historySendRansePresenter.historySendRanse(page);
            } else {
                sendZhipianBinding.srlTemplate.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first show after initView, so the
        // first page is loaded here and replaces the list.
        page = 1;
        historySendRansePresenter.historySendRanse(1);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * Non-empty rows are appended, and the list is replaced only when page is 1. A null or empty
     * result clears the list when page is 1; otherwise, with rows already shown, it swaps the
     * footer for the "no more" view.
     */
    @Override
    public void refreshData(List<SendZhipianBean> dataBeans) {
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        if (dataBeans != null && dataBeans.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(dataBeans);
            // Lets the next downward scroll to the bottom request another page.
            loading = false;
        } else {
            if (page == 1) {
                data.clear();
            }
            if (data.size() > 0) {
                // Clearing the footer first makes setFooterView treat the "no more" view as new
                // and announce its insertion.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(HistorySendRanseActivity.this)
                        .inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                // Blocks further scroll loads, so paging stops at the first empty page.
                loading = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger a load.
            if (dy > 0) {
                if (!loading) {
                    int visibleItemCount = manager.getChildCount();
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // Triggers when the last visible position reaches the end; for example, 6
                    // visible children from position 4 give 10, which matches a count of 10 that
                    // includes any footer.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                        // The "more" footer and the next page request run 500 ms later, while
                        // `loading` is set at once so scroll events during that delay request
                        // nothing more.
                        new Handler().postDelayed(() -> {
                            adapter.setFooterView(LayoutInflater.from(HistorySendRanseActivity.this)
                                    .inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            historySendRansePresenter.historySendRanse(++page);
                        }, 500);
                        loading = true;
                    }
                }
            }
        }
    };

}
