/*
 * Screen where the user ticks templates for an object type and id, then returns the ticked ids.
 * initView injects the launch extras, builds the adapter over a list it shares with this class,
 * and asks the presenter for page 1. The presenter then calls back updateUI or disableRefresh.
 * Pull-to-refresh reloads page 1, and scrolling to the end loads the next page, with the loading
 * flag stopping repeated scroll requests. The title's right button finishes with RESULT_OK and a
 * "choiceIds" integer list.
 */
package cn.cynonia.dalmeto.dispatch.back.produce.template;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/dispatch-back-produce-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplateAdapter adapter;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private int status = STATUS_INIT;
    /**
     * One-based page of the last request: reset to 1 on refresh, and incremented before each
     * load-more request.
     */
    private int page = 1;
    @Autowired
    int objectType;
    @Autowired
    int objectId;
    /**
     * The same list object is handed to the adapter, so updateUI edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;
    /**
     * Set true when a load-more is scheduled, and cleared by updateUI or disableRefresh, so a
     * scroll cannot schedule a second request meanwhile.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first, because objectType, objectId and choiceTemplates are read below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // choiceTemplates seeds the adapter's ticked rows and must not be null, since the adapter
        // copies it.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue,
                R.color.google_green, R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 only while status is STATUS_INIT or STATUS_COMPLETED;
                // otherwise the spinner is stopped at once.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    choiceTemplatePresenter.getTemplates(objectType, objectId, page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });
        choiceTemplatePresenter.getTemplates(objectType, objectId, page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                List<Integer> choiceIds = adapter.getChoiceIds();
                // Finishing with nothing ticked is blocked only when rows were loaded. With an
                // empty list the screen returns an empty id list.
                if (templates.size() > 0 && choiceIds.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
                Intent intent = new Intent();
                // The cast holds because the adapter creates choiceIds as an ArrayList and never
                // replaces it.
                intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI(TemplateBean templateBean) {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        // Rows on page 1 replace the list and rows on later pages are appended. An empty page 1
        // clears the list. An empty later page, with rows already shown, swaps the footer for the
        // no-more view: for example, page 3 empty after 20 rows.
        if (templateBean.rows != null && templateBean.rows.size() > 0) {
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(templateBean.rows);
        } else if (page == 1) {
            templates.clear();
        } else if (templates.size() > 0) {
            // Removing first makes setFooterView count the new view as an insertion and notify it.
            adapter.removeFooter();
            adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
            loading = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当向下滚动，并且达到最后一条数据的时候
            if (dy > 0 && !loading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                // Showing the loading footer and requesting the next page wait 500 ms. Loading is
                // set true at once, so scroll events during the delay do not schedule again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                        choiceTemplatePresenter.getTemplates(objectType, objectId, ++page);
                    }
                }, 500);
                // 加载标志置为true
                loading = true;
            }
        }
    };
}
