/*
 * Lets the user pick templates for a process unit from a paged, pull-to-refresh list, and returns
 * the chosen ids as the activity result. initView injects the route extras, wires the list to
 * ChoiceTemplateAdapter and asks ChoiceTemplatePresenter for page 1. The presenter calls back
 * updateUI or disableRefresh. Scrolling to the end requests the next page, guarded by the loading
 * flag, which both callbacks clear. Clicks pass through SingleClickAspect before onClickBody
 * handles the Complete title button.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan.template;

import android.content.Intent;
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
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.databinding.ActChoiceTemplateBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ARouter opens this activity by this path, and callers pass processUnitId and choiceTemplates as
 * extras.
 */
@Route(path = "/shell/dispatch-back-fengpan-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    /**
     * A pull-to-refresh is honored only in STATUS_INIT or STATUS_COMPLETED.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private int status = STATUS_INIT;
    /**
     * updateUI treats page 1 as a replacement and any later page as an append.
     */
    private int page = 1;  // 页码从1开始
    /**
     * updateUI edits this list in place and then notifies the adapter that was built over it in
     * initView.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    private ChoiceTemplateAdapter adapter;
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates; //已经选择过的data
    @Autowired
    int processUnitId;// 业务单元ID
    /**
     * Set when a next-page request is scheduled and cleared by updateUI or disableRefresh, so
     * scrolling schedules at most one request until a callback arrives.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the adapter is built, because the adapter receives choiceTemplates,
        // which injection fills from the Intent.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);

        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);

        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);

        //做下拉刷新
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //保证下拉刷新、分页实效
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    choiceTemplatePresenter.getTemplates(processUnitId, page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false); // 控制 Refresh 不转圈
                }
            }
        });

        // Initial load of the first page.
        choiceTemplatePresenter.getTemplates(processUnitId, page);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds, once per class, the static join-point description of onClick that each click
        // hands to the aspect.
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.back.fengpan.template.ChoiceTemplateActivity",
                        "android.view.View", "view", "", "void"), 98);
    }

    // Click body, reached through ChoiceTemplateActivity$AjcClosure1 when SingleClickAspect proceeds.
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View view, JoinPoint point) {
        activity.onClickBody(view);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        // The click is packaged as a join point plus a closure, and SingleClickAspect's around
        // advice decides whether onClickBody runs.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            Object[] state = {this, view, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchecked. The cast to T is erased, so checked exceptions leave
     * onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void onClickBody(View view) {
        // The base class handles its own clicks first.
        super.onClick(view);
        if (view.getId() == R.id.tv_title_right) {
            List<Integer> choiceIds = adapter.getChoiceIds();
            // With an empty list, the user may finish with no ids. A non-empty list with nothing
            // ticked shows a warning and keeps the screen open.
            if (templates.size() > 0 && choiceIds.size() == 0) {
                CustomToast.showTopWarning("请选择款式");
                return;
            }

            Intent intent = new Intent();
            // The cast requires getChoiceIds to return an ArrayList, and the result carries the
            // ids under "choiceIds".
            intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void updateUI(TemplateBean templateBean) {
        // Any response stops both the refresh spinner and a pending scroll load.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        if (templateBean.rows != null && templateBean.rows.size() > 0) {
            // Page 1 replaces the rows and later pages append. For example, 20 rows plus a second
            // page of 20 give 40.
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(templateBean.rows);
        } else {
            // An empty page marks the end. When rows are already shown, removeFooter runs and the
            // no-more footer is set.
            if (page == 1) {
                templates.clear();
            }
            if (templates.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = false;
            }
        }
        // A single full refresh covers both the appended rows and the footer change.
        adapter.notifyDataSetChanged();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast needs ListUtil.setLayoutManager to install a LinearLayoutManager. The check
            // below fires when scrolling down once the visible children plus the first visible
            // position reach the item count; for example, 6 children from position 14 of 20 items
            // gives 20 ≥ 20.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 滑到底部且未在加载时才加载下一页
            if (dy > 0 && !loading && (linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount())) {
                // 延迟请求，loading 标记避免快速滑动时重复请求
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The loading footer is shown, and page is incremented before the request,
                        // so updateUI later treats the response as an append.
                        adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                        choiceTemplatePresenter.getTemplates(processUnitId, ++page);
                    }
                }, 500);
                // loading is set at once, before the 500 ms delay ends, so scroll events during
                // the wait schedule nothing more.
                loading = true;
            }
        }
    };

    @Override
    public void disableRefresh() {
        // Stops the spinner and allows scroll loading again.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }


}
