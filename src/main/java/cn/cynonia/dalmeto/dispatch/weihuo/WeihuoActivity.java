/*
 * Screen at the weihuo route that lists rows in a RecyclerView with pull-to-refresh and
 * scroll-to-load-more. initView wires the binding, presenter and adapter, then requests page 1.
 * The presenter answers through refreshData, which edits the data list that the adapter holds by
 * reference. The page field links both paths: refresh resets it to 1 and the scroll listener
 * increments it. Clicks pass through SingleClickAspect.
 */
package cn.cynonia.dalmeto.dispatch.weihuo;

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
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.databinding.ActWeihuoBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/weihuo")
public class WeihuoActivity extends BaseActivity implements WeihuoContract.View {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private WeihuoAdapter adapter;
    private WeihuoPresenter weihuoPresenter;
    private List<TemplateBean.RowsBean> data = new ArrayList<>();
    /**
     * Last page requested; refreshData reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * A pull-to-refresh request is only sent while this is STATUS_INIT or STATUS_COMPLETED.
     */
    private int status = STATUS_INIT;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    /**
     * True from when a load-more is scheduled until its delayed task runs, so scrolls in that
     * window schedule nothing more.
     */
    private boolean loading = false;
    private ActWeihuoBinding weihuoBinding;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WeihuoActivity.java", WeihuoActivity.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.weihuo.WeihuoActivity", "android.view.View", "v", "", "void"), 111);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_weihuo);
        weihuoBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.weihuo_manage));
        weihuoPresenter = new WeihuoPresenter(NetTaskRepository.getInstance(), this);
        weihuoBinding.emptyView.setText("尾货为空");
        weihuoBinding.ercvZhipian.addOnScrollListener(scrollListener);
        adapter = new WeihuoAdapter(new LinearLayoutHelper(5), data);
        weihuoBinding.ercvZhipian.setAdapter(adapter);
        ListUtil.setLayoutManager(this, weihuoBinding.ercvZhipian);
        weihuoBinding.ercvZhipian.setEmptyView(weihuoBinding.emptyView);
        weihuoPresenter.getWeihuo(page, 2);
        weihuoBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    // Resetting page first makes refreshData clear the list instead of appending.
                    page = 1;
                    weihuoPresenter.getWeihuo(page, 2);
                } else {
                    // Any other status only stops the spinner and sends no request.
                    weihuoBinding.srlTemplate.setRefreshing(false);
                }
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (dy > 0) {
                // Only downward scrolls count. The end is reached when visible children plus the
                // first visible position reach the item count. For example, 5 children from
                // position 16 gives 21 against 21 items, so a load is scheduled; from position 15
                // it gives 20 and nothing happens.
                if (!loading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                    // The load runs 500 ms later on a Handler bound to the looper of the thread
                    // running this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                            // The footer is set before the request; only the first one makes
                            // the adapter report one more row.
                            adapter.setFooterView(LayoutInflater.from(WeihuoActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // Pre-increment means page already holds the new value when
                            // refreshData checks it, so page 2 and later append.
                            weihuoPresenter.getWeihuo(++page, 2);
                        }
                    }, 500);
                    // Set during this callback, before the delayed task can run, so the very next
                    // scroll event already sees it.
                    loading = true;
                }
            }
        }
    };

    @Override
    public void refreshData(List<TemplateBean.RowsBean> rows) {
        weihuoBinding.srlTemplate.setRefreshing(false);
        // Page 1 drops the old rows first, so a refresh replaces the list, and an empty page 1
        // leaves it empty.
        if (page == 1) {
            data.clear();
        }
        data.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    /**
     * Real click body reached through the closure: it first runs BaseActivity's onClick, then
     * switches on the view id, which has no cases.
     */
    static final void onClickAroundBody(WeihuoActivity activity, View v, JoinPoint joinPoint) {
        activity.superOnClick(v);
        switch (v.getId()) {

        }
    }

    // Click handling is routed through SingleClickAspect, which runs onClickAroundBody
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            AroundClosure closure = new WeihuoActivityClickClosure(new Object[]{this, v, joinPoint});
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets the static click body reach super.onClick, which a static method cannot call.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
