/*
 * Lets the user pick templates from a paged server list and returns the picked ids to the caller.
 * initView injects the preselected templates, builds the adapter over the shared templates list
 * and asks the presenter for page 1. Swipe-to-refresh reloads page 1, and scrolling to the end
 * loads the next page after a short delay. The presenter answers through updateUI or
 * disableRefresh, and both clear the refresh spinner and the loading flag. The right title button
 * returns the adapter's choiceIds as the choiceIds extra with RESULT_OK.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send.template;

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

/**
 * 选择唐忆派单模板model
 */
@Route(path = "/shell/dispatch-send-tangyi-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {
    private static final int STATUS_INIT = 0;       // 初始状态
    private static final int STATUS_REFRESH = 1;    // 出错重新加载状态
    private static final int STATUS_COMPLETED = 3;  // 加载完毕

    private ActChoiceTemplateBinding choiceTemplateBinding;
    private int status = STATUS_INIT;                // 根据网络请求状态设置刷新界面的状态

    /**
     * The page last requested. It is reset to 1 on refresh and incremented before each next-page
     * request, so updateUI sees the page of the reply it handles.
     */
    private int page = 1;

    // 装载模板数据
    private ChoiceTemplateAdapter adapter;
    /**
     * The adapter holds this same list, so updateUI changes it in place and then notifies the
     * adapter.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();

    private ChoiceTemplatePresenter choiceTemplatePresenter;

    /**
     * The templates already chosen, filled by inject from the choiceTemplates extra. The adapter
     * starts with their ids ticked.
     */
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection has to come before the adapter, whose constructor reads choiceTemplates.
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
        ListUtil.setLayoutManager(this, choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);

        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A reload happens only in STATUS_INIT or STATUS_COMPLETED. In any other state the
                // spinner is just stopped.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    choiceTemplatePresenter.getTemplates(page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });

        // First load of page 1. The reply fills the list through updateUI.
        choiceTemplatePresenter.getTemplates(page);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // With templates listed but none ticked, the user is warned and stays. With no
                // templates at all, an empty id list is returned.
                List<Integer> choiceIds = adapter.getChoiceIds();
                if (templates.size() > 0 && choiceIds.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }

                Intent intent = new Intent();
                // The cast holds because the adapter creates choiceIds as an ArrayList.
                intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    // 请求模板数据，加载完成判断
    private boolean loading = false;

    /**
     * Fires the next-page load once the list is scrolled down to its end.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 最后一个可见的ITEM
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (dy > 0 && !loading) {
                // The end is reached when the visible count plus the first visible position covers
                // every item. Example: 5 visible from position 16 with 21 items gives 21 >= 21, so
                // the next page loads.
                if ((layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                    // 延迟加载下一页
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The loading footer goes in before the request. setFooterView
                            // notifies an insertion only when no footer was set yet.
                            adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            choiceTemplatePresenter.getTemplates(++page);
                        }
                    }, 500);
                    // Set right after posting, so scroll events during the 500 ms delay don't
                    // queue more loads. It stays set until the response or the failure arrives.
                    loading = true;
                }
            }
        }
    };


    @Override
    public void updateUI(TemplateBean templateBean) {
        // Both reply paths clear loading, so scrolling can trigger the next page again.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;

        // Page 1 replaces the list, even when empty, and later pages append. An empty later page
        // with existing items swaps the footer to the no-more view.
        if (templateBean.rows != null && templateBean.rows.size() > 0) {
            if (page == 1) templates.clear();
            templates.addAll(templateBean.rows);
        } else if (page == 1) {
            templates.clear();
        } else if (templates.size() > 0) {
            adapter.removeFooter();
            adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
            loading = false;
        }

        // A full refresh covers every branch, including the footer swap.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // Resets only the spinner and the loading flag. The list and page keep their values.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }
}
