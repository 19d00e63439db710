/*
 * Shows a paged, pull-to-refresh list of zhiji rows and opens the add screen from an extra row at
 * the top. initView wires a presenter, an adapter that shares the activity's data list, a scroll
 * listener and a refresh listener. onResume, pull-to-refresh and scrolling to the end all call
 * getZhiji with the page field. The presenter answers through refreshZhiji or disableRefresh,
 * which read page to choose between replacing and appending and set loading to gate further scroll
 * loads. Clicks pass through the SingleClick aspect before the woven click body runs.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.zhiji;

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
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.DensityUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.databinding.ActWorkingZhijiBinding;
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

@Route(path = "/shell/working-zhiji")
public class WorkingZhijiActivity extends BaseActivity implements WorkingZhijiContract.View {
    /**
     * The refresh listener reloads only when status is STATUS_INIT or STATUS_COMPLETED, and status
     * starts at STATUS_INIT.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Describes the execution of onClick. It is built once in the static initializer and reused
     * for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActWorkingZhijiBinding zhijiBinding;
    /**
     * Shared by reference with the adapter, which is constructed with this same list and gets it
     * again in refreshZhiji, so clearing or appending here is what the adapter draws after a
     * notify.
     */
    private List<ProcessUnitsBean.RowsBean> data = new ArrayList<>();
    private WorkingZhijiAdapter adapter;
    private WorkingZhijiPresenter zhijiPresenter;
    /**
     * One-based number of the page last requested; refreshZhiji reads it to replace or append, and
     * disableRefresh steps it back after a failed later page.
     */
    private int page = 1;
    /**
     * While true, further scroll events cannot schedule another page load. It stays true until the
     * requested page or its failure arrives, or, once an empty later page has ended paging,
     * until page 1 brings rows again.
     */
    private boolean loading = false;
    private int status = STATUS_INIT;

    static {
        ajc$preClinit();
    }

    /**
     * Fills ajc$tjp_0 from the onClick signature. It runs from the static block, so the static
     * part exists before any click builds a join point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("WorkingZhijiActivity.java", WorkingZhijiActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.mine.working.zhiji.zhiji.WorkingZhijiActivity", "android.view.View", "v", "",
                        "void"), 123);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_working_zhiji);
        showTitle(getString(R.string.zhiji));

        // Attaches the generated binding to middleView, so it has to come after addMiddleView with
        // the same layout.
        zhijiBinding = DataBindingUtil.bind(middleView);
        zhijiPresenter = new WorkingZhijiPresenter(NetTaskRepository.getInstance(), this);
        // The adapter receives the data list itself, so later edits to data appear once a notify
        // call is made.
        adapter = new WorkingZhijiAdapter(new LinearLayoutHelper(5), data);
        zhijiBinding.rcvWorkingZhiji.setAdapter(adapter);
        ListUtil.setLayoutManager(this, zhijiBinding.rcvWorkingZhiji);

        // Inflated with a null parent, so the add row gets explicit full-width, 48 dp layout
        // params before it is attached as a header.
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_working_unit, null, false);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(48)));
        zhijiBinding.rcvWorkingZhiji.addHeaderView(footer);
        // The activity handles taps on the add row itself; onClick routes them to the add screen.
        footer.findViewById(R.id.fly_add_working_unit).setOnClickListener(this);
        TextView tv = footer.findViewById(R.id.tv_add_working_unit);
        tv.setText(getString(R.string.add_zhiji));
        zhijiBinding.rcvWorkingZhiji.setAdapter(adapter);

        zhijiBinding.srlWorkingUnit.setColorSchemeResources(R.color.google_blue, R.color.google_green,
                R.color.google_red, R.color.google_yellow);
        zhijiBinding.rcvWorkingZhiji.addOnScrollListener(scrollListener);

        zhijiBinding.srlWorkingUnit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 when status allows. Otherwise it stops the spinner at once,
                // because no request is made that would stop it later.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    zhijiPresenter.getZhiji(page);
                } else {
                    zhijiBinding.srlWorkingUnit.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen returns to the foreground, so the result
        // replaces the list.
        page = 1;
        zhijiPresenter.getZhiji(page);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast needs the list's layout manager to be a LinearLayoutManager.
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //如果是向下滚动,判断是否滚动到底部
            if (dy > 0 && !loading && mLayoutManager.getChildCount() + mLayoutManager.findFirstVisibleItemPosition() >= mLayoutManager.getItemCount()) {
                // Reaching the end schedules the next page 500 ms later. For example, 8 visible
                // children starting at position 12 of 20 items gives 8 + 12 >= 20. The page
                // increment happens inside the delayed task, so page keeps its current value until
                // then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ++page;
                        zhijiPresenter.getZhiji(page);
                    }
                }, 500);
                // Set right away rather than in the delayed task, so scroll events during the 500
                // ms wait cannot post a second task.
                loading = true;
            }

        }
    };

    // Woven body of onClick, invoked through the SingleClick aspect
    static final void onClick_aroundBody0(WorkingZhijiActivity activity, View v, JoinPoint point) {
        // The static body cannot call super, so it reaches BaseActivity's click handling through
        // super$onClick first, then sends a tap on the add row to the add route.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.fly_add_working_unit:
                ARouter.getInstance().build("/shell/working-zhiji-add").navigation();
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Packs this, the view and a new join point into a closure and lets SingleClickAspect
            // decide whether it runs; running it calls onClick_aroundBody0.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new WorkingZhijiActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes any Throwable from the aspect on unchanged, checked ones included.
            throw rethrow$(thrown);
        }
    }

    @Override
    public void refreshZhiji(List<ProcessUnitsBean.RowsBean> rows) {
        // The spinner stops on every result, empty or not.
        zhijiBinding.srlWorkingUnit.setRefreshing(false);
        // A non-empty page 1 replaces the list. A non-empty later page is appended. An empty
        // page 1 empties the list, and an empty result with rows already shown ends paging.
        if (rows.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(rows);
            // Rows arrived, so scrolling may request the next page again.
            loading = false;
        } else {
            if (page == 1) {
                data.clear();
            }
            // With rows still shown, an empty page means nothing follows: footer removal is asked
            // for and loading stays true. An empty page 1 leaves the list empty and loading as it
            // was.
            if (data.size() > 0) {
                adapter.removeFooter();
                loading = true;
            }

        }
        // Hands the same list back and redraws every row.
        adapter.notifyDataSetChanged(data);
    }

    @Override
    public void disableRefresh() {
        // On failure the spinner stops, scroll loading reopens and page steps back, so the next
        // scroll retries the same page. For example, a failed page 3 leaves page at 2, and the
        // next scroll asks for 3 again; page 1 stays 1.
        zhijiBinding.srlWorkingUnit.setRefreshing(false);
        loading = false;
        if (page > 1) {
            page--;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without
     * being declared; the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Instance bridge to BaseActivity.onClick for the static woven body.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
