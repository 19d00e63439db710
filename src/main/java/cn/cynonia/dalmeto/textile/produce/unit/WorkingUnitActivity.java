/*
 * Shows unit statistics for one item. The launch extras id and type choose what is loaded, the
 * presenter fetches a page through the network repository, and the result comes back through
 * updateUnitStats, or through disableRefresh on failure. initView must inject the extras before it
 * builds the adapter and presenter, because both take id and type by value. The activity and its
 * adapter share one data list, so clearing or appending here changes what the list shows once the
 * adapter is notified.
 */
package cn.cynonia.dalmeto.textile.produce.unit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ProduceUnitStatsBean;
import cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/textile-workingunit")
public class WorkingUnitActivity extends BaseActivity implements WorkingUnitContract.View {

    @Autowired
    int id;
    @Autowired
    int type;//1-织机中，2-缝盘中，3-后整中，5-染色中

    private ActProduceZhijiBinding unitBinding;
    private WorkingUnitAdapter adapter;
    private WorkingUnitPresenter workingUnitPresenter;

    /**
     * Pull-to-refresh sends a request only when this holds STATUS_INIT (0) or STATUS_COMPLETED
     * (3); other values make a refresh stop the spinner without loading.
     */
    private int status = STATUS_INIT;
    private final static int STATUS_INIT = 0;
    private final static int STATUS_REFRESH = STATUS_INIT + 1;
    private final static int STATUS_COMPLETED = 3;
    private List<ProduceUnitStatsBean.ProcessUnitStatsBean> data = new ArrayList<>();

    /**
     * The page number sent with each request; updateUnitStats reads it to decide whether to
     * replace or append rows.
     */
    private int page = 1;
    /**
     * Guards the end-of-list check in scrollListener so one scroll gesture triggers it only once.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before id and type are read below; without it both stay 0, no title matches and
        // the first request is sent with zeros.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_produce_zhiji);

        unitBinding = DataBindingUtil.bind(middleView);
        workingUnitPresenter = new WorkingUnitPresenter(NetTaskRepository.getInstance(), this);

        // The adapter keeps a reference to data and copies type and id now, so later changes to
        // those two fields do not reach it.
        adapter = new WorkingUnitAdapter(new LinearLayoutHelper(5), data, type, id);
        unitBinding.rcvWorkingUnit.setAdapter(adapter);
        ListUtil.setLayoutManager(this, unitBinding.rcvWorkingUnit);

        // A type other than 1, 2, 3 or 5 leaves the title unset.
        if (type == 1) {
            showTitle("织机中");
        } else if (type == 2) {
            showTitle("缝盘中");
        } else if (type == 3) {
            showTitle("后整中");
        } else if (type == 5) {
            showTitle("染色中");
        }

        unitBinding.srlTextileWorkingUnit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 so that updateUnitStats clears the old rows before adding the
                // fresh ones.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    workingUnitPresenter.unitStats(id, type, page);
                } else {
                    // Stops the spinner at once so it does not keep spinning with no request
                    // behind it.
                    unitBinding.srlTextileWorkingUnit.setRefreshing(false);
                }
            }
        });
        // The first load, for page 1; its result arrives in updateUnitStats.
        workingUnitPresenter.unitStats(id, type, page);
    }

    @Override
    public void updateUnitStats(ProduceUnitStatsBean bean) {
        // Stopped first so the spinner ends even when the bean carries no list.
        unitBinding.srlTextileWorkingUnit.setRefreshing(false);
        //base info
        if (StringUtil.isNotEmpty(bean.pattern_pic_main)) {
            // Reached only when a picture URL is present, so an empty value leaves the image view
            // as it was.
            RequestOptions options = new RequestOptions().centerCrop().fitCenter();
            Glide.with(this).load(bean.pattern_pic_main).apply(options).into(unitBinding.imgTemplate);
        }
        if (StringUtil.isNotEmpty(bean.pattern_styleno))
            unitBinding.tvTemplateStyleno.setText(bean.pattern_styleno);

        //details
        if (bean.process_unit_stats != null) {
            // Page 1 replaces the rows and any other page appends; for example, page 2 with 10
            // rows after 10 existing rows gives 20.
            if (page == 1) {
                data.clear();
            }
            data.addAll(bean.process_unit_stats);
            // Passes the same list back; the adapter stores the reference and redraws every row.
            adapter.notifyDataSetChanged(data);
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        int id = v.getId();

    }

    @Override
    public void disableRefresh() {
        // Called by the presenter when a request fails, so the spinner does not stay on.
        unitBinding.srlTextileWorkingUnit.setRefreshing(false);
    }

    /**
     * Detects a downward scroll that reaches the end of the list and raises the loading guard.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int visibleCount = layoutManager.getChildCount();

            // Example: first visible position 6 plus 4 attached children reaches 10 items, so the
            // end is met; dy > 0 limits this to downward scrolls.
            if (dy > 0 && !loading && visibleCount + firstVisible >= layoutManager.getItemCount()) {
                Observable.interval(0, 2, TimeUnit.MICROSECONDS).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Lowers the guard so a later end-of-list scroll can trigger again.
                        loading = false;
                    }
                });
                // Set right after subscribing, so further onScrolled calls in the same gesture
                // skip this block.
                loading = true;
            }
        }
    };


}
