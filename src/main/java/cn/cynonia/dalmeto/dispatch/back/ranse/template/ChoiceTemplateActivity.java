/*
 * Lists a process unit's templates page by page and returns the ids the user picked. initView
 * injects the routed extras, builds the adapter over the loaded templates and the already chosen
 * choiceTemplates, and requests page 1. Pulling to refresh restarts at page 1, and scrolling to
 * the end shows a loading footer and asks for the next page. updateUI merges each page into
 * templates. A click on the title-right button passes through SingleClickAspect to
 * onClick_aroundBody0, which hands choiceIds back through setResult.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse.template;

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

@Route(path = "/shell/dispatch-back-ranse-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    /**
     * Nothing in this class reassigns status, so it stays at STATUS_INIT and a refresh always
     * reloads page 1.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActChoiceTemplateBinding choiceTemplateBinding;
    // 跳转传参
    @Autowired
    int processUnitId;
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates; 
    private ChoiceTemplateAdapter adapter;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private int status = STATUS_INIT;
    /**
     * Pages count from 1. The scroll listener increments page before asking for the next one.
     */
    private int page = 1;
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    /**
     * Blocks further next-page requests while one is pending. updateUI and disableRefresh clear
     * it.
     */
    private boolean loading = false;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick(View) for SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.back.ranse.template.ChoiceTemplateActivity", "android.view.View", "v", "",
                        "void"), 122);
    }

    /**
     * BaseActivity's onClick runs first, and only the title-right button acts after that. With
     * loaded templates and nothing chosen, a warning shows and the screen stays open. With no
     * templates loaded at all, it finishes with an empty id list.
     */
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            List<Integer> choiceIds = activity.adapter.getChoiceIds();
            if (activity.templates.size() > 0 && choiceIds.size() == 0) {
                CustomToast.showTopWarning("请选择款式");
                return;
            }
            Intent choiceIntent = new Intent();
            choiceIntent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
            activity.setResult(RESULT_OK, choiceIntent);
            activity.finish();
        }
    }

    // Click handling is routed through SingleClickAspect
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The closure carries this, v and the join point, and the aspect decides whether the body
        // runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 跳转传参
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        // init data
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // The adapter holds the same templates list object, so changes made in updateUI appear
        // after notifyDataSetChanged.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 when the status allows it. Otherwise it just stops the spinner.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    choiceTemplatePresenter.getTemplates(processUnitId, page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });
        choiceTemplatePresenter.getTemplates(processUnitId, page);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger loading.
            if (dy > 0) {
                if (!loading) {
                    // Example: 10 visible children from first index 40, with 50 items, gives 50 ≥
                    // 50 and triggers the next page.
                    if ((layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView,
                                        false));
                                choiceTemplatePresenter.getTemplates(processUnitId, ++page);
                            }
                        }, 500);
                        // Set at once, not after the 500 ms delay, so further scroll events in
                        // that window queue no extra requests.
                        loading = true;
                    }
                }
            }
        }
    };

    @Override
    public void updateUI(TemplateBean templateBean) {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        // Page 1 replaces the list, and later pages append to it.
        if (templateBean.rows != null && templateBean.rows.size() > 0) {
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(templateBean.rows);
        } else {
            if (page == 1) {
                templates.clear();
            }
            // An empty page after earlier data swaps the loading footer for the no-more footer.
            if (templates.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView((LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false)));
                loading = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body call BaseActivity's onClick on the activity.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
