/*
 * Screen that lists the send history records and opens the /shell/cishan-send route from the title
 * bar's right icon. initView binds the layout, creates the presenter and connects an adapter to
 * the activity's own data list. onResume and pull-to-refresh ask the presenter for page 1, and the
 * presenter answers through refreshData, which rewrites that shared list and redraws it. Clicks
 * pass through SingleClickAspect's around advice before onClick_aroundBody0 handles them.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.send;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;
import cn.cynonia.dalmeto.databinding.ActHistorySendZhipianBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/history-cishan-send")
public class HistorySendCishanActivity extends BaseActivity implements HistorySendCishanContract.View {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private HistorySendCishanPresenter historySendCishanPresenter;
    private ActHistorySendZhipianBinding sendZhipianBinding;
    private HistorySendCishanAdapter adapter ;

    /**
     * The same list object the adapter holds, so refreshData can edit it in place and then only
     * needs to notify.
     */
    private List<DispatchCishanBean> data = new ArrayList<>();
    /**
     * The page sent to the presenter. Every load in this class uses 1, so refreshData replaces the
     * rows rather than appending to them.
     */
    private int page = 1;

    /**
     * Gates pull-to-refresh: a refresh starts a request only when status is STATUS_INIT or
     * STATUS_COMPLETED.
     */
    private int status = STATUS_INIT;
    private final static int STATUS_INIT = 0;
    private final static int STATUS_REFRESH = 1;
    private final static int STATUS_COMPLETED = 3;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HistorySendCishanActivity.java", HistorySendCishanActivity.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.cishan.send.HistorySendCishanActivity", "android.view.View", "v", "", "void"), 115);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_history_send_zhipian);
        // The bind follows addMiddleView, and every later use of sendZhipianBinding depends on it.
        sendZhipianBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.history_send_cishan));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_add));
        // The presenter is created here, so onResume, which calls it, depends on initView having
        // run first.
        historySendCishanPresenter = new HistorySendCishanPresenter(NetTaskRepository.getInstance(),this);
        sendZhipianBinding.emptyView.setText("次衫管理历史记录为空");
        adapter = new HistorySendCishanAdapter(new LinearLayoutHelper(5),data);
        sendZhipianBinding.ercvZhipian.setAdapter(adapter);
        sendZhipianBinding.ercvZhipian.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);

        sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historySendCishanPresenter.historySendCishan(page);
                } else {
                    // In any other status the spinner is stopped at once and no request is made.
                    sendZhipianBinding.srlTemplate.setRefreshing(false);
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the first page, which replaces the list through refreshData.
        page = 1;
        historySendCishanPresenter.historySendCishan(1);
    }

    static final void onClick_aroundBody0(HistorySendCishanActivity activity, View v, JoinPoint joinPoint) {
        // The base class's click handling runs first; after that, a click on img_title_right
        // navigates to /shell/cishan-send.
        activity.super$onClick(v);
        if (v.getId() == R.id.img_title_right) {
            ARouter.getInstance().build("/shell/cishan-send").navigation();
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The slot order (this, view, join point) must match the casts in
            // HistorySendCishanActivity$AjcClosure1.run.
            Object[] state = {this, v, tjp};
            aspect.aroundJoinPoint(new HistorySendCishanActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void refreshData(List<DispatchCishanBean> data) {
        // Stops the refresh spinner whether or not the refresh listener started it.
        sendZhipianBinding.srlTemplate.setRefreshing(false);
        // On page 1 the old rows are dropped first; for example, 8 old rows and 5 new ones leave 5
        // rows.
        if (page == 1) {
            this.data.clear();
        }
        this.data.addAll(data);
        // The no-argument notify is used, so the adapter keeps its reference to this.data.
        adapter.notifyDataSetChanged();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Lets the static onClick_aroundBody0 reach BaseActivity.onClick, which a static method cannot
     * call through super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
