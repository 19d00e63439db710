/*
 * Lets the user pick templates from a paged, searchable list and returns the picked ids to the
 * caller. initView injects the preselected choiceTemplates, builds the adapter over
 * searchTemplates and asks the presenter for page 1. The presenter answers through updateUI or
 * disableRefresh. updateUI merges each page into templates, and search rebuilds searchTemplates
 * from templates and searchKey, so the adapter only ever shows the filtered copy. Scrolling to the
 * bottom requests the next page after 500 ms, guarded by loading, and the right title button
 * returns the adapter's choiceIds as the activity result.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse.template;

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

@Route(path = "/shell/dispatch-reverse-ranse-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;

    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private int status = STATUS_INIT;
    private ActChoiceTemplateBinding choiceTemplateBinding;
    /**
     * Last page number requested. It starts at 1, pull-to-refresh resets it to 1, and each
     * next-page load increments it before the request. updateUI reads it to decide whether the
     * response replaces or extends templates.
     */
    private int page = 1;
    /**
     * Every row loaded so far across all pages, unfiltered; search() reads from it.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    /**
     * Set while a next-page load is pending, from its 500 ms delay until the response arrives, so
     * further scroll events do not schedule it again.
     */
    private boolean loading = false;
    private  ChoiceTemplateAdapter adapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<TemplateBean.RowsBean> searchTemplates = new ArrayList<>();
    /**
     * Trimmed text of the search box; an empty key means no filtering.
     */
    private String searchKey = "";


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the adapter is built below, because the adapter's constructor iterates
        // choiceTemplates.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // The adapter's preselected ids come from choiceTemplates, and the rows it shows come from
        // searchTemplates.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), searchTemplates,choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green,
                R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1; the response then clears templates because page
                // is 1 again.
                if (status == STATUS_COMPLETED || status == STATUS_INIT){
                    page = 1;
                    choiceTemplatePresenter.getTemplates(page);
                }else{
                    // Any other status just stops the spinner without sending a request.
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });
        // Initial load; the result arrives later through updateUI.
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
                // Each edit re-filters the rows already loaded; no network request is made.
                searchKey = choiceTemplateBinding.editPatternSearch.getText().toString().trim();
                search();
            }
        });
    }

    private ChoiceTemplatePresenter choiceTemplatePresenter;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if(dy > 0) { //向下滚动
                if(!loading) { //判断列表是否在加载数据
                    // The sum reaches itemCount once the last item is on screen. For example, 8
                    // visible children starting at position 12 of 20 items gives 20 >= 20.
                    if(linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {// 滑动到列表底部
                        new Handler().postDelayed(new Runnable() { //延迟加载下一页数据
                            public void run()
                            {
                                // Shows the loading-more footer. setFooterView only notifies an
                                // insertion when no footer was already set.
                                adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                                // The pre-increment means updateUI sees a page above 1 and appends
                                // the new rows instead of clearing the list.
                                choiceTemplatePresenter.getTemplates(++page);
                            }
                        }, 500);
                        // Set right after posting, so scrolls during the 500 ms delay do not post
                        // again. It is cleared when the response arrives.
                        loading = true;
                    }
                }
            }
        }
    };

    /**
     * 页面点击事件
     */
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // This is the adapter's live id list, including preselected ids the user has not
                // unchecked.
                List<Integer> choiceIds = adapter.getChoiceIds();
                // The warning only blocks when rows were loaded but none is chosen. With no rows
                // loaded, the screen finishes with an empty list.
                if (templates.size() > 0 && choiceIds.size() == 0){
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }else{
                    Intent intent = new Intent();
                    // The cast holds because the adapter creates choiceIds as an ArrayList.
                    intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI(TemplateBean data){
        // Each response ends any refresh spinner and releases the loading guard, so the next
        // bottom scroll can request another page.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        // A page-1 response replaces the loaded rows rather than appending to them.
        if (page == 1){
            templates.clear();
        }
        if(null != data.rows && data.rows.size() > 0){
            templates.addAll(data.rows);
        }else{
            // An empty page after earlier data means the end of the list, so the loading footer is
            // swapped for the no-more footer. It is removed first so that setFooterView reports a
            // fresh insertion.
            if (templates.size() > 0){
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = false;
            }
        }
        // Re-applies the current search key to the updated rows and redraws the list.
        search();
    }

    /**
     * Rebuilds searchTemplates from templates: every row when searchKey is empty, otherwise the
     * rows whose styleno contains the key as a case-sensitive substring. Rows with a null styleno
     * are skipped. The whole list is then redrawn.
     */
    private void search() {
        searchTemplates.clear();
        if(searchKey.isEmpty()){
            searchTemplates.addAll(templates);
        }else{
            for (TemplateBean.RowsBean rowsBean : templates) {
                if (rowsBean.styleno != null && rowsBean.styleno.contains(searchKey)) {
                    searchTemplates.add(rowsBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh(){
        // Called on request failure; clearing loading lets a later scroll try again.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }
}
