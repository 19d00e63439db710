/*
 * Lets the user pick product templates from a paged, searchable list and returns the chosen ids to
 * the caller. initView injects the preselected templates, builds the presenter and adapter, and
 * requests page 1; the presenter answers with updateUI or disableRefresh. Loaded rows build up in
 * templates, and search() copies the rows that match the search text into searchTemplates, which
 * is the list the adapter shows. Load-more, pull-to-refresh and the search box all feed this same
 * path and share page and loading. Tapping the right title item returns the adapter's selected ids
 * as the result.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.template;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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

@Route(path = "/shell/dispatch-outlib-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    /**
     * Refresh is allowed only while this is STATUS_INIT or STATUS_COMPLETED; in any other state
     * onRefresh just stops the spinner.
     */
    private int status = STATUS_INIT;

    private final static int STATUS_INIT = 0;
    private final static int STATUS_REFRESH = 1;
    private final static int STATUS_COMPLETED = 3;

    // Static join point for the woven onClick
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ActChoiceTemplateBinding choiceTemplateBinding;
    /**
     * Number of the last page requested. Load-more increments it before asking, and refresh resets
     * it to 1, which makes updateUI replace the rows rather than append them.
     */
    private int page = 1;
    /**
     * Every row loaded so far across pages, before any search filter.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();

    private ChoiceTemplatePresenter choiceTemplatePresenter;

    /**
     * Blocks a second load-more request while one is waiting out its 500 ms delay or is in flight.
     * It is cleared when the response arrives or the request fails.
     */
    private boolean loading = false;

    private ChoiceTemplateAdapter adapter;

    /**
     * Set by ARouter from the "choiceTemplates" extra at the start of initView; the adapter
     * constructor reads it, so it must be set before the adapter is built.
     */
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;    //已选择的模板

    /**
     * Filtered copy of templates that the adapter holds by reference. search() rebuilds it in
     * place so the adapter keeps seeing the same list object.
     */
    private List<TemplateBean.RowsBean> searchTemplates = new ArrayList<>();
    /**
     * An empty key means no filter; otherwise a row's styleno must contain it.
     */
    private String searchKey = "";

    /**
     * 加载更多
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The cast requires the list to use a LinearLayoutManager or a subclass of it.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int visibleItemCount = layoutManager.getChildCount();         //可见的item数量

            int visibleItemPosition = layoutManager.findFirstVisibleItemPosition();       //第一个可见item的位置

            int totalItemCount = layoutManager.getItemCount();        //item个数

            if (dy > 0) {   //向下滚动
                // Fires when the last item is on screen. For example, 5 visible children starting
                // at position 15 with 20 items gives 20 >= 20. The item count includes any footer.
                if (!loading && (visibleItemCount + visibleItemPosition >= totalItemCount)) {
                    // The request runs 500 ms later. loading is set at once so that scroll events
                    // during the wait post no second request.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //设置底部
                            adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // Pre-increment: page becomes the page being requested, which updateUI
                            // later compares with 1.
                            choiceTemplatePresenter.getTemplates(++page);
                        }
                    }, 500);
                    loading = true;
                }
            }
        }
    };

    static {
        ajc$preClinit();
    }

    /**
     * Builds, once per class load, the static join point that describes onClick(View); every tap
     * reuses it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.product.outlib.template.ChoiceTemplateActivity", "android.view.View", "v",
                        "", "void"), 145);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first, because it sets choiceTemplates, which the adapter constructor below
        // reads.
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);

        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);   //加载更多

        // The adapter gets searchTemplates rather than templates, so only rows that pass the
        // search filter are shown; choiceTemplates seeds its selection.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), searchTemplates, choiceTemplates);

        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);

        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);

        //下拉刷新
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow
        );
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (status != STATUS_COMPLETED && status != STATUS_INIT) {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                    return;
                }
                // Resetting page to 1 makes the reply clear the list instead of appending to it.
                page = 1;
                choiceTemplatePresenter.getTemplates(page);
            }
        });

        // First load, page 1.
        choiceTemplatePresenter.getTemplates(page);

        choiceTemplateBinding.editPatternSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reruns the filter over the rows already loaded; no new request is
                // made.
                searchKey = choiceTemplateBinding.editPatternSearch.getText().toString().trim();
                search();
            }
        });
    }

    // Original onClick body, invoked through SingleClickAspect
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View v, JoinPoint joinPoint) {
        // BaseActivity handles its own views first; here only the right title item is handled.
        activity.super$onClick(v);

        switch (v.getId()) {
            case R.id.tv_title_right:
                List<Integer> choiceIds = activity.adapter.getChoiceIds();
                // A selection is required only when rows were loaded; with no rows the screen can
                // finish with whatever ids are already in the list.
                if (activity.templates.size() > 0 && choiceIds.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }

                //将选择的模板ids作为结果返回
                Intent intent = new Intent();
                // The cast holds because getChoiceIds returns the adapter's ArrayList. The list
                // includes preselected ids that the user did not uncheck.
                intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Packs this call into a join point and a closure; the aspect receives the closure,
            // whose run calls onClick_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is passed on unchanged rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void updateUI(TemplateBean templateBean) {
        // Runs for every successful reply: it stops the spinner and allows the next load-more.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;

        // A non-empty page is appended. On page 1 the old rows are dropped first, so a refresh
        // replaces the list, even with an empty page.
        if (page == 1) {
            templates.clear();
        }
        if (templateBean.rows != null && templateBean.rows.size() > 0) {
            templates.addAll(templateBean.rows);
        } else {
            // An empty page after rows exist means the end was reached. For example, if page 3
            // returns no rows, the loading footer is replaced by the no-more footer.
            if (templates.size() > 0) {
                // The footer is removed first so that setFooterView sees no footer and reports an
                // insertion.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = false;
            }
        }

        // Reapplies the current search key so the shown list includes the new rows.
        search();
    }

    private void search() {
        searchTemplates.clear();
        if (searchKey.isEmpty()) {
            searchTemplates.addAll(templates);
        } else {
            for (TemplateBean.RowsBean rowsBean : templates) {
                // This is a case-sensitive substring match: key "A1" matches styleno "XA12" but
                // not "xa12". Rows without a styleno never match a non-empty key.
                if (rowsBean.styleno != null && rowsBean.styleno.contains(searchKey)) {
                    searchTemplates.add(rowsBean);
                }
            }
        }
        // The whole list is rebound because searchTemplates can change anywhere.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // Called on request errors. It stops the spinner and leaves the loaded rows as they are.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so a checked
        // Throwable leaves onClick without a throws clause.
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a way to reach BaseActivity.onClick, since super can be
     * used only inside an instance method.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
