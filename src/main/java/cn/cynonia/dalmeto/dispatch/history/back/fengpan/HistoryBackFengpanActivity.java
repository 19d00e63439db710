/*
 * Lists the history of fengpan return records in pages, with pull-to-refresh, load-more on scroll
 * and a swipe menu that voids an entry. Requests go through HistoryBackFengpanPresenter, and each
 * result comes back through refreshData. The shared page field decides whether a result replaces
 * the list (page 1) or is appended to it. The loading flag stops new page requests from being
 * scheduled while one is pending, and after an empty page has been seen. Clicks pass through
 * SingleClickAspect before reaching BaseActivity.onClick.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan;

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
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/history-back-fengpan")
public class HistoryBackFengpanActivity extends BaseActivity implements HistoryBackFengpanContract.View {
    /**
     * The same list object is given to the adapter. refreshData clears and fills it, then tells
     * the adapter to redraw.
     */
    private List<SendZhipianBean> data = new ArrayList<>();
    private HistoryBackFengpanAdapter adapter;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * One-based page number. Both the refresh and the void paths set it to 1 so that the next
     * result replaces data.
     */
    private int page = 1;
    /**
     * Stops the scroll listener from posting a second page request while one is already scheduled
     * or pending, and after the last page.
     */
    private boolean loading = false;
    private int status = STATUS_INIT;
    private HistoryBackFengpanPresenter historyBackFengpanPresenter;
    private ActHistorySendZhipianBinding sendZhipianBinding;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HistoryBackFengpanActivity.java", HistoryBackFengpanActivity.class);
        // Describes the execution of onClick(View) for makeJP in onClick.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.back.fengpan.HistoryBackFengpanActivity", "android.view.View", "v", "", "void"), 148);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);//加入队列
        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_back_fengpan));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historyBackFengpanPresenter = new HistoryBackFengpanPresenter(NetTaskRepository.getInstance(), this);
        sendZhipianBinding.emptyView.setText("缝盘退货历史记录为空");
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);

        // Each row gets the void item that the menu listener below answers.
        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator((leftMenu, rightMenu, position) -> rightMenu.addMenuItem(
                new SwipeMenuItem(this).setBackgroundColor(getResources().getColor(R.color.error_red)).setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(cc.dradebex.foundation.util.DensityUtils.dip2px(70))
                        .setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT)));
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            /**
             * Item menu click.
             *
             * @param menuBridge menu.
             * @param position      position.
             */
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // Ignores menu taps on positions beyond the loaded data.
                if (position >= data.size()) {
                    return;
                }
                // Reset first, so that the next refreshData clears data instead of appending to
                // it.
                page = 1;
                historyBackFengpanPresenter.discardBackFengpan(data.get(position).id);
            }
        });
        // The LinearLayoutHelper argument is 5, which LinearLayoutHelper takes as the spacing
        // between rows.
        adapter = new HistoryBackFengpanAdapter(new LinearLayoutHelper(5), data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh runs only while status is STATUS_INIT or STATUS_COMPLETED. In any
                // other state the spinner is stopped and nothing is requested.
                if (status != STATUS_COMPLETED && status != STATUS_INIT) {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                    return;
                } else {
                    page = 1;
                    historyBackFengpanPresenter.historyBackFengpan(page);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so refreshData replaces the list.
        page = 1;
        historyBackFengpanPresenter.historyBackFengpan(1);
    }

    /**
     * 添加加载更多事件
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast requires the list to use a LinearLayoutManager, as set up by
            // ListUtil.setLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (dy > 0) {
                // Triggers when the visible rows reach the end of the list. For example, 10
                // visible children starting at position 15, with 25 items in all, gives 25 >= 25.
                if (!loading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                    //自动加载
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // loading stays set until the result arrives in refreshData.
                            adapter.setFooterView(LayoutInflater.from(HistoryBackFengpanActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // Pre-increment, so after page 1 the request asks for page 2.
                            historyBackFengpanPresenter.historyBackFengpan(++page);
                        }
                    }, 500);
                    // Set right away, before the 500 ms delay runs, so later scroll events in that
                    // window schedule no second request.
                    loading = true;
                }
            }
        }
    };

    /**
     * Calls BaseActivity's onClick first. The switch has no cases of its own, so nothing else
     * happens for any view id.
     */
    static final void onClick_aroundBody0(HistoryBackFengpanActivity activity, View v, JoinPoint joinPoint) {
        activity.superOnClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    // Routes the click through SingleClickAspect
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new HistoryBackFengpanActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void refreshData(List<SendZhipianBean> beans) {
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        // A page-1 result replaces the list. Any later page is appended.
        if (page == 1) {
            data.clear();
        }
        if (beans != null && beans.size() > 0) {
            data.addAll(beans);
            // Clearing loading only on a non-empty result lets the next scroll to the end ask for
            // another page.
            loading = false;
        } else {
            // An empty page after loaded data means no further pages, so the no-more footer is
            // shown and loading stays set.
            if (data.size() > 0) {
                // The more-footer is removed first, so that setFooterView reports the no-more
                // footer at the new last position.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
                loading = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body reach BaseActivity.onClick, since super cannot be used from a
     * static method.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }
}
