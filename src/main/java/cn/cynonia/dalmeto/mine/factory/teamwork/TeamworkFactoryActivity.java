/*
 * Shows the paged list of partner factories and an add button. initView wires the binding, a
 * presenter backed by NetTaskRepository, the adapter sharing the data list, and the scroll
 * listener. Each onResume resets page to 1 and asks the presenter for it; the presenter calls
 * refreshPartners back, which replaces or appends rows. Scrolling down to the last row raises page
 * after a short delay and requests the next page, with the loading flag keeping at most one such
 * request pending.
 */
package cn.cynonia.dalmeto.mine.factory.teamwork;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.databinding.ActTeamworkFactoryBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/teamwork-factory")
public class TeamworkFactoryActivity extends BaseActivity implements TeamworkFactoryContract.View {
    private ActTeamworkFactoryBinding factoryBinding;
    private TeamworkFactoryPresenter factoryPresenter;
    private TeamworkFactoryAdapter factoryAdapter;
    /**
     * The adapter is given this same list; refreshPartners replaces it on page 1 and appends later
     * pages.
     */
    private List<FactoryBean> data = new ArrayList<>();
    /**
     * Page last requested; reset to 1 on each resume and raised by the scroll listener.
     */
    private int page = 1;
    /**
     * Blocks the scroll listener while a scroll-triggered load is pending and after a later page
     * came back empty.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle bundle) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_teamwork_factory);
        showTitle(getString(R.string.teamwork_factory));

        factoryBinding = DataBindingUtil.bind(middleView);

        factoryPresenter = new TeamworkFactoryPresenter(NetTaskRepository.getInstance(), this);

        factoryAdapter = new TeamworkFactoryAdapter(new LinearLayoutHelper(5), data);
        factoryBinding.rcvTeamworkFactory.setAdapter(factoryAdapter);
        ListUtil.setLayoutManager(this, factoryBinding.rcvTeamworkFactory);

        // Tapping the add control opens the factory-add route through AddFactoryClickListener.
        factoryBinding.flyAddFactory.setOnClickListener(new AddFactoryClickListener(this));
        factoryBinding.rcvTeamworkFactory.addOnScrollListener(scrollListener);
    }

    @Override
    public void refreshPartners(List<FactoryBean> partners) {
        if (page == 1) {
            data.clear();
        }
        data.addAll(partners);
        factoryAdapter.notifyDataSetChanged(data);
        // Example: page 3 returning 0 rows sets true and stops further scroll loads; page 3 with
        // 10 rows, or any page-1 result, sets false, so the reload done in onResume clears it.
        loading = page > 1 && partners.isEmpty();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return from another screen, and reloads from page 1.
        page = 1;
        factoryPresenter.getPartners(page);
    }

    /**
     * As a field initializer this is assigned when the activity is constructed, so it is non-null
     * when initView adds it.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //如果是向下滚动,判断是否滚动到底部
            if (dy > 0 && !loading && mLayoutManager.getChildCount() + mLayoutManager.findFirstVisibleItemPosition() >= mLayoutManager.getItemCount()) {
                // Reached when scrolling down with nothing pending and the last row in view: with
                // 10 rows, first visible 4 and 6 children, 6 + 4 >= 10 fires. loading is set at
                // once, so scroll events during the 500 ms wait schedule nothing more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page rises just before the request, so refreshPartners sees page > 1 and
                        // appends.
                        ++page;
                        factoryPresenter.getPartners(page);
                    }
                }, 500);
                loading = true;
            }
        }
    };
}
