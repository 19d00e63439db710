/*
 * Shows a paged, searchable list of templates for one objectId and objectType, and returns the ids
 * the user checks. Pages from ChoiceTemplatePresenter arrive in updateUI, which appends them to
 * templates and re-runs search. search copies the matching rows into searchTemplates, the list the
 * adapter draws. Pull-to-refresh reloads page 1, scrolling to the bottom loads the next page, and
 * typing refilters without a network call. The Complete button reads the selection from the
 * adapter and returns it as the choiceIds extra.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.template;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * 选择款式
 */
@Route(path = "/shell/dispatch-inlib-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    private ActChoiceTemplateBinding choiceTemplateBinding;

    private ChoiceTemplatePresenter choiceTemplatePresenter;

    private ChoiceTemplateAdapter adapter;

    /**
     * Pull-to-refresh is accepted only in STATUS_INIT or STATUS_COMPLETED; STATUS_REFRESH blocks
     * it.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private int status = STATUS_INIT;

    /**
     * These fields are package-visible so the injector class in this package can assign them from
     * the Intent.
     */
    @Autowired
    int objectId;

    @Autowired
    int objectType;

    /**
     * The page last requested: pull-to-refresh resets it to 1 and load-more raises it by one.
     */
    private int page = 1;

    /**
     * Holds every loaded row across pages. searchTemplates is refilled from it in place, and the
     * adapter holds that list, so it must not be reassigned.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();

    private List<TemplateBean.RowsBean> searchTemplates = new ArrayList<>();

    private String searchKey = "";

    /**
     * Set on a bottom hit and cleared by updateUI or disableRefresh; while set, further load-more
     * requests are blocked.
     */
    private boolean loading = false;

    /**
     * Rows preselected by the caller. This stays null if injection could not parse them.
     */
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection must run first, because the adapter below takes choiceTemplates and every
        // request uses objectId and objectType.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // The adapter draws searchTemplates, which search() refills before calling
        // notifyDataSetChanged.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), searchTemplates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        // 下拉刷新
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue,
                R.color.google_green, R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(() -> {
            if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                page = 1;
                choiceTemplatePresenter.getTemplates(page, objectId, objectType);
            } else {
                // In any other state the spinner is only hidden, and no request is sent.
                choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
            }

        });
        // The first load asks for page 1, and its reply replaces the list in updateUI.
        choiceTemplatePresenter.getTemplates(page, objectId, objectType);
        choiceTemplateBinding.editPatternSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The key is trimmed, so whitespace-only input shows the whole list.
                searchKey = choiceTemplateBinding.editPatternSearch.getText().toString().trim();
                search();
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 判断是否滚动到底部，并且是向上滚动
            if (dy > 0 && !loading) {
                // 加载更多功能的代码
                if ((layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount())
                        >= layoutManager.getItemCount()) {
                    // The request runs 500 ms later, but loading is set at once below, so scroll
                    // events in that gap queue no more requests.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // loading stays set until the response arrives in updateUI.
                            adapter.setFooterView(LayoutInflater.from(
                                    ChoiceTemplateActivity.this)
                                    .inflate(R.layout.item_recycler_footer_more, recyclerView,
                                            false));
                            // Pre-incrementing moves page forward before the request, so updateUI
                            // sees a page above 1 and appends instead of clearing.
                            choiceTemplatePresenter.getTemplates(++page, objectId, objectType);
                        }
                    }, 500);
                    loading = true;
                }
            }
        }
    };

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // An empty selection is refused only when templates were loaded. The cast requires
                // getChoiceIds to return an ArrayList.
                List<Integer> choiceIds = adapter.getChoiceIds();
                if (templates.size() > 0 && choiceIds.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                    break;
                }
                Intent intent = new Intent();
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
        // Clearing loading here lets the next bottom scroll request another page.
        loading = false;
        // Page 1 replaces the list, even when it is empty.
        if (page == 1) {
            templates.clear();
        }
        if (templateBean.rows != null
                && templateBean.rows.size() > 0) {
            templates.addAll(templateBean.rows);
        } else {
            // 暂无更多模板
            if (templates.size() > 0) {
                // The no-more footer replaces the current footer only when something is listed; an
                // empty first page leaves the empty view showing.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this)
                        .inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate,
                                false));
                loading = false;
            }
        }
        // Refiltering after every page keeps the visible rows consistent with the current search
        // key.
        search();
    }

    /**
     * Rebuilds searchTemplates from templates: an empty key copies every row, otherwise it keeps
     * rows whose styleno contains the key, case-sensitive. For example, key "A1" keeps "A12" and
     * "BA1" but not "a1".
     */
    private void search() {
        searchTemplates.clear();
        if (searchKey.isEmpty()) {
            searchTemplates.addAll(templates);
        } else {
            for (TemplateBean.RowsBean template : templates) {
                if (template.styleno.contains(searchKey)) {
                    searchTemplates.add(template);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // Stops the spinner and clears loading, so a later bottom scroll can send another request.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }
}
