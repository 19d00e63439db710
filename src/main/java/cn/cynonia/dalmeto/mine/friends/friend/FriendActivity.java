/*
 * Shows the friend list, refreshes it, pages through it and opens the add-friend screen. onResume
 * and the swipe listener fetch page 1, and the scroll listener asks for the next page once the
 * last row is on screen. FriendPresenter answers through refreshFriends, or through disableRefresh
 * on failure, and both clear the loading flag. The adapter holds the same list object as data, so
 * whatever is added to or cleared from data is what it draws.
 */
package cn.cynonia.dalmeto.mine.friends.friend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.databinding.ActFriendBinding;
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

@Route(path = "/shell/friend")
public class FriendActivity extends BaseActivity implements FriendContract.View {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActFriendBinding friendBinding;
    private FriendPresenter friendPresenter;
    /**
     * Passed to the adapter as is, not copied, so changes here change its rows directly.
     */
    private List<FriendBean> data = new ArrayList<>();
    private FriendAdapter adapter;

    /**
     * Last page requested: 1 replaces the shown rows, and higher pages append to them.
     */
    private int page = 1;
    private final static int STATUS_INIT = 0;
    private final static int STATUS_REFRESH = 1;
    private final static int STATUS_COMPLETED = 3;
    private int status = STATUS_INIT;
    /**
     * Set from a scroll-triggered request until disableRefresh runs, so one reply is awaited
     * before the next page.
     */
    private boolean loading = false;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FriendActivity.java", FriendActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.friends.friend.FriendActivity",
                        "android.view.View", "v", "", "void"), 139);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_friend);
        friendBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.friends));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_add_friend));

        friendPresenter = new FriendPresenter(NetTaskRepository.getInstance(), this);

        adapter = new FriendAdapter(new LinearLayoutHelper(5), data);
        friendBinding.ercvFriend.setAdapter(adapter);

        ListUtil.setLayoutManager(this, friendBinding.ercvFriend);
        friendBinding.ercvFriend.setEmptyView(friendBinding.emptyView);

        friendBinding.srlFriend.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        friendBinding.srlFriend.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 only in the initial or completed status. In any
                // other status the spinner is stopped here, because no request was sent that could
                // stop it later.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    friendPresenter.getFriends(page);
                } else {
                    friendBinding.srlFriend.setRefreshing(false);
                }
            }
        });

        friendBinding.ercvFriend.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after initView. From page 1, the reply
        // replaces the shown list.
        page = 1;
        friendPresenter.getFriends(page);
    }

    /**
     * Static, so it reaches BaseActivity's onClick through super$onClick; base handling runs
     * first, then the title-bar icon opens the add-friend route.
     */
    static final void onClick_aroundBody0(FriendActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);

        switch (v.getId()) {
            case R.id.img_title_right: {
                ARouter.getInstance().build("/shell/add-friend").navigation();
                break;
            }
        }
    }

    // Click handling runs through SingleClickAspect before onClick_aroundBody0
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // The closure reads the args array by index (activity, view, join point), so this
            // order must match FriendActivity$AjcClosure1.run.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new FriendActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Runs after every reply and every failure, so paging can trigger again even when a request
     * failed.
     */
    @Override
    public void disableRefresh() {
        friendBinding.srlFriend.setRefreshing(false);
        loading = false;
    }

    @Override
    public void refreshFriends(List<FriendBean> friends) {
        disableRefresh();
        // Page 1, from resume or pull-down, replaces the rows; later pages are appended below
        // them.
        if (page == 1) {
            data.clear();
        }
        data.addAll(friends);
        adapter.notifyDataSetChanged();
    }

    /**
     * T is inferred as RuntimeException at the call site, so no checked exception needs declaring,
     * while the erased cast rethrows the original Throwable unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static code cannot call super, so this bridge exposes BaseActivity's onClick to
     * onClick_aroundBody0.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = lm.getChildCount();
            int firstVisibleItem = lm.findFirstVisibleItemPosition();
            int totalItemCount = lm.getItemCount();

            if (dy > 0 && !loading) {
                // Fires once the last row shows. For example, with 10 items, the first visible at
                // 4 and 6 children, 6 + 4 >= 10.
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    // The page number is raised inside the delayed runnable, 500 ms later, not at
                    // the moment of the scroll.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ++page;
                            friendPresenter.getFriends(page);
                        }
                    }, 500);
                    // Blocks further triggers until the reply or the failure arrives.
                    loading = true;
                }
            }
        }
    };
}
