/*
 * Shows the shared patterns as a paged list with pull-to-refresh and load-on-scroll. initView
 * builds the binding, presenter and adapter, wires the listeners and asks for page 1. The
 * presenter answers through refreshSharedPattern, which replaces data on page 1 and appends to it
 * on later pages; the adapter reads that same data list. A cancel tap goes to the presenter, whose
 * success calls refreshPatternCancel to reload from page 1. page, status and loading are the state
 * that the listeners and callbacks share.
 */
package cn.cynonia.dalmeto.template.shared;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PatternSharedBean;
import cn.cynonia.dalmeto.databinding.ActTemplateSharedBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 样板分享
 */
@Route(path = "/shell/template-shared")
public class TemplateSharedActivity extends BaseActivity implements TemplateSharedContract.View {
    private static final int STATUS_INIT = 0;

    private static final int STATUS_REFRESH = 1;

    private static final int STATUS_COMPLETED = 3;
    private ActTemplateSharedBinding sharedBinding;
    private TemplateSharedPresenter sharedPresenter;
    private TemplateSharedAdapter adapter;
    /**
     * Handed to the adapter by reference, so clearing or adding here changes what the adapter
     * shows once it is notified.
     */
    private List<PatternSharedBean.RowsBean> data = new ArrayList<>();

    /**
     * Page last asked for, starting at 1. The scroll listener raises it, while refresh and cancel
     * set it back to 1. refreshSharedPattern reads it to decide whether rows replace or extend
     * data.
     */
    private int page = 1;

    private int status = STATUS_INIT;

    /**
     * Set while a scroll-triggered page load is pending, so further scrolling cannot start another
     * one.
     */
    private boolean loading = false;
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_template_shared);
        sharedBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.shared));
        sharedPresenter = new TemplateSharedPresenter(NetTaskRepository.getInstance(), this);
        adapter = new TemplateSharedAdapter(new LinearLayoutHelper(5), data);
        sharedBinding.ercvShared.setAdapter(adapter);
        ListUtil.setLayoutManager(this, sharedBinding.ercvShared);
        sharedBinding.ercvShared.setEmptyView(sharedBinding.emptyView);
        sharedBinding.srlShared.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        sharedBinding.srlShared.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1 only when status is STATUS_INIT or
                // STATUS_COMPLETED. Otherwise the spinner is stopped at once, so it does not keep
                // turning with no request behind it.
                if ((status == STATUS_COMPLETED) || (status == STATUS_INIT)) {
                    page = 1;
                    sharedPresenter.sharedPattern(page);
                } else {
                    sharedBinding.srlShared.setRefreshing(false);
                }
            }
        });
        sharedBinding.ercvShared.addOnScrollListener(scrollListener);
        // First load; its rows arrive later in refreshSharedPattern.
        sharedPresenter.sharedPattern(page);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // dy > 0 limits this to downward scrolls, and loading blocks a second page request
            // until the first one answers.
            if (dy > 0 && !loading) {
                // The visible count plus the first visible position reaching the item count means
                // the last item is on screen. For example, 4 visible children from position 16
                // with 20 items gives 20 >= 20, so the next page is asked for. The count includes
                // any footer.
                if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    loading = true;
                    page++;
                    sharedPresenter.sharedPattern(page);
                }
            }
        }
    };

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
    }

    @Override
    public void refreshSharedPattern(List<PatternSharedBean.RowsBean> rows) {
        // Stops the refresh spinner and clears loading, so scrolling can ask for the next page
        // again.
        sharedBinding.srlShared.setRefreshing(false);
        loading = false;
        // An empty page after rows are already shown means the end of the list: the footer becomes
        // the no-more view. An empty page 1 empties data, so the empty view shows.
        if (rows.size()>0){
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                data.clear();
            }
            data.addAll(rows);
        }else if (page == 1){
            adapter.removeFooter();
            data.clear();
        }else if (data.size()>0){
            adapter.removeFooter();
            adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more,sharedBinding.ercvShared,false));
        }
        // One full notify covers every branch, including the footer changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelSharedPattern(int id) {
        sharedPresenter.cancelPatternShared(id);
    }

    @Override
    public void refreshPatternCancel() {
        // Reloads from page 1 so the cancelled share shows its new state.
        page = 1;
        sharedPresenter.sharedPattern(page);
    }
}
