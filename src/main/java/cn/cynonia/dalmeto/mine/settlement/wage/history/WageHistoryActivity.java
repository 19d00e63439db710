/*
 * Shows a paged, searchable list of wage settlement history records. initView wires the binding,
 * the presenter, the adapter and the listeners. Resume, pull-to-refresh, search typing and
 * scrolling to the end each ask the presenter for one page with the current query and page.
 * salariesSettlementHistorySuccess then applies the rows to the list that the adapter shares. The
 * page field is shared between request and response: the response reads it on arrival to choose
 * between replacing and appending.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.history;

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
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SalariesHistoryBean;
import cn.cynonia.dalmeto.databinding.ActWageHistoryBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/wage-history")
public class WageHistoryActivity extends BaseActivity implements WageHistoryContract.View {

    private ActWageHistoryBinding historyBinding;
    private WageHistoryPresenter historyPresenter;
    private WageHistoryAdapter adapter;

    /**
     * The adapter is given this same list instance, so edits here show after a notify call;
     * reassigning the field would leave the adapter holding the old list.
     */
    private List<SalariesHistoryBean.RowsBean> data = new ArrayList<>();
    /**
     * Page number of the latest request; the response handler reads it again to decide whether to
     * replace the rows (page 1) or append them.
     */
    private int page = 1;
    /**
     * Pull-to-refresh loads only while this holds STATUS_INIT or STATUS_COMPLETED; any other value
     * just stops the spinner.
     */
    private int status = STATUS_INIT;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Sent with every request; it is trimmed when set from the search box and reset to empty when
     * the box is cleared.
     */
    private String query = "";
    /**
     * Set while a next-page load is scheduled or in flight, so repeated scroll events do not post
     * more loads in that window.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_wage_history);
        showTitle(getString(R.string.history_record));
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
        historyBinding = DataBindingUtil.bind(middleView);
        historyPresenter = new WageHistoryPresenter(NetTaskRepository.getInstance(), this);


        // scrollListener is built by a field initializer, so it already exists when initView runs.
        historyBinding.ercvWage.addOnScrollListener(scrollListener);
        adapter = new WageHistoryAdapter(new LinearLayoutHelper(5), data);
        historyBinding.ercvWage.setAdapter(adapter);

        // The scroll listener casts the layout manager to LinearLayoutManager, so whatever is set
        // here must be one.
        ListUtil.setLayoutManager(this, historyBinding.ercvWage);

        historyBinding.ercvWage.setEmptyView(historyBinding.emptyView);
        historyBinding.imgTitleLeftWageHistory.setOnClickListener(this);

        historyBinding.srlWage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    // Refresh always restarts at page 1, so the response replaces the list instead
                    // of appending.
                    historyPresenter.getSalariesSettlementHistory(query, page);
                } else {
                    historyBinding.srlWage.setRefreshing(false);
                }
            }
        });


        historyBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text starts a search from page 1; clearing the box resets query
                // but sends no request, so the shown rows stay until the next load.
                if (StringUtil.isNotEmpty(s.toString())) {
                    query = s.toString().trim();
                    page = 1;
                    historyPresenter.getSalariesSettlementHistory(query, page);
                } else {
                    query = "";
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes to the foreground. The presenter
        // dismisses the loading indicator on both success and error.
        showLoading("");
        page = 1;
        historyPresenter.getSalariesSettlementHistory(query, page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        // The left icon closes the search bar and restores the title; the title's right icon hides
        // the normal toolbar and opens the search bar.
        switch (view.getId()) {
            case R.id.img_title_left_wage_history:
                showTitle(getString(R.string.history_record));
                historyBinding.toolbarWageHistory.setVisibility(View.GONE);
                break;
            case R.id.img_title_right:
                hideToolbar();
                historyBinding.toolbarWageHistory.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Page 1 replaces the rows and later pages append. A null or empty page 1 empties the list; a
     * null or empty later page with rows already shown swaps in the "no more" footer and clears
     * the loading flag.
     */
    @Override
    public void salariesSettlementHistorySuccess(List<SalariesHistoryBean.RowsBean> historyBean) {
        historyBinding.srlWage.setRefreshing(false);
        loading = false;
        if (historyBean != null && historyBean.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(historyBean);
        } else {
            if (page == 1) data.clear();
            if (data.size() > 0) {
                // Removing the old footer first means setFooterView finds none and reports the new
                // footer as an inserted last item.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, historyBinding.ercvWage, false));
                loading = false;
            }
        }
        // One full refresh covers all three cases: cleared rows, appended rows and a swapped
        // footer.
        adapter.notifyDataSetChanged();
    }


    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger a load.
            if (dy > 0) {
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                // load the next page once the end of the list is reached
                boolean reachedEnd = (childCount + firstItemPosition) >= itemCount;
                if (reachedEnd && !loading) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setFooterView(LayoutInflater.from(WageHistoryActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // The pre-increment raises the field before the request, so page 1 is
                            // followed by a request for page 2, and the response sees page 2 and
                            // appends.
                            historyPresenter.getSalariesSettlementHistory(query, ++page);
                        }
                    }, 500);
                    // Set right after posting so scrolls during the 500 ms delay do not post
                    // another load. The response clears it again.
                    loading = true;
                }
            }
        }
    };

}
