/*
 * Lets the user pick templates for one objectId from a paged, searchable list and returns the
 * chosen ids. Pages come from ChoiceTemplatePresenter, which calls back updateUI or
 * disableRefresh. updateUI merges the rows into templates, and search copies the rows whose
 * styleno contains the typed key into searchTemplates, the list the adapter displays. Selection
 * lives in ChoiceTemplateAdapter, seeded from the choiceTemplates extra, and the title's right
 * button sends its ids back with RESULT_OK. Scrolling to the end requests the next page.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive.template;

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

@Route(path = "/shell/dispatch-receive-ranse-template")
public class ChoiceTemplateActivity extends BaseActivity implements
        ChoiceTemplateContract.View {
    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    /**
     * A pull-to-refresh reloads only while status is STATUS_INIT or STATUS_COMPLETED.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private int status = STATUS_INIT;
    /**
     * Page number of the latest request, starting at 1. The load-more task increments it before
     * asking, and a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Filled from the launch extras by ARouter.inject and sent with every page request.
     */
    @Autowired
    int objectId;
    /**
     * Templates already chosen when the screen opens, taken from the launch extras and passed to
     * the adapter so their rows start checked.
     */
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;
    /**
     * Every row loaded so far, across all pages. search filters it into searchTemplates.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    private ChoiceTemplateAdapter adapter;
    /**
     * Set while a load-more is pending or its request is in flight, so further scroll events don't
     * queue another one.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection must come first, because the adapter constructor reads choiceTemplates and the
        // first request sends objectId.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        choiceTemplatePresenter = new ChoiceTemplatePresenter(
                NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate
                .addOnScrollListener(scrollListener);
        // The adapter shows searchTemplates, not templates, so search only has to refill that list
        // and notify. Field initializers have already run by now, so searchTemplates is non-null
        // here.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5),
                searchTemplates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(),
                choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate
                .setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(
                R.color.google_blue, R.color.google_green, R.color.google_red,
                R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh restarts from page 1. In any other status it only hides the
                        // spinner.
                        if (status == STATUS_COMPLETED
                                || status == STATUS_INIT) {
                            page = 1;
                            choiceTemplatePresenter.getTemplates(objectId, page);
                        } else {
                            choiceTemplateBinding.srlChoiceTemplate
                                    .setRefreshing(false);
                        }
                    }
                });
        choiceTemplatePresenter.getTemplates(objectId, page);
        choiceTemplateBinding.editPatternSearch
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence,
                                                  int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence,
                                              int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Each edit re-filters the rows already loaded. Nothing is requested from
                        // the server.
                        searchKey = choiceTemplateBinding.editPatternSearch
                                .getText().toString().trim();
                        search();
                    }
                });
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_title_right) {
            // This is the adapter's live list, and it includes ids preselected through
            // choiceTemplates.
            List<Integer> choiceIds = adapter.getChoiceIds();
            // An empty selection is refused only when rows exist. With no rows, the screen returns
            // an empty id list.
            if (templates.size() > 0 && choiceIds.size() == 0) {
                CustomToast.showTopWarning("请选择款式");
                return;
            }
            Intent intent = new Intent();
            // The cast holds because the adapter creates choiceIds as an ArrayList.
            intent.putIntegerArrayListExtra("choiceIds",
                    (ArrayList<Integer>) choiceIds);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void disableRefresh() {
        // Called on a failed request. It clears loading so scrolling can ask again, and it stops
        // the refresh spinner.
        loading = false;
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
    }

    @Override
    public void updateUI(TemplateBean templateBean) {
        loading = false;
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        // Page 1 replaces the list and later pages append to it. An empty page means there are no
        // more rows: after clearing on page 1, a no-more footer replaces the current footer if any
        // rows remain. For example, if page 3 returns nothing while 40 rows are held, the 40 rows
        // stay and the footer reads no more.
        if (templateBean.rows != null && templateBean.rows.size() > 0) {
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(templateBean.rows);
        } else {
            if (page == 1) {
                templates.clear();
            }
            if (templates.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater
                        .from(this)
                        .inflate(R.layout.item_recycler_footer_no_more,
                                choiceTemplateBinding.ercvChoiceTemplate,
                                false));
                loading = false;
            }
        }
        // Re-applies the current search key so the displayed list includes the new rows.
        search();
    }

    /**
     * Filtered view of templates that the adapter displays. search refills it in place and never
     * reassigns it.
     */
    private List<TemplateBean.RowsBean> searchTemplates = new ArrayList<>();
    /**
     * Trimmed search text. An empty key means every row is shown.
     */
    private String searchKey = "";

    /**
     * Rebuilds searchTemplates from templates by a case-sensitive substring match on styleno,
     * skipping rows with no styleno. For example, key A1 keeps XA12 but not a1. The whole list is
     * then redrawn.
     */
    private void search() {
        searchTemplates.clear();
        if (searchKey.isEmpty()) {
            searchTemplates.addAll(templates);
        } else {
            for (TemplateBean.RowsBean templatesBean : templates) {
                if (templatesBean.styleno != null
                        && templatesBean.styleno.contains(searchKey)) {
                    searchTemplates.add(templatesBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests the next page once the user scrolls down while the last adapter item, footer
     * included, is on screen.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            // childCount plus the first visible index reaching itemCount means the last item is
            // visible. For example, 6 visible children starting at index 4 with 10 items gives 10
            // >= 10.
            if (dy > 0
                    && !loading
                    && linearLayoutManager.getChildCount()
                    + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager
                    .getItemCount()) {
                // The 500 ms delay lets the "more" footer appear before the request. loading is
                // cleared when the response arrives, not when this task runs.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        adapter.setFooterView(LayoutInflater
                                .from(ChoiceTemplateActivity.this)
                                .inflate(R.layout.item_recycler_footer_more,
                                        recyclerView, false));
                        // page is incremented when the task runs, so the request asks for the page
                        // after the last one loaded.
                        choiceTemplatePresenter.getTemplates(objectId,
                                ++page);
                    }
                }, 500);
                loading = true;
            }
        }
    };

}
