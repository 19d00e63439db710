/*
 * Screen that shows a client's settlement history as a paged list, loaded through
 * ClientHistoryPresenter by search query and page number. Loads for page 1 come from onResume,
 * pull-to-refresh and search text changes. Scrolling to the end waits 500 ms, then adds a loading
 * footer and asks for the next page, and the loading flag keeps further loads from queuing until
 * clientSettlementHistorySuccess answers. That callback replaces or appends rows in data, which
 * the adapter shares. Clicks pass through SingleClickAspect before onClickBody toggles between the
 * normal title and the search toolbar.
 */
package cn.cynonia.dalmeto.mine.settlement.client.history;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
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
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientHistoryBean;
import cn.cynonia.dalmeto.databinding.ActClientSettlementHistoryBinding;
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

/***
 * 历史记录
 */
@Route(path = "/shell/client-settlement-history")
public class ClientHistoryActivity extends BaseActivity implements ClientHistoryContract.View {

    /**
     * Created once when the class loads, then reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClientHistoryActivity.java", ClientHistoryActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settlement.client.history.ClientHistoryActivity", "android.view.View", "v", "", "void"), 138);
    }

    private ActClientSettlementHistoryBinding historyBinding;
    private List<ClientHistoryBean.RowsBean> data = new ArrayList<>();
    private ClientHistoryAdapter adapter;

    /**
     * page is the next page requested. It is reset to 1 on every fresh load and raised only by the
     * scroll listener.
     */
    private int page = 1;
    private int status = STATUS_INIT;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    /**
     * The trimmed search text used by every load, including resume, refresh and paging.
     */
    private String query = "";

    private ClientHistoryPresenter historyPresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        // The middle layout must be added before DataBindingUtil.bind(middleView), which binds
        // that inflated view.
        addMiddleView(R.layout.act_client_settlement_history);
        showTitle(getString(R.string.history_record));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_title_search);
        showTitleRightDrawable(drawable);
        historyBinding = DataBindingUtil.bind(middleView);
        historyPresenter = new ClientHistoryPresenter(NetTaskRepository.getInstance(), this);

        historyBinding.ercvClient.addOnScrollListener(scrollListener);
        // The adapter shares the data list, so changing data followed by a notify is enough to
        // redraw.
        adapter = new ClientHistoryAdapter(new LinearLayoutHelper(5), data);
        historyBinding.ercvClient.setAdapter(adapter);
        ListUtil.setLayoutManager(this, historyBinding.ercvClient);
        historyBinding.ercvClient.setEmptyView(historyBinding.emptyView);
        historyBinding.imgTitleLeftClientHistory.setOnClickListener(this);
        historyBinding.srlWage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is allowed only in the INIT or COMPLETED states. In any other state the
                // spinner is stopped without a request.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    historyPresenter.getClientSettlementHistory(query, page);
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
                // Blank text sends no request and resets query. Other text is trimmed, kept as
                // query and sent for page 1.
                if (StringUtil.isNotEmpty(s.toString())) {
                    query = s.toString().trim();
                    page = 1;
                    historyPresenter.getClientSettlementHistory(query, page);
                } else {
                    query = "";
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1 using the field query.
        page = 1;
        historyPresenter.getClientSettlementHistory(query, page);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The cast requires the list to use a LinearLayoutManager, and otherwise it throws
            // ClassCastException.
            final LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            int totalItemCount = layoutManager.getItemCount();

            if (dy > 0) { // 滑动

                // Triggers on downward scrolls when the visible rows reach the end. Example: 10
                // children from position 40 out of 50 gives 50 >= 50.
                if (!loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= totalItemCount) {
                    // loading is set right after posting, so further scroll events queue no more
                    // loads until the response arrives.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View footerView = LayoutInflater.from(ClientHistoryActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false);
                            adapter.setFooterView(footerView);
                            // page is raised only when the delayed request actually fires, so the
                            // response arrives with page already at the requested value.
                            page++;
                            historyPresenter.getClientSettlementHistory(query, page);
                        }
                    }, 500);

                    loading = true;
                }
            }
        }
    };

    @Override
    public void clientSettlementHistorySuccess(List<ClientHistoryBean.RowsBean> clientHistoryBeans) {
        // Any response stops the refresh spinner and reopens paging.
        historyBinding.srlWage.setRefreshing(false);
        loading = false;
        // A null result is handled like an empty one. Rows from page 1 replace the list, and later
        // pages append.
        if (clientHistoryBeans != null && clientHistoryBeans.size() > 0) {
            if (page == 1) data.clear();
            data.addAll(clientHistoryBeans);
        } else {
            // An empty page 1 empties the list. An empty later page after earlier data swaps the
            // loading footer for a "no more" footer and clears the loading guard.
            if (page == 1) data.clear();
            // The "no more" footer is shown only when earlier rows exist. An empty page 1 just
            // leaves the list empty, with the empty view set in initView.
            if (data.size() > 0) {
                adapter.removeFooter();
                View footerView = LayoutInflater.from(ClientHistoryActivity.this).inflate(R.layout.item_recycler_footer_no_more, historyBinding.ercvClient, false);
                adapter.setFooterView(footerView);
                loading = false;
            }
        }
        // Always redraws the whole list, covering both appends and clears.
        adapter.notifyDataSetChanged();
    }

    /**
     * Blocks new page loads while a delayed load is pending or in flight.
     */
    private boolean loading = false;

    static final void onClickBody(ClientHistoryActivity activity, View v, JoinPoint joinPoint) {
        // The base activity's click handling runs before this screen's own.
        activity.superOnClick(v);
        int id = v.getId();
        // The back icon restores the history title and hides the search toolbar.
        if (id == R.id.img_title_left_client_history) {
            activity.showTitle(activity.getString(R.string.history_record));
            activity.historyBinding.toolbarClientHistory.setVisibility(View.GONE);

        } else if (id == R.id.img_title_right) {
            activity.hideToolbar();
            activity.historyBinding.toolbarClientHistory.setVisibility(View.VISIBLE);
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Builds the join point for this call and passes a closure of activity, view and join
            // point to the aspect. onClickBody runs only if the aspect invokes that closure.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ClientHistoryActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * onClickBody is static and cannot use super, so this instance method gives it access to
     * BaseActivity.onClick.
     */
    private void superOnClick(View view) {
        super.onClick(view);
    }

}
