/*
 * Shows the templates a user can pick, loads them page by page through ChoiceTemplatePresenter,
 * and returns the picked ids to the caller. initView injects the incoming preselection and needle
 * filter, builds the list and requests page 1, and the presenter answers through updateUI or
 * disableRefresh. updateUI keeps only rows whose needle_t is in zhenzhong. search then copies
 * those rows into searchTemplates, the same list the adapter displays, filtered by the search box.
 * Scrolling to the end requests the next page, and the title-right button, passing through
 * SingleClickAspect, sends the adapter's choice ids back with RESULT_OK.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.template;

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
import cc.dradebex.foundation.util.LogUtils;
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
 * 选择款式模板 Activity
 */

@Route(path = "/shell/dispatch-send-zhipian-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {
    /**
     * A pull-to-refresh runs only when status is INIT or COMPLETED; with STATUS_REFRESH the pull
     * just stops the spinner.
     */
    private static final int STATUS_INIT = 0; //初始值
    private static final int STATUS_REFRESH = 1;  // 刷新状态
    private static final int STATUS_COMPLETED = 3;  // 完成状态

    // onClick 的切点静态信息
    private static JoinPoint.StaticPart ajc$tjp_0;

    private int status = STATUS_INIT;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private ChoiceTemplateAdapter adapter;
    /**
     * Page number sent to the presenter. When it is 1, updateUI rebuilds the list from scratch
     * instead of appending.
     */
    private int page = 1;
    /**
     * Every row that passed the zhenzhong filter across all loaded pages; this is the source that
     * search() filters.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    /**
     * While true, the scroll listener asks for no further page. It is set both while a request is
     * pending and after an empty page has shown the no-more footer.
     */
    private boolean loading = false;

    /**
     * Preselected templates, handed to the adapter as already chosen and filled by inject from the
     * choiceTemplates extra.
     */
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;
    /**
     * The needle_t values to keep; updateUI drops every row whose needle_t is not in this list.
     */
    @Autowired
    List<String> zhenzhong;
    //绑定布局
    private ActChoiceTemplateBinding choiceTemplateBinding;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static description of onClick(View), which onClick passes to the aspect on each
     * call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "cn.cynonia.dalmeto.dispatch.zhipian.send.template.ChoiceTemplateActivity", "android.view.View", "v",
                "", "void"), 147);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the adapter is built, because the adapter constructor reads
        // choiceTemplates.
        ARouter.getInstance().inject(this);
        // 添加自定义 Activity 容器管理
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // searchTemplates is passed by reference, so when search() refills it, the adapter shows
        // the new contents without being rebuilt.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), searchTemplates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);

        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);

        //设置进度色
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color
                .google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    // Resetting to page 1 makes updateUI clear templates before adding the fresh
                    // rows.
                    page = 1;
                    choiceTemplatePresenter.getTemplates(page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });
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
                // The key is trimmed, so a box holding only spaces counts as empty and shows every
                // template.
                searchKey = choiceTemplateBinding.editPatternSearch.getText().toString().trim();
                search();
            }
        });
    }

    /**
     * The filtered view of templates that the adapter shows; search() clears and rebuilds it each
     * time.
     */
    private List<TemplateBean.RowsBean> searchTemplates = new ArrayList<>();

    private String searchKey = "";

    // 实际的点击处理，由 SingleClickAspect 通过 ChoiceTemplateActivity$AjcClosure1 调用
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View v, JoinPoint joinPoint) {
        // This static body is reached through the aspect. super$onClick gives it BaseActivity's
        // click handling, since a static method cannot call super.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                List<Integer> choiceIds = activity.adapter.getChoiceIds();
                // A selection is required only when templates were loaded; with an empty list the
                // screen returns an empty id list. Example: with 3 templates and nothing ticked,
                // the warning shows and the screen stays open.
                if (activity.templates.size() > 0 && choiceIds.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }

                Intent intent = new Intent();
                // The cast holds because the adapter creates choiceIds as an ArrayList.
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
            // The join point records this activity as both this and target, plus the clicked view,
            // for the aspect.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // 交给防重复点击切面处理
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect threw, without wrapping it.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void updateUI(TemplateBean mTemplateBean) {
        // The spinner is stopped for every reply, whether or not it holds rows.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        if (mTemplateBean.rows != null && mTemplateBean.rows.size() > 0) {
            //立即刷新
            if (page == 1) {
                templates.clear();
            }
            // A page with rows re-enables loading of the next page.
            loading = false;
            List<TemplateBean.RowsBean> choices = new ArrayList<>();
            for (int i = 0; i < mTemplateBean.rows.size(); i++) {
                TemplateBean.RowsBean rowsBean = mTemplateBean.rows.get(i);
                LogUtils.INSTANCE.d("zhenzhong：" + zhenzhong.toString() + "rowsBean zhenzhong:" + rowsBean.needle_t);
                // Example: rows with needle_t A, B, A and zhenzhong [A] add two rows. A page where
                // nothing matches adds no rows, yet loading is still cleared.
                if (zhenzhong.contains(rowsBean.needle_t)) {
                    choices.add(rowsBean);
                }
            }
            templates.addAll(choices);

        } else {
            if (page == 1) {
                templates.clear();
            }
            // The no-more footer replaces the current footer only when something is listed.
            // loading then stays true, so further scrolling sends no request.
            if (templates.size() > 0) {
                adapter.removeFooter();
                View noMoreFooter = LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false);
                adapter.setFooterView(noMoreFooter);
                loading = true;
            }
        }
        // Runs in both branches, so the shown list always follows templates and the current search
        // key.
        search();
    }

    /**
     * Rebuilds searchTemplates from templates: all of them for an empty key, otherwise those whose
     * styleno contains the key. Rows with a null styleno never match a non-empty key.
     */
    private void search() {
        searchTemplates.clear();
        if (searchKey.isEmpty()) {
            searchTemplates.addAll(templates);
        } else {
            for (TemplateBean.RowsBean templatesBean : templates) {
                if (templatesBean.styleno != null && templatesBean.styleno.contains(searchKey)) {
                    searchTemplates.add(templatesBean);
                }
            }
        }

        // A full refresh is used because the filtered contents can change at any position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // This is the failure path. The spinner stops and loading is cleared, so the next downward
        // scroll to the end can send another request.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body access to BaseActivity.onClick.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example: with 20 items, 6 children on screen and the first visible at 14, 6 + 14 >=
            // 20, so the end has been reached.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 向下滑动且当前未在加载时
            if (dy > 0 && !loading) {
                // 判断是否已滚动到最后一个 item
                if ((layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager
                        .getItemCount()) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Stays set while the request is in flight; updateUI clears it when a
                            // page with rows arrives, disableRefresh when the request fails.
                            loading = true;
                            View footerView = LayoutInflater.from(ChoiceTemplateActivity.this)
                                    .inflate(R.layout.item_recycler_footer_more, recyclerView, false);
                            adapter.setFooterView(footerView);
                            // page advances before the call, so updateUI sees a page above 1 and
                            // appends instead of clearing.
                            page += 1;
                            choiceTemplatePresenter.getTemplates(page);
                        }
                    }, 500);
                    loading = true;
                }
            }
        }
    };

}
