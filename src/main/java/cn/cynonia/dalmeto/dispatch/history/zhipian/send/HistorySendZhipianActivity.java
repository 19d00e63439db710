/*
 * Shows the paged history of sent zhipian records in a swipe-to-refresh list whose rows can be
 * swiped open to discard them. The activity owns the data list and hands that same list object to
 * the adapter, so it edits the list in place and then calls notifyDataSetChanged. Every load goes
 * through the presenter, which answers on refreshData; the page field tells that callback whether
 * to replace the list (page 1) or append to it. Page 1 is reloaded on each resume, on
 * pull-to-refresh and after a discard, while scrolling to the end asks for the next page after a
 * short delay.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send;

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

@Route(path = "/shell/history-zhipian-send")
public class HistorySendZhipianActivity extends BaseActivity implements HistorySendZhipianContract.View {
    /**
     * Status values for the refresh gate: refresh reloads only in STATUS_INIT or STATUS_COMPLETED,
     * and STATUS_REFRESH makes it just stop the spinner.
     */
    private final static int STATUS_INIT = 0;
    private final static int STATUS_REFRESH = 1;
    private final static int STATUS_COMPLETED = 3;
    private HistorySendZhipianAdapter adapter;
    private HistorySendZhipianPresenter historySendZhipianPresenter;
    private ActHistorySendZhipianBinding  sendZhipianBinding;
    private List<SendZhipianBean> data = new ArrayList<>();
    /**
     * Page last requested, starting at 1; refreshData reads it to choose between replacing and
     * appending, so it has to be set before each request.
     */
    private int page = 1;
    private int status = STATUS_INIT;
    /**
     * Set while a next-page load is scheduled, so repeated scroll events past the end schedule
     * only one load.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        sendZhipianBinding= DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_send_zhipian));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historySendZhipianPresenter=new HistorySendZhipianPresenter(NetTaskRepository.getInstance(),this);
        // Each row gets one right-hand menu item, 70dp wide and as tall as the row, whose click
        // discards that row's record.
        SwipeMenuCreator swipeMenuCreator=new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, final SwipeMenu rightMenu, int position) {
                rightMenu.addMenuItem(new SwipeMenuItem(HistorySendZhipianActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.error_red))
                        .setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(DensityUtils.dip2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

            }
        };

        sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(swipeMenuCreator);
        sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
        sendZhipianBinding.emptyView.setText("发织片历史记录为空");
        sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // Guards against a position that no longer indexes data, such as one from a stale
                // layout.
                if (adapterPosition < 0 || adapterPosition >= data.size()) {
                    return;
                }
                // The presenter reloads page 1 after a successful discard, so page is reset first
                // to make refreshData replace the list rather than append to it.
                page = 1;
                historySendZhipianPresenter.discardSendZhipian(data.get(adapterPosition).id);
            }
        });
        adapter = new HistorySendZhipianAdapter(new LinearLayoutHelper(5),data);

        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        // The scroll listener casts the layout manager to LinearLayoutManager, so whatever is set
        // here has to be one.
        ListUtil.setLayoutManager(getActivity(), sendZhipianBinding.ercvZhipian);
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // In any other status the spinner is stopped without a request, because no
                // refreshData call would come to turn it off.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historySendZhipianPresenter.historySendZhipian(page);
                } else {
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        historySendZhipianPresenter.historySendZhipian(page);
    }

    private RecyclerView.OnScrollListener scrollListener =new RecyclerView.OnScrollListener(){
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //如果是向下滚动 并且不处于正在请求的状态时
            if(dy > 0 && !loading) {
                // True once the last item is on screen, e.g. 6 children shown from first position
                // 14 out of 20 items gives 20 >= 20.
                if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    //我这里设置了延时0.5秒请求数据
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //上拉加载完成
                            loading = false;
                            //设置设脚布局
                            adapter.setFooterView(LayoutInflater.from(HistorySendZhipianActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // page is incremented before the call, so the first load-more asks for
                            // page 2 and refreshData appends because page is no longer 1; loading
                            // is cleared here, when the request is sent, not when its answer
                            // arrives.
                            historySendZhipianPresenter.historySendZhipian(++page);
                        }
                    }, 500L);
                    //正在上拉加载...
                    loading = true;
                }
            }
        }
    };



    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }
    @Override
    public void refreshData(List<SendZhipianBean> list) {
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        // A null list and an empty list take the same branch.
        if(list != null && list.size() > 0){
            if(page == 1){
                data.clear();
            }

            data.addAll(list);
        }else{
            if(page == 1){
                data.clear();
            }
            // When a later page comes back empty and rows exist, the footer is swapped for the
            // no-more layout; removeFooter runs first so setFooterView sees no footer and reports
            // the new one as an insert.
            if (data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(HistorySendZhipianActivity.this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));

                loading = false;
            }
        }
        // A whole-list refresh is needed because data was changed in place without per-row
        // notices.
        adapter.notifyDataSetChanged();
    }
}
