/*
 * Screen that lists templates page by page, lets the user tick some, and returns the ticked ids to
 * its caller. initView injects the extras, builds the presenter and adapter, and requests page 1.
 * The presenter answers through updateUI or disableRefresh, and both reset the refreshing and
 * loading flags. Scrolling to the bottom posts a delayed request for the next page, and
 * swipe-to-refresh reloads page 1. Clicks pass through SingleClickAspect before
 * onClick_aroundBody0 sends the ids back with RESULT_OK.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian.template;

import android.app.Activity;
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

@Route(path = "/shell/dispatch-back-zhipian-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {
    /**
     * Static join point for onClick, built once by ajc$preClinit in the static initializer, before
     * any click can arrive.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    /**
     * Swipe-to-refresh only reloads when status is STATUS_INIT or STATUS_COMPLETED; in any other
     * state it just stops the spinner.
     */
    private int status = STATUS_INIT;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Page most recently requested. In updateUI, page 1 replaces the list and later pages append
     * to it.
     */
    private int page = 1;
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    private ChoiceTemplateAdapter adapter;

    @Autowired
    int processUnitId;
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;
    /**
     * Blocks a second next-page load while one is pending; updateUI and disableRefresh clear it.
     */
    private boolean loading = false;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            //向下滑动到底部且没有正在加载更多的时候，加载下一页
            if (dy > 0 && loading == false && (visibleItemCount + firstVisibleItem) >= layoutManager.getItemCount()) {
                // The request runs 500 ms later through a Handler. loading is set at once, so
                // scroll events in that window start nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //添加底部
                        adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more,
                                recyclerView, false));
                        //加载数据
                        choiceTemplatePresenter.getTemplates(++page, processUnitId);
                    }
                }, 500);

                //关闭继续添加
                loading = true;
            }
        }
    };

    static {
        ajc$preClinit();
    }

    // 为 onClick 准备 AspectJ 连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        // Describes onClick as a public (modifier "1") method taking View v and returning void;
        // the last argument is the line number the join point reports.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.back.zhipian.template.ChoiceTemplateActivity", "android.view.View", "v",
                        "", "void"), 119);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first so processUnitId and choiceTemplates are set before the adapter and the
        // first request use them.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // templates is passed by reference, so the adapter shows whatever updateUI puts into that
        // list.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);

        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                            page = 1;
                            choiceTemplatePresenter.getTemplates(page, processUnitId);
                        } else {
                            choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                        }
                    }
                }
        );
        // First load of page 1; the result arrives in updateUI.
        choiceTemplatePresenter.getTemplates(page, processUnitId);
    }

    /**
     * Real click body, reached through the closure only when SingleClickAspect lets the call
     * proceed. When templates are listed, the right title button needs at least one tick. With an
     * empty list it returns an empty id list.
     */
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View v, JoinPoint point) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                List<Integer> choiceIds = activity.adapter.getChoiceIds();
                // Example: 0 templates and 0 ids finishes the screen, while 5 templates and 0 ids
                // shows the warning.
                if (activity.templates.size() > 0 && choiceIds.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
                Intent intent = new Intent();
                // The cast holds because the adapter keeps choiceIds as an ArrayList.
                intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }

    // 点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The join point records this activity as both this and target, with v as its
            // argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // aroundJoinPoint decides whether the closure's run, and so onClick_aroundBody0,
            // executes.
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ lets any Throwable out of onClick without a throws clause.
            throw rethrow$(thrown);
        }
    }

    /**
     * A non-empty page 1 replaces the list, and later non-empty pages append to it. An empty page 1
     * clears the list. A later empty page shown after existing items swaps the footer for "no more"
     * and clears loading.
     */
    @Override
    public void updateUI(TemplateBean templateBean) {
        // Any response stops the spinner and clears loading, so another load can start.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        if (templateBean.rows != null && templateBean.rows.size() > 0) {
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(templateBean.rows);
        } else {
            if (page == 1) {
                templates.clear();
            } else if (templates.size() > 0) {
                // The footer is removed first because setFooterView only notifies an insert when
                // no footer is set. Example: page 3 returns no rows while 20 items show, so the
                // loading footer becomes the no-more footer.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more,
                        choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = false;
            }
        }

        // A full refresh is used because rows may have been cleared, replaced or appended.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // Called on request errors. Clearing loading lets a later scroll to the bottom try again.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body reach BaseActivity.onClick, which super cannot do from a static method.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
