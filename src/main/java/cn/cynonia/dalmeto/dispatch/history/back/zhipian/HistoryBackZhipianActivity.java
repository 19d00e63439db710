/*
 * Shows the paged history of zhipian returns in a RecyclerView fed by HistoryBackZhipianPresenter.
 * Page 1 is requested on every resume and on pull-to-refresh, and scrolling to the end shows a
 * loading footer and requests the next page. Replies come back to refreshData, which replaces or
 * extends the list shared with HistoryBackZhipianAdapter. An empty later page swaps in a no-more
 * footer. Clicks go through SingleClickAspect before reaching the base class handling.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian;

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
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SendZhipianBean;
import cn.cynonia.dalmeto.databinding.ActHistorySendZhipianBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * history back zhipian (历史织片退货表);
 */

@Route(path = "/shell/history-back-zhipian")
public class HistoryBackZhipianActivity extends BaseActivity implements HistoryBackZhipianContract.View {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The same list object is passed to the adapter, so refreshData changes what the adapter shows
     * by editing it in place before notifying.
     */
    private List<SendZhipianBean> data = new ArrayList<>();
    /**
     * Number of the page last requested. It is reset to 1 on resume and on refresh, and raised by
     * one before each load-more.
     */
    private int page = 1;
    private ActHistorySendZhipianBinding sendZhipianBinding;
    private HistoryBackZhipianAdapter adapter;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Pull-to-refresh reloads only in STATUS_INIT or STATUS_COMPLETED; in any other state it just
     * stops the spinner.
     */
    private int status = STATUS_INIT;
    /**
     * Guards the scroll listener so only one load-more is pending at a time, and none after the last page.
     */
    private boolean loading = false;

    private HistoryBackZhipianPresenter historyBackZhipianPresenter;

    static {
        ajc$preClinit();
    }

    /**
     * Builds, once at class load, the descriptor of the onClick join point that each click reuses.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HistoryBackZhipianActivity.java", HistoryBackZhipianActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.back.zhipian.HistoryBackZhipianActivity", "android.view.View", "v",
                        "", "void"), 147);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        // Binds the layout that was just added as the middle view, so addMiddleView must come
        // first.
        sendZhipianBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.history_back_zhipian));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));

        historyBackZhipianPresenter = new HistoryBackZhipianPresenter(NetTaskRepository.getInstance(), this);

        sendZhipianBinding.emptyView.setText("织片退货历史记录为空");
        // init rc adapter;
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        // The adapter gets the data list itself, not a copy, and the list starts empty.
        adapter = new HistoryBackZhipianAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);

        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyBackZhipianPresenter.historyBackZhipian(page);
                } else {
                    //加载中...
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts from page 1, so refreshData clears and refills the list rather
        // than appending to it.
        page = 1;
        historyBackZhipianPresenter.historyBackZhipian(1);
    }

    static final void onClick_aroundBody0(HistoryBackZhipianActivity activity, View v, JoinPoint point) {
        // Runs the base class click handling. The switch matches no id, so nothing else happens
        // here.
        activity.super$onClick(v);
        switch (v.getId()) {
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // the click body runs through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new HistoryBackZhipianActivityAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * refresh data (刷新数据);
     */
    @Override
    public void refreshData(List<SendZhipianBean> data) {
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        // A reply with rows clears the list only for page 1, then appends the rows and frees
        // loading for the next load-more.
        if (null != data && data.size() > 0) {
            if (page == 1) {
                this.data.clear();
            }
            this.data.addAll(data);
            loading = false;
        } else {
            // An empty result on page 1 clears the list, and the empty view shows. An empty result
            // on a later page means no more pages, so the loading footer gives way to the no-more
            // footer and loading stays set so no further page is requested.
            if (page == 1) {
                this.data.clear();
            } else if (this.data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
            }
        }

        // Renotifies the whole list on every reply, including after a footer change.
        adapter.notifyDataSetChanged();
    }

    /**
     * The unchecked cast lets onClick rethrow any Throwable, checked ones included, without
     * declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body reach BaseActivity.onClick, which a static method cannot call
     * through super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Assumes the layout manager set by ListUtil is a LinearLayoutManager; any other type
            // fails this cast.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // dy>0 表示向下滑动
            if (dy > 0) {
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否是向下滑动切最后一个item才可见
                if (!loading && (firstVisibleItem + manager.getChildCount()) >= totalItemCount) {
                    loading = true;
                    //加载更多...[加载更多的方法]
                    // After 500 ms the loading footer is shown and the next page is requested.
                    // loading stays set until a reply with rows arrives, so further scrolling
                    // queues no other page.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            adapter.setFooterView(LayoutInflater.from(HistoryBackZhipianActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // page is raised before the call, so after page 1 the request is for
                            // page 2.
                            historyBackZhipianPresenter.historyBackZhipian(++page);
                        }
                    }, 500);
                }
            }
        }
    };
}
