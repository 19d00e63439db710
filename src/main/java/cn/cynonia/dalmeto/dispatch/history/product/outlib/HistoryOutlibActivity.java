/*
 * Shows the history list of finished-product outbound records, loaded page by page from a
 * presenter and drawn by HistoryOutlibAdapter over the shared data list. onResume and
 * pull-to-refresh request page 1, scrolling down to the end requests the next page after a 500 ms
 * delay, and each row's swipe menu sends a discard request for that record. Results come back
 * through refreshData, which replaces data on page 1, appends on later pages, and swaps in a
 * no-more footer when a later page is empty. Clicks pass through the SingleClick aspect before
 * reaching the base activity's handler.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib;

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

/**
 * 历史记录-成品出库列表.
 */

@Route(path = "/shell/history-outlib")
public class HistoryOutlibActivity extends BaseActivity implements HistoryOutlibContract.View {
    /**
     * Built once in the static block; every onClick call makes its own JoinPoint from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Shared with the adapter by reference; refreshData changes it in place and then notifies the
     * adapter.
     */
    private List<SendZhipianBean> data = new ArrayList<>();
    /**
     * Read by refreshData to choose between replacing and appending, so it must be set before each
     * request is sent.
     */
    private int page = 1; //首次加载数据为第1页
    private HistoryOutlibPresenter historyOutlibPresenter;
    private HistoryOutlibAdapter adapter;
    private boolean loading = false; //标记是否正在加载数据
    private static final int STATUS_INIT = 0; //初次加载
    private static final int STATUS_REFRESH = 1; //下拉刷新
    private static final int STATUS_COMPLETED = 3; //所有数据加载完毕，无可刷新的数据
    /**
     * Only STATUS_INIT and STATUS_COMPLETED allow a pull-to-refresh reload.
     */
    private int status = STATUS_INIT;
    private ActHistorySendZhipianBinding sendZhipianBinding;

    static {
        //类加载的时候执行，执行一次
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HistoryOutlibActivity.java", HistoryOutlibActivity.class);
        onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.product.outlib.HistoryOutlibActivity",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                154);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_product_out));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search)); //搜索右图片
        historyOutlibPresenter = new HistoryOutlibPresenter(NetTaskRepository.getInstance(), this);
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                rightMenu.addMenuItem(new SwipeMenuItem(HistoryOutlibActivity.this)
                                .setBackgroundColor(getResources().getColor(R.color.error_red)) //设置颜色
                                .setText("作废") //设置文字
                                .setTextColor(getResources().getColor(R.color.white)) //设置文字颜色
                                .setWidth(DensityUtils.dip2px(70)) //设置宽度
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                );
            }
        };
        //设置菜单
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(swipeMenuCreator);
        //上拉加载监听
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        //设置缺省图
        sendZhipianBinding.emptyView.setText("成品出库历史记录为空");
        //设置菜单点击监听
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu(); //任何操作必须先关闭菜单，否则可能出现Item'错乱
                // Positions outside data, such as -1, are ignored rather than used to index the
                // list.
                if (position < 0 || position >= data.size()) {
                    return;
                }
                // Resetting page makes the next refreshData replace the whole list instead of
                // appending to it.
                page = 1;
                historyOutlibPresenter.discardOutlib(data.get(position).id);
            }
        });
        //设置适配器
        adapter = new HistoryOutlibAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), sendZhipianBinding.ercvZhipian);

        //设置emptyView
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //如果满足条件，允许下拉
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1; //设为首页
                    historyOutlibPresenter.historyOutlib(page);
                } else {
                    //设置刷新状态为false，不显示刷新动画
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page, so the list is rebuilt rather
        // than extended.
        page = 1;
        historyOutlibPresenter.historyOutlib(1);
    }

    //上拉加载更多
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //只有向下滚动的时候才去请求数据
            if (dy > 0 && !loading) {
                // True once the last item is in view: for example, 6 visible rows starting at
                // position 14 give 20 >= 20 when the adapter holds 20 items.
                if ((layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                    //加载数据设置延时
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // loading is cleared here, before the request is sent, so it only
                            // blocks repeat triggers during the 500 ms delay.
                            loading = false;
                            adapter.setFooterView(LayoutInflater
                                    .from(HistoryOutlibActivity.this)
                                    .inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // page is incremented before the call, so refreshData sees the new
                            // page number and appends.
                            historyOutlibPresenter.historyOutlib(++page);
                        }
                    }, 500);
                    // Set right after posting, so further scroll events during the delay do not
                    // queue more loads.
                    loading = true;
                }
            }
        }
    };

    //切面之后调用目标方法
    static final void onClickBody(HistoryOutlibActivity activity, View v, JoinPoint joinPoint) {
        activity.superOnClick(v);
        switch (v.getId()) {
        }
    }

    //点击事件交给SingleClick切面处理
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // A fresh JoinPoint for each click carries this and the view to the aspect.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            //获取切面实例
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            // onClickBody runs only if the around advice proceeds through this closure.
            aspect.aroundJoinPoint(new HistoryOutlibActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Checked exceptions from the advice are rethrown unwrapped, since onClick cannot
            // declare them.
            throw sneakyThrow(th);
        }
    }

    /**
     * 刷新调此方法
     */
    @Override
    public void refreshData(List<SendZhipianBean> sendZhipianBeans) {
        // The refresh spinner stops on every result, empty or not.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        //正常加载数据
        if (sendZhipianBeans != null && sendZhipianBeans.size() > 0) {
            //当处于首次加载或者下拉刷新时需要清空list
            if (page == 1) {
                data.clear();
            }
            //填充最新数据
            data.addAll(sendZhipianBeans);
        } else {
            //没有加载到数据，显示没有更多
            if (page == 1) {
                // An empty first page still clears the old rows.
                data.clear();
            }
            // When rows are already shown, an empty later page means the end, so the loading
            // footer is replaced by the no-more footer.
            if (data.size() > 0) {
                adapter.removeFooter();
                // setFooterView notifies an insert at the new last position.
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                loading = false;//重置加载标记
            }
        }
        //通知数据发生改变
        adapter.notifyDataSetChanged();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable escape; the RuntimeException return type only
        // lets callers write throw.
        throw (T) thrown;
    }

    private void superOnClick(View v) {
        // A private instance helper, because the static onClickBody cannot use super to reach the
        // base class's onClick.
        super.onClick(v);
    }

}
