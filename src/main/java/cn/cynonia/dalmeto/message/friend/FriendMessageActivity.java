/*
 * Shows a paged list of friend messages, kept in one list that the adapter also holds. Pages are
 * requested with the presenter's getMessage. Results come back through refreshMessage, which
 * replaces the list for page 1 and appends for later pages, while disableRefresh stops the spinner
 * and frees the loading flag. Page 1 is requested on start, on pull-to-refresh, from refreshUI and
 * when the local friend-message broadcast arrives; scrolling to the bottom schedules the next
 * page. Swiping a row asks the presenter to delete it by id and removes it from the list at once.
 */
package cn.cynonia.dalmeto.message.friend;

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
import cn.cynonia.dalmeto.data.bean.FriendsMessageBean;
import cn.cynonia.dalmeto.databinding.ActFriendMessageBinding;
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

/**
 * Friend-message list screen: loads pages from the presenter, deletes on swipe, reloads page 1 on
 * pull-to-refresh and on a local broadcast.
 */
@Route(path = "/shell/message-friend")
public class FriendMessageActivity extends BaseActivity implements FriendMessageContract.View {

    private ActFriendMessageBinding messageBinding;
    private FriendMessageAdapter adapter;

    private FriendMessagePresenter friendMessagePresenter;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Gates pull-to-refresh: a reload is only sent while status is STATUS_INIT or
     * STATUS_COMPLETED.
     */
    private int status = STATUS_INIT;

    /**
     * The adapter is given this same list object, so adapter.removeAt shortens it too, and
     * additions here only show after a notify call.
     */
    private List<FriendsMessageBean.FriendMessageContent> data = new ArrayList<>();
    /**
     * The last requested page. refreshMessage reads it to choose between replacing and appending,
     * so it must be set before each getMessage call.
     */
    private int page = 1;
    /**
     * Set when a load-more is scheduled, so scroll events while it is pending (or after the last
     * page) do not queue more requests.
     */
    private boolean loading = false;
    private LocalBroadcastManager localBroadcastManager;
    private ZhiBroadcastReceiver broadcastReceiver;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_friend_message);
        messageBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.friend_message));

        messageBinding.ercvFriendMessage.addOnScrollListener(scrollListener);

        adapter = new FriendMessageAdapter(new LinearLayoutHelper(), data);
        messageBinding.ercvFriendMessage.setAdapter(adapter);
        messageBinding.ercvFriendMessage.setEmptyView(messageBinding.emptyView);
        ListUtil.setLayoutManager(this, messageBinding.ercvFriendMessage);

        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this, -17) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The id is read before removeAt because removal shifts later rows up. For
                // example, swiping row 2 sends data.get(2).id and then drops index 2 from the
                // shared list.
                friendMessagePresenter.friendMessageDelete(data.get(viewHolder.getAdapterPosition()).id);
                adapter.removeAt(viewHolder.getAdapterPosition());
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(messageBinding.ercvFriendMessage);

        // The swipe and refresh callbacks read this field only when they fire, so creating the
        // presenter after them still gives them a non-null value.
        friendMessagePresenter = new FriendMessagePresenter(NetTaskRepository.getInstance(), this);

        messageBinding.srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When the gate is closed, the spinner is turned off at once so it does not keep
                // spinning with no request behind it.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    friendMessagePresenter.getMessage(page);
                } else {
                    messageBinding.srlMessage.setRefreshing(false);
                }
            }
        });

        // Initial load of page 1; its result arrives in refreshMessage.
        friendMessagePresenter.getMessage(page);

        broadcastReceiver = new ZhiBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.cynonia.dalmeto.global.msg.Friend");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered here and unregistered in onDestroy, so the receiver lives only as long as
        // this screen.
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Works only for downward scrolls. The count includes a footer row, if one is set. For
     * example, with the first visible position 7, 3 attached children and 10 items, 7 + 3 = 10 >=
     * 10 counts as the bottom.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (dy > 0) {
                int itemCount = layoutManager.getItemCount();
                int lastVisiblePosition = layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount();
                if (!loading && lastVisiblePosition >= itemCount) {//滑动到底部
                    // The load runs 500 ms later. loading is set true right after posting and
                    // stays set until the result arrives.
                    Handler handler = new Handler();
                    // The footer is shown before the request. setFooterView notifies an insert
                    // only if no footer existed yet. The page is raised before getMessage so that
                    // refreshMessage appends the result.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View footerViewMore = LayoutInflater.from(FriendMessageActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false);
                            adapter.setFooterView(footerViewMore);
                            ++page;
                            friendMessagePresenter.getMessage(page);
                        }
                    }, 500);
                    loading = true;
                }
            }
        }
    };

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
        }

    }

    @Override
    public void refreshUI() {
        page = 1;
        // Reloads from page 1, so the next result replaces the list.
        friendMessagePresenter.getMessage(page);
    }

    @Override
    protected void onDestroy() {
        // Null only if initView did not run, in which case no receiver was registered.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    class ZhiBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.INSTANCE.d("===========receive broadcast===============222222");
            page = 1;
            friendMessagePresenter.getMessage(page);
        }
    }

    public void acceptFriend(int id) {
        // Called from the adapter's accept button with the row's id.
        friendMessagePresenter.acceptFriendRequest(id);
    }

    public void ignoreFriend(int id) {
        friendMessagePresenter.ignoreFriendRequest(id);
    }

    @Override
    public void disableRefresh() {
        messageBinding.srlMessage.setRefreshing(false);
        loading = false;
    }

    /**
     * Page 1 replaces the data and later pages append. An empty page 1 clears the shown rows. A
     * null or empty result with rows still shown swaps in the "no more" footer and keeps loading
     * set. With no rows, only the empty view remains.
     */
    @Override
    public void refreshMessage(List<FriendsMessageBean.FriendMessageContent> list) {
        messageBinding.srlMessage.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            for (FriendsMessageBean.FriendMessageContent record : list) {
                data.add(record);
            }
            loading = false;
        } else {
            if (page == 1) {
                data.clear();
            }
            // The "no more" footer is shown only when rows remain. An empty page 1 has just
            // cleared data, so only the empty view is left.
            if (data.size() > 0) {
                adapter.removeFooter();
                View footerViewMore = LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, messageBinding.srlMessage, false);
                adapter.setFooterView(footerViewMore);
                loading = true;
            }
        }
        // A single full refresh covers replace, append and clear alike, because the adapter reads
        // the shared list directly.
        adapter.notifyDataSetChanged();
    }

}
