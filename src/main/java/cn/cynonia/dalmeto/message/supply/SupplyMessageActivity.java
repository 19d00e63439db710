/*
 * Shows a paged list of supply messages with pull-to-refresh and sends each load, delete and save
 * request to SupplyMessagePresenter, whose callbacks (refreshMessage, refreshDelete,
 * refreshStylenoSave, disableRefresh) update the screen. The activity's data list is handed to
 * SupplyMessageAdapter by reference, so clearing or appending to it here changes what the adapter
 * shows once it is notified. Page 1 is requested from initView, from pull-to-refresh and from a
 * local broadcast. Later pages are requested by the scroll listener when the list bottom is
 * reached. The page and loading fields are shared by these paths and decide whether a result
 * replaces or extends the list.
 */
package cn.cynonia.dalmeto.message.supply;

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

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SupplyMessageBean;
import cn.cynonia.dalmeto.databinding.ActSupplyMessageBinding;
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

@Route(path = "/shell/message-supply")
public class SupplyMessageActivity extends BaseActivity implements SupplyMessageContract.View {
    /**
     * Refresh gate values read by the pull-to-refresh listener; only INIT and COMPLETED allow a
     * reload.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private ActSupplyMessageBinding messageBinding;
    private ZhiBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private SupplyMessagePresenter supplyMessagePresenter;
    private SupplyMessageAdapter adapter;
    private int status = STATUS_INIT;
    /**
     * Same list object the adapter reads, so any change here must be followed by an adapter
     * notification.
     */
    private List<SupplyMessageBean.SupplyMessageContent> data = new ArrayList<>();
    private int page = 1;//页数
    /**
     * True while a next-page request is pending, and left true once the last page has been reached
     * so that scrolling stops requesting.
     */
    private boolean loading = false;//判断是否正在加载
    /**
     * Last swiped row, kept so refreshDelete can act on it after the presenter answers.
     */
    private RecyclerView.ViewHolder mViewHolder;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_supply_message);
        messageBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.supply_message));
        messageBinding.ercvSupplyMessage.addOnScrollListener(scrollListener);
        adapter = new SupplyMessageAdapter(new LinearLayoutHelper(5), data);
        messageBinding.ercvSupplyMessage.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), messageBinding.ercvSupplyMessage);
        messageBinding.ercvSupplyMessage.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        messageBinding.ercvSupplyMessage.setEmptyView(messageBinding.emptyView);
        supplyMessagePresenter = new SupplyMessagePresenter(NetTaskRepository.getInstance(), this);
        ListUtil.setLayoutManager(this, messageBinding.ercvSupplyMessage);
        //设置列表左右滑动属性
        ItemTouchHelper.Callback callback = new SwipeToDeleteCallback(this, -17) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                mViewHolder = viewHolder;
                // The id is read before removeAt because removeAt removes the row from data
                // itself, the same list, and the position would then point at the next row.
                supplyMessagePresenter.supplyMessageDelete(data.get(viewHolder.getAdapterPosition()).id);
                adapter.removeAt(viewHolder.getAdapterPosition());
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(messageBinding.ercvSupplyMessage);
        messageBinding.srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Any other status only stops the spinner; a reload resets page to 1 so
                // refreshMessage replaces the list rather than appending to it.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    //加载下拉刷新的数据
                    supplyMessagePresenter.getMessage(page);
                } else {
                    messageBinding.srlMessage.setRefreshing(false);
                }
            }
        });
        supplyMessagePresenter.getMessage(page);
        broadcastReceiver = new ZhiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any local broadcast with this action reloads the list from page 1.
        intentFilter.addAction("cn.cynonia.dalmeto.global.msg.Supply");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 刷新界面
     *
     * @param supplyMessages
     */
    @Override
    public void refreshMessage(List<SupplyMessageBean.SupplyMessageContent> supplyMessages) {
        // The spinner is stopped on every result, empty or not.
        messageBinding.srlMessage.setRefreshing(false);
        if (supplyMessages != null && supplyMessages.size() > 0) {
            // Page 1 replaces the list and re-enables paging, while a later page is appended; for
            // example, page 3 returning 10 rows grows 20 rows to 30.
            if (page == 1) {
                data.clear();
                loading = false;
            }
            data.addAll(supplyMessages);
        } else {
            // An empty page 1 means nothing is left to show; an empty later page while rows exist
            // means there are no more pages, so the footer is swapped for the "no more" layout.
            if (page == 1 && supplyMessages != null) {
                data.clear();
            } else if (data.size() > 0) {
                adapter.removeFooter();//移除
                adapter.setFooterView(LayoutInflater.from(SupplyMessageActivity.this).inflate(R.layout.item_recycler_footer_no_more, messageBinding.srlMessage, false));
                // Kept set so later scrolls request no more pages.
                loading = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDelete() {
        if (mViewHolder != null) {
            adapter.removeAt(mViewHolder.getAdapterPosition());
        }
    }

    @Override
    public void saveStyleno(int id, String styleno) {
        // Called from the adapter's style-number dialog; the presenter answers with
        // refreshStylenoSave.
        supplyMessagePresenter.supplyMessageSave(id, styleno);
    }

    @Override
    public void refreshStylenoSave(int id) {
        // The adapter records the id so that row's save button renders disabled from then on.
        adapter.notifyDataSetChanged(id);
    }

    @Override
    public void disableRefresh() {
        messageBinding.srlMessage.setRefreshing(false);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initView never set the manager.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    class ZhiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Resetting to page 1 makes the reply replace the current list instead of appending to
            // it.
            page = 1;
            supplyMessagePresenter.getMessage(page);
        }
    }


    /**
     * 列表滑动监听事件
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Assumes a LinearLayoutManager is set on the list; any other manager type would make
            // this cast fail.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            //dy > 0 表示向上滑
            if (dy > 0 && !loading) {//loading为true 的时候，也就是上拉加载正在进行时
                int itemsCount = layoutManager.getItemCount();//总共的item项
                // Position just past the last visible row; for example, first visible 6 with 4
                // children on screen gives 10, which meets a 10-item count and triggers the next
                // page.
                int lastVisibleItem = layoutManager.getChildCount() + layoutManager
                        .findFirstVisibleItemPosition();
                if (lastVisibleItem >= itemsCount) {
                    //滑动到了列表底部，延迟加载下一页
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //此处请求网络数据
                            loading = false;
                            // Shows the loading footer; if no footer is set, the adapter inserts
                            // it as a new last row.
                            adapter.setFooterView(LayoutInflater.from(SupplyMessageActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // Page is incremented before the call, so with page at 1 this asks for
                            // page 2.
                            supplyMessagePresenter.getMessage(++page);
                        }
                    }, 500);
                    loading = true;//表示正在加载
                }
            }
        }
    };
}
