/*
 * Shows a paged list of system messages with pull-to-refresh, load-more on scroll, swipe-to-delete
 * and a reload on a local broadcast. initView wires the RecyclerView, the adapter and a
 * SystemMessagePresenter, then asks for page 1; results come back through refreshMessage.
 * refreshMessage mutates the list it shares with the adapter and uses the page and loading fields
 * to decide whether to replace the list, append to it or show the no-more footer. Clicks pass
 * through SingleClickAspect, using a join point and the AjcClosure1 class, before
 * onClick_aroundBody0 runs.
 */
package cn.cynonia.dalmeto.message.system;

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
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SysMessageBean;
import cn.cynonia.dalmeto.databinding.ActSystemMessageBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;
import cn.cynonia.dalmeto.view.SwipeToDeleteCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/message-system")
public class SystemMessageActivity extends BaseActivity implements SystemMessageContract.View {

    /**
     * The refresh listener reloads only while status is STATUS_INIT or STATUS_COMPLETED; any other
     * value just hides the spinner.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    // onClick 的 AspectJ 连接点
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ActSystemMessageBinding messageBinding;
    private int status = STATUS_INIT;

    private SystemMessageAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so refreshMessage and the swipe handler
     * change what is shown by mutating it and then notifying the adapter.
     */
    private List<SysMessageBean.SysMessageContent> data = new ArrayList<>();

    private SystemMessagePresenter systemMessagePresenter;

    /**
     * Pages are 1-based; pull-to-refresh and the broadcast reset this to 1, and each load-more
     * increments it before the request.
     */
    private int page = 1;
    /**
     * Blocks the load-more trigger while true, both during the delay before a page request and
     * after an empty page has marked the end of the data.
     */
    private boolean loading = false;

    private ZhiBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger a load. Example: 6 visible children starting at
            // position 14 with 20 items gives 6 + 14 = 20 >= 20, so the next page is scheduled.
            if (dy > 0) {
                int visibleItemCount = linearLayoutManager.getChildCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    // The request runs after 500 ms; loading is set right after posting, so
                    // scrolls during the delay cannot schedule a second one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            loading = false;
                            // setFooterView only notifies an insertion when no footer was set, so
                            // a later load swaps the view without adding another row.
                            adapter.setFooterView(LayoutInflater.from(SystemMessageActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            page++;
                            systemMessagePresenter.getMessage(page);
                        }
                    }, 500);
                    loading = true;
                }
            }
        }
    };

    static {
        // The static join point part must exist before any onClick call, because Factory.makeJP
        // builds each click's join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SystemMessageActivity.java", SystemMessageActivity.class);
        // Describes onClick as a method execution with one View parameter, so the join point the
        // aspect receives names that method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.message.system.SystemMessageActivity",
                        "android.view.View", "v", "", "void"), 142);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_system_message);
        // middleView is filled by addMiddleView, so the binding can only be created after it.
        messageBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.system_message));

        messageBinding.ercvSystemMessage.addOnScrollListener(scrollListener);
        adapter = new SystemMessageAdapter(new LinearLayoutHelper(), data);
        messageBinding.ercvSystemMessage.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), messageBinding.ercvSystemMessage);

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        messageBinding.ercvSystemMessage.addItemDecoration(decoration);
        ListUtil.setLayoutManager(this, messageBinding.ercvSystemMessage);
        messageBinding.ercvSystemMessage.setEmptyView(messageBinding.emptyView);

        //滑动删除系统消息
        SwipeToDeleteCallback deleteCallback = new SwipeToDeleteCallback(this, -17) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The id is read from data before removeAt, because removing the item shifts the
                // rest and the same position would then point at the next message. The delete
                // request is sent without waiting for a reply, and the row leaves the list at
                // once.
                systemMessagePresenter.systemMessageDelete(data.get(viewHolder.getAdapterPosition()).id);
                adapter.removeAt(viewHolder.getAdapterPosition());
            }
        };

        ItemTouchHelper touchHelper = new ItemTouchHelper(deleteCallback);
        touchHelper.attachToRecyclerView(messageBinding.ercvSystemMessage);

        //网络请求
        systemMessagePresenter = new SystemMessagePresenter(NetTaskRepository.getInstance(), this);

        //下拉刷新
        messageBinding.srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while status holds any other value stops the spinner and requests
                // nothing.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    systemMessagePresenter.getMessage(page);
                } else {
                    messageBinding.srlMessage.setRefreshing(false);
                }
            }
        });

        // The first load runs only after the presenter has been created above, since every
        // listener here calls through it.
        systemMessagePresenter.getMessage(page);

        broadcastReceiver = new ZhiBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.cynonia.dalmeto.global.msg.Sys");
        // The manager is kept in a field so onDestroy can unregister this receiver; its null check
        // covers a destroy before this point was reached.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // A local broadcast with this action reloads the list from page 1.
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    // 点击处理实体，由 SingleClickAspect 包裹执行
    static final void onClick_aroundBody0(SystemMessageActivity activity, View v, JoinPoint point) {
        // The base class onClick runs first; the switch has only a default branch, so no view id
        // gets handling of its own here.
        activity.super$onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // The join point carries this as both the executing object and the target, plus the
            // clicked view; the closure state holds the activity, the view and the join point in
            // the order run() casts them.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // The aspect decides whether the closure runs, and so whether onClick_aroundBody0 runs
            // for this click.
            aspect.aroundJoinPoint(new SystemMessageActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked or not, leaves onClick unchanged through
            // rethrow$.
            throw rethrow$(thrown);
        }
    }

    @Override
    public void refreshMessage(List<SysMessageBean.SysMessageContent> list) {
        // The spinner stops on every result, whether or not the page has rows.
        messageBinding.srlMessage.setRefreshing(false);
        if (list != null && list.size() > 0) {
            // Page 1 replaces the old list, and clearing loading lets a list that had reached its
            // end load more pages again.
            if (page == 1) {
                data.clear();
                loading = false;
            }
            data.addAll(list);
        } else {
            // An empty page 1 clears the list; since data is then empty, the footer branch below
            // is skipped.
            if (page == 1) {
                data.clear();
            }
            // An empty page after existing data swaps the footer to the no-more view and keeps
            // loading set, so further scrolls request no more pages.
            if (data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, messageBinding.srlMessage, false));
                loading = true;
            }
        }
        // One full notify covers the clear, the append and the footer change made above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        messageBinding.srlMessage.setRefreshing(false);
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown from a method that declares none; the
     * RuntimeException return type only allows callers to write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected void onDestroy() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    class ZhiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.INSTANCE.d("===========receive broadcast===============33333");

            // Only page is reset; loading is cleared by refreshMessage once page 1 returns rows.
            page = 1;
            systemMessagePresenter.getMessage(page);
        }
    }

    /**
     * Gives the static onClick_aroundBody0 a way to reach BaseActivity.onClick, which a static
     * method cannot call through super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
