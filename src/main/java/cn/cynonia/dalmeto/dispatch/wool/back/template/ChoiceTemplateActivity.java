/*
 * Shows a paged list of templates loaded through ChoiceTemplatePresenter and sends the user's
 * choice back to the calling activity as an OK result. initView wires up the list, pull-to-refresh
 * and the scroll listener, then asks for page 1. The presenter answers through updateUI or
 * disableRefresh. The refresh listener, the scroll listener and those callbacks all share the
 * page, status and loading fields. Title-bar clicks reach onClick_aroundBody0 through
 * SingleClickAspect and a closure.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.template;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/dispatch-back-wool-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {
    private static JoinPoint.StaticPart ajc$tjp_0;

    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplatePresenter choiceTemplatePresenter;

    /**
     * Load states: INIT before any answer, REFRESH while a next-page load is scheduled, and
     * COMPLETED after any success or failure.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    private int status = STATUS_INIT;
    /**
     * The last page requested, starting at 1. The scroll listener raises it before each next-page
     * request, and pull-to-refresh resets it to 1.
     */
    private int page = 1;

    private ChoiceTemplateAdapter adapter;
    /**
     * Passed to the adapter as its item list, so rows added or cleared here appear after a notify
     * call.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    /**
     * True while a next-page load is pending or in flight, so repeated scroll events don't post
     * more loads.
     */
    private boolean loading = false;

    static {
        ajc$preClinit();
    }

    // 单击切面的静态连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.wool.back.template.ChoiceTemplateActivity", "android.view.View",
                        "v", "", "void"), 122);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        // bind reads middleView, so the layout has to be added first.
        choiceTemplateBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);

        // 为RecyclerView添加滚动监听
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);

        // 初始化ERCV数据
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        // The scroll listener casts the layout manager to LinearLayoutManager, so a manager of
        // another type set here would throw ClassCastException on scroll.
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);

        // 设置SwipeRefreshLayout
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while a next-page load is pending (REFRESH) only stops the spinner.
                // Otherwise page 1 is requested, and updateUI replaces the list.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    choiceTemplatePresenter.getTemplates(page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });

        // Sent last, once the adapter exists, because updateUI writes to it.
        choiceTemplatePresenter.getTemplates(page);
    }

    /**
     * Click body, run when the closure's run is called. BaseActivity.onClick runs first for every
     * view, and only the title-right button is handled here. If rows are shown and no id is
     * chosen, it warns and stays open; otherwise it finishes with choiceIds.
     */
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View view, JoinPoint point) {
        activity.super$onClick(view);
        switch (view.getId()) {
            case R.id.tv_title_right:
                List<Integer> choiceIds = activity.adapter.getChoiceIds();
                if (activity.templates.size() > 0 && choiceIds.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }

                Intent choiceTemplateIntent = new Intent();
                // The cast holds because the adapter creates choiceIds as an ArrayList.
                choiceTemplateIntent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                activity.setResult(RESULT_OK, choiceTemplateIntent);
                activity.finish();
                break;
        }
    }

    // 点击经由单击切面转发到 onClick_aroundBody0
    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        try {
            // The closure carries this, the view and the join point; the body runs only if the
            // aspect calls the closure's run.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public void updateUI(TemplateBean listBean) {
        // Any answer ends the load, and clearing loading lets the next scroll to the bottom load
        // again.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        status = STATUS_COMPLETED;
        loading = false;

        if (listBean.rows != null && listBean.rows.size() > 0) {
            // Page 1 means a first load or a pull-to-refresh, so old rows go before new ones are
            // added.
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(listBean.rows);
        } else {
            if (page == 1) {
                templates.clear();
            }
            // An empty later page with rows already shown marks the end, so the loading footer is
            // swapped for a no-more footer. The footer is removed first because setFooterView only
            // notifies when no footer exists.
            if (templates.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_no_more,
                        choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = false;
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // Called on load errors. It stops the spinner, ends the load status and leaves the list
        // and page as they are.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        status = STATUS_COMPLETED;
        loading = false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body a way to reach BaseActivity.onClick, which it cannot call with
     * super.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Loads when scrolling down with no load pending and the last item in view. Example:
            // 20 items, first visible position 14 and 6 children give 20 >= 20, so a load is
            // scheduled.
            if (dy > 0 && !loading &&
                    layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                // 滑动到底部时延迟加载下一页
                // After 500 ms, shows the loading footer and requests the next page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more,
                                recyclerView, false));
                        // page goes up before the request, so a next-page answer never has page 1
                        // and gets appended.
                        choiceTemplatePresenter.getTemplates(++page);
                    }
                }, 500);
                // Set at once, so scroll events during the delay and the request don't post another
                // load. Cleared when the response or the failure arrives.
                loading = true;
                // Blocks pull-to-refresh until the answer or the failure sets COMPLETED.
                status = STATUS_REFRESH;
            }
        }
    };
}
