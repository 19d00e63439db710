/*
 * Shows a pull-to-refresh list of friends, and sends an item, named by the routed id and sendMode
 * extras, to a chosen friend. initView injects those extras and wires the adapter, refresh
 * listener and scroll listener, then asks ChoiceFriendPresenter for page 1. The results come back
 * through refreshFriends. send2Friend passes a chosen friend id to the presenter together with id
 * and sendMode. Clicks go through SingleClickAspect, which gets a closure around
 * onClick_aroundBody0 instead of the click body running directly.
 */
package cn.cynonia.dalmeto.template.choicefriend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.databinding.ActChoiceFriendBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-choice-friend")
public class ChoiceFriendActivity extends BaseActivity implements ChoiceFriendContract.View {
    /**
     * A pull-to-refresh is honoured only while status equals STATUS_INIT or STATUS_COMPLETED; any
     * other value just stops the spinner.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * The static part of the onClick join point is built once in ajc$preClinit when the class
     * loads, then reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Autowired
    int id;
    @Autowired
    int sendMode;
    private List<FriendBean> data = new ArrayList<>();
    private ChoiceFriendAdapter adapter;
    private ActChoiceFriendBinding choiceFriendBinding;
    private ChoiceFriendPresenter friendPresenter;
    //初始状态就是0
    private int page = 1;
    private int status = STATUS_INIT;
    /**
     * While true, the scroll listener starts no further load-more.
     */
    private boolean loading = false;

    static {
        ajc$preClinit();
    }

    // onClick 的切点信息，供 SingleClickAspect 使用
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceFriendActivity.java", ChoiceFriendActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.choicefriend.ChoiceFriendActivity",
                        "android.view.View", "v", "", "void"), 142);
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Must run first, because id and sendMode are read from the Intent only here.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_friend);
        choiceFriendBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_friend));
        friendPresenter = new ChoiceFriendPresenter(NetTaskRepository.getInstance(), this);
        // The adapter holds this same data list, so refreshFriends edits data in place and then
        // only needs notifyDataSetChanged.
        adapter = new ChoiceFriendAdapter(new LinearLayoutHelper(5), data);
        choiceFriendBinding.ercvFriend.setAdapter(adapter);
        ListUtil.setLayoutManager(this, choiceFriendBinding.ercvFriend);
        choiceFriendBinding.ercvFriend.setEmptyView(choiceFriendBinding.emptyView);
        //设置刷新动画颜色
        choiceFriendBinding.srlFriend.setColorSchemeResources(R.color.google_blue, R.color.google_green,
                R.color.google_red, R.color.google_yellow
        );
        choiceFriendBinding.srlFriend.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    // Going back to page 1 makes refreshFriends replace the list instead of
                    // appending to it.
                    page = 1;
                    friendPresenter.getFriends(page);
                } else {
                    //当状态在非完成部分时，禁止刷新
                    disableRefresh();
                }
            }
        });
        choiceFriendBinding.ercvFriend.addOnScrollListener(scrollListener);

        // The first load of page 1 does not turn the swipe spinner on.
        friendPresenter.getFriends(page);
    }

    @Override
    public void send2Friend(final int friendId) {
        friendPresenter.send2Friend(id, friendId, sendMode);
    }

    //滑动监听,实现加载更多
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            // Fires when scrolling down and the last visible position reaches the item count. For
            // example, with 10 items, first visible 4 and 6 children, 6 + 4 = 10 >= 10.
            if (dy > 0 && !loading && (linearLayoutManager.getChildCount() + firstVisibleItem) >= totalItemCount) {
                Observable.interval(0, 2, TimeUnit.MICROSECONDS).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        loading = false;
                    }
                });
                // Set right after subscribing; it is cleared in that observer's onComplete or in
                // refreshFriends.
                loading = true;
            }
        }
    };

    // onClick 的实际逻辑，由 SingleClickAspect 通过闭包调用
    static final void onClick_aroundBody0(ChoiceFriendActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        switch (v.getId()) {

        }
    }

    /**
     * Builds the join point for this click and gives SingleClickAspect a closure over this, v and
     * the join point; the aspect decides whether onClick_aroundBody0 runs. Anything thrown is
     * rethrown unchanged through rethrow$.
     */
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ChoiceFriendActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void disableRefresh() {
        choiceFriendBinding.srlFriend.setRefreshing(false);
    }

    @Override
    public void refreshFriends(List<FriendBean> beans) {
        choiceFriendBinding.srlFriend.setRefreshing(false);
        if (beans.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(beans);
        } else {
            if (page == 1) {
                data.clear();
            }
            if (data.size() > 0) {
                //没有更多了
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceFriendBinding.ercvFriend, false));
                loading = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave onClick without a throws clause.
     * Because of erasure the cast does nothing at run time, and the original exception is thrown
     * as it was.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a way to reach BaseActivity.onClick.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
