package cn.cynonia.dalmeto.mine.working.ranchang.ranchang;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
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
import cn.cynonia.dalmeto.databinding.ActWorkingRanchangBinding;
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
 * Screen listing rows fetched page by page, with pull-to-refresh and a load-more trigger on
 * scroll.
 */
@Route(path = "/shell/working-ranchang")
public class RanchangActivity extends BaseActivity implements RanchangContract.View {

    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;

    private static final int STATUS_COMPLETED = 3;


    private RanchangAdapter adapter;
    /**
     * This list is handed to the adapter by reference, so changes made here show up there once the
     * adapter is notified.
     */
    private List<ProcessUnitsBean.RowsBean> data = new ArrayList<>();

    private ActWorkingRanchangBinding ranchangBinding;

    private RanchangPresenter ranchangPresenter;

    /**
     * Pages start at 1. A page-1 result replaces the list, and any later page is appended.
     */
    private int page = 1;
    /**
     * Set as soon as a delayed load is posted and kept until its result or failure arrives, so
     * scroll events meanwhile don't post a second load.
     */
    private boolean loading = false;
    private int status = STATUS_INIT;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_working_ranchang);
        showTitle(getString(R.string.ranchang));

        ranchangBinding = DataBindingUtil.bind(middleView);

        ranchangPresenter = new RanchangPresenter(NetTaskRepository.getInstance(), this);
        adapter = new RanchangAdapter(new LinearLayoutHelper(5), data);

        ranchangBinding.rcvWorkingRanchang.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), ranchangBinding.rcvWorkingRanchang);

        View toBeAdded = LayoutInflater.from(this).inflate(R.layout.footer_working_unit, null, false);
        // The 48dp height is converted to pixels for the current screen density.
        toBeAdded.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(48)));

        // The inflated view is added as a header. Its add button is handled by this activity's
        // onClick.
        ranchangBinding.rcvWorkingRanchang.addHeaderView(toBeAdded);

        toBeAdded.findViewById(R.id.fly_add_working_unit).setOnClickListener(this);
        ((TextView) toBeAdded.findViewById(R.id.tv_add_working_unit)).setText(getString(R.string.add_ranchang));

        ranchangBinding.rcvWorkingRanchang.setAdapter(adapter);

        ranchangBinding.srlWorkingUnit.setColorSchemeResources(R.color.google_blue,
                R.color.google_green, R.color.google_red,
                R.color.google_yellow);
        ranchangBinding.rcvWorkingRanchang.addOnScrollListener(scrollListener);


        ranchangBinding.srlWorkingUnit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only proceeds when status is INIT or COMPLETED. Otherwise the spinner is
                // stopped here so it doesn't keep spinning with no request behind it.
                if (status != STATUS_COMPLETED && status != STATUS_INIT) {
                    ranchangBinding.srlWorkingUnit.setRefreshing(false);
                    return;
                }
                // Resetting to page 1 makes refreshRanchang clear the old rows before adding the
                // result.
                page = 1;
                ranchangPresenter.getRanchang(page);

            }
        });


    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // With first=15, childCount=5 and total=20, the sum reaches 20 >= 20, so the end has
            // been reached.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int visiableItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            if (dy > 0) { //check for scroll down
                if (!loading && (visiableItemCount + firstVisibleItemPosition) >= totalItemCount) {

                    // load the next page after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ranchangPresenter.getRanchang(++page);
                        }
                    }, 500);
                    // Set after posting but on the same thread, so the check above sees it on the
                    // very next scroll event.
                    loading = true;

                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from page 1, so the result replaces the earlier rows.
        page = 1;
        ranchangPresenter.getRanchang(page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fly_add_working_unit:
                ARouter.getInstance().build("/shell/working-ranchang-add").navigation();
                break;

        }
    }


    @Override
    public void refreshRanchang(List<ProcessUnitsBean.RowsBean> list) {
        // The spinner stops on every result, empty or not.
        ranchangBinding.srlWorkingUnit.setRefreshing(false);
        if (list.size() > 0) {

            if (page == 1) {
                data.clear();
            }
            data.addAll(list);
            loading = false;

        } else {
            // An empty first load empties the list. An empty page after earlier data means
            // nothing more to load, so loading stays set and further scrolls request no more pages.
            if (page == 1) {
                data.clear();
            }
            if (data.size() > 0) {
                adapter.removeFooter();
                loading = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        ranchangBinding.srlWorkingUnit.setRefreshing(false);
        loading = false;
        if (page > 1) {
            page--;
        }
    }
}
