/*
 * Shows the send-fengpan history as a paged list that HistorySendFengpanPresenter loads, with each
 * page handed to refreshData. page goes back to 1 on resume, on pull-to-refresh and after an entry
 * is discarded from the right swipe menu. The scroll listener increments it when the last row
 * comes into view. refreshData clears data on page 1, appends otherwise, and sets noMore when a
 * page comes back empty. Clicks pass through SingleClickAspect's around advice before reaching
 * onClickBody.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send;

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
import cc.dradebex.foundation.clickevent.SingleClickAspect;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/history-fengpan-send")
public class HistorySendFengpanActivity extends BaseActivity implements HistorySendFengpanContract.View {


    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Describes the onClick execution; it is built once by initJoinPoints and reused by every
     * onClick call.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    // 底部加载更多是否被触发
    private boolean loading = false;
    // 是否已加载到最后一页
    private boolean noMore = false;
    private HistorySendFengpanPresenter historySendFengpanPresenter;
    private ActHistorySendZhipianBinding sendZhipianBinding;

    private HistorySendFengpanAdapter adapter;
    /**
     * Passed to the adapter when it is built and changed in place by refreshData; swipe-menu
     * positions index into it.
     */
    private List<SendZhipianBean> data = new ArrayList<>();

    /**
     * The page most recently requested; while it is 1, the next refreshData replaces data instead
     * of appending to it.
     */
    private int page = 1;
    private int status = STATUS_INIT;


    private static void initJoinPoints() {
        Factory factory = new Factory("HistorySendFengpanActivity.java", HistorySendFengpanActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.fengpan.send.HistorySendFengpanActivity", "android.view.View", "v", "", "void"), 153);
    }

    // 初始化view
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(HistorySendFengpanActivity.this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);


        showTitle(getString(R.string.history_send_fengpan));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historySendFengpanPresenter = new HistorySendFengpanPresenter(NetTaskRepository.getInstance(), this);

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(HistorySendFengpanActivity.this)
                            .setBackgroundColor(getResources().getColor(R.color.error_red))
                            .setText("作废")
                            .setTextColor(getResources().getColor(R.color.white))
                            .setWidth(DensityUtils.dip2px(70.0F))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
                }
            }
        };

        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(creator);
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.emptyView.setText("发缝盘历史记录为空");
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // Menu positions at or beyond data.size() have no entry to discard, so they are
                // ignored.
                if (position >= data.size()) {
                    return;
                }
                // Reset so that the next refreshData replaces data instead of appending to it.
                page = 1;
                historySendFengpanPresenter.discardSendZhipian(data.get(position).id);
            }
        });


        // 初始化适配器
        adapter = new HistorySendFengpanAdapter(new LinearLayoutHelper(5), data);
        // 设置适配器
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        // 设置下拉数据加载监听
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh from page 1 runs only in the init or completed status; in any other
                // status the spinner is just stopped.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historySendFengpanPresenter.historySendFengpan(page);
                } else {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });

    }

    // 加载发缝盘列表数据
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from the first page, so coming back to the screen replaces the
        // list.
        page = 1;
        historySendFengpanPresenter.historySendFengpan(1);
    }

    private void superOnClick(View view) {
        // Lets the static onClickBody reach BaseActivity's onClick through an instance.
        super.onClick(view);
    }

    static final void onClickBody(HistorySendFengpanActivity historySendFengpanActivity, View view, JoinPoint joinPoint) {
        // Runs only once SingleClickAspect lets the click through, and hands it to the base
        // handling first.
        historySendFengpanActivity.superOnClick(view);
        switch (view.getId()) {
        }
    }

    @Override
    @SingleClick

    public void onClick(@NotNull View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matters: the closure reads index 0 as the activity, 1 as the view and 2 as
            // the join point.
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint(new HistorySendFengpanActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows whatever the aspect throws, unchanged; the generic cast lets onClick throw a
     * checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 检测滑动路面到底部，如果到底部，自动去加载服务器上对应page的数据
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Bottom test below, for example: 10 children shown from position 25 in a list of 35
            // items gives 10 + 25 >= 35, so the next page is queued.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // 向下滚动
            if (dy > 0) {
                // 若没有加载
                if (!loading && !noMore) {
                    // 滑动到底部
                    if ((layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition())
                            >= layoutManager.getItemCount()) {
                        // 延迟0.5s显示等待Footerview
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // loading is cleared before the request goes out, so it blocks new
                                // triggers only during the 500 ms delay.
                                loading = false;
                                // 显示等待Footerview
                                adapter.setFooterView(LayoutInflater.from(HistorySendFengpanActivity.this)
                                        .inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                                // 自动去加载服务器上对应page的数据
                                historySendFengpanPresenter.historySendFengpan(++page);
                            }
                        }, 500);
                        // Set right after posting, so scroll events during the delay post no
                        // second request.
                        loading = true;
                    }
                }
            }
        }
    };

    @Override
    public void refreshData(List<SendZhipianBean> newData) {
        // The spinner stops for every result, whether empty or not.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        if (newData != null && newData.size() > 0) {
            noMore = false;
            if (page == 1) {
                data.clear();
            }
            data.addAll(newData);
        } else {
            // An empty page ends paging: noMore stops the scroll listener from requesting more
            // until a page with rows arrives.
            noMore = true;
            // On page 1 an empty result still clears the old rows.
            if (page == 1) {
                data.clear();
            }
            // The loading footer is replaced by the no-more footer only when rows remain.
            if (data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this)
                        .inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                loading = false;
            }
        }
        // Redraws every row, which covers both the cleared case and the appended case.
        adapter.notifyDataSetChanged();
    }
}
