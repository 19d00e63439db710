/*
 * Screen for picking templates from a paged list and returning the picked ids to the caller.
 * initView injects the preselected templates, builds the adapter around searchTemplates and asks
 * the presenter for page 1; the presenter then calls back updateUI or disableRefresh. Each page
 * lands in templates, and search copies the rows whose styleno contains the typed key into
 * searchTemplates, which is the very list the adapter shows. Pull-to-refresh reloads page 1,
 * scrolling to the end requests the next page, and the title's right button returns the adapter's
 * ids as "choiceIds" with RESULT_OK.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send.template;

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

@Route(path = "/shell/dispatch-send-fengpan-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {


    private ActChoiceTemplateBinding choiceTemplateBinding;

    private ChoiceTemplateAdapter adapter;

    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Read by the refresh listener: INIT and COMPLETED allow a reload, and any other value only
     * stops the spinner.
     */
    private int status = STATUS_INIT;

    /**
     * Page most recently requested; 1 means a fresh list, and higher pages append.
     */
    private int page = 1;
    /**
     * All rows loaded so far across pages, before any filtering.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();

    /**
     * True from the moment a next-page request is scheduled until updateUI or disableRefresh
     * clears it, so scrolling cannot stack requests.
     */
    private boolean loading = false;


    /**
     * Filtered view of templates; the adapter holds this same list object, so it must be refilled
     * in place and never replaced.
     */
    private List<TemplateBean.RowsBean> searchTemplates = new ArrayList<>();
    private String searchKey = "";

    private ChoiceTemplatePresenter choiceTemplatePresenter;

    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the adapter is built below, because the adapter copies choiceTemplates
        // and reads each id, so that list must be non-null by then.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);

        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // The adapter keeps searchTemplates by reference but copies choiceTemplates, so later
        // searches show after notifyDataSetChanged while the preselection is fixed here.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), searchTemplates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);

        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue,
                R.color.google_green, R.color.google_red, R.color.google_yellow);

        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                switch (status) {
                    case STATUS_COMPLETED:
                    case STATUS_INIT:
                        // Resetting page makes updateUI clear templates before adding, so a
                        // refresh replaces the rows rather than appending to them.
                        page = 1;
                        choiceTemplatePresenter.getTemplates(page);
                        break;
                    default:
                        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                        break;
                }
            }
        });

        choiceTemplatePresenter.getTemplates(page);

        choiceTemplateBinding.editPatternSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a key of only spaces counts as empty and shows every row.
                searchKey = choiceTemplateBinding.editPatternSearch.getText().toString().trim();
                search();
            }
        });

    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            List<Integer> choiceIds = adapter.getChoiceIds();
            // With no rows loaded, finishing with an empty selection is allowed; otherwise at
            // least one id is required.
            if (templates.size() > 0) {
                if (choiceIds.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
            }
            Intent intent = new Intent();
            // The cast holds because the adapter creates choiceIds as an ArrayList; the intent
            // receives that live list.
            intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void updateUI(TemplateBean bean) {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        // A non-empty page 1 replaces the rows and later pages append. An empty page 1 clears
        // everything. An empty later page swaps in the no-more footer, but only when some rows
        // exist.
        if (bean.rows != null && bean.rows.size() > 0) {
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(bean.rows);
        } else if (page == 1) {
            templates.clear();
        } else {
            if (templates.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more,
                        choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = false;
            }
        }
        // Filtering again keeps searchTemplates matched to the current key after the rows change.
        search();
    }


    private void search() {
        searchTemplates.clear();
        if (searchKey.isEmpty()) {
            searchTemplates.addAll(templates);
        } else {
            for (TemplateBean.RowsBean bean :
                    templates) {
                // Plain contains, so matching is case-sensitive, and rows with a null styleno
                // never match a non-empty key. For example, key "A1" matches styleno "XA12" but
                // not "xa12".
                if (bean.styleno != null && bean.styleno.contains(searchKey)) {
                    searchTemplates.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Fires on a downward scroll once the last item is on screen: with 20 items, 5
            // children and first visible position 15, 5 + 15 >= 20 triggers a load.
            if (dy > 0 && !loading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount())) {
                // The request is delayed 500 ms. The loading flag blocks further posts until the
                // response or the failure arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more,
                                recyclerView, false));
                        // The page is incremented before the request, so updateUI sees page > 1
                        // and appends.
                        choiceTemplatePresenter.getTemplates(++page);
                    }
                }, 500);
                loading = true;
            }
        }
    };

    @Override
    public void disableRefresh() {
        // Called when a request fails; it ends the spinner and lets scrolling ask again.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }

}
