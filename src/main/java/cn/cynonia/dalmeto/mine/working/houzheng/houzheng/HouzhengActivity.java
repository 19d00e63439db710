package cn.cynonia.dalmeto.mine.working.houzheng.houzheng;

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
import cn.cynonia.dalmeto.databinding.ActWorkingHouzhengBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/working-houzheng")
public class HouzhengActivity extends BaseActivity implements HouzhengContract.View{

    private ActWorkingHouzhengBinding houzhengBinding;
    private HouzhengAdapter adapter;

    /**
     * Same list instance the adapter reads from. refreshHouzheng changes it in place, and
     * notifyDataSetChanged makes the changes visible.
     */
    private List<ProcessUnitsBean.RowsBean> data = new ArrayList<>();

    private HouzhengPresenter houzhengPresenter;
    /**
     * 1-based page. Pull-to-refresh resets it to 1, and scroll paging raises it by one per
     * request.
     */
    private int page = 1;

    /**
     * The refresh listener only accepts a pull while status is STATUS_INIT or STATUS_COMPLETED.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Set while a page request is queued or in flight, so staying at the bottom of the list does
     * not queue a second one.
     */
    private boolean loading = false;
    private int status = STATUS_INIT;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 依赖注入
        ARouter.getInstance().inject(this);
        // 添加页面对象到容器
        CompatActivityContainer.getInstance().add(this);
        // 将布局文件添加进基类的中间布局
        addMiddleView(R.layout.act_working_houzheng);
        // 显示标题栏
        showTitle(getString(R.string.houzheng));
        // 绑定布局文件
        houzhengBinding = DataBindingUtil.bind(middleView);

        houzhengPresenter = new HouzhengPresenter(NetTaskRepository.getInstance(), this);

        // 初始化适配器
        adapter = new HouzhengAdapter(new LinearLayoutHelper(5), data);
        houzhengBinding.rcvWorkingHouzheng.setAdapter(adapter);

        // 设置布局管理器
        ListUtil.setLayoutManager(getActivity(), houzhengBinding.rcvWorkingHouzheng);
        View footer = LayoutInflater.from(HouzhengActivity.this).inflate(R.layout.footer_working_unit, null, false);
        // Inflated with a null parent, so the XML root's layout params are not applied. The 48dp
        // height has to be set here.
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(48)));
        houzhengBinding.rcvWorkingHouzheng.addHeaderView(footer);
        footer.findViewById(R.id.fly_add_working_unit).setOnClickListener(this);
        ((TextView) footer.findViewById(R.id.tv_add_working_unit)).setText(getString(R.string.add_houzheng));
        houzhengBinding.rcvWorkingHouzheng.setAdapter(adapter);
        houzhengBinding.srlWorkingUnit.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        houzhengBinding.rcvWorkingHouzheng.addOnScrollListener(scrollListener);
        houzhengBinding.srlWorkingUnit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // In any other status the pull is refused and the spinner is stopped at once, so
                // it does not keep spinning.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    houzhengPresenter.getHouzheng(page);
                } else {
                    houzhengBinding.srlWorkingUnit.setRefreshing(false);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume and uses the presenter built in initView. It reloads from page 1.
        page = 1;
        houzhengPresenter.getHouzheng(page);

    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fly_add_working_unit:
                ARouter.getInstance()
                        .build("/shell/working-houzheng-add")
                        .navigation();
                break;
            default:
                break;
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger paging. The bottom counts as reached when first
            // visible position plus child count covers every item, e.g. 15 + 5 >= 20.
            if (dy > 0) {
                if ((manager.getChildCount() + manager.findFirstVisibleItemPosition()) >= manager.getItemCount()) {
                    if (!loading) {
                        // The request waits 500 ms. loading stays set until the response or
                        // the failure arrives, so no second page is queued meanwhile.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Pre-increment: page is advanced before the request, so
                                // refreshHouzheng sees page > 1 and appends instead of replacing.
                                houzhengPresenter.getHouzheng(++page);
                            }
                        },500);
                        loading = true;
                    }
                }
            }
        }
    };

    @Override
    public void refreshHouzheng(List<ProcessUnitsBean.RowsBean> houzhengList) {
        // 停止刷新动画
        houzhengBinding.srlWorkingUnit.setRefreshing(false);

        // Page 1 replaces the list and later pages append. An empty page 1 clears the rows; any
        // other empty page leaves the rows untouched and, if rows exist, removes the footer and
        // ends paging.
        if (houzhengList.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(houzhengList);
            loading = false;
        } else {
            if (page == 1) {
                data.clear();
            }
            if (data.size() > 0 ) {
                adapter.removeFooter();
                loading = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called on request failure: the spinner stops and a raised page is stepped back, so the
     * failed page is requested again. The shown rows stay as they were.
     */
    @Override
    public void disableRefresh() {
        // 停止刷新动画
        houzhengBinding.srlWorkingUnit.setRefreshing(false);
        loading = false;
        if (page > 1) {
            page--;
        }
    }
}
