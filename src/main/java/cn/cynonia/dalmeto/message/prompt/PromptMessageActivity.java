/*
 * Shows a list of reminder messages with pull-to-refresh and load-more on scroll, and sends item
 * actions to a PromptMessagePresenter. initView builds the list, swipe-to-delete, the refresh
 * listener and the presenter, then loads page 1. It also registers a local broadcast receiver that
 * reloads page 1 when a prompt message arrives, and onDestroy unregisters it. The shared page
 * counter and loading flag link the scroll listener, refresh listener, receiver and
 * refreshMessage. Callers set page before each request, and refreshMessage reads it to decide
 * whether to replace the rows or append to them.
 */
package cn.cynonia.dalmeto.message.prompt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.RemindsMessageBean;
import cn.cynonia.dalmeto.databinding.ActPromptMessageBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;
import cn.cynonia.dalmeto.view.SwipeToDeleteCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/message-prompt")
public class PromptMessageActivity extends BaseActivity implements PromptMessageContract.View {
    /**
     * Pull-to-refresh goes ahead only while status is STATUS_INIT or STATUS_COMPLETED.
     */
    private static final int STATUS_INIT = 0;//初始化
    private static final int STATUS_REFRESH = 1;//刷新
    private static final int STATUS_COMPLETED = 3;//完成
    private int status = STATUS_INIT;
    private ActPromptMessageBinding messageBinding;
    private PromptMessagePresenter promptMessagePresenter;

    private PromptMessageAdapter adapter;
    /**
     * Rows given to the adapter. The swipe handler indexes into this list by adapter position, so
     * it has to stay in the same order as the displayed items.
     */
    private List<RemindsMessageBean.RemindsMessageContent> data = new ArrayList<>();
    /**
     * Page last requested, starting at 1. refreshMessage reads it to tell a first-page reload
     * (clear, then fill) from a next-page append.
     */
    private int page = 1;
    /**
     * While true, scrolling does not schedule another load. It is also set true after an empty
     * page arrives while rows are shown, so scrolling stops asking for more.
     */
    private boolean loading = false;
    private ZhiBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_prompt_message);
        messageBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.prompt_message));

        //实现上拉加载功能，监听ercvPromptMessage滚动
        messageBinding.ercvPromptMessage.addOnScrollListener(scrollListener);

        adapter = new PromptMessageAdapter(new LinearLayoutHelper(5), data);

        messageBinding.ercvPromptMessage.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), messageBinding.ercvPromptMessage);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        messageBinding.ercvPromptMessage.addItemDecoration(itemDecoration);
        messageBinding.ercvPromptMessage.setEmptyView(messageBinding.emptyView);

        ListUtil.setLayoutManager(this, messageBinding.ercvPromptMessage);

        //这个是滑动删除确认信息
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this, -17) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The id is read from data before removeAt runs, because removing the row may
                // shift which item sits at that position.
                promptMessagePresenter.promptMessageDelete(data.get(viewHolder.getAdapterPosition()).id);
                adapter.removeAt(viewHolder.getAdapterPosition());
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(swipeToDeleteCallback);
        helper.attachToRecyclerView(messageBinding.ercvPromptMessage);

        // Created after the listeners are attached but before the first getMessage call. The swipe
        // and refresh callbacks only use it later, when they fire.
        promptMessagePresenter = new PromptMessagePresenter(NetTaskRepository.getInstance(), this);
        messageBinding.srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: with status still STATUS_INIT, a pull resets page to 1 and reloads. In
                // any other state the spinner is just stopped.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    promptMessagePresenter.getMessage(page);
                } else {
                    messageBinding.srlMessage.setRefreshing(false);
                }

            }
        });

        // First load. Its result reaches refreshMessage with page 1, so existing rows are cleared
        // before the new ones are added.
        promptMessagePresenter.getMessage(page);

        //注册广播消息接受信息
        broadcastReceiver = new ZhiBroadcastReceiver();

        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action, sent through LocalBroadcastManager inside this app
        // process, reach the receiver.
        filter.addAction("cn.cynonia.dalmeto.global.msg.Prompt");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);


    }


    //滚动监听事件
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast fails if the RecyclerView's layout manager is not a LinearLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //向下滚动且未在加载，同时滚动到最后一个ITEM时才加载
            if (dy > 0 && !loading) {
                // Worked example: with 10 items, first visible position 4 and 6 children on
                // screen, 6 + 4 = 10 >= 10, so the last item is visible and a load is scheduled.
                if ((manager.getChildCount() + manager.findFirstVisibleItemPosition()) >= manager.getItemCount()) {
                    // The load is delayed by 500 ms. loading is set true right after posting, so
                    // further scroll events in that window don't schedule duplicate loads.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // loading is cleared when the request is sent, not when its result
                            // arrives, so the guard only covers the 500 ms delay.
                            loading = false;
                            adapter.setFooterView(LayoutInflater.from(PromptMessageActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // page is incremented before the request, so refreshMessage sees a
                            // page above 1 and appends the rows instead of replacing them.
                            promptMessagePresenter.getMessage(++page);
                            //执行加载方法
                        }
                    }, 500);
                    //设置正在加载更多
                    loading = true;
                }
            }
        }
    };

    @Override
    public void refreshMessage(List<RemindsMessageBean.RemindsMessageContent> result) {
        // The spinner is stopped on every reply, whether it answers a refresh or a load-more.
        messageBinding.srlMessage.setRefreshing(false);
        if (result != null && result.size() > 0) {
            // A non-empty first page replaces the old rows and lets load-more trigger again.
            if (page == 1) {
                data.clear();
                loading = false;
            }

            data.addAll(result);
        } else {
            // Empty or null page: on page 1 the list is cleared. On a later page, for example page
            // 3 coming back empty with 20 rows shown, the footer is swapped for the no-more one
            // and loading stays true.
            if (page == 1) {
                data.clear();
            }
            //显示footerview，没有更多数据
            if (data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(PromptMessageActivity.this).inflate(R.layout.item_recycler_footer_no_more, messageBinding.srlMessage, false));
                loading = true;
            }
        }
        // Runs for every reply, so the adapter picks up both cleared and appended rows.
        adapter.notifyDataSetChanged();

    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    //通过presenter调用model层
    @Override
    public void adjustStock(int id, int safeStock) {
        promptMessagePresenter.adjustSafeStock(id, safeStock);
    }

    //通过presenter调用model层
    @Override
    public void adjustcreditLine(int id, int creditLine) {

        promptMessagePresenter.adjustCreditLine(id, creditLine);
    }

    //通过presenter调用model层
    @Override
    public void ignoreMessage(int id) {
        promptMessagePresenter.ignoreMessage(id);
    }

    /**
     * 停止刷新
     */
    @Override
    public void disableRefresh() {
        // Only the spinner is touched, and page and loading keep whatever values the request left
        // them with.
        messageBinding.srlMessage.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // localBroadcastManager is assigned only at the end of initView, so this check skips
        // unregistering if that point was never reached.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    class ZhiBroadcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.INSTANCE.d("===========receive broadcast===============33333");
            // page is reset to 1 before the request, so refreshMessage replaces the list instead
            // of appending to it.
            page = 1;
            promptMessagePresenter.getMessage(page);
        }
    }
}
