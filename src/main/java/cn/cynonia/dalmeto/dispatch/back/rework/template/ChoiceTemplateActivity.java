/*
 * Shows a pageable, refreshable list of templates for one objectId and returns the ids the user
 * ticks. initView injects the routed extras, builds the adapter with the preselected templates and
 * asks ChoiceTemplatePresenter for page 1. The presenter answers through updateUI or
 * disableRefresh. Scrolling to the end raises page and requests the next one, guarded by the
 * loading flag, while pull-to-refresh resets page to 1. Clicks pass through SingleClickAspect,
 * which runs onClick_aroundBody0; the right title button sets the result and finishes.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.template;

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

@Route(path = "/shell/dispatch-rework-zhipian-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {
    /**
     * Static description of the onClick execution; it is built once in ajc$preClinit and used to
     * make each click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ChoiceTemplateAdapter adapter;
    private ActChoiceTemplateBinding choiceTemplateBinding;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    // 当前刷新状态
    private int status = STATUS_INIT;
    /**
     * Filled by ARouter.inject from the "objectId" extra and sent with every template query.
     */
    @Autowired
    int objectId;
    /**
     * Templates chosen before opening, parsed from the "choiceTemplates" extra and handed to the
     * adapter so those rows start ticked.
     */
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;
    // 页码
    private int page = 1;
    //数据集合
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    /**
     * True from the moment a next page is scheduled until updateUI or disableRefresh runs; it
     * stops repeated load-more triggers.
     */
    private boolean loading = false;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            // Position just past the last visible row. For example, first visible 7 plus 5
            // attached children gives 12, which reaches an item count of 12 and triggers a load.
            int lastVisibleItem = layoutManager.findFirstVisibleItemPosition() + layoutManager
                    .getChildCount();
            // Only downward scrolls that reach the end start a load, and only while no load is
            // pending.
            if (dy > 0 && lastVisibleItem >= layoutManager.getItemCount() && !loading) {
                // The footer and the request wait 500 ms, but loading is set at once below, so
                // scrolls during that gap schedule nothing more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // setFooterView notifies an insertion only when no footer existed; a
                        // repeat call just swaps the view.
                        adapter.setFooterView(
                                LayoutInflater
                                        .from(ChoiceTemplateActivity.this)
                                        .inflate(R.layout.item_recycler_footer_more,
                                                recyclerView, false));
                        page++;
                        choiceTemplatePresenter.getTemplates(objectId, page);
                    }
                }, 500);
                loading = true;
            }

        }
    };

    static {
        ajc$preClinit();
    }

    // 为 onClick 创建切入点的静态信息
    private static void ajc$preClinit() {
        // Must run before any click, because onClick builds its join point from ajc$tjp_0.
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.back.rework.template.ChoiceTemplateActivity",
                        "android.view.View", "v", "", "void"), 122);
    }

    /**
     * Order matters: inject must run before the adapter reads choiceTemplates and before objectId
     * goes into the first query.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Library
        ARouter.getInstance().inject(this);
        // Container
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);

        // Binds the layout just added as the middle view; every view access below goes through
        // this binding.
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        //数据操作对象
        choiceTemplatePresenter =
                new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        // 上拉加载更多
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        //布局管理类
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(5);//定义&设置间距5个像素
        // The adapter keeps the templates list itself rather than a copy, and the preselected
        // templates start ticked.
        adapter = new ChoiceTemplateAdapter(linearLayoutHelper, templates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        //设置布局
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate
                .setEmptyView(choiceTemplateBinding.emptyView);
        //下拉刷新颜色
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout
                .OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 only in the init or completed status; otherwise it
                // just stops the spinner.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    choiceTemplatePresenter.getTemplates(objectId, page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });

        // First load, page 1.
        choiceTemplatePresenter.getTemplates(objectId, page);
    }

    /**
     * Click body run by the aspect through AjcClosure1. The right title button returns the chosen
     * ids as "choiceIds" with RESULT_OK. If templates are listed but none is ticked, it warns and
     * stays open; with an empty list it finishes with an empty id list.
     */
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View v, JoinPoint joinPoint) {
        activity.superOnClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right: {
                List<Integer> list = activity.adapter.getChoiceIds();
                if (activity.templates.size() > 0 && list.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
                Intent data = new Intent();
                // The cast relies on getChoiceIds returning the adapter's own ArrayList.
                data.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) list);
                activity.setResult(RESULT_OK, data);
                activity.finish();
                break;
            }
            default:
                break;
        }
    }

    // 点击事件交由 SingleClickAspect 处理
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // Builds this click's join point and hands SingleClickAspect a closure over (this, v,
        // joinPoint); the aspect decides whether the body runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect is rethrown as it is, without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Page 1 replaces the list and later pages append. An empty page 1 empties the list. An empty
     * later page, with rows present, swaps the footer for the no-more view. For example, page 3
     * returning no rows keeps the rows and shows no-more.
     */
    @Override
    public void updateUI(TemplateBean data) {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        // A null rows field is handled the same as an empty page.
        if (data.rows != null && data.rows.size() > 0) {
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(data.rows);
        } else {
            if (page == 1) {
                templates.clear();
            }
            if (templates.size() > 0) {
                // Removing the footer first makes setFooterView see no footer, so it notifies a
                // fresh insertion.
                adapter.removeFooter();
                adapter.setFooterView(
                        LayoutInflater
                                .from(ChoiceTemplateActivity.this)
                                .inflate(R.layout.item_recycler_footer_no_more,
                                        choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = false;
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void disableRefresh() {
        // Called on request failure. The spinner stops and loading is cleared; the list is
        // unchanged.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }

    /**
     * The cast to T is erased at runtime, so the compiler treats any Throwable as unchecked; the
     * return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body reach BaseActivity.onClick, which a static method cannot call
     * through super.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }
}
