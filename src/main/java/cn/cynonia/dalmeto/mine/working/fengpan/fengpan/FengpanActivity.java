/*
 * Shows a paged, pull-to-refresh list of ProcessUnitsBean rows and an add entry that routes to
 * "/shell/working-fengpan-add". Requests go through FengpanPresenter, which calls back
 * refreshFengpan on success or disableRefresh on failure. The data list is the same object the
 * adapter holds, so rows are changed here in place and the adapter is then notified. The fields
 * page and loading are shared by the scroll loader, the refresh listener, onResume and both
 * callbacks, and they decide which page is fetched next and whether another load may start.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.fengpan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.DensityUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.databinding.ActWorkingFengpanBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/working-fengpan")
public class FengpanActivity extends BaseActivity implements FengpanContract.View {

    private static final int STATUS_INIT = 0;
    /**
     * Refresh restarts at page 1 only when status is STATUS_COMPLETED or STATUS_INIT; any other
     * value just stops the spinner.
     */
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    private ActWorkingFengpanBinding fengpanBinding;
    private FengpanPresenter fengpanPresenter;
    /**
     * Passed to the adapter by reference, so it must be mutated in place rather than replaced, or
     * the adapter would keep showing the old list.
     */
    private List<ProcessUnitsBean.RowsBean> data = new ArrayList<>();
    /**
     * One-based number of the last page requested: reset to 1 by refresh and resume, raised by the
     * scroll loader and stepped back by disableRefresh.
     */
    private int page = 1;
    private FengpanAdapter adapter;
    /**
     * Blocks scroll-triggered loads while true. It stays true after an empty page, so no page past
     * the end is ever requested until a refresh or resume brings rows back.
     */
    private boolean loading = false;
    private int status = STATUS_INIT;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_working_fengpan);
        showTitle(getString(R.string.fengpan));
        fengpanBinding = DataBindingUtil.bind(middleView);
        fengpanPresenter = new FengpanPresenter(NetTaskRepository.getInstance(), this);
        // The adapter stores this same data list, and refreshFengpan relies on that.
        adapter = new FengpanAdapter(new LinearLayoutHelper(5), data);
        fengpanBinding.rcvWorkingFengpan.setAdapter(adapter);
        ListUtil.setLayoutManager(this, fengpanBinding.rcvWorkingFengpan);
        // The add row is inflated at 48dp high, handed to the list through addHeaderView, and its
        // click goes to onClick.
        final View footerView = LayoutInflater.from(this).inflate(R.layout.footer_working_unit, null, false);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(48)));
        fengpanBinding.rcvWorkingFengpan.addHeaderView(footerView);
        footerView.findViewById(R.id.fly_add_working_unit).setOnClickListener(this);
        ((TextView) footerView.findViewById(R.id.tv_add_working_unit)).setText(getString(R.string.add_fengpan));
        fengpanBinding.rcvWorkingFengpan.setAdapter(adapter);
        fengpanBinding.srlWorkingUnit.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        fengpanBinding.rcvWorkingFengpan.addOnScrollListener(scrollListener);
        fengpanBinding.srlWorkingUnit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    fengpanPresenter.getFengpan(page);
                } else {
                    fengpanBinding.srlWorkingUnit.setRefreshing(false);
                }
            }
        });
    }

    // Loads the next page once the list is scrolled down to its end
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            // Example: 6 children shown from position 14 of 20 items gives 6 + 14 = 20 >= 20, so
            // the end is reached and a load starts.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // Only downward scrolls (dy > 0) can trigger a load.
            if (dy > 0) {
                if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    // The request waits 500 ms. loading is set right after posting, so scrolls
                    // during the wait post nothing. It is cleared when a page with rows arrives.
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            // page rises inside the delayed task, so it changes only when the
                            // request is actually sent.
                            page ++;
                            fengpanPresenter.getFengpan(page);
                        }
                    }, 500);
                    loading = true;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads from page 1 on every resume, including on return from the add screen.
        page = 1;
        // The presenter used here is the one created in initView.
        fengpanPresenter.getFengpan(page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.fly_add_working_unit) {
            ARouter.getInstance().build("/shell/working-fengpan-add").navigation();
        }
    }

    @Override
    public void refreshFengpan(List<ProcessUnitsBean.RowsBean> rows) {
        fengpanBinding.srlWorkingUnit.setRefreshing(false);
        // An empty page while rows are already shown means there are no more pages, so the footer
        // is dropped. An empty first load empties the list.
        if (page == 1) {
            // Page 1 replaces the list instead of appending, so a refresh or resume never
            // duplicates rows.
            data.clear();
        }
        if (rows.size() > 0) {
            data.addAll(rows);
            loading = false;
        } else if (data.size() > 0) {
            adapter.removeFooter();
            loading = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // Called when the request fails. The spinner stops, a raised page is stepped back so the
        // failed page is requested again, and the current rows stay.
        fengpanBinding.srlWorkingUnit.setRefreshing(false);
        // Clearing loading lets the next scroll to the end retry the page that failed.
        loading = false;
        if (page > 1) {
            page--;
        }
    }
}
